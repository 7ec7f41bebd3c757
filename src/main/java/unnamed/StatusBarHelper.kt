package unnamed

import android.app.Activity
import android.graphics.Color

/** The status bar of the home pages: white with dark icons. */
object StatusBarHelper {
    @JvmStatic
    fun update(activity: Activity?) {
        activity?.window?.statusBarColor = Color.WHITE
    }

    /** The withdraw page's status bar: transparent over the page. */
    @JvmStatic
    fun initStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
