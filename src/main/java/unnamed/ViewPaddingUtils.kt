package unnamed

import android.view.View

object ViewPaddingUtils {
    @JvmStatic
    fun setPaddingTop(view: View, px: Int) {
        view.setPaddingTop(px)
    }
}
