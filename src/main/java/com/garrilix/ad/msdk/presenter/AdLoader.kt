package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import unnamed.DebugLogger

/** Banner ads for a container. The ad stand-in has no banners: the container stays empty, the ask is logged. */
class AdLoader private constructor() {
    companion object {
        @JvmStatic
        fun create(activity: Activity?) = AdLoader()
    }

    private var place = ""

    fun load(isDialog: Boolean, moduleType: String, did: String) {
        place = moduleType
    }

    fun show(activity: Activity?, container: FrameLayout?) {
        DebugLogger.d("AdLoader", "banner $place")
    }
}
