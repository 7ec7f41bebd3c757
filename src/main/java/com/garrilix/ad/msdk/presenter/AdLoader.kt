package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Inline (express) ad into a container. The ad network is a stand-in: the ad shown is a placeholder
 * text naming the ad's place; nothing is paid. setParams/setup and show/load are the same calls under
 * their callers' names.
 */
class AdLoader private constructor(private val activity: Activity?) {
    private var place = ""

    companion object {
        /** Every place an inline ad was shown for, in order. */
        @JvmField
        val shown = mutableListOf<String>()

        @JvmStatic
        fun getInstance(activity: Activity?) = AdLoader(activity)

        @JvmStatic
        fun create(activity: Activity?) = AdLoader(activity)
    }

    fun setParams(isDialog: Boolean, place: String, did: String) {
        this.place = place
    }

    fun setup(isDialog: Boolean, place: String, did: String) = setParams(isDialog, place, did)

    fun configure(isDialog: Boolean, place: String, did: String) = setParams(isDialog, place, did)

    fun show(activity: Activity?, container: FrameLayout?) {
        if (container == null || (activity ?: this.activity) == null) return
        shown.add(place)
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = "广告 $place" })
    }

    fun load(activity: Activity?, container: FrameLayout?) = show(activity, container)
}
