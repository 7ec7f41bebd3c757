package com.garrilix.zlwz_main.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garrilix.zlwz_main.R
import com.youth.banner.loader.ImageLoader

/** The banner's pictures, loaded with Glide over the default picture. */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).placeholder(R.drawable.bg_pic_default).error(R.drawable.bg_pic_default).into(imageView)
    }
}
