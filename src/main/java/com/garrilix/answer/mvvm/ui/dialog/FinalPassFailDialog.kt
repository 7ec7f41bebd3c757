/*
 * Shows the final-failure result in the shared answer-result layout: initView runs once the layout
 * is made, fills its title, text and button, and hides the close icon so the button is the only
 * way on.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** The challenge failed with no tries left; "我知道了" runs [finishCallback]. */
@SuppressLint("ViewConstructor")
class FinalPassFailDialog(activity: Activity, private val finishCallback: () -> Unit) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_result

    override fun initView() {
        findViewById<TextView>(R.id.result_title).text = context.getString(R.string.answer_result_failed)
        findViewById<TextView>(R.id.result_content).text = context.getString(R.string.answer_result_final_fail)
        findViewById<TextView>(R.id.result_button).apply {
            text = context.getString(R.string.answer_result_known)
            // The click only runs finishCallback; the popup is not dismissed here.
            setOnClickListener { finishCallback() }
        }
        findViewById<View>(R.id.result_close).visibility = View.GONE
    }
}
