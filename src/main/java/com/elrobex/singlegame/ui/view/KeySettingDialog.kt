/*
 * Lets the user choose one key from a grid of radio buttons. The group's children are rows, and
 * each row holds the buttons, whose tags are the values. The tag passed in checks the matching
 * button, and save hands the checked button's tag to onSave.
 */
package com.elrobex.singlegame.ui.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.iterator
import com.elrobex.singlegame.R

class KeySettingDialog(context: Context,private var tag:Any?,private val onSave:(Any?)-> Unit) : BaseDialog(context),View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_key_setting)
        // Not cancelable, so the dialog closes only through save or the close button.
        setCancelable(false)
        tag?.apply {
            for (row in findViewById<MyRadioGroup>(R.id.keySettingRadioGroup)) {
                for (button in (row as ViewGroup)) {
                    // Matching uses equals on the tags, so the passed value must equal a button's
                    // tag for anything to be preselected.
                    if(button.tag == this)
                        (button as RadioButton).isChecked = true
                }
            }
        }
        findViewById<TextView>(R.id.saveKeySetting).setOnClickListener(this)
        findViewById<ImageButton>(R.id.closeKeyDialog).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == findViewById<TextView>(R.id.saveKeySetting)){
            // An id of -1 means nothing is checked, and then save does nothing and the dialog
            // stays open.
            if(findViewById<MyRadioGroup>(R.id.keySettingRadioGroup).checkedRadioButtonId != -1){
                onSave(findViewById<View>(findViewById<MyRadioGroup>(R.id.keySettingRadioGroup).checkedRadioButtonId).tag)
                dismiss()
            }
        }else if(v == findViewById<ImageButton>(R.id.closeKeyDialog)){
            // Closing does not call onSave, so the caller's setting stays as it was.
            dismiss()
        }
    }
}
