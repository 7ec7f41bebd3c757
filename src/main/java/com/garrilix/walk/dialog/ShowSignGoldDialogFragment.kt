package com.garrilix.walk.dialog

/** The gold of a daily sign-in ("签到结果界面"): the amount, doubled by a video unless already doubled. */
class ShowSignGoldDialogFragment : GoldRewardDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShowSignGoldDialogFragment()
    }

    fun setup(gold: String, position: Int, doubled: Boolean, source: String) {
        this.gold = gold
        this.position = position
        this.doubled = doubled
        this.source = source
    }

    override fun title() = "签到成功"
}
