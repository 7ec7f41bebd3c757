/*
 * Reads display metrics from the given context's resources, or from the app context when the
 * context is null.
 */
package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.app.AppConfig

/** The screen's size in pixels, and dp in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: AppConfig.context).resources.displayMetrics.widthPixels

    /**
     * Same result as getScreenWidth.
     */
    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context ?: AppConfig.context).resources.displayMetrics.heightPixels

    /**
     * Passes through to DensityUtil with the argument order swapped, so a null context uses the
     * system resources there.
     */
    @JvmStatic
    fun dp2px(dp: Float, context: Context?): Int = DensityUtil.dp2px(context, dp)
}
