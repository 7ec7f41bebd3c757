package unnamed

import android.app.Activity
import com.garrilix.ad.network.AdNetwork

/**
 * Ad helper of the home flow: the reward dialog (an ad of the given code) whose close or failure lets
 * the flow go on. The reward itself is never paid by the ad.
 */
object EventReporter2 {
    @JvmStatic
    fun showRewardDialog(activity: Activity?, codeId: Int, onThrottleCancel: (Int?) -> Unit, onThrottleComplete: (Int?) -> Unit) {
        AdNetwork.show(activity, codeId, object : AdNetwork.Listener {
            override fun onShow() {}
            override fun onClose() = onThrottleComplete(codeId)
            override fun onFail(msg: String) = onThrottleCancel(codeId)
        })
    }
}
