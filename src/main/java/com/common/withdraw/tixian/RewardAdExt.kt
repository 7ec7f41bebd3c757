package com.common.withdraw.tixian

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.event.CommonEvent
import org.greenrobot.eventbus.EventBus
import unnamed.HomeStepEvents
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest

// BaseWithdrawDialogFragment's names for the reward-video presenter and request.

fun BestInterFullRewardAdPresenter.Companion.getInstance(activity: Activity): BestInterFullRewardAdPresenter = factory(activity)

fun BestInterFullRewardAdPresenter.showAd(activity: Activity, request: RewardAdRequest, callback: RewardAdCallback) =
    load(activity, request, callback)

fun RewardAdRequest.setup(position: Int, taskId: String?, did: String?): RewardAdRequest = setParams(position, taskId, did)

/** No listener of its own: the video's close is posted as a CommonEvent with the request's position. */
fun RewardAdRequest.setCallback(callback: Nothing?): RewardAdRequest = setCallback(object : HomeStepEvents {
    override fun onGoldReceived(goldBean: GoldBean?, msg: String?) {}

    override fun onRewardRequest(msg: String?) {
        EventBus.getDefault().post(CommonEvent(position))
    }
})

fun RewardAdRequest.config(): RewardAdRequest = build()
