/*
 * Shows the gold of a GoldBean and, while canDouble holds, turns the confirm button into a
 * double-by-video action that redraws with the returned amount.
 */
package com.garrilix.walk.dialog

import com.garrilix.common.bean.GoldBean

/** The random coin's gold: the amount, and while more are to come ([canDouble]) a double by video. */
class ShowRandomGoldDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ShowRandomGoldDialogFragment()
    }

    private var bean: GoldBean? = null
    private var position = 0
    private var canDouble = false
    private var from: String? = null
    var isAdRequested = false
        private set

    fun setData(bean: GoldBean, position: Int, canDouble: Boolean, from: String?) {
        this.bean = bean
        this.position = position
        this.canDouble = canDouble
        this.from = from
    }

    override fun title() = "手气红包"

    override fun message() = "+${bean?.gold ?: 0}金币"

    override fun confirmText() = if (canDouble) "看视频翻倍" else "开心收下"

    override fun onConfirm() {
        val activity = activity
        if (!canDouble || activity == null) {
            dismissAllowingStateLoss()
            return
        }
        // Set before the video is requested and only ever set to true, so a host can tell a double
        // was attempted even if it failed.
        isAdRequested = true
        doubleGoldByVideo(activity, (bean?.gold ?: 0).toString(), position, from ?: "") { doubled ->
            canDouble = false
            if (doubled != null) bean?.gold = doubled.gold
            refresh()
        }
    }
}
