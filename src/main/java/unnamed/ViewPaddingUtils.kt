package unnamed

import android.view.View

object ViewPaddingUtils {

    /** Sets the view's top padding, keeping the other sides. */
    @JvmStatic
    fun setTopPadding(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingTop(view: View, px: Int) {
        view.setPaddingTop(px)
    }
}
