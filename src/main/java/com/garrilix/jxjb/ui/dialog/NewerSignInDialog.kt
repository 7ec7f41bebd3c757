package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The seven-day sign-in: each day's money (signed days marked), and today's unsigned day taken with
 * "点我提现", which hands that day to [onGold] (the host asks the server for it); closing runs [onClose].
 */
@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    activity: Activity,
    private val bean: NewerSevenSignInBean?,
    private val onGold: (NewerSevenSignInBean.DailyGold?) -> Unit,
    private val onClose: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_sign_in

    override fun onCreate() {
        val days = popupImplView.findViewById<LinearLayout>(R.id.sign_days)
        val today = bean?.daily_gold?.firstOrNull { it.is_today == true && it.is_signed == 0 }
        bean?.daily_gold?.forEach { day ->
            days.addView(TextView(context).apply {
                text = "第${day.day}天\n${day.money}元" + if (day.is_signed == 1) "\n已领" else ""
                setPadding(8, 8, 8, 8)
                isSelected = day === today
            })
        }
        popupImplView.findViewById<TextView>(R.id.sign_money).text = "今日可提现${today?.money ?: "0"}元"
        popupImplView.findViewById<TextView>(R.id.sign_take).setOnClickListener {
            dismiss()
            onGold(today)
        }
        popupImplView.findViewById<TextView>(R.id.sign_close).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
