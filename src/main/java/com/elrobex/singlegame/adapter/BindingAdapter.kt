/*
 * Binds the layout attribute imageUrl to ImageLoader, and a null URL leaves the image view as it
 * was.
 */
package com.elrobex.singlegame.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.elrobex.singlegame.utils.ImageLoader

@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, url: String?) {
    if (url != null) ImageLoader.loadNetImage(url, imageView)
}
