/*
 * Lets the user choose between rocker control and key control. mUseRocker holds the pending
 * choice, which starts from the caller's value. Tapping either image changes the flag and shows
 * only that option's indicator. Save passes the flag to mOnRockerChanged, while close dismisses
 * without calling it.
 */
package com.elrobex.singlegame.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.elrobex.singlegame.R

class RockerSelectDialog(context: Context,private var mUseRocker:Boolean,private val mOnRockerChanged: (Boolean) -> Unit) : BaseDialog(context),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rocker_select)
        // Not cancelable, so the dialog closes only through save or the close button.
        setCancelable(false)
        // At setup the hidden indicator is GONE, but on taps it becomes INVISIBLE, which keeps its
        // layout space.
        if(mUseRocker){
            findViewById<ImageView>(R.id.rockerIndicator).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.keyIndicator).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.rockerIndicator).visibility = View.GONE
            findViewById<ImageView>(R.id.keyIndicator).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.saveRocker).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageKey).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageRocker).setOnClickListener(this)
        findViewById<ImageButton>(R.id.closeRockerDialog).setOnClickListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // Each branch looks up the view by id and compares it by identity with the clicked view.
        if(v == findViewById<TextView>(R.id.saveRocker)){
            // The callback receives the pending flag, which reflects the last image tapped or else
            // the initial value.
            mOnRockerChanged(mUseRocker)
            dismiss()
        }else if(v == findViewById<ImageView>(R.id.imageKey)){
            mUseRocker = false
            findViewById<ImageView>(R.id.keyIndicator).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.rockerIndicator).visibility = View.INVISIBLE
        }else if(v == findViewById<ImageView>(R.id.imageRocker)){
            mUseRocker = true
            findViewById<ImageView>(R.id.keyIndicator).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.rockerIndicator).visibility = View.VISIBLE
        }else if(v == findViewById<ImageButton>(R.id.closeRockerDialog)){
            dismiss()
        }
    }
}
