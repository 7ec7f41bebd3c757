package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity

/**
 * MakePaymentDialog as the withdraw pages call it: [type] the channel (0 Alipay, 1 WeChat), [tips] the
 * risk tips, [value] the page it is shown on; confirming answers 1 to [callback].
 */
fun MakePaymentDialog(
    activity: Activity, money: String, type: Int, tips: String? = null, value: String, isWithdraw: Boolean,
    payStatus: Int = 1, payMessage: String = "", isSkipped: Boolean = false, callback: (Int) -> Unit
): MakePaymentDialog = MakePaymentDialog(activity, money, payChannel = type, riskTips = tips ?: "") { callback(1) }
