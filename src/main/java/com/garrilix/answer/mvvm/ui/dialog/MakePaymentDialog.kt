package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A withdrawal being paid out (打款中): the money, its title, the channel, and the risk tips when the
 * server gave some. Confirming closes it and runs [onDoubleWithdraw]. [Build] makes one for a withdraw
 * result.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    activity: Activity,
    private val money: String,
    private val title: String = "打款中",
    private val withdrawAll: Boolean = false,
    private val sourceType: Int = 1,
    private val payChannel: Int = 1,
    private val riskTips: String = "",
    private val onDoubleWithdraw: () -> Unit = {}
) : CenterPopupView(activity) {

    class Build {
        private var pageTrack = false
        private var pageName = ""
        private var riskTips = ""
        private var payChannel = 1
        private var onConfirm: () -> Unit = {}

        fun setPageTrack(track: Boolean, name: String) = apply {
            pageTrack = track
            pageName = name
        }

        fun setRiskTips(tips: String) = apply { riskTips = tips }

        /** 0 Alipay, 1 WeChat. */
        fun setPayChannel(channel: Int) = apply { payChannel = channel }

        fun setOnConfirm(action: () -> Unit) = apply { onConfirm = action }

        fun create(activity: Activity, money: String) = MakePaymentDialog(activity, money, pageName.ifEmpty { "打款中" },
            payChannel = payChannel, riskTips = riskTips, onDoubleWithdraw = onConfirm)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    override fun onCreate() {
        popupImplView.findViewById<TextView>(R.id.pay_title).text = title
        popupImplView.findViewById<TextView>(R.id.pay_money).text = "${money}元"
        popupImplView.findViewById<TextView>(R.id.pay_channel).text =
            if (withdrawAll) "签到余额已全部提现" else if (payChannel == 0) "正在打款到支付宝" else "正在打款到微信"
        popupImplView.findViewById<TextView>(R.id.pay_risk).apply {
            text = riskTips
            visibility = if (riskTips.isEmpty()) View.GONE else View.VISIBLE
        }
        popupImplView.findViewById<TextView>(R.id.pay_confirm).setOnClickListener {
            dismiss()
            onDoubleWithdraw()
        }
    }
}
