package unnamed

import android.view.View

object ViewPaddingUtils {
    @JvmStatic
    fun setPaddingTop(view: View, px: Int) {
        view.setPaddingTop(px)
    }

    @JvmStatic
    fun setTopPadding(view: View, px: Int) = setPaddingTop(view, px)
}
