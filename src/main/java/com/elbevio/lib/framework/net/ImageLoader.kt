/*
 * Singleton for image loading, where loadImage hands the URL to Glide, which shows the placeholder
 * resource until the image arrives and then sets it on the view.
 */
package com.elbevio.lib.framework.net

import android.content.Context
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide

/*
* 图片加载
* */

object ImageLoader {
    fun initPiasso(context: Context) {
        Log.e("cxb","init loader")

    }

    fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
             // Glide is bound to the ImageView's context, so the request follows that context's
             // lifecycle.
             Glide.with(imageView.context)
                 .load(url)
                 .placeholder(placeholder)
                 .into(imageView)
    }




}
