package com.elrobex.singlegame.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    fun setTransparentStatusBar(activity: Activity) {
        // API 21+ makes the bar fully transparent, and 19–20 can only make it translucent. Below
        // 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window?.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    fun setLightStatusBar(activity: Activity) {
        // The light status bar is a system UI visibility flag on the decor view, not a window flag
        activity.window?.decorView?.let {
            // The flag is ORed in so other visibility flags are kept.
            it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
