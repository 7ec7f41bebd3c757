/*
 * Shows a centered success popup with the withdrawn amount, an HTML message and a custom button
 * label over a dimmed backdrop. Its fields are read only in onCreate, so they must hold their
 * values before the popup is created. Both buttons close the popup and report through callback: 0
 * for close and 1 for confirm. onShow then makes the content view taller than the screen.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现成功弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog protected constructor() : CenterPopupView(null) {

    private var amount: Float = 0f

    private var buttonText: String? = null

    private var htmlContent: String? = null
    private lateinit var callback: (Int) -> Unit
    private var payType: Int = 0

    private fun onCloseClick(view: View) {
        // Dismisses first, then reports 0; onConfirmClick follows the same order but reports 1.
        dismiss()
        callback.invoke(0)
    }


    private fun onConfirmClick(view: View) {
        dismiss()
        callback.invoke(1)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success_new

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Sets the dim level to 0.7 and adds FLAG_DIM_BEHIND so the window behind the popup
        // darkens. The changed attributes are written back through window.attributes so the window
        // applies them.
        dialog?.apply {
            val attributes = window?.attributes
            attributes!!.dimAmount = 0.7f
            window?.attributes = attributes
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(popupImplView)?.apply {
            Log.e("devlog", "moneyTv:${moneyText}")
            // Float formatting keeps a decimal place, so an amount of 5f shows as +5.0.
            moneyText.text = "+${amount}"
            // payType 2 selects the icon_success_zfb drawable at the start edge; every other
            // value, including the default 0, uses icon_success_wx.
            iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0)
            // The fixed first line and htmlContent are joined with <br>, which Html.fromHtml turns
            // into a line break; markup inside htmlContent is rendered as well.
            val html = "收到一个新的提现任务<br>${htmlContent}"
            val spanned: Spanned = Html.fromHtml(html)
            contentText.text = spanned

            confirmButton.text = buttonText
            closeView.setOnClickListener {
                onCloseClick(it)
            }
            confirmView.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        popupContentView.apply {
            layoutParams.apply {
                // The height becomes the screen height plus 100, so a 2000 screen gives 2100,
                // which keeps the content taller than the screen.
                this.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
                popupContentView.layoutParams = this
            }
        }
    }

}
