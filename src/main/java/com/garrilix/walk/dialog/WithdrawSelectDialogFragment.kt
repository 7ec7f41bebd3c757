/*
 * Lets the user pick a withdraw channel for the balance in the given info: confirm passes 0 and
 * cancel passes 1 to the select listener.
 */
package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo

/** The channel of a home-balance withdrawal: WeChat (transfer type 0) or Alipay (1), told to the select listener. */
class WithdrawSelectDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = WithdrawSelectDialogFragment()
    }

    private var info: HomeWithdrawMoneyInfo? = null
    private var onSelect: ((Int) -> Unit)? = null

    fun setOnSelectListener(listener: (transferType: Int) -> Unit) {
        onSelect = listener
    }

    fun showDialog(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        show(manager, "WithdrawSelectDialogFragment")
    }

    override fun title() = "选择提现方式"

    /**
     * A missing info or money shows 0.00.
     */
    override fun message() = String.format("提现%.2f元", info?.money ?: 0.0)

    override fun confirmText() = "微信提现"

    override fun cancelText() = "支付宝提现"

    /**
     * Neither button dismisses, so the dialog stays up until something else closes it.
     */
    override fun onConfirm() {
        onSelect?.invoke(0)
    }

    override fun onCancel() {
        onSelect?.invoke(1)
    }
}
