/*
 * Every subclass dialog opens with the app's alertDialog style.
 */
package com.elrobex.singlegame.ui.view

import android.app.Dialog
import android.content.Context
import com.elrobex.singlegame.R

open class BaseDialog(context: Context) : Dialog(context, R.style.alertDialog)
