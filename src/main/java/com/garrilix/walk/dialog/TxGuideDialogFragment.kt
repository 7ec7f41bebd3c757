/*
 * Shows a fixed first-withdraw prompt. Both buttons dismiss and then pass 1 for confirm or 0 for
 * cancel to the position callback, which does nothing when unset.
 */
package com.garrilix.walk.dialog

/** The first-withdraw guide: "去提现" reports position 1 (bind WeChat, then the withdraw page), closing 0. */
class TxGuideDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = TxGuideDialogFragment()
    }

    private var positionCallback: ((Int) -> Unit)? = null

    fun setPositionCallback(callback: (Int) -> Unit) {
        positionCallback = callback
    }

    override fun title() = "新人提现"

    override fun message() = "你有一笔现金可以提现"

    override fun confirmText() = "去提现"

    override fun onConfirm() {
        dismissAllowingStateLoss()
        positionCallback?.invoke(1)
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
        positionCallback?.invoke(0)
    }
}
