/*
 * Shows the money of the GoldBean given to setData. Either button dismisses first and then passes
 * 1 for confirm or 0 for cancel to the result callback.
 */
package com.garrilix.walk.dialog

import com.garrilix.common.bean.GoldBean

/**
 * The result of a zero-threshold (零门槛) red packet: the money it gave; "去提现" reports 1 to the result
 * callback, closing reports 0.
 */
class NewLmkGoldResultDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = NewLmkGoldResultDialogFragment()
    }

    private var bean: GoldBean? = null
    private var position = 0
    private var source = ""
    /**
     * Set through setResultCallback; without it, both buttons only dismiss.
     */
    private var resultCallback: ((Int) -> Unit)? = null

    fun setData(bean: GoldBean, position: Int, source: String) {
        this.bean = bean
        this.position = position
        this.source = source
    }

    fun setResultCallback(callback: (Int) -> Unit) {
        resultCallback = callback
    }

    override fun title() = "零门槛红包"

    /**
     * A null bean or money shows 0.0元.
     */
    override fun message() = "${bean?.money ?: 0.0}元已存入余额"

    override fun confirmText() = "去提现"

    override fun onConfirm() {
        dismissAllowingStateLoss()
        resultCallback?.invoke(1)
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
        resultCallback?.invoke(0)
    }
}
