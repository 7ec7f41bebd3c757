/*
 * Shows withdrawal amount options in a three-column grid inside a bottom-anchored dialog fragment,
 * and walks the user through a chain of gates before asking the view model to submit a withdrawal:
 * video tasks, unlock ads, account binding, and captcha or phone checks. Data arrives through
 * LiveData observers registered in createObserver. User info sets the selected rule and the submit
 * button's look, while withdraw, bind and verification results re-enter handleWithdrawRules or
 * submitWithdrawVideo, so the chain resumes where it paused. These paths share selectedRule,
 * withdrawUserInfo, payType, selectedId and selectedPosition. One instance is kept in the
 * companion object, and newInstance must run before showFragment or show.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventPositions
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequester
import com.garrilix.common.network.ResponseCallback
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtil
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.jxjb.ui.dialog.WithdrawCloseExtraDialog
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.ui.dialog.WithdrawTaskDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.mvvm.ext.initAdapter
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWithdrawBinding
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.view.NewHomeStepView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdHelper
import unnamed.AdRequest
import unnamed.AnalyticsReporter
import unnamed.ConfigManager
import unnamed.EventReporter
import unnamed.ImageLoader
import unnamed.ReportEvent
import unnamed.StatusBarHelper
import unnamed.UserManager

/**
 * mViewModel and mDatabind, used throughout, come from BaseVmDbDialogFragment for these two type
 * arguments.
 */
class WithdrawFragment : BaseVmDbDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {


    /**
     * Created on first use by initNetworkHelper, which is the only place it is read or set.
     */
    private var networkHelper: NetworkRequester? = null

    /**
     * Holds the clock reading taken when Alipay binding starts. onAlipayBindResult overwrites it
     * with the elapsed time and reports that.
     */
    private var startTime = 0L

    /**
     * Dismissed by dismissSelf. When set, onExtraDialogRefresh casts it to WithdrawExtraDialog and
     * refreshes it.
     */
    private var popupView: BasePopupView? = null

    /**
     * Null means the step view's state has not been captured yet. onDestroy falls back to false if
     * onResume never ran.
     */
    private var wasHomeStepEnabled: Boolean? = null

    /**
     * Only one listener is held, and a later setDismissListener call replaces it. onDismiss
     * notifies it.
     */
    private var dismissListener: DismissListener? = null

    /**
     * The rule the gate chain acts on. Many reads use !!, so every path reaching those reads must
     * have a rule chosen first.
     */
    private var selectedRule: WithdrawNoteRuleBean? = null

  
    /**
     * Shared by the recycler and getAdapter. Its data is the list passed to setList in
     * onUserInfoChanged, so changing isSelect on items there also changes the grid.
     */
    private val withdrawAdapter by lazy {
        WithdrawItemAdapter()
    }

    /**
     * Last value from userInfoLive. The bind handlers change bindWx and bindZfb here locally, so
     * the gate chain sees a new binding before the next server refresh arrives.
     */
    private var withdrawUserInfo: WithdrawUserInfo? = null 

    // 1: WeChat, 2: Alipay
    private var payType = 2

    // withdraw id to preselect when the user info arrives
    private var selectedId: String? = null

    /**
     * Grid index used when no id is preselected. It resets to 0 when out of range; for example,
     * index 5 against a new 3-item list becomes 0.
     */
    private var selectedPosition = 0

    /**
     * Clears the rule's phone flag so checkCaptchaAndPhone stops asking for it. It then resumes on
     * WeChat through submitWithdrawVideo, or otherwise through the full rule chain.
     */
    private fun onPhoneVerifyDone(o: Any?) {
        selectedRule?.setVerifyPhone(0)
        if (payType == 1) {
            submitWithdrawVideo()
        } else {
            handleWithdrawRules()
        }
    }

    /**
     * Shows nothing when the config value getSytxcs is 0. It uses the activity's fragment manager,
     * which is null once the fragment is detached.
     */
    private fun showExtraDialog() {
        if (ConfigManager.config.getSytxcs() == 0) return
        val extraDialog = WithdrawExtraDialogFragment.newInstance()
        extraDialog.showDialog(activity?.supportFragmentManager)
    }

