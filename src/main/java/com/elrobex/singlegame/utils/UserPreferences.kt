package com.elrobex.singlegame.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.File

object UserPreferences {

    /**
     * The preferences the game screen shares with the engine (CAMERA_UPDATES_ON).
     */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The engine's config file, in the app's internal files folder.
     */
    @JvmStatic
    fun getDefaultConfigPath(context: Context): String =
        File(context.filesDir, "retroarch.cfg").absolutePath
}
