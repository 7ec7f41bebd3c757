package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.helper.ToastHelper
import unnamed.RequestCallback

/**
 * The extra withdraw task ("watch N videos to withdraw"): its progress from the server, the videos
 * (each counted by the server once it closes), and the withdraw once enough are watched.
 */
class WithdrawExtraViewModel : WithdrawBaseViewModel() {
    val ewjlBean = MutableLiveData<EwjlBean>()
    val remainNum = MutableLiveData<Int>()
    val goldDialogTrigger = MutableLiveData<Boolean?>()
    val withdrawRequest = MutableLiveData<WithdrawInfoBean>()
    var countDownTimer: CountDownTimer? = null
    var isLoading = false

    fun ewjlLiveData(): LiveData<EwjlBean> = ewjlBean

    fun loadData(type: String) {
        api.withdrawTasks(type, RequestCallback({ list ->
            list?.firstOrNull()?.let {
                ewjlBean.value = it
                remainNum.value = it.remainNum
            }
        }, { ToastHelper.showToast(it.errMsg) }))
    }

    fun submitReward(type: String) = loadData(type)

    fun bindActivity(activity: Activity) = initActivity(activity)

    fun clear() {
        countDownTimer?.cancel()
        activity = null
    }

    fun withdraw(activity: Activity, request: WithdrawInfoBean, mode: Int) {
        request.setVerifyContent(ewjlBean.value?.verifyContent)
        begin(request, mode)
    }

    /** A reward video for [position] (the ad stand-in shows and closes it, unpaid), counted by the server. */
    fun jumpAd(activity: Activity, position: Int) {
        AdNetwork.show(activity, position, object : AdNetwork.Listener {
            override fun onShow() {}

            override fun onClose() {
                api.withdrawVideo("extra", RequestCallback({
                    loadData("1")
                    goldDialogTrigger.value = true
                }, { ToastHelper.showToast(it.errMsg) }))
            }

            override fun onFail(msg: String) = ToastHelper.showToast(msg)
        })
    }

    override fun onWithdrawn(request: WithdrawInfoBean) {
        isLoading = false
        withdrawRequest.value = request
    }
}