    /**
     * Back press and outside taps cannot close this popup. Callback value 0 closes the fragment;
     * any other value starts the "random" unlock ad, whose result comes back through
     * onWithdrawResult.
     */
    private fun showCloseExtraDialog() {
        activity?.let { act ->
            val builder = XPopup.Builder(act)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
            val dialog = WithdrawCloseExtraDialog(act) {
                if (it == 0) {
                    dismissSelf()
                } else {
                    showAdTransitionDialog("random")
                }
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * The central gate chain, checked in this order: video quota, account status, random-amount
     * unlocks, small amounts, then binding and pay type. Each branch either submits or opens a
     * dialog whose result calls back into this method. For example, a rule with money 1.0 and
     * Alipay bound, with videos done, submits straight away as payType 2.
     */
    private fun handleWithdrawRules() {
        if (withdrawUserInfo?.getWithdrawNoteRules() != null && selectedRule != null) {
            // The video gate applies only when the rule needs videos and today's count is short.
            // With needVideo 3 and dayVideo 1 it opens the task dialog; with needVideo 2 and
            // dayVideo 2 it falls through.
            if (selectedRule?.needVideo!! > 0 && selectedRule?.dayVideo!! < selectedRule?.needVideo!!) {
                // payType here only picks the task dialog's variant. With no account bound it
                // comes from the rule; otherwise Alipay is preferred when bound, and WeChat is
                // used if not.
                if (withdrawUserInfo?.bindZfb == false && withdrawUserInfo?.bindWx == false) {
                    payType = selectedRule?.payType!!
                    showTaskDialog()
                    return
                }
                payType = if (withdrawUserInfo?.bindZfb == true) 2 else 1
                showTaskDialog()
                return
            }
            // Account status "2" stops the chain with tip type 5.
            if (withdrawUserInfo?.status == "2") {
                showErrorTipDialog(5, "")
            } else if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == true) {
                showAdTransitionDialog("random")
            } else if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == false && selectedRule?.qdjiesuo == true) {
                showAdTransitionDialog("sign")
            } else if (selectedRule?.money!! < 0.3 && withdrawUserInfo?.bindZfb == false) {
                payType = 2
                showPayBindDialog()
            } else if (selectedRule?.money!! < 0.3) {
                // checkCaptchaAndPhone returns true when it has started a verification or shown a
                // block, so submission happens only on false. The step argument is payTypeLive,
                // which is "1" after a selection and "2" after a prepay result.
                if (!checkCaptchaAndPhone()) {
                    payType = 2
                    submitWithdraw(
                        selectedRule?.money.toString(),
                        selectedRule?.getWithdrawId().toString(),
                        selectedRule?.type.toString(),
                        mViewModel.payTypeLive.value!!,
                        payType.toString()
                    )
                }

            } else if (withdrawUserInfo?.bindZfb == true) {
                // With Alipay bound, any amount of 0.3 or more goes to Alipay without a choice.
                payType = 2
                if (!checkCaptchaAndPhone()) {
                    submitWithdraw(
                        selectedRule?.money.toString(),
                        selectedRule?.getWithdrawId().toString(),
                        selectedRule?.type.toString(),
                        mViewModel.payTypeLive.value!!,
                        payType.toString()
                    )
                }

            } else {
                // Preset to 2, but the selection dialog's callback replaces it with the user's
                // choice.
                payType = 2
                showPayTypeSelectDialog(selectedRule?.money)
            }
        } else {
            // Reached when the rule list or the selected rule is missing; shows tip type 2.
            showErrorTipDialog(2, "数据异常")
        }
    }

    /**
     * Marks the rule whose id string equals selectedId and clears the rest. If nothing matches,
     * every item ends unselected and selectedRule keeps its earlier value.
     */
    private fun selectWithdrawById() { 
        val withdrawNoteRules = withdrawUserInfo?.withdrawNoteRules ?: return
        if (withdrawNoteRules.isEmpty()) return
        for (item in withdrawNoteRules) {
            if (item.getWithdrawId().toString() == selectedId) {
                item.isSelect = true
                selectedRule = item
            } else {
                item.isSelect = false
            }
        }
        updateSelectedRuleUi()
    }

    /**
     * canShowDialog throttles repeat openings. Confirming only reports the WITHDRAW_GOLD position
     * to the view model.
     */
    private fun showGoldDialog() {
        if (ClickUtils.canShowDialog()) {
            val goldDialog = WithdrawGoldDialogFragment.newInstance()
            goldDialog.setOnConfirmListener {
                mViewModel.trackEvent(requireActivity(), EventPositions.WITHDRAW_GOLD)
            }
            goldDialog.show(requireFragmentManager(), {}.toString())
        }

    }

    /**
     * Flag 2 from the dialog starts Alipay binding and records startTime for the duration report.
     * Any other flag starts WeChat binding. The outcomes arrive through the alipayBind and
     * wechatBind observers.
     */
    @ReportEvent(key = "cashout-popup-show", desc = "打款失败弹窗", name = "cashout")
    fun showPayBindDialog() {
        activity?.let { ctx ->
            val builder = XPopup.Builder(ctx)
            val bindDialog = PayBindDialog(
                ctx,
                payType,
                @ReportEvent(key = "cashout-popup-click", desc = "打款失败弹窗-立即绑定", name = "cashout") { flag ->
                    if (flag == 2) {
                        startTime = TimeFormatter.currentTime()
                        mViewModel.bindAlipay()
                    } else {
                        mViewModel.bindWechat(EventPositions.WITHDRAW_BIND)

                    }
                }) { }
            builder.asCustom(bindDialog)
            bindDialog.show()
        }
    }

    /**
     * Resets the step to "1" and publishes selectedRule, even when no user info has arrived yet,
     * then picks one of five button states. For example, balance 0.5, rule money 1.0 and
     * yundong_red_remain 2 give an enabled video-submit button with the video tip shown.
     * onEarnClick reads that tip's visibility to choose its route.
     */
    private fun updateSelectedRuleUi() {
        mViewModel.payTypeLive.value = "1"
        mViewModel.selectedRuleLive.value = selectedRule
        val info = withdrawUserInfo ?: return
        mDatabind.bottomLayout.llExtra.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        // A random rule still locked behind the unlock ad gets the locked-video image and a
        // pulsing, enabled button.
        if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == true) {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_locked_submit_video)
            mDatabind.tvVideoTip.visibility = View.GONE
            mDatabind.submitBtn.animation = anim
        } else if ("random" == selectedRule?.type && selectedRule?.qdjiesuo == true && selectedRule?.jhjiesuo == false) {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit_video)
            mDatabind.tvVideoTip.visibility = View.GONE
            mDatabind.submitBtn.animation = anim

        } else if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == false) {
            mDatabind.submitBtn.isEnabled = false
            mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_daily_submit)
            mDatabind.tvVideoTip.visibility = View.GONE
            mDatabind.bottomLayout.llExtra.visibility = View.GONE
            mDatabind.submitBtn.animation = null
        } else {
            // A missing amount is treated as 0.0 so the comparison below cannot fail on it. Any
            // balance then counts as covering it.
            if (selectedRule?.money == null) {
                selectedRule?.money = 0.0
            }
            // The balance must be non-null. When it is below the rule amount, the user earns more
            // through videos unless no red packets remain, in which case the button is disabled.
            if (info.money!!.toDouble() < selectedRule?.money!!) {
                mDatabind.submitBtn.isEnabled = true
                val noneRemain = withdrawUserInfo?.yundong_red_remain == 0
                if (noneRemain) {
                    mDatabind.tvVideoTip.visibility = View.GONE
                    mDatabind.submitBtn.isEnabled = false
                    mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_unable)
                    mDatabind.submitBtn.animation = null
                    mDatabind.bottomLayout.llExtra.visibility = View.GONE
                } else {
                    mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_video)
                    mDatabind.tvVideoTip.visibility = View.VISIBLE
                    mDatabind.submitBtn.animation = anim
                }
            } else {
                mDatabind.submitBtn.isEnabled = true
                mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit)
                mDatabind.tvVideoTip.visibility = View.GONE
                mDatabind.submitBtn.animation = anim
            }
        }
    }

    /**
     * Order matters. The previous selection is re-resolved against the new data first, then a
     * "random" refresh may override it. An empty list clears the grid, and otherwise the selection
     * is made by position or by preselected id before the list reaches the adapter.
     */
    private fun onUserInfoChanged(info: WithdrawUserInfo?) {
        withdrawUserInfo = info
        mDatabind.topLayout.tvMoney.text = info?.getMoney()?.toString()
        if (selectedRule != null && !withdrawUserInfo?.withdrawNoteRules.isNullOrEmpty()) {
            selectedRule = mViewModel.refreshRule(selectedRule, withdrawUserInfo)
            if (selectedRule != null) {
                updateSelectedRuleUi()
            }
        }
        // Every random rule with a nonzero amount is flagged, and the last one in list order
        // becomes selectedRule. The branch below still resets the flags when no id is preselected.
        if ("random" == info?.getRefreshType()) {
            withdrawUserInfo?.withdrawNoteRules?.forEach {
                if ("random" == it.type && it.money != 0.0) {
                    it.isSelect = true
                    selectedRule = it
                    mViewModel.selectedRuleLive.value = selectedRule
                }
            }
        }
        val rules = withdrawUserInfo?.withdrawNoteRules
        // A missing or empty rule list clears the grid and stops here, before any selection by
        // index.
        if (withdrawUserInfo?.withdrawNoteRules.isNullOrEmpty()) {
            withdrawAdapter.data.clear()
            withdrawAdapter.notifyDataSetChanged()
            return
        }
        // A null or empty selectedId means select by position. An id is used once and then set to
        // "" so later refreshes go by position.
        if (TextUtils.isEmpty(selectedId)) {
            withdrawUserInfo?.withdrawNoteRules?.forEach {
                it.isSelect = false
            }
            // The rule list is known to be non-empty at this point, so the !! on size holds.
            if (withdrawUserInfo?.withdrawNoteRules?.size!! <= selectedPosition) selectedPosition = 0
            withdrawUserInfo?.withdrawNoteRules?.get(selectedPosition)?.isSelect = true
            selectedRule = withdrawUserInfo?.withdrawNoteRules?.get(selectedPosition)
            updateSelectedRuleUi()
         } else {
            selectWithdrawById()
            selectedId = ""
        }
        // Called after the flags are set so the grid draws the current selection.
        withdrawAdapter.setList(rules)
    }

    /**
     * withdrawResult carries several kinds of value: WithdrawResult from a submission,
     * verification beans, "random" and "sign" tags from the ad dialog, and RequestFailModel on
     * failure. Each branch either ends the flow or resumes the gate chain.
     */
    private fun onWithdrawResult(result: Any?) {
        if (result is WithdrawResult) {
            // A prepay answer means a second submission is needed. The step changes to "2" and the
            // chain runs again, so the next doWithdraw call carries "2".
            if (result.getPrepay() == "1") {
                mViewModel.payTypeLive.value = "2"
                if (payType == 1) {
                    submitWithdrawVideo()
                } else {
                    handleWithdrawRules()
                }
            } else {
                // When dismissFlag is set, the amount shown comes from the first ewjl entry rather
                // than the rule. onItemSelected clears this flag when the user picks a grid item.
                if (mViewModel.dismissFlag.value == true) {
                    mViewModel.dismissFlag.value = false
                    val list = mViewModel.ewjlList.value
                    showWithdrawSuccessDialog(list?.get(0)?.getMoney()?.toDouble())
                } else {
                    showWithdrawSuccessDialog(selectedRule?.getMoney())
                }
                EventBus.getDefault()
                    .post(
                        RefreshHomeEvent(
                            true,
                            RefreshHomeEvent.POSITION_HOME_MAIN
                        )
                    )
            }
        } else if (result is YiDunVerifyBean) {
            // The captcha passed, so its flag is cleared and the same route is resumed.
            selectedRule?.setVerifyCaptcha(false)
            if (payType == 1) {
                submitWithdrawVideo()
            } else {
                handleWithdrawRules()
            }
        } else if (result == "random") {
            // Re-requesting with refresh type "random" lets onUserInfoChanged select the newly
            // unlocked random rule.
            ToastHelper.showToast("已解锁提现金额")
            val userId = UserManager.getInstance().readUid()
            mViewModel.requestWithdrawInfo(userId, "1", "random")
            showRandomTxUnlockedDialog()
        } else if (result == "sign") {
            // Clearing qdjiesuo moves handleWithdrawRules past the sign branch. The !! needs user
            // info to be present.
            selectedRule?.qdjiesuo = false
            if (withdrawUserInfo?.withdrawNoteRules?.isNotEmpty()!!) {
                handleWithdrawRules()
            }
        } else if (result is YIDunAuthBean) { 
            // Phone authorization succeeded, so this resumes the same way as onPhoneVerifyDone.
            selectedRule?.setVerifyPhone(0)
            if (payType == 1) {
                submitWithdrawVideo()
            } else {
                handleWithdrawRules()
            }
        } else if (result is RequestFailModel) {
            ToastHelper.showToast(result.getErrMsg())
        }
    }

    /**
     * Dialog type 0 is Alipay and 1 is WeChat. On flag 1 the video count is checked again: enough
     * videos resume the chain, otherwise the task position is tracked. dayVideo and needVideo must
     * be non-null.
     */
    @ReportEvent(key = "cashout-popup-show", desc = "提现任务弹窗", name = "cashout")
    private fun showTaskDialog() {
        val builder = WithdrawTaskDialog.Build()
        val type = if (payType == 2) 0 else 1
        builder.setType(type)
        builder.setListener { flag ->
            if (flag == 1) {
                val watchVideoNum = selectedRule?.dayVideo!!
                val needVideoNum = selectedRule?.needVideo!!
                if (watchVideoNum >= needVideoNum) {
                    handleWithdrawRules()
                } else {
                    onTaskComplete()
                }
            }
        }
        val client = builder.build(
            requireActivity(),
            selectedRule?.money.toString(),
            selectedRule?.dayVideo!!,
            selectedRule?.needVideo!!
        )
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(client)
        client.show()
    }

    /**
     * Creates the requester only once; later calls just replace its callback.
     */
    private fun initNetworkHelper() {
        if (networkHelper == null) {
            networkHelper =
                NetworkRequester()
        }
        networkHelper?.setCallback(object : ResponseCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    private fun getAdapter(): WithdrawItemAdapter {
        return withdrawAdapter
    }

    /**
     * Returns true whenever the caller must stop. A server-side block shows its text, a pending
     * captcha is started, and a pending phone check is started. Rules where isBig is true first
     * show an explanation dialog (2 for captcha, 1 for phone). A null selectedRule makes the phone
     * check true, so nothing is submitted.
     */
    private fun checkCaptchaAndPhone(): Boolean {
        if (withdrawUserInfo?.captchaVerifyOut == true) {
            ToastHelper.showToast(withdrawUserInfo?.captchaVerifyOutText!!)
            return true
        } else {
            if (selectedRule?.isVerifyCaptcha() == true) {
                if (selectedRule?.isBig() == true) {
                    showVerifyDialog(2)
                } else {
                    mViewModel.startCaptchaVerify(requireActivity(), selectedRule)
                }
                return true
            }
            if (selectedRule?.isVerifyPhone() != 0) {
                if (selectedRule?.isBig() == true) {
                    showVerifyDialog(1)
                } else {
                    mViewModel.startPhoneBind(requireActivity())
                }
                return true
            }

        }
        return false
    }

    /**
     * When hosted by WithdrawActivity it also drops the singleton and finishes the activity, so
     * the next newInstance builds a fresh fragment.
     */
    private fun dismissSelf() {
        if (activity is WithdrawActivity) {
            instance = null
            activity?.finish()
        } else {
            dismissDialog()
        }
        popupView?.dismiss()
    }

    /**
     * The list holds either no tokens or both tokens, as built in onRequestPermissionsResult. An
     * empty list falls back to the phone-verify flow, so list[1] is only read when both tokens
     * exist.
     */
    private fun onYiDunResult(list: List<String>) {

        Log.e("WithdrawLog", "收到消息--")

        if (list.isNotEmpty()) {
            mViewModel.verifyPermission(list[0], list[1])
        } else {
            mViewModel.startPhoneVerify(requireActivity())
        }
    }

    /**
     * Writes the tag back into withdrawResult when the ad finishes, so the observer decides what
     * happens next. This file uses "random", "sign" and "coin".
     */
    private fun showAdTransitionDialog(tag: String) {
        activity?.let { ctx ->
            val builder = XPopup.Builder(ctx)
            val dialogView =
                ADTransitionDialog(ctx) {
                    // the unlock result is handled by the withdraw result observer
                    mViewModel.withdrawResult.value = tag
                }
            builder.asCustom(dialogView)
            dialogView.show()
        }
    }

    /**
     * Assumes popupView is a WithdrawExtraDialog; any other type would throw at the cast. It then
     * shows the gold dialog without the coin option.
     */
    private fun onExtraDialogRefresh(b: Boolean?) {
        popupView?.let {
            (it as WithdrawExtraDialog).refreshData()
        }
        showExtraGoldDialog()
    }

    /**
     * Triggered by rulesRefresh and reruns the gate chain; the observed value is ignored.
     */
    private fun onRulesRequested(b: Boolean?) {
        handleWithdrawRules()
    }

    /**
     * Triggered by payBindTrigger and opens the task dialog; the observed value is ignored.
     */
    private fun onTaskDialogSignal(s: String?) {
        showTaskDialog()
    }

    /**
     * Only reports the WITHDRAW_TASK position to the view model.
     */
    @ReportEvent(key = "cashout-popup-click", desc = "提现任务弹窗-去完成", name = "cashout")
    private fun onTaskComplete() {
        mViewModel.trackEvent(requireActivity(), EventPositions.WITHDRAW_TASK)
    }


    /**
     * Rewrites every item's flag so exactly the tapped one is selected. dismissFlag is cleared so
     * the success dialog uses the rule's amount and not the ewjl amount.
     */
    private fun onItemSelected(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        selectedPosition = index
        for (i in 0 until getAdapter().data.size) {
            getAdapter().data[i].isSelect = index == i
        }
        getAdapter().notifyDataSetChanged()
        mViewModel.dismissFlag.value = false
        selectedRule = getAdapter().data[index]
        updateSelectedRuleUi()
    }


    /**
     * onResult goes back to the "coin" ad route through a new ClickProxy. onConfirm dismisses this
     * fragment's own dialog before tracking.
     */
    private fun showExtraGoldDialog(enableCoin: Boolean = false) {
        if (ClickUtils.canShowDialog()) {
            val dialog = NineLotteryGoldDialogFragment.newInstance()
            dialog.fromWithdraw = true
            dialog.setListener(object :
                NineLotteryGoldDialogFragment.Listener {
                override fun onResult() {
                    onCoinRequested(Object())
                }

                override fun onConfirm() {
                    getDialog()?.dismiss()
                    mViewModel.trackEvent(requireActivity(), EventPositions.NINE_LOTTERY_GOLD)
                }
            })
            dialog.enableCoin = enableCoin
            dialog.show(requireFragmentManager(), {}.toString())
        }
    }

    /**
     * On success the binding is recorded locally, so checks see it before the next refresh, and
     * the WeChat submission starts.
     */
    private fun onBindWechatResult(result: Any?) {
        if (result is WechatBean) {
            withdrawUserInfo?.setUname(result.getNickname())
            withdrawUserInfo?.bindWx = true
            ToastHelper.showToast("微信绑定成功")
            submitWithdrawVideo()
        } else {
            ToastHelper.showToast("绑定失败，请稍后再试！")
        }
    }

    /**
     * Unlike submitWithdraw callers, this passes step "2" directly instead of reading payTypeLive.
     */
    private fun onWithdrawStart(b: Boolean?) {
        mViewModel.doWithdraw(
            selectedRule?.money.toString(),
            selectedRule?.getWithdrawId().toString(),
            selectedRule?.type.toString(),
            "2", 
            payType.toString()
        )
    }

    /**
     * A result of 200 counts as success. startTime becomes the elapsed time, for example 13_500 -
     * 10_000 = 3500, and a non-positive value is reported as "1". The gate chain resumes before
     * the report is sent.
     */
    private fun onAlipayBindResult(result: Any?) {
        if (result == 200) {
            withdrawUserInfo?.bindZfb = true
            ToastHelper.showToast("支付宝绑定成功")
            handleWithdrawRules()
            startTime = TimeFormatter.currentTime() - startTime
            EventReporter.report(
                "Alipay-cashout",
                "1", if (startTime <= 0L) "1" else startTime.toString()
            )
        } else {
            EventReporter.report("Alipay-cashout", "0")
            ToastHelper.showToast("支付宝绑定失败")
        }
    }

    /**
     * Skips when another dialog is showing or the fragment is detached. verifyType 2 leads to the
     * captcha, and any other value to phone binding. The text comes from getYzsm as HTML and can
     * scroll inside the dialog.
     */
    private fun showVerifyDialog(verifyType: Int) { 
        if (checkDialogShowing()) return
        if (activity == null) return

        val builder = CommonDialog(activity, true)
        builder.setCanceledOnTouchOutside(true)
        val v =
            View.inflate(activity, R.layout.dialog_new_withdraw_verify, null)
        val tvMsg = v.findViewById<TextView>(R.id.tv_msg)
        val btnAction = v.findViewById<Button>(R.id.verify_btn)
        val btnClose = v.findViewById<ImageView>(R.id.closeIv)
        val adContainer: FrameLayout = v.findViewById(R.id.fl_ad_container)
        if (ConfigManager.config.isDialog_bottom_ad_switch()){
            activity?.let {
                AdHelper.loadAd(it, adContainer, AdRequest(title = "安全验证弹窗底部"))
            }
        }else{
            adContainer.gone()
        }

        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        tvMsg.text = Html.fromHtml(withdrawUserInfo?.getYzsm(), Html.FROM_HTML_MODE_COMPACT)


        btnAction.setOnClickListener {
            builder.dismiss()
            if (verifyType == 2) {
                mViewModel.startCaptchaVerify(requireActivity(), selectedRule)
            } else {
                mViewModel.startPhoneBind(requireActivity())
            }

        }
        btnClose.setOnClickListener { builder.dismiss() }
        builder.setView(v)
        if (!builder.isShowing) builder.show()
    }

    /**
     * Whether the withdrawal is large is read from the WithdrawResult currently held in
     * withdrawResult. That picks the dialog mode (-1 for large, 2 otherwise) and later the button
     * action. Whatever the user taps, the callback clears selectedId and reloads tasks and user
     * info.
     */
    @ReportEvent(key = "cashout-popup-show", desc = "提现到账弹窗", name = "cashout")
    private fun showWithdrawSuccessDialog(money: Double?) {
        var withdrawResult: WithdrawResult? = null
        if (mViewModel.withdrawResult.value is WithdrawResult) {
            withdrawResult = mViewModel.withdrawResult.value as WithdrawResult
        }
        val isWithdrawBig = withdrawResult?.isIs_big() ?: false
        val actType = if (isWithdrawBig) {
            -1 
        } else {
            2
        }
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            val dialog =
                MakePaymentDialog(
                    it,
                    money.toString(),
                    if (payType == 2) 0 else 1,
                    withdrawResult?.getWithdraw_tips2() ?: "",
                    "提现成功弹窗底部",
                    true, actType, withdrawResult?.getDetx_btn_text() ?: "", isWithdrawBig
                ) {
                    Log.e("WithdrawLog", "type:$it")
                    mViewModel.setNeedRefresh(true)
                    selectedId = ""
                    // Value 1 on a large withdrawal opens the customer-service page. On a normal
                    // one it looks for a higher-video rule to offer next; other values start task
                    // 1011.
                    if (it == 1) { 
                        if (isWithdrawBig) {
                            initNetworkHelper()
                            val intent = Intent(activity, WebViewActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("Url", withdrawResult?.waiter_url ?: "")
                            bundle.putString("Task", "Login")
                            bundle.putString("Title", "客服反馈")
                            intent.putExtras(bundle)
                            activity?.startActivity(intent)
                        } else { 
                            var hasValue = false
                            // Only when the current rule needs at most one video. The last
                            // matching adapter item wins; for example, with needVideo values 0, 3
                            // and 5, the rule needing 5 is chosen.
                            if (selectedRule?.needVideo!! <= 1) {
                                getAdapter().data.forEach { item ->
                                    if (item.needVideo!! > 1) {
                                        selectedRule = item
                                        hasValue = true
                                    } 
                                }
                            }
                            if (hasValue) {
                                showTaskDialog()
                            } else {
                                showExtraDialog()
                            }
                        }
                    } else {
                        mViewModel.startTask(requireActivity(), 1011)
                    }
                    mViewModel.loadTaskList("1")
                    mViewModel.requestWithdrawInfo(
                        UserManager.getInstance().readUid(),
                        "1",
                        "userInfo"
                    )
                }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    @ReportEvent(key = "money-unlock-show", desc = "随机金额解锁弹窗", name = "money-unlock")
    fun showRandomTxUnlockedDialog() {
        activity?.let { ctx ->
            val builder = XPopup.Builder(ctx)
            val dialog = RandomTxGoldDialog(ctx) {
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * This file passes tip types 2 and 5.
     */
    fun showErrorTipDialog(type: Int, tipMsg: String) {
        activity?.let { ctx ->
            val builder = XPopup.Builder(ctx)
            val dialog = WithdrawTipDialog(ctx, type, tipMsg) {
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * money must be non-null. A choice of 0 is ignored. A chosen account that is not bound leads
     * to binding first, and otherwise submitWithdrawVideo submits with payType 1.
     */
    private fun showPayTypeSelectDialog(money: Double?) {
        activity?.let { ctx ->
            val builder = XPopup.Builder(ctx)
            val dialog =
                WithdrawSelectPayTypeDialog(ctx, money!!) { pt ->
                    if (pt != 0) {
                        payType = pt
                        Log.e("WithdrawLog", "payType:$payType")
                        Log.e("WithdrawLog", "withdrawUserInfo?.bindZfb:" + withdrawUserInfo?.bindZfb)
                        if (payType == 2 && withdrawUserInfo?.bindZfb == false) {
                            showPayBindDialog()
                        } else if (payType == 1 && withdrawUserInfo?.bindWx == false) {
                            showPayBindDialog()
                        } else {
                            submitWithdrawVideo()
                        }
                    }
                }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Only the first entry is shown, and an empty list leaves the task area as it was. Progress is
     * integer math with negative counts clamped to 0; for example, 3 of 8 gives 37. A finished
     * task (finish at least need, need above 0) hides the bar and swaps the icon.
     */
    private fun onEwjlList(list: List<EwjlBean>?) {
        if (!list.isNullOrEmpty()) {
            mDatabind.bottomLayout.taskLayout.clTask.visibility = View.VISIBLE
            val bean = list[0]
            if (bean.getFinishNum() == null) {
                bean.setFinishNum(0)
            }
            mDatabind.bottomLayout.taskLayout.tvTitle.text = mViewModel.getTaskTitle()
            val iconUrl = bean.getIcon()!!
            ImageLoader.loadImage(
                context,
                iconUrl,
                mDatabind.bottomLayout.taskLayout.leftIcon
            )
            if (bean.getNeedNum()!! > 0) {
                mDatabind.bottomLayout.taskLayout.progressBar.progress =
                    (if (bean.getFinishNum()!! < 0) 0 else bean.getFinishNum())!! * 100 / bean.getNeedNum()!!
            }
            val isComplete = bean.getNeedNum()!! > 0 && bean.getNeedNum()!! <= bean.getFinishNum()!!
            if (isComplete) {
                mDatabind.bottomLayout.taskLayout.statusIcon.setImageResource(R.mipmap.withdraw_wait)
            } else {
                mDatabind.bottomLayout.taskLayout.statusIcon.setImageResource(R.mipmap.withdraw_to_finish)
            }
            mDatabind.bottomLayout.taskLayout.progressBar.visibility =
                if (isComplete) View.GONE else View.VISIBLE
        }

    }

    private fun onEwjlTaskChanged(s: String?) {
        val ewjlList = mViewModel.ewjlList.value
        if (!ewjlList.isNullOrEmpty()) {
            ewjlList[0].getNeedNum()
            ewjlList[0].getFinishNum()
        }
    }

    /**
     * step is "1" or "2" as a string.
     */
    private fun submitWithdraw(money: String, withdrawId: String, type: String, step: String, payType: String) {
        mViewModel.doWithdraw(money, withdrawId, type, step, payType)
    }

    /**
     * Runs the verification checks first. Only when none block does it submit as payType 1, with
     * the current step.
     */
    private fun submitWithdrawVideo() {
        if (!checkCaptchaAndPhone()) {
            payType = 1
            submitWithdraw(
                selectedRule?.money.toString(),
                selectedRule?.getWithdrawId().toString(),
                selectedRule?.type.toString(),
                mViewModel.payTypeLive.value!!,
                payType.toString()
            )
        }
    }


    /**
     * Three columns with 8dp spacing both ways. Tapping an item goes to onItemSelected.
     */
    private fun initRecycler() {
        mDatabind.recycler.initAdapter(
            GridLayoutManager(context, 3),
            getAdapter(),
            false
        )
        mDatabind.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dp2px(activity, 8f),
                DensityUtil.dp2px(activity, 8f),
                false
            )
        )
        getAdapter().setOnItemClickListener { adapter, view, position ->
            onItemSelected(adapter, view, position)
        }
    }

    /**
     * All observers use this fragment as lifecycle owner. Several only forward to a handler that
     * ignores the value, using it just as a signal.
     */
    override fun createObserver() {
        mViewModel.userInfoLive.observe(this) {
            onUserInfoChanged(it)
        }

        mViewModel.ewjlList.observe(this) {
            onEwjlList(it)
        }
        mViewModel.ewjlTask.observe(this) {
            onEwjlTaskChanged(it)
        }
        mViewModel.verifyTrigger.observe(this) {
            onExtraDialogRefresh(it)
        }

        mViewModel.wechatBind.observe(this) {
            onBindWechatResult(it)

        }
        mViewModel.alipayBind.observe(this) {
            onAlipayBindResult(it)

        }
        mViewModel.withdrawResult.observe(this) {
            onWithdrawResult(it)

        }
        mViewModel.permissionResult.observe(this) {
            onYiDunResult(it)

        }
        mViewModel.phoneVerify.observe(this) {
            onPhoneVerifyDone(it)

        }
        mViewModel.payBindTrigger.observe(this) {
            onTaskDialogSignal(it)

        }

        mViewModel.rulesRefresh.observe(this) {
            onRulesRequested(it)

        }
        mViewModel.dismissFlag.observe(this) {

        }
        mViewModel.noopSignal.observe(this) {

        }
        mViewModel.goldTrigger.observe(this) {
            onShowGoldDialog(it)
        }
        mViewModel.startWithdrawTrigger.observe(this) {
            onWithdrawStart(it)
        }
    }

    /** The gold dialog's "more" asks for the coin route again. */
    private fun onCoinRequested(o: Any?) {
        ClickProxy().onCoinClick()
    }

    private fun onShowGoldDialog(b: Boolean?) {
        showGoldDialog()
    }

    /**
     * Loads user info with refresh type "userInfo", which onUserInfoChanged treats as an ordinary
     * refresh, and the task list.
     */
    override fun initData() {
        super.initData() 
        mViewModel.init(requireContext())
        val uid = UserManager.getInstance().readUid()
        mViewModel.requestWithdrawInfo(uid, "1", "userInfo")
        mViewModel.loadTaskList("1")
    }

    /**
     * A dimmed background is used only when hosted by WithdrawActivity. ClickProxy is bound to the
     * layout before the recycler is set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (activity is WithdrawActivity) {
            mDatabind.rootLayout.setBackgroundResource(R.color.color_99000000)
        }
        mDatabind.setClickProxy(ClickProxy())
        activity?.let {
            StatusBarHelper.initStatusBar(it)
        }
        initRecycler() 
        mViewModel.initRule(requireActivity())
    }

    override fun layoutId(): Int {
        return R.layout.fragment_withdraw
    }

    /**
     * Gravity is set before the base class builds the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setGravity(Gravity.BOTTOM)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Restores the step view's earlier state.
     */
    override fun onDestroy() {
        super.onDestroy()
        NewHomeStepView.setStepPaused(wasHomeStepEnabled ?: false)
        AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "cashoutpage_view")
    }

    override fun isCancelableOnBack(): Boolean {
        return true
    }



    /**
     * The listener runs after the base dismissal.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissListener?.onFinish()
    }

    interface DismissListener {
        fun onFinish()
    }

    /**
     * Extends DismissListener with a separate dismissal callback.
     */
    interface WithdrawDismissListener : DismissListener {
        fun onDismiss()
    }

    /**
     * Only request code 1001 is handled. The YiDun token call always writes a list to
     * permissionResult: both tokens when both are non-empty, otherwise an empty list, which
     * onYiDunResult then handles.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> {
                YiDunAuthManager.getInstance().requestAuthToken { s, s2 ->
                    val list = mutableListOf<String>()
                    Log.e("WithdrawLog", "授权成功s:" + s.isNotEmpty())
                    Log.e("WithdrawLog", "授权成功s2:" + s2.isNotEmpty())
                    if (s.isNotEmpty() && s2.isNotEmpty()) {
                        list.add(s)
                        list.add(s2)
                        mViewModel.permissionResult.value = list
                    } else {
                        mViewModel.permissionResult.value = list
                    }
                }

            }
        }
    }

    /**
     * Saves the step view's paused state on the first resume before pausing it; onDestroy restores
     * the saved value.
     */
    override fun onResume() {
        super.onResume()
        if (wasHomeStepEnabled == null) wasHomeStepEnabled = NewHomeStepView.isStepPaused()
        NewHomeStepView.setStepPaused(true)
        AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "cashoutpage_view")
    }

    /**
     * Click handlers wired through data binding. Most are throttled by canClick. onCoinClick is
     * not, so onCoinRequested can call it directly.
     */
    inner class ClickProxy {
        fun onTxRuleClick() {
            if (!ClickUtils.canClick()) return
            WebViewActivity.launch(
                activity,
                withdrawUserInfo?.getTxguizeUrl(),
                "",
                false
            )
        }

        fun onDataClick() {
            if (!ClickUtils.canClick()) return
            startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
        }

        /**
         * The visible video tip (set by updateSelectedRuleUi when the balance is short) routes
         * this to the coin ad; otherwise it goes to withdrawal.
         */
        fun onEarnClick() {
            if (!ClickUtils.canClick()) return
            if (mDatabind.tvVideoTip.visibility == View.VISIBLE) {
                AnalyticsReporter.getInstance().onEvent(activity, "cashoutpg-earnmoney-click")
                onCoinClick()
            } else {
                onWithdrawClick()
            }
        }

        fun onCoinClick() {
            showAdTransitionDialog("coin")
        }

        /**
         * Acts only when the ewjl list has entries.
         */
        fun onVideoClick() {
            if (!ClickUtils.canClick()) return
            val ewjlList = mViewModel.ewjlList.value
            if (!ewjlList.isNullOrEmpty()) {
                ewjlList[0].getNeedNum()
                ewjlList[0].getFinishNum()
                AnalyticsReporter.getInstance().onEvent(activity, "cashoutpg-vedio-click")
                showExtraDialog()
            }
        }

        /**
         * Ignored until both a rule and user info exist.
         */
        @ReportEvent(key = "cashout-popup-click", desc = "提现页-立即提现按钮", name = "cashout")
        fun onWithdrawClick() {
            if ((selectedRule != null) && (withdrawUserInfo != null)) {
                AnalyticsReporter.getInstance().onEvent(activity, "cashoutpg-click")
                handleWithdrawRules()
            }
        }

        /**
         * Closing is intercepted while any random rule still has jhjiesuo set, and a confirm
         * dialog is shown instead. The return inside forEach leaves the whole method.
         */
        fun onNoRuleClick() {
            if (withdrawUserInfo?.withdrawNoteRules != null && !withdrawUserInfo?.withdrawNoteRules.isNullOrEmpty()) {
                withdrawUserInfo?.withdrawNoteRules?.forEach {
                    if ("random" == it.type && it.jhjiesuo == true) {
                        showCloseExtraDialog()
                        return
                    }
                }
                dismissSelf()
            } else {
                dismissSelf()
            }
        }
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * showFragment clears selectedId, so the id is set afterwards to survive until the user info
     * arrives and selectWithdrawById runs.
     */
    fun show(fm: FragmentManager, thirdId: Int) {
        showFragment(fm)
        selectedId = thirdId.toString()
    }

    /**
     * Does nothing for a null manager. It dismisses the current presentation, then shows the
     * stored instance if one exists.
     */
    fun showFragment(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        dismissSelf()
        instance?.show(fragmentManager, TAG)
        selectedId = null
    }

    companion object {
        private var TAG = "WithdrawFragment"

        /**
         * Read-only access to the private TAG.
         */
        val tag: String
            get() = TAG

      
        /**
         * Holds the single shared fragment. dismissSelf clears it when hosted by WithdrawActivity.
         */
        private var instance: WithdrawFragment? = null

        /**
         * Returns the existing instance when there is one, so repeated calls share its state, such
         * as selectedRule and payType.
         */
        @JvmStatic
        fun newInstance(): WithdrawFragment {
            if (instance == null) {
                instance = WithdrawFragment()
            }
            return instance!!
        }
    }
}
