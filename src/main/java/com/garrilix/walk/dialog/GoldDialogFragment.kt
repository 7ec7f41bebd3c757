package com.garrilix.walk.dialog

/**
 * The gold of a finished home task (WeChat bind, app task): the amount [type] with the task's title and
 * description, doubled by a video once.
 */
class GoldDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = GoldDialogFragment()
    }

    private var gold = ""
    private var eventId: String? = null
    private var title: String? = null
    private var desc: String? = null
    private var position = 0
    private var source = ""
    private var doubled = false

    fun setParams(type: String, eventId: String?, homeStep: Int, title: String?, desc: String?, position: Int, source: String) {
        this.gold = type
        this.eventId = eventId
        this.title = title
        this.desc = desc
        this.position = position
        this.source = source
    }

    override fun title() = if (title.isNullOrEmpty()) "恭喜获得" else title!!

    override fun message() = "+${gold}金币" + if (desc.isNullOrEmpty()) "" else "\n$desc"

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
