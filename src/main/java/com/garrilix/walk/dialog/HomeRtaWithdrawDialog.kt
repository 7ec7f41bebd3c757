package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.ui.dialog.SimplePopup
import com.lxj.xpopup.XPopup
import unnamed.ApiClient
import unnamed.HomeStepEvents
import unnamed.RequestCallback
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest

/**
 * The home header's RTA withdraw gift: "立即提现" (after a reward video when [watchVideo]) asks the server
 * for the gift and gives its money to [onMoney] ("" when the request fails); closing runs [onClose].
 */
object HomeRtaWithdrawDialog {
    @JvmStatic
    fun show(activity: Activity, watchVideo: Boolean, onMoney: (String) -> Unit, onClose: () -> Unit) {
        val withdraw = {
            ApiClient().rtaWithdraw(RequestCallback({ onMoney(it?.money ?: "") }, {
                ToastHelper.show(it.msg ?: "提现失败")
                onMoney("")
            }))
        }
        val popup = SimplePopup(activity, "现金提现", "完成后现金立即到账", if (watchVideo) "看视频提现" else "立即提现", "关闭") { button ->
            if (button != 1) {
                onClose()
            } else if (watchVideo) {
                val request = RewardAdRequest(activity, 20010).setCallback(object : HomeStepEvents {
                    override fun onGoldReceived(goldBean: com.garrilix.common.bean.GoldBean?, msg: String?) {}
                    override fun onRewardRequest(msg: String?) = withdraw()
                })
                BestInterFullRewardAdPresenter.factory(activity).load(activity, request, RewardAdCallback(request))
            } else {
                withdraw()
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
