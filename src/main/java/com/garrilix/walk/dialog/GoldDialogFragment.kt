package com.garrilix.walk.dialog

/**
 * The gold of a finished home task (WeChat bind, app task): the amount [type] with the task's title and
 * description, doubled by a video once.
 */
class GoldDialogFragment : GoldRewardDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = GoldDialogFragment()
    }

    private var eventId: String? = null
    private var title: String? = null
    private var desc: String? = null

    fun setParams(type: String, eventId: String?, homeStep: Int, title: String?, desc: String?, position: Int, source: String) {
        this.gold = type
        this.eventId = eventId
        this.title = title
        this.desc = desc
        this.position = position
        this.source = source
    }

    override fun title() = if (title.isNullOrEmpty()) "恭喜获得" else title!!

    override fun message() = super.message() + if (desc.isNullOrEmpty()) "" else "\n$desc"
}
