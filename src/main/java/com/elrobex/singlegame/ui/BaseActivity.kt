/*
 * Fixes the start-up order for every screen: content view, then settings, data, listeners and
 * observers, so each later step can use what the earlier ones set up. Each screen is also its own
 * click listener.
 */
package com.elrobex.singlegame.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initSetting()
        initData()
        initListener()
        initObserve()
    }

    abstract fun initContentView()

    abstract fun initSetting()

    abstract fun initData()

    abstract fun initListener()

    abstract fun initObserve()
}
