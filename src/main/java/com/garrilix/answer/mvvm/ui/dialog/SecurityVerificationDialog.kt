/*
 * Verifies a phone number with an SMS code, using the view model's phone and code LiveData, which
 * the bound layout exposes, plus its sendCode and submit calls. Tapping get-code validates the
 * number, swaps the button for a 获取中 label and sends the request. The sendCodeResult observer then
 * either starts a 60-second countdown on that label or restores the button when the result is
 * null. Submit requires a valid phone and a non-empty code before hiding the keyboard and
 * submitting, and the timer is cancelled in onDestroy so ticks stop once the popup is gone.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.RegexUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全验证弹窗
 * */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    private val activity: Activity = mActivity
    private val viewModel: AnswerHomeViewModel = mVm

    private var binding: DialogSecurityVerificationBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun initView() {
        super.initView()
        // Observing starts before binding; onSendCodeResult uses ?. on binding, so an early
        // emission touches no views.
        observeSendCode()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setClickHandler(ClickHandler())
            setViewModel(this@SecurityVerificationDialog.viewModel)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    private fun cancelCountDown() {
        if (countDownTimer == null) return
        // Cancelling stops pending ticks and onFinish; the reference itself is kept.
        countDownTimer?.cancel()
    }

    private fun startCountDown() {
        // Any running timer is cancelled first so two countdowns never update the label together.
        cancelCountDown()
        // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds left, e.g. 59500
        // ms remaining shows 59S.
        countDownTimer = object : CountDownTimer(1000*60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountDownNum?.apply {
                    text = "${millisUntilFinished/1000}S"
                }
            }
            // When time runs out the countdown label is hidden and the get-code button shown
            // again.
            override fun onFinish() {
                cancelCountDown()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        // A non-null result counts as success; null restores the button so the user can ask again.
        if (result != null) {
            ToastHelper.show("获取成功")
            startCountDown()
        } else {
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }

    private fun observeSendCode() {
        viewModel.sendCodeResult.observe(this) { result ->
            onSendCodeResult(result)
        }

    }

    inner class ClickHandler {
        fun onGetCodeClick(view: View) {
            // Returns early whenever ClickUtils.canClick() reports false.
            if (!ClickUtils.canClick()) return
            // The phone must be non-empty and pass RegexUtils.isMobile before a code is requested.
            if (!TextUtils.isEmpty(viewModel.phone.value) && RegexUtils.isMobile(viewModel.phone.value ?: "")) {
                // 更新倒计时控件为不可用状态
                binding?.apply {
                    // The button is hidden while the request runs, so it cannot be tapped again
                    // until the result arrives.
                    tvCountDownNum.text = "获取中"
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }
                viewModel.sendCode(viewModel.phone.value ?: "")
            } else {
                ToastHelper.show("手机号不正确")
            }
        }
        fun onSubmitClick() {
            if (!ClickUtils.canClick()) return
            if (!TextUtils.isEmpty(viewModel.phone.value) && RegexUtils.isMobile(viewModel.phone.value ?: "")) {
                // The code is only checked for being empty; its format is not validated here.
                if (TextUtils.isEmpty(viewModel.code.value)) {
                    ToastHelper.show("短信验证码不能为空")
                    return
                }
                KeyboardUtils.hideKeyboard(activity)
                viewModel.submit(viewModel.phone.value ?: "", viewModel.code.value ?: "")
            } else {
                ToastHelper.show("手机号不正确")
            }
        }
        fun onCloseClick() {
            dismiss()
        }
    }
}
