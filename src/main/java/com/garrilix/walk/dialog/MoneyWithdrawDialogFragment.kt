/*
 * Shows the home balance from the info passed to showDialog, which is stored before the dialog
 * appears because message reads it on every refresh. The confirm button dismisses and then reports
 * a withdraw; the cancel button reports a record request.
 */
package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo

/** The home balance's withdraw dialog: the money; "立即提现" and "提现记录" go to the listener. */
class MoneyWithdrawDialogFragment : SimpleDialogFragment() {
    interface Listener {
        fun onWithdrawMoney()
        fun onWithdrawRecord()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MoneyWithdrawDialogFragment()
    }

    private var info: HomeWithdrawMoneyInfo? = null
    private var listener: Listener? = null

    fun setOnWithdrawListener(listener: Listener) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        show(manager, "MoneyWithdrawDialogFragment")
    }

    override fun title() = "我的余额"

    /**
     * A null info or money falls back to 0.0, shown with two decimals.
     */
    override fun message() = String.format("%.2f元", info?.money ?: 0.0)

    override fun confirmText() = "立即提现"

    override fun cancelText() = "提现记录"

    override fun onConfirm() {
        dismissAllowingStateLoss()
        listener?.onWithdrawMoney()
    }

    /**
     * Unlike onConfirm, this does not dismiss, so the dialog stays showing.
     */
    override fun onCancel() {
        listener?.onWithdrawRecord()
    }
}
