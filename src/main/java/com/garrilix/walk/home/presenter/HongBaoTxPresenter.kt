package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.helper.ToastHelper
import unnamed.ApiClient
import unnamed.RequestCallback
import unnamed.WithdrawListener
import unnamed.WithdrawPresenter

/**
 * The zero-threshold red packet's withdrawal (红包提现). [start] asks the server for the balance: enough for
 * its lowest withdraw rule → code 0 (the host checks the phone permission, then calls [doWithdraw]), else
 * code 1 (the withdraw guide). [doWithdraw] withdraws the packet [hongbaoId] through WithdrawPresenter: the
 * server pays it and [listener] hears of it. A WeChat code ([onWechatCode]) binds the account and a passed
 * check ([onVerified]) retries.
 */
class HongBaoTxPresenter(private val activity: Activity, private val callback: (Int) -> Unit) {
    private val api = ApiClient()
    var hongbaoId = ""
    var listener: WithdrawListener? = null

    fun start() {
        api.withdrawInfo("", "1", "0", RequestCallback({ info ->
            val money = info?.money?.toDoubleOrNull() ?: 0.0
            val lowest = info?.withdrawNoteRules?.mapNotNull { it.money }?.filter { it > 0 }?.minOrNull() ?: Double.MAX_VALUE
            callback(if (money >= lowest) 0 else 1)
        }, { ToastHelper.show(it.msg ?: "网络错误") }))
    }

    fun doWithdraw() {
        listener?.let { WithdrawPresenter(it).requestWithdraw(hongbaoId) }
    }

    fun onWechatCode(code: String?) {
        if (code.isNullOrEmpty()) return
        api.withdrawBind("wechat", RequestCallback({ doWithdraw() }, { ToastHelper.show(it.msg ?: "绑定微信失败") }))
    }

    fun onVerified() = doWithdraw()
}
