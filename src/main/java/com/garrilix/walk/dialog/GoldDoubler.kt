package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.HomeStepEvents
import unnamed.RequestCallback
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest

/**
 * Double a gold reward by a video: plays the reward video (ad type 21000) and, once it is closed, asks
 * the server to credit the gold again; the answer (the doubled gold) goes to [onDoubled] and the home
 * data is refreshed. A failed video or request shows a toast.
 */
internal fun doubleGoldByVideo(activity: Activity, gold: String, position: Int, source: String, onDoubled: (GoldBean?) -> Unit) {
    val request = RewardAdRequest(activity, 21000).setParams(position, "", "")
    request.setCallback(object : HomeStepEvents {
        override fun onGoldReceived(goldBean: GoldBean?, msg: String?) {}

        override fun onRewardRequest(msg: String?) {
            ApiClient().goldDouble(gold, source, RequestCallback({ bean ->
                onDoubled(bean)
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }, { ToastHelper.show(it.msg ?: "翻倍失败") }))
        }

        override fun onError(errMsg: String?) {
            ToastHelper.show("视频加载失败")
        }
    })
    BestInterFullRewardAdPresenter.factory(activity).load(activity, request.build(), RewardAdCallback(request))
}
