/*
 * Wraps Glide so each method starts a request from the application context, applies one of two
 * shared option sets that skip both the disk and memory caches, and binds the result to the given
 * ImageView. Each method returns Glide's target. The "Round" variants differ only in adding a
 * center crop.
 */
package com.elrobex.singlegame.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.elrobex.singlegame.MyApplication

/**
 * @Title: Glide简单封装
 **/
object ImageLoader {
    /**
     * Built once and reused by every request, so each load fetches or decodes the image again
     * instead of reusing a cached copy.
     */
    private val noCacheRequestOptions: RequestOptions =
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)

    /**
     * Same no-cache settings plus centerCrop, which scales the image to fill the view and trims
     * the overflow; no rounding transform is applied here.
     */
    private val noCacheRoundedRequestOptions: RequestOptions =
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerCrop()

    fun loadNetImage(imageNetUrl: String, imageView: ImageView): ViewTarget<ImageView, Drawable> {
        return Glide.with(MyApplication.mApplicationContext)
            .load(imageNetUrl)
            .apply(noCacheRequestOptions)
            .into(imageView)
    }

    fun loadResImage(imageResId: Int, imageView: ImageView): ViewTarget<ImageView, Drawable> {
        return Glide.with(MyApplication.mApplicationContext)
            .load(imageResId)
            .apply(noCacheRequestOptions)
            .into(imageView)
    }

    fun loadNetImageRound(
        imageNetUrl: String,
        imageView: ImageView
    ): ViewTarget<ImageView, Drawable> {
        return Glide.with(MyApplication.mApplicationContext)
            .load(imageNetUrl)
            .apply(noCacheRoundedRequestOptions)
            .into(imageView)
    }

    fun loadResImageRound(
        imageResId: Int,
        imageView: ImageView
    ): ViewTarget<ImageView, Drawable> {
        return Glide.with(MyApplication.mApplicationContext)
            .load(imageResId)
            .apply(noCacheRoundedRequestOptions)
            .into(imageView)
    }
}
