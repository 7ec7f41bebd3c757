package unnamed

import android.app.Activity

/** The request of a reward video ad: its position and the listener told when it closes. */
class RewardAdRequestBuilder(val activity: Activity?, val timeout: Int) {
    var posId = 0
        private set
    var listener: (() -> Unit)? = null

    fun setParams(posId: Int, taskId: String, did: String) {
        this.posId = posId
    }

    fun build() = this
}
