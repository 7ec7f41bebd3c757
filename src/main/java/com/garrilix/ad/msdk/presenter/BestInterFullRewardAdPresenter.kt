/*
 * Passes a reward request's type to the ad network as the ad position. It forwards show, close and
 * failure, with the failure's message, to the request's callback. Each factory method ignores its
 * activity and returns a new, stateless presenter. load and show are the same call.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.ad.network.AdNetwork
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest

/** Plays reward videos from the ad network for a request, reporting to its callback. */
class BestInterFullRewardAdPresenter private constructor() {

    companion object {
        @JvmStatic
        fun factory(activity: Activity): BestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter()

        @JvmStatic
        fun create(activity: Activity): BestInterFullRewardAdPresenter = factory(activity)

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter = factory(activity)
    }

    fun load(activity: Activity, request: RewardAdRequest, callback: RewardAdCallback) {
        // request.type is the only field of the request read here.
        AdNetwork.show(activity, request.type, object : AdNetwork.Listener {
            override fun onShow() = callback.onShow()
            override fun onClose() = callback.onClose()
            override fun onFail(msg: String) = callback.onFail(msg)
        })
    }

    fun show(activity: Activity, request: RewardAdRequest, callback: RewardAdCallback) = load(activity, request, callback)

    /** The network's ads need no loading ahead. */
    fun preloadAd() {}
}
