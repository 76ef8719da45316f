/*
 * Shows the recommendation list in a RecyclerView. Each row is an ItemRecommendBinding whose
 * recommend variable is set from the list, and a tap on a row opens DownloadDialog for that entry.
 * The adapter only reads the list it is given, so the item count is whatever that list holds.
 */
package com.elrobex.singlegame.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrobex.singlegame.databinding.ItemRecommendBinding
import com.elrobex.singlegame.model.RecommendBean
import com.elrobex.singlegame.ui.view.DownloadDialog

class RecommendAdapter(
    private val context: Context,
    private val recommendList: List<RecommendBean.RecommendData>
) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRecommendBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToParent false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recommend = recommendList[position]
        holder.binding.recommend = recommend
        /**
         * Applies the new bean now rather than on the next frame, so a recycled row does not first
         * draw the entry it held before.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener captures this position's bean, and each rebind replaces it with the current
         * one.
         */
        holder.itemView.setOnClickListener { DownloadDialog(context, recommend).show() }
    }

    override fun getItemCount() = recommendList.size
}
