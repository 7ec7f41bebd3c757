/*
 * Shows a centered popup saying a payout failed because no account of the given type is bound,
 * then hands the user's choice back to the caller. onCreate binds the layout from getImplLayoutId
 * and fills in the icon and texts from payType. Each of the two buttons runs one callback and then
 * closes the popup. getMaxWidth lets the popup span the full screen width.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 支付绑定弹窗
 *
 * @param activity 上下文
 * @param payType 支付类型(2:支付宝 其他:微信)
 * @param callback 绑定支付账号回调
 * @param confirmAction 确定回调
 *
 */
@SuppressLint("ViewConstructor")
class PayBindDialog constructor(
    activity: Activity,
    private val payType: Int,
    private val callback: (Int) -> Unit,
    private val confirmAction: (() -> Unit)? = null
) : CenterPopupView(activity) {

    private fun onConfirmClick(view: View) {
        // Runs the optional confirm action if one was passed, then closes; callback is not called
        // on this path.
        confirmAction?.invoke()
        dismiss()
    }

    private fun onBindClick(view: View) {
        // Passes payType back unchanged so the caller knows which account type to bind; for
        // example, 2 returns 2.
        callback.invoke(payType)
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_bind_pay

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(popupImplView)?.apply {
            // All three payType checks use the same test, so any value other than 2, including 0,
            // gets the wx icon and the 微信 wording.
            iconView.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            titleView.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            messageView.text = "你的账号当前还未绑定${(if (payType == 2) "支付宝" else "微信")} \n绑定成功后方可提现～"
            confirmView.setOnClickListener {
                onConfirmClick(it)
            }
            bindView.setOnClickListener {
                onBindClick(it)
            }
        }
    }

}
