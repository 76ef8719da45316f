/*
 * Reads the screen width from the display metrics. The dp value divides pixels by density and
 * truncates, so 1080 px at density 2.75 gives 392.
 */
package com.elrobex.singlegame.utils

import android.content.Context

object DisplayUtils {

    fun getWindowWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getWindowWidthDp(context: Context): Int =
        (getWindowWidthPx(context) / context.resources.displayMetrics.density).toInt()
}
