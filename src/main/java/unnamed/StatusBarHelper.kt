package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/** The status bar: drawn over the content, dark or light icons, and its height. */
object StatusBarHelper {

    /** The content runs under a see-through status bar. */
    @JvmStatic
    fun transparent(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark icons on a light status bar (from Android 6). */
    @JvmStatic
    fun lightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun height(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) = transparent(activity)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) = lightMode(activity)

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int = height(activity)

    /** The status bar of the home pages: white with dark icons. */
    @JvmStatic
    fun update(activity: Activity?) {
        activity?.window?.statusBarColor = Color.WHITE
    }
}
