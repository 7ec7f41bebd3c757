/*
 * Converts dp to pixels using the system display density. The Int results add 0.5 before
 * truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package unnamed

import android.content.res.Resources

/** dp to pixels with the screen's density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Int): Int = (dpToPx(dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)
}
