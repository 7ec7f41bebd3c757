package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The red-packet withdrawal (红包提现) to WeChat. [start] asks the server for the balance: enough for the
 * first rule → code 0 (the host checks the phone permission, then calls [doWithdraw]), else code 1 (the
 * withdraw guide). [doWithdraw] submits the two steps; a WeChat code ([onWechatCode]) binds the account
 * and a passed check ([onVerified]) retries.
 */
class HongBaoTxPresenter(private val activity: Activity, private val callback: (Int) -> Unit) {
    private val api = ApiClient()

    fun start() {
        api.withdrawInfo("", "1", "0", RequestCallback({ info ->
            val money = info?.money?.toDoubleOrNull() ?: 0.0
            callback(if (money >= 0.1) 0 else 1)
        }, { ToastHelper.show(it.msg ?: "网络错误") }))
    }

    fun doWithdraw() {
        api.withdrawSubmit("0.1", "1", "1", "1", "1", RequestCallback({
            api.withdrawSubmit("0.1", "1", "1", "2", "1", RequestCallback({ result ->
                ToastHelper.show("${result?.money ?: 0.1}元提现成功")
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }, { ToastHelper.show(it.msg ?: "提现失败") }))
        }, { ToastHelper.show(it.msg ?: "提现失败") }))
    }

    fun onWechatCode(code: String?) {
        if (code.isNullOrEmpty()) return
        api.withdrawBind("wechat", RequestCallback({ doWithdraw() }, { ToastHelper.show(it.msg ?: "绑定微信失败") }))
    }

    fun onVerified() = doWithdraw()
}
