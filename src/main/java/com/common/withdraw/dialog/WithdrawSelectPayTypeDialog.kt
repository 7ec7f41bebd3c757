/*
 * Lets the user pick one of two payout account types in a centered popup and reports the pick
 * through callback as an Int. payType holds the current choice. The two option views rewrite it
 * and swap which option looks selected and which panel is shown, and the confirm button reads it.
 * The cancel button reports 0 instead, so the caller only ever receives 0, 1 or 2.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现账号绑定支付类型
 *
 * @param activity 上下文
 * @param callback 回调
 *
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog constructor(
    activity: Activity,
    value: Double,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    /**
     * Starts at 2, matching the wx option that onCreate marks as selected, so confirming without
     * tapping either option reports 2.
     */
    var payType: Int = 2

    private fun onCancelClick(view: View) {
        // Dismisses before calling back, so the caller's code runs after closing has begun; 0
        // means the user cancelled.
        dismiss()
        callback.invoke(0)
    }

    private fun onAlipayTypeSelected(binding: DialogWithdrawSelectPayTypeCommonBinding, view: View) {
        // Selected state and panel visibility change together, so only the tapped option and its
        // own panel are shown.
        this.payType = 1
        binding.alipayView.isSelected = true
        binding.wxView.isSelected = false
        binding.alipayPanel.visibility = View.VISIBLE
        binding.wxPanel.visibility = View.GONE
    }

    private fun onWxTypeSelected(binding: DialogWithdrawSelectPayTypeCommonBinding, view: View) {
        this.payType = 2
        binding.wxView.isSelected = true
        binding.alipayView.isSelected = false
        binding.wxPanel.visibility = View.VISIBLE
        binding.alipayPanel.visibility = View.GONE
    }

    private fun onConfirmClick(view: View) {
        // Any payType other than 2 is reported as 1.
        if (this.payType == 2) {
            dismiss()
            callback.invoke(2)
        } else {
            dismiss()
            callback.invoke(1)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_select_pay_type_common

    override fun onDestroy() {
        super.onDestroy()
        Log.e("devlog", "onDestroy---")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devlog", "onDismiss---")
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(popupImplView)?.apply {
            cancelView.setOnClickListener {
                onCancelClick(it)
            }
            // Together these three writes leave wx selected and alipay unselected, matching
            // payType's starting value of 2.
            alipayView.isSelected = true
            wxView.isSelected = true
            alipayView.isSelected = false
            wxPanel.visibility = View.VISIBLE

            alipayView.setOnClickListener {
                onAlipayTypeSelected(this, it)
            }
            wxView.setOnClickListener {
                onWxTypeSelected(this, it)
            }
            confirmView.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    fun setChecked(checked: Boolean) {}

}
