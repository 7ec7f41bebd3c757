package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.ui.dialog.SimplePopup
import com.lxj.xpopup.XPopup
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The RTA withdraw gift: "立即提现" asks the server for the gift, whose money goes to [onMoney];
 * closing runs [onClose].
 */
object TargetWithdrawDialog {
    @JvmStatic
    fun show(activity: Activity, onMoney: (String) -> Unit, onClose: () -> Unit) {
        val popup = SimplePopup(activity, "新人专享", "送你一笔现金，立即提现", "立即提现", "关闭") { button ->
            if (button == 1) {
                ApiClient().rtaWithdraw(RequestCallback({ onMoney(it?.money ?: "") }, {
                    ToastHelper.show(it.msg ?: "提现失败")
                    onClose()
                }))
            } else {
                onClose()
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
