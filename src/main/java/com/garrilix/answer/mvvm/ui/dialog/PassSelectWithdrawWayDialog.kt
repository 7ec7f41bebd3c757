/*
 * Lets the user pick the payout way with radio buttons and passes it to the view model as a
 * number; the choice is read only when confirm is tapped.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.RadioButton
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel

/** The way the 1000 yuan is paid (WeChat 1, Alipay 2); confirming applies for it on the server. */
@SuppressLint("ViewConstructor")
class PassSelectWithdrawWayDialog(activity: Activity, private val viewModel: AnswerWinHomeViewModel) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_select_withdraw_way

    override fun initView() {
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Any state other than the Alipay button checked sends 1, and the popup stays open;
            // only the close icon dismisses it.
            viewModel.applyWithdraw(if (findViewById<RadioButton>(R.id.rb_alipay).isChecked) 2 else 1)
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
