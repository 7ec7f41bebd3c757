package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel

/**
 * Before the 1000 yuan is paid: the phone number and its SMS code. The code is sent by the server; the
 * bound phone comes back as the view model's bindPhoneResult.
 */
@SuppressLint("ViewConstructor")
class PassSecurityVerificationDialog(activity: Activity, private val viewModel: AnswerWinHomeViewModel) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_security_verification

    override fun initView() {
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        val getCode = findViewById<TextView>(R.id.tv_get_code)
        getCode.setOnClickListener {
            viewModel.sendCode(phone.text.toString()) { getCode.text = context.getString(R.string.security_code_sent) }
        }
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            viewModel.bindPhone(phone.text.toString(), code.text.toString())
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
