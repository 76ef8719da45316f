/*
 * A radio button that draws an indicator bitmap centred horizontally along its bottom edge while
 * it is checked. The bitmap is decoded once when the view is created.
 */
package com.elrobex.singlegame.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.elrobex.singlegame.R

class KeySettingRadioButton(context: Context,attributeSet: AttributeSet):AppCompatRadioButton(context,attributeSet) {
    private val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.indicator_selected)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(canvas!=null&&isChecked){
            // For a width of 100 and a bitmap 20 wide, the left edge is 40, and the top is the
            // view height minus the bitmap height.
            canvas.drawBitmap(bitmap,(this.width - bitmap.width) / 2f,((this.height - bitmap.height).toFloat()),paint)
            invalidate()
        }
    }
}
