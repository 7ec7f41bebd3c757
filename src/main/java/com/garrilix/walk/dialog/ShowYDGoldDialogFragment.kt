package com.garrilix.walk.dialog

import com.garrilix.common.bean.GoldBean

/**
 * The gold of a sport (运动) or red-packet-rain reward: "收下" closes it with type 1 (and tells the button
 * listener), the close button with type 0, and the double button closes it with type 2, which the host
 * answers with the double reward video.
 */
class ShowYDGoldDialogFragment : SimpleDialogFragment() {
    interface OnDialogCloseListener {
        fun onDialogClose(dialogType: Int)
    }

    interface ButtonListener {
        fun click(from: String?)
    }

    interface ClickListener {
        fun onButtonClick(button: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShowYDGoldDialogFragment()

        @JvmStatic
        fun getInstance() = newInstance()
    }

    private var bean: GoldBean? = null
    private var position = 0
    private var from: String? = null
    private var closeListener: OnDialogCloseListener? = null
    private var buttonListener: ButtonListener? = null
    private var clickListener: ClickListener? = null
    private var adRequested = false

    fun setData(bean: GoldBean?, position: Int, from: String?) {
        this.bean = bean
        this.position = position
        this.from = from
    }

    fun setOnDialogCloseListener(listener: OnDialogCloseListener) {
        closeListener = listener
    }

    fun setButtonListener(listener: ButtonListener) {
        buttonListener = listener
    }

    /** Hears the buttons: 0 close, 1 "开心收下", 2 "看视频翻倍". */
    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    /** Whether the double video was asked for (the host then keeps its queued balance animations). */
    fun isAdRequested(): Boolean = adRequested

    /** Closes the dialog; [notify] tells the close listener (type 0). */
    fun closeDialog(notify: Boolean) {
        dismissAllowingStateLoss()
        if (notify) closeListener?.onDialogClose(0)
    }

    override fun title() = "恭喜获得"

    override fun message() = "+${bean?.gold ?: 0}金币"

    override fun confirmText() = "看视频翻倍"

    override fun cancelText() = "开心收下"

    override fun onConfirm() {
        adRequested = true
        dismissAllowingStateLoss()
        closeListener?.onDialogClose(2)
        clickListener?.onButtonClick(2)
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
        buttonListener?.click(from)
        closeListener?.onDialogClose(1)
        clickListener?.onButtonClick(1)
    }
}
