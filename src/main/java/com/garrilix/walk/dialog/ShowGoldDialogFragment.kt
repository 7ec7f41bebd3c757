package com.garrilix.walk.dialog

/**
 * The gold result of a home reward (sign-in, step, floating red packet): the amount, and, unless the reward
 * is already doubled, a button that doubles it by a video. [getPosition] tells the home queue where the
 * reward came from (the sign position opens the sign-in dialog when this closes).
 */
class ShowGoldDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }

    private var gold = ""
    private var position = 0
    private var doubled = false
    private var source = ""

    fun setGoldData(gold: String, position: Int, doubled: Boolean, source: String) {
        this.gold = gold
        this.position = position
        this.doubled = doubled
        this.source = source
    }

    fun setup(gold: String, position: Int, doubled: Boolean, source: String) = setGoldData(gold, position, doubled, source)

    fun getPosition(): Int = position

    override fun title() = "恭喜获得"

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
