package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** The status bar of a screen: see-through over the content, its height, and dark or light text. */
object StatusBarHelper {
    /** Lets the content run under a transparent status bar. */
    @JvmStatic
    fun setTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Dark text on the status bar, for a light page. */
    @JvmStatic
    fun setDarkText(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** A light status bar (dark text) over a see-through bar. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        setTranslucent(activity)
        setDarkText(activity)
    }

    /** The style of a page with a picture behind the bar: see-through, light text. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        setTranslucent(activity)
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** The status bar of the home pages: white with dark icons. */
    @JvmStatic
    fun update(activity: Activity?) {
        activity?.window?.statusBarColor = Color.WHITE
    }

    // The same operations under the names other screens call.
    @JvmStatic
    fun transparent(activity: Activity) = setTranslucent(activity)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) = setTranslucent(activity)

    @JvmStatic
    fun lightMode(activity: Activity) = setDarkText(activity)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity) = setDarkText(activity)

    @JvmStatic
    fun setTransparent(activity: Activity?) = setTranslucent(activity)

    @JvmStatic
    fun setLightMode(activity: Activity?) = setDarkText(activity)

    @JvmStatic
    fun height(activity: Activity): Int = getStatusBarHeight(activity)
}
