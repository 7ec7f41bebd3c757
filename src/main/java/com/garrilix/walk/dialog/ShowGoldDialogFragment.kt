package com.garrilix.walk.dialog

/**
 * The gold result of a home reward (sign-in, step, floating red packet): the amount, and, unless the reward
 * is already doubled, a button that doubles it by a video. [getPosition] tells the home queue where the
 * reward came from (the sign position opens the sign-in dialog when this closes).
 */
class ShowGoldDialogFragment : GoldRewardDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }

    fun setGoldData(gold: String, position: Int, doubled: Boolean, source: String) {
        this.gold = gold
        this.position = position
        this.doubled = doubled
        this.source = source
    }

    fun setup(gold: String, position: Int, doubled: Boolean, source: String) = setGoldData(gold, position, doubled, source)

    fun getPosition(): Int = position

    override fun title() = "恭喜获得"
}
