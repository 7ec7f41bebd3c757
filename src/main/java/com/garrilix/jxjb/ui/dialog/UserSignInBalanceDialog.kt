package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The sign-in balance still to withdraw. By [type]: 1 (or none) "继续提现" (with a video when [watchVideo]),
 * 2 the reminder, 3 and 4 "明日再来". The main button reports 1 (continue) or 3 (tomorrow) to [onClick];
 * closing reports the type to [onClose].
 */
@SuppressLint("ViewConstructor")
class UserSignInBalanceDialog(
    activity: Activity,
    private val type: Int?,
    private val balance: String,
    private val watchVideo: Boolean?,
    private val ruleLink: String?,
    private val yueText: String?,
    private val onClick: (Int) -> Unit,
    private val onClose: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_simple

    override fun onCreate() {
        val tomorrow = type == 2 || type == 3 || type == 4
        popupImplView.findViewById<TextView>(R.id.simple_title).text = "剩余可提现${balance}元"
        popupImplView.findViewById<TextView>(R.id.simple_message).text =
            if (tomorrow) "明日签到可继续提现" else yueText ?: "继续签到即可全部提现"
        popupImplView.findViewById<TextView>(R.id.simple_confirm).apply {
            text = if (tomorrow) "明日再来" else if (watchVideo == true) "看视频继续提现" else "继续提现"
            setOnClickListener {
                dismiss()
                onClick(if (tomorrow) 3 else 1)
            }
        }
        popupImplView.findViewById<TextView>(R.id.simple_cancel).apply {
            text = "关闭"
            visibility = View.VISIBLE
            setOnClickListener {
                dismiss()
                onClose(type ?: 1)
            }
        }
    }
}
