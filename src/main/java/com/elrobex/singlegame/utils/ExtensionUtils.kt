/*
 * Shows any value's toString text as a toast using the application context.
 */
package com.elrobex.singlegame.utils

import android.widget.Toast

import com.elrobex.singlegame.MyApplication

fun Any.showToast(duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(MyApplication.mApplicationContext, toString(), duration).show()
