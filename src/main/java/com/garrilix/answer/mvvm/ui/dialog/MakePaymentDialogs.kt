package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity

/**
 * MakePaymentDialog as the withdraw pages call it: [type] the channel (0 Alipay, 1 WeChat), [tips] the
 * tips, [value] the place of its bottom ad (none when [isSkipped]), [isWithdraw] a withdrawal done,
 * [payStatus] -1 a big one under review / 1 paid / else being paid, [payMessage] the button's text.
 * The button answers 1 to [callback], the close 0.
 */
fun MakePaymentDialog(
    activity: Activity, money: String, type: Int, tips: String? = null, value: String, isWithdraw: Boolean,
    payStatus: Int = 1, payMessage: String = "", isSkipped: Boolean = false, callback: (Int) -> Unit
): MakePaymentDialog = MakePaymentDialog(activity, money, if (isWithdraw) "提现成功" else "打款中", payChannel = type,
    riskTips = tips ?: "") { callback(1) }.also {
    it.adPlace = if (isSkipped) "" else value
    it.payStatus = payStatus
    it.buttonText = payMessage
    it.onClose = { callback(0) }
}
