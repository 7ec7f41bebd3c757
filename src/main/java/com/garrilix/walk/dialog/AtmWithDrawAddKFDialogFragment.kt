package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager

/**
 * After a withdrawal that needs customer service: the money, the WeChat nickname and the server's
 * message; "联系客服" goes to the confirm listener, closing to the close listener.
 */
class AtmWithDrawAddKFDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = AtmWithDrawAddKFDialogFragment()
    }

    private var money = ""
    private var nickname = ""
    private var msg: String? = null
    private var confirmListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    fun show(manager: FragmentManager, tag: String, money: String, nickname: String, msg: String?) {
        this.money = money
        this.nickname = nickname
        this.msg = msg
        show(manager, tag)
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    override fun title() = "${money}元提现审核中"

    override fun message() = "微信昵称：$nickname\n" + (msg ?: "请添加客服完成提现")

    override fun confirmText() = "联系客服"

    override fun onConfirm() {
        dismissAllowingStateLoss()
        confirmListener?.invoke()
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
        closeListener?.invoke()
    }
}
