package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.jxjb.ui.dialog.SimplePopup
import com.lxj.xpopup.XPopup

/** A withdrawal paid out: the money; closing it (either button) runs [onClose]. */
object NewWithdrawSuccessDialog {
    @JvmStatic
    fun show(activity: Activity, money: String, type: Int, from: Int, onClose: () -> Unit) {
        val popup = SimplePopup(activity, "提现成功", "${money}元已到账", "开心收下", "") { onClose() }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
