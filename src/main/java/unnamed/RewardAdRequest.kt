package unnamed

import android.app.Activity
import com.garrilix.common.event.WithdrawEvent
import org.greenrobot.eventbus.EventBus

/** A reward video to play: its ad type, the reward position, task and did, and who hears of it. */
open class RewardAdRequest(val activity: Activity, val type: Int) {
    var position = 0
        private set
    var taskId = ""
        private set
    var did = ""
        private set
    var callback: HomeStepEvents? = null
        private set

    fun setParams(position: Int, taskId: String?, did: String?): RewardAdRequest {
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        return this
    }

    fun setCallback(callback: HomeStepEvents): RewardAdRequest {
        this.callback = callback
        return this
    }

    /** setCallback under the name Java callers use; null leaves no one to hear of the video. */
    fun setListener(callback: HomeStepEvents?): RewardAdRequest {
        this.callback = callback
        return this
    }

    fun build(): RewardAdRequest = this

    /** A callback that hears nothing but what it overrides. */
    interface Listener : HomeStepEvents {
        override fun onGoldReceived(goldBean: com.garrilix.common.bean.GoldBean?, msg: String?) {}
    }

    /** The request as the presenter's show takes it (the wallet's name). */
    fun getAdListener(): RewardAdRequest = this
}

/** Hears a reward video of a request: once it is closed, the reward is asked for through the request's callback. */
class RewardAdCallback(private val request: RewardAdRequest) {
    fun onShow() {
        DebugLogger.d("RewardAd", "show ${request.type} position ${request.position}")
    }

    fun onClose() {
        request.callback?.onRewardRequest("")
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.WatchVideoEvent().apply { id = request.position; type = request.position })
        // The video was watched: the page waiting at this position (the wallet's withdrawal) goes on.
        EventBus.getDefault().post(WithdrawEvent(request.position))
    }

    fun onFail(msg: String) {
        request.callback?.onError(msg)
    }
}
