/*
 * Computes per-item spacing for a RecyclerView laid out by a LinearLayoutManager, splitting each
 * gap between the two neighbouring items so that their halves add up to one full gap. Along the
 * scroll axis, middle items get a half offset on both sides, while the first and last items get
 * either a full offset (includingEdge) or zero on their outer side. Across the scroll axis every
 * item gets the full offset on both sides. With no adapter or another layout manager, outRect is
 * left untouched.
 */
package com.elrobex.singlegame.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    private val halfHorizontalItemOffset: Int,
    private val halfVerticalItemOffset: Int,
    private val includingEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        if (adapter != null && parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            //横向
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                // Cross-axis spacing is always the doubled, full gap and ignores includingEdge.
                outRect.top = 2 * halfVerticalItemOffset
                outRect.bottom = 2 * halfVerticalItemOffset
                if (includingEdge) {
                    // Example with halfHorizontalItemOffset 4 and three items: positions 0, 1 and
                    // 2 get left/right of 8/4, 4/4 and 4/8, so every gap between items and each
                    // outer edge is 8 pixels.
                    val position = parent.getChildAdapterPosition(view)

                    //该item处于左边缘
                    if (position == 0) {
                        outRect.left = 2 * halfHorizontalItemOffset
                        // A lone item is both first and last, so it needs the full edge offset on
                        // both sides.
                        outRect.right =
                            if (adapter.itemCount == 1) 2 * halfHorizontalItemOffset else halfHorizontalItemOffset
                        //该item处于右边缘
                    } else if (position == adapter.itemCount - 1) {
                        outRect.left = halfHorizontalItemOffset
                        outRect.right = 2 * halfHorizontalItemOffset
                    } else {
                        outRect.left = halfHorizontalItemOffset
                        outRect.right = halfHorizontalItemOffset
                    }
                } else {
                    val position = parent.getChildAdapterPosition(view)

                    //该item处于左边缘
                    if (position == 0) {
                        outRect.left = 0
                        // Without edges, three items with a half offset of 4 get 0/4, 4/4 and 4/0,
                        // so inner gaps stay 8 while the outer edges are flush.
                        outRect.right = if (adapter.itemCount == 1) 0 else halfHorizontalItemOffset
                        //该item处于右边缘
                    } else if (position == adapter.itemCount - 1) {
                        outRect.left = halfHorizontalItemOffset
                        outRect.right = 0
                    } else {
                        outRect.left = halfHorizontalItemOffset
                        outRect.right = halfHorizontalItemOffset
                    }
                }
            } else {
                //竖向
                outRect.left = 2 * halfHorizontalItemOffset
                outRect.right = 2 * halfHorizontalItemOffset
                // Vertical lists mirror the horizontal logic, using top and bottom in place of
                // left and right and halfVerticalItemOffset for the values.
                if (includingEdge) {
                    //该item处于上边缘
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.top = 2 * halfVerticalItemOffset
                        outRect.bottom =
                            if (adapter.itemCount == 1) 2 * halfVerticalItemOffset else halfVerticalItemOffset
                        //该item处于下边缘
                    } else if (position == adapter.itemCount - 1) {
                        outRect.top = halfVerticalItemOffset
                        outRect.bottom = 2 * halfVerticalItemOffset
                    } else {
                        outRect.top = halfVerticalItemOffset
                        outRect.bottom = halfVerticalItemOffset
                    }
                } else {
                    //该item处于上边缘
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.top = 0
                        // When edges are excluded, a single item gets no spacing at either end.
                        outRect.bottom = if (adapter.itemCount == 1) 0 else halfVerticalItemOffset
                        //该item处于下边缘
                    } else if (position == adapter.itemCount - 1) {
                        outRect.top = halfVerticalItemOffset
                        outRect.bottom = 0
                    } else {
                        outRect.top = halfVerticalItemOffset
                        outRect.bottom = halfVerticalItemOffset
                    }
                }
            }
        }
    }
}
