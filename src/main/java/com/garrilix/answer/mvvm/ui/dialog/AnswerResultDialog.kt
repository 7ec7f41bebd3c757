/*
 * Shows the outcome of a challenge in a centred popup and reports the user's choice through
 * callbacks. initView fills the title, content and main button from type and the result, then
 * wires the buttons; each button dismisses the popup before calling back. For type 0 the main
 * button answers onChoice(1), and for any other type it runs onRetry. The close view answers
 * onChoice(0) in both cases.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * The end of a challenge: [type] 0 passed (the money won; "立即提现" answers 1), 1 failed with tries left
 * ("再次闯关" runs [onRetry]). Closing answers 0.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val type: Int,
    private val result: AnswerQYResultBean.Result?,
    private val onChoice: (Int) -> Unit,
    private val onRetry: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_result

    override fun initView() {
        val title = findViewById<TextView>(R.id.result_title)
        val content = findViewById<TextView>(R.id.result_content)
        val button = findViewById<TextView>(R.id.result_button)
        // Any type other than 0 is shown as the failed case.
        if (type == 0) {
            title.text = context.getString(R.string.answer_result_passed)
            // A missing result or money shows 1000 in the money string.
            content.text = context.getString(R.string.answer_result_money, result?.money ?: "1000")
            button.text = context.getString(R.string.answer_win_withdraw_now)
        } else {
            title.text = context.getString(R.string.answer_result_failed)
            // A missing result or count shows 0 tries left.
            content.text = context.getString(R.string.answer_result_tries, result?.bm_surplus_count ?: 0)
            button.text = context.getString(R.string.answer_result_retry)
        }
        button.setOnClickListener {
            dismiss()
            if (type == 0) onChoice(1) else onRetry()
        }
        findViewById<View>(R.id.result_close).setOnClickListener {
            dismiss()
            onChoice(0)
        }
    }
}
