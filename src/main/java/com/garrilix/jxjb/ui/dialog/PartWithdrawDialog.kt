package com.garrilix.jxjb.ui.dialog

import android.app.Activity

/** Part of the sign-in balance was paid: the money and today's sign-in earning; "继续提现" runs [action]. */
class PartWithdrawDialog(activity: Activity, money: String?, jrqdsy: String?, action: () -> Unit) :
    SimplePopup(activity, "${money ?: "0.00"}元已打款", "今日签到收益${jrqdsy ?: "0.00"}元", "继续提现", "关闭", { button ->
        if (button == 1) action()
    })
