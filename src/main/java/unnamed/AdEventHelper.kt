package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.ad.network.AdNetwork

/**
 * Ad helper of the home flow: the reward dialog (an ad of the given code) whose close or failure lets
 * the flow go on. The reward itself is never paid by the ad.
 */
object AdEventHelper {
    @JvmStatic
    fun showRewardDialog(activity: Activity?, codeId: Int, onThrottleCancel: (Int?) -> Unit, onThrottleComplete: (Int?) -> Unit) {
        AdNetwork.show(activity, codeId, object : AdNetwork.Listener {
            override fun onShow() {}
            override fun onClose() = onThrottleComplete(codeId)
            override fun onFail(msg: String) = onThrottleCancel(codeId)
        })
    }

    /** The inline ad under a dialog, into its container (the ad network's placeholder, unpaid). */
    @JvmStatic
    fun showBottomAd(activity: Activity?, container: FrameLayout, param: BottomADParam) {
        AdLoader.create(activity).run {
            configure(true, param.position, "")
            show(activity, container)
        }
    }

    /** Reports a page event by its code. */
    @JvmStatic
    fun report(activity: Activity?, code: Int) {
        DebugLogger.d("AdEventHelper", "event $code")
    }
}
