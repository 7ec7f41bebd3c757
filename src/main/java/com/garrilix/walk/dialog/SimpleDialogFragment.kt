package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.walk.R

/**
 * A home dialog of a title, a message and two buttons (an empty text hides a button): the layout the
 * home step tab's small dialogs share. Subclasses give the texts and what each button does.
 */
abstract class SimpleDialogFragment : BaseDialogFragment() {
    protected abstract fun title(): String
    protected abstract fun message(): String
    protected abstract fun confirmText(): String
    protected open fun cancelText(): String = "关闭"
    protected abstract fun onConfirm()
    protected open fun onCancel() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_simple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
        view.findViewById<TextView>(R.id.simple_confirm).setOnClickListener { onConfirm() }
        view.findViewById<TextView>(R.id.simple_cancel).setOnClickListener { onCancel() }
    }

    /** Shows the texts again (after a change, e.g. a doubled reward). */
    protected fun refresh() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.simple_title).text = title()
        root.findViewById<TextView>(R.id.simple_message).text = message()
        root.findViewById<TextView>(R.id.simple_confirm).apply {
            text = confirmText()
            visibility = if (confirmText().isEmpty()) View.GONE else View.VISIBLE
        }
        root.findViewById<TextView>(R.id.simple_cancel).apply {
            text = cancelText()
            visibility = if (cancelText().isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
