/*
 * Reads and writes two settings in one private preferences file, opened on first use of the
 * object. The rocker flag defaults to true and the custom key to an empty string when they have
 * never been stored.
 */
package com.elrobex.singlegame.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.elrobex.singlegame.MyApplication

object SharedPreferencesUtil {

    private val sharedPreferences = MyApplication.mApplicationContext.getSharedPreferences(Constants.SP, Context.MODE_PRIVATE)

    fun getUseRocker(): Boolean {
        return sharedPreferences.getBoolean(Constants.SP_USE_ROCKER, true)
    }

    fun setUseRocker(useRocker: Boolean) {
        // The core-ktx edit block applies the change asynchronously by default rather than
        // committing it synchronously.
        sharedPreferences.edit {
            putBoolean(Constants.SP_USE_ROCKER, useRocker)
        }
    }

    fun getCustomKey(): String {
        return sharedPreferences.getString(Constants.SP_CUSTOM_KEY, "")!!
    }

    fun setCustomKey(customKey: String) {
        sharedPreferences.edit {
            putString(Constants.SP_CUSTOM_KEY, customKey)
        }
    }
}
