/*
 * Shows a centered popup that reports a withdrawal result: it fills the bound layout from an
 * optional result object, routes taps through an inner handler, and fills a bottom ad container
 * unless ads are off. onCreate binds the inflated popup view and installs the handler, then runs
 * bindResult and showBottomAd, so binding must be set before either runs. Every close path goes
 * through dismiss, which reports an event before the base dismissal. A "big" result hides the
 * close icon and normal layout and shows only a confirm button; otherwise the title and
 * description come from markup or fallback strings.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.network.NetworkRequester
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig
import unnamed.AdEventHelper

@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val amountCode: Int?,
    continueAnswerListener: () -> Unit
) :
    BaseCenterPopupView(mActivity) {

    private val activity = mActivity
    private val continueListener = continueAnswerListener
    /**
     * Null until onCreate binds popupImplView; bindResult uses a safe call, so nothing is written
     * before then.
     */
    private var binding: DialogWithdrawAccountBinding? = null
    override fun getImplLayoutId() = R.layout.dialog_withdraw_account
    private var networkRequester: NetworkRequester? = null
    /**
     * Because every handler method calls dismiss, each way of closing reports the event before the
     * base class closes the popup.
     */
    override fun dismiss() {
        AdEventHelper.report(activity, 10009)
        super.dismiss()
    }

    /**
     * Set as the layout's handler variable in onCreate; each method dismisses first, so the popup
     * is already closing before the next screen or callback runs.
     */
    inner class ActionHandler {

        fun contactService() {
            dismiss()
            requestData()
            val intent = Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            // A null result or null URL puts an empty string in the "Url" extra.
            bundle.putString("Url", result?.getWaiter_url() ?: "")
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            activity.startActivity(intent)

        }

        fun onContinue() {
            dismiss()
            // Runs the constructor's callback only after dismissal has started.
            this@WithdrawAccountDialog.continueListener()
        }

        fun dismissDialog() {
            dismiss()
        }
    }

    private fun requestData() {
        // Creates the requester only on first use; each call sets a new callback object on it.
        if (networkRequester == null) {
            networkRequester = NetworkRequester()
        }
        networkRequester?.setCallback(object : NetworkRequester.NetworkCallback<Any> {
            override fun onSuccess(data: Any?, code: Int, msg: String) {
            }

            override fun onError(isSuccess: Boolean, code: Int, errMsg: String) {
            }

        })

    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view the base class already built from getImplLayoutId instead of inflating a
        // new one.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            handler = ActionHandler()
            bindResult()
            showBottomAd(
                this.adContainer, BottomADParam(
                    isDialog = true,
                    module_type = "我的钱包提现",
                    ""
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindResult() {
        binding?.apply {
            setAmount(amountCode)
            // Example: a money value of "1.5" shows "+1.5"; a null result or null money shows
            // "+0.0".
            tvMoney.text = "+${result?.getMoney() ?: "0.0"}"
            val tips = result?.getWithdraw_tips2() ?: ""
            tvTips.text =
                if (TextUtils.isEmpty(tips)) activity.getString(R.string.withdraw_success_warmly_tip) else tips

            // The comparison with true sends a null result or a null flag to the normal branch.
            if (result?.is_big() == true) {
                ivClose.gone()
                layoutNormal.gone()
                val btnText = result?.getDetx_btn_text() ?: ""
                // An empty or missing button text falls back to the fixed label.
                btnConfirm.text = if (TextUtils.isEmpty(btnText)) "我已阅读并确认" else btnText
                btnConfirm.visibility = View.VISIBLE
            } else {
                val title = result?.getWithdraw_tips_title() ?: ""
                // Non-empty titles are parsed as HTML in compact mode, so markup in them renders
                // as styled text; empty ones use the fixed title.
                tvTitle.text = if (TextUtils.isEmpty(title)) "提现任务" else
                    Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)

                val desc = result?.getWithdraw_tips() ?: ""
                tvDesc.text = if (TextUtils.isEmpty(desc)) "已全部完成" else
                    Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    fun showBottomAd(
        layout: FrameLayout?,
        param: BottomADParam
    ) {
        // The container is hidden if either the app is ad-free or the dialog bottom-ad switch is
        // off; only when both allow ads is a loader configured from param and shown into layout.
        if (AppConfig.instance.isAdFree || !AdConfig.config.isDialog_bottom_ad_switch) {
            layout?.gone()
        } else {
            AdLoader.create(activity).run {
                configure(param.isDialog, param.module_type, param.did)
                show(activity, layout)
            }
        }
    }
}
