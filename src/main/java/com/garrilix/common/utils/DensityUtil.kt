/*
 * Converts dp to whole pixels using the display density, rounded to the nearest pixel. For
 * example, 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /**
     * A null context falls back to the system resources.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
