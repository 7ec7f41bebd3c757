package com.garrilix.walk.dialog

/** The gold of a daily sign-in ("签到结果界面"): the amount, doubled by a video unless already doubled. */
class ShowSignGoldDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShowSignGoldDialogFragment()
    }

    private var gold = ""
    private var position = 0
    private var doubled = false
    private var source = ""

    fun setup(gold: String, position: Int, doubled: Boolean, source: String) {
        this.gold = gold
        this.position = position
        this.doubled = doubled
        this.source = source
    }

    override fun title() = "签到成功"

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
