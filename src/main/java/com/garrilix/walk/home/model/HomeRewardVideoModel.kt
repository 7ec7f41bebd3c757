/*
 * Plays one reward ad for a task and, once the ad layer reports the reward step through the
 * request's listener, asks the server for that task's reward. Every outcome ends in exactly one
 * call on the callback: success with type 1, or failure with a message and code.
 */
package com.garrilix.walk.home.model

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.RewardVideoBean
import unnamed.ApiClient
import unnamed.HomeStepEvents
import unnamed.RequestCallback
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.RewardVideoCallback

/**
 * The home flow's reward-video task: plays the video (ad type 1018), then asks the server for the
 * task's reward; the reward (or the failure) goes to the callback.
 */
class HomeRewardVideoModel(private val callback: RewardVideoCallback<RewardVideoBean>) {
    fun load(activity: Activity?, task: String?) {
        // With no activity no ad can be shown, so the failure is reported at once with code 0.
        if (activity == null) {
            callback.onLoadDataFail("no activity", 0)
            return
        }
        val request = RewardAdRequest(activity, 1018).setParams(0, task, "")
        request.setCallback(object : HomeStepEvents {
            // Gold is not handled here; the reward comes only from the server call in
            // onRewardRequest.
            override fun onGoldReceived(goldBean: GoldBean?, msg: String?) {}

            override fun onRewardRequest(msg: String?) {
                // A null task is sent as an empty id; success is reported with the fixed type 1,
                // and failure with the server's own code.
                ApiClient().rewardVideoTask(task ?: "", RequestCallback({ callback.onLoadDataSuccess(it, 1) },
                    { callback.onLoadDataFail(it.msg ?: "", it.code) }))
            }

            // Ad errors also use code 0, so the callback cannot tell them from the
            // missing-activity case by code alone.
            override fun onError(errMsg: String?) = callback.onLoadDataFail(errMsg ?: "", 0)
        })
        // The listener is attached before the load, so the request already carries it when the
        // presenter starts.
        BestInterFullRewardAdPresenter.factory(activity).load(activity, request, RewardAdCallback(request))
    }
}
