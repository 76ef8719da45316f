package com.elrobex.singlegame

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.elrobex.singlegame.utils.AdUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mApplicationContext = applicationContext
        AdUtils.init(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mApplicationContext: Context

        /**
         * Cheat titles whose reward ad has been watched in this run; they check without another ad.
         */
        val watchedGoldFinger = hashSetOf<String>()
    }
}
