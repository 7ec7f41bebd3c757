/*
 * Shows a centered notice that a withdrawal cannot go ahead, picking its title and message from
 * tipType, with an optional custom message. The secondary constructor stores tipMsg after the
 * primary one runs, and onCreate reads it later when the layout is bound. The close and action
 * buttons both dismiss the popup and report 0 to callback, so the caller cannot tell them apart.
 * onShow stretches the content past the screen height.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现弹框提示
 *
 * @param activity 上下文
 * @param tipType 提示的类型 0:账户红包余额不足 其他:可提现次数不足
 * @param callback 回调
 *
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog constructor(
    activity: Activity,
    private val tipType: Int,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    /** Shown instead of the type's message when not empty. */
    private var tipMsg: String = ""

    /**
     * Delegates to the primary constructor, then replaces the empty default; passing an empty
     * string keeps the tipType message.
     */
    constructor(activity: Activity, tipType: Int, tipMsg: String, callback: (Int) -> Unit) :
            this(activity, tipType, callback) {
        this.tipMsg = tipMsg
    }

    private fun onCloseClick(view: View) {
        dismiss()
        callback.invoke(0)
    }

    private fun onActionClick(view: View) {
        // Reports the same 0 as onCloseClick, so both buttons end the same way for the caller.
        dismiss()
        callback.invoke(0)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_tip

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dims the window behind the popup to 0.7 and writes the attributes back so the change
        // takes effect.
        dialog?.apply {
            val attributes = window?.attributes
            attributes!!.dimAmount = 0.7f
            window?.attributes = attributes
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(popupImplView)?.apply {
            titleView.text = if (tipType == 0) "账户红包余额不足" else "可提现次数不足"
            messageView.text = if (tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            // This check runs after the default text is set, so a non-empty tipMsg replaces only
            // the message while the title still follows tipType.
            if (tipMsg.isNotEmpty()) messageView.text = tipMsg
            closeView.setOnClickListener {
                onCloseClick(it)
            }
            actionView.setOnClickListener {
                onActionClick(it)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        popupContentView.apply {
            layoutParams.apply {
                // The height becomes the screen height plus 100; for example, 1920 gives 2020.
                this.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
                popupContentView.layoutParams = this
            }
        }
    }

}
