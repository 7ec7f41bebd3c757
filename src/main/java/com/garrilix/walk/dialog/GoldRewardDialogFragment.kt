package com.garrilix.walk.dialog

/** The body of the home's gold results: the amount, and a button that doubles it by a video unless already doubled. */
abstract class GoldRewardDialogFragment : SimpleDialogFragment() {
    @JvmField protected var gold = ""
    @JvmField protected var position = 0
    @JvmField protected var doubled = false
    @JvmField protected var source = ""

    override fun message() = "+${gold}金币"

    override fun confirmText() = if (doubled) "开心收下" else "看视频翻倍"

    override fun onConfirm() {
        val activity = activity
        if (doubled || activity == null) {
            dismissAllowingStateLoss()
            return
        }
        doubleGoldByVideo(activity, gold, position, source) { bean ->
            doubled = true
            if (bean != null) gold = bean.gold.toString()
            refresh()
        }
    }
}
