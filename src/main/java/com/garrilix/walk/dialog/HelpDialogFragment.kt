package com.garrilix.walk.dialog

/** The home tab's help: how steps turn into gold and gold into cash. */
class HelpDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = HelpDialogFragment()
    }

    override fun title() = "帮助说明"

    override fun message() = "每日走路步数可兑换金币，金币自动兑换为现金余额，余额满足门槛即可提现。"

    override fun confirmText() = "我知道了"

    override fun cancelText() = ""

    override fun onConfirm() {
        dismissAllowingStateLoss()
    }
}
