package unnamed

import android.app.Activity
import android.widget.FrameLayout

/** Banner ads in a container. No ad network here: the container stays empty, and the ask is logged. */
object AdHelper {
    @JvmStatic
    fun loadAd(activity: Activity, container: FrameLayout, request: AdRequest) {
        DebugLogger.d("AdHelper", "banner ${request.title}")
    }
}
