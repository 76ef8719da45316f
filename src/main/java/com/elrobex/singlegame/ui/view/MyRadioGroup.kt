package com.elrobex.singlegame.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.iterator

/**
 * A RadioGroup whose radio buttons sit inside row layouts. RadioGroup only follows its direct
 * children, so each button of an added row checks itself through check(): the button checked
 * before is unchecked, whatever its row, and checkedRadioButtonId follows.
 */
class MyRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is ViewGroup) {
            for (button in child) {
                if (button is RadioButton) {
                    button.setOnCheckedChangeListener { view, isChecked ->
                        if (isChecked) check(view.id)
                    }
                }
            }
        }
        super.addView(child, index, params)
    }
}
