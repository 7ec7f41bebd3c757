package com.garrilix.common.utils

import android.app.Activity
import com.lxj.xpopup.XPopup

/** Builders of the app's popups; createPopupBuilder is the same under its other name. */
object DialogUtils {
    @JvmStatic
    fun createBuilder(activity: Activity): XPopup.Builder = XPopup.Builder(activity)

    @JvmStatic
    fun createPopupBuilder(activity: Activity): XPopup.Builder = createBuilder(activity)
}
