/*
 * Shows a centered popup where the user picks one of two withdrawal pay types and reports the
 * choice through a callback. onCreate binds the layout, marks option 2 as the starting choice and
 * wires the click handlers. Each option updates payType and swaps the selection state and check
 * marks, confirm dismisses and passes 1 or 2, and close dismisses and passes 0.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    qbExchangeRatio: Double,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    // 2 is preselected; confirm reports the chosen type, close reports 0
    var payType = 2

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_select_pay_type

    override fun onCreate() {
        super.onCreate()
        // Listeners are attached only when binding the content view returns a binding; on null the
        // popup shows with no handlers.
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView)?.let { binding ->
            binding.closeButton.setOnClickListener @SingleClick {
                dismiss()
                callback.invoke(0)
            }
            // Net effect of these steps: only option2 is selected and its check is shown, matching
            // the starting payType of 2.
            binding.option1.isSelected = true
            binding.option2.isSelected = true
            binding.option1.isSelected = false
            binding.check2.visibility = View.VISIBLE
            // The two option handlers keep selection and check visibility mutually exclusive
            // between the options.
            binding.option1.setOnClickListener @SingleClick {
                payType = 1
                binding.option1.isSelected = true
                binding.option2.isSelected = false
                binding.check1.visibility = View.VISIBLE
                binding.check2.visibility = View.GONE
            }
            binding.option2.setOnClickListener @SingleClick {
                payType = 2
                binding.option2.isSelected = true
                binding.option1.isSelected = false
                binding.check2.visibility = View.VISIBLE
                binding.check1.visibility = View.GONE
            }
            // Any payType other than 2, including one set from outside, is reported as 1; the
            // popup is dismissed before the callback runs.
            binding.confirmButton.setOnClickListener @SingleClick {
                if (payType == 2) {
                    dismiss()
                    callback.invoke(2)
                } else {
                    dismiss()
                    callback.invoke(1)
                }
            }
        }
    }

    fun setChecked(check: Boolean){

    }
}
