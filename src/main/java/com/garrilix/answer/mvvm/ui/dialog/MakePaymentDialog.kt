package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdHelper
import unnamed.AdRequest
import unnamed.ConfigManager

/**
 * A withdrawal being paid out (打款中): the money, its title, the channel, and the risk tips when the
 * server gave some. Confirming closes it and runs [onDoubleWithdraw]. [Build] makes one for a withdraw
 * result; the withdraw pages' form (MakePaymentDialogs.kt) sets the rest.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    private val activity: Activity,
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

    /** The bottom ad's place (none when empty), -1 a big withdrawal under review / 1 paid / else being paid, the button's text, the close. */
    var adPlace = ""
    var payStatus = 0
    var buttonText = ""
    var onClose: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    override fun onCreate() {
        popupImplView.findViewById<TextView>(R.id.pay_title).text = title
        popupImplView.findViewById<TextView>(R.id.pay_money).text = "${money}元"
        val channel = if (payChannel == 0) "支付宝" else "微信"
        popupImplView.findViewById<TextView>(R.id.pay_channel).text = if (withdrawAll) "签到余额已全部提现"
            else when (payStatus) { -1 -> "审核通过后打款到$channel"; 1 -> "已打款到$channel"; else -> "正在打款到$channel" }
        popupImplView.findViewById<TextView>(R.id.pay_risk).apply {
            text = riskTips
            visibility = if (riskTips.isEmpty()) View.GONE else View.VISIBLE
        }
        popupImplView.findViewById<TextView>(R.id.pay_confirm).apply { if (buttonText.isNotEmpty()) text = buttonText }.setOnClickListener {
            dismiss()
            onDoubleWithdraw()
        }
        popupImplView.findViewById<View>(R.id.pay_close).apply { visibility = if (onClose == null) View.GONE else View.VISIBLE }.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }
        val ad = popupImplView.findViewById<FrameLayout>(R.id.fl_ad_container)
        if (adPlace.isNotEmpty() && ConfigManager.config.isDialog_bottom_ad_switch()) AdHelper.loadAd(activity, ad, AdRequest(title = adPlace))
        else ad.visibility = View.GONE
    }
}
