package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.WatchVideoEvent
import org.greenrobot.eventbus.EventBus
import unnamed.RewardAdCallback
import unnamed.RewardAdRequestBuilder

/**
 * Reward video ads. The ad network is a stand-in: the ad is recorded as shown and closed at once, not
 * paid; its close tells the callback and posts WatchVideoEvent with the request's position.
 */
class BestInterFullRewardAdPresenter private constructor(private val activity: Activity?) {

    companion object {
        /** The positions of the reward ads shown, in order. */
        @JvmField
        val shown = mutableListOf<Int>()

        @JvmStatic
        fun getInstance(activity: Activity?) = BestInterFullRewardAdPresenter(activity)
    }

    fun preloadAd() {}

    fun show(activity: Activity?, request: RewardAdRequestBuilder, callback: RewardAdCallback) {
        Handler(Looper.getMainLooper()).post {
            shown.add(request.posId)
            callback.onAdClose()
            EventBus.getDefault().post(WatchVideoEvent(request.posId))
        }
    }
}
