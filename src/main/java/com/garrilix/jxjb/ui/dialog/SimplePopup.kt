package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A popup of a title, a message and two buttons: confirm reports 1, cancel 0 (an empty cancel text hides it);
 * either closes the popup first.
 */
open class SimplePopup(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val confirm: String,
    private val cancel: String,
    private val listener: (Int) -> Unit
) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_simple

    override fun onCreate() {
        popupImplView.findViewById<TextView>(R.id.simple_title).text = title
        popupImplView.findViewById<TextView>(R.id.simple_message).text = message
        popupImplView.findViewById<TextView>(R.id.simple_confirm).apply {
            text = confirm
            setOnClickListener { dismiss(); listener(1) }
        }
        popupImplView.findViewById<TextView>(R.id.simple_cancel).apply {
            text = cancel
            visibility = if (cancel.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { dismiss(); listener(0) }
        }
    }
}
