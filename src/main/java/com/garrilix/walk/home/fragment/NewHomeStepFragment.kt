package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.event.EventPositions
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.walk.R
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.HomeModel
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.CaptchaListener
import java.util.LinkedList
import java.util.Queue
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.AdConfig
import unnamed.CountDownListener
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.CashoutCallback
import unnamed.SettingsStore
import unnamed.WechatLoginHelper

class NewHomeStepFragment : BaseFragment(), HomeStepObserver, DialogCallback,
    HomeStepEvents,HomeStepListener,
    CountDownListener<Long>, CashoutCallback {

    companion object {
        /**
         * Companion fields are shared by all instances and live as long as the process.
         */
        private var isRandomTxShown = false;

        val isNewerFlagSet : Boolean
            get() = isRandomTxShown

        private var flowFinished = false;

        val isFirstStartDone: Boolean
            get() = flowFinished


        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
        fun setRandomTxShown(isTrue: Boolean) {
            isRandomTxShown = isTrue
        }
    }

    private var isPermissionRequested = false
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var captchaListener: CaptchaListener? = null
    private var currentDialog: BaseDialogFragment? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var payBindPopup: BasePopupView? = null
    private var popupView: BasePopupView? = null
    private var homeModel: HomeModel? = null
    private var callback: WechatLoginHelper? = null
    private var newerWithdrawNoticeDialog: BasePopupView? = null
    private var cashoutStartTime = 0L
    private var isBound = false
    private var signInData: SignInDataHomeBean? = null
    private var adCheckPresenter: AdPresenter? = null
    private var goldAnimationShown = false
    private var hbyFlowShown = false
    private var isLoadingFinished = false
    private var txGuideDialog: TxGuideDialogFragment? = null
    private var sevenSignInBean: NewerSevenSignInBean? = null
    private var bindAccount: String? = null
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null
    private var taskBean: HomeTask.DataBean.ListBean? = null
    private var retryCount = 0
    private var isVisibleToUser = false
    private var countDownDialog: CountDownDialogFragment? = null
    private var isAutoShow = false
    private var lmkHongbaoDialog: NewLmkHongbaoDialogFragment? = null
    private var dailyGoldPopup: BasePopupView? = null
    private var isDone = false
    private var balance = 0.0
    private var cgFlowShown = false
    private var adTaskId: String? = null
    private var isCountDownShown = false
    private var hasShownPayBind = false
    private var homePresenter: HomePresenter? = null
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null
    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    private var guideActive = false
    private var isAdShowing = false
    private var guideResultLauncher: ActivityResultLauncher<Intent>? = null
    private var extraDialogDismissed = false
    private var helpDialog: HelpDialogFragment? = null
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    private var adHelper: AlipayBindHelper? = null
    private var hostActivity: Activity? = null
    private var extraAdPending = false
    private var isGuideShown = false
    private var energyOverPopup: BasePopupView? = null
    private var withdrawSuccessPopup: BasePopupView? = null
    private var lastEventId: String? = null
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null
    private var withdrawMoneyInfo:  HomeWithdrawMoneyInfo? = null
    private var isRefreshPending = false
    private var byHongBaoDialog: NewBYHongBaoDialogFragment? = null
    private val logTag = "HomeStepFragment"
    /**
     * Dialogs are kept in first-in, first-out order.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()
    private var guideShown = true
    private var baiYuanTimestamp = -1L
    private var isFirstLaunch = true
    private var currentStep: Int? = 1
    private var lastStepCount = -1
    private var pendingPosition = -1
    private var authStep = -1
    private var defaultDialogType: Int? = 1
    private var activityTag = ""
    private var isAdLoaded = true
    private var isFirstResume = true
    private var pendingAction: String = ""
    private var lastDialogType = -1

    // Shows the red packet dialog matching the event position, or lets the presenter handle other positions
    private fun showRedDialog(gold: String, position: Int) {
        // Nothing is shown while the activity is finishing or destroyed, while the fragment is not
        // added, or when ClickUtils refuses.
        val currentActivity = hostActivity
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed
            && isAdded && ClickUtils.canShowRedDialog()) {
            if (YunDongEvent.POSITION_MONEY_RED == position) {
                if (lmkHongbaoDialog == null) {
                    lmkHongbaoDialog = NewLmkHongbaoDialogFragment.newInstance()
                }
                val lmkhbZdlqTime = readMainUserInfo()?.data?.lmkhb_zdlq_time ?: -1
                val dialog = lmkHongbaoDialog
                // One dialog instance is kept and reused, and it is never shown twice at once.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.showDialog(
                        childFragmentManager, "NewLmkHongbaoDialogFragment", gold, position,
                        if (lmkhbZdlqTime <= 0) -1L else lmkhbZdlqTime * 1000L
                    )
                }
            } else if (YunDongEvent.POSITION_RED == position) {
                if (yunDongRedDialog == null) {
                    yunDongRedDialog = NewYunDongRedDialogFragment.newInstance()
                }
                val redDialog = yunDongRedDialog
                // The dialog is shown when it is null or not already showing. The check passed in
                // always answers false.
                if (redDialog == null || !redDialog.isShowing()) {
                    val check = NewYunDongRedDialogFragment.RedPacketCheck { false }
                    yunDongRedDialog?.showDialog(childFragmentManager, "YunDongRedDialogFragment", gold, position, check)
                }
            } else {
                homePresenter?.receiveGold(gold)
            }
        }
    }

    private fun checkRandomTxDialog() {
        // When feature 51 is off and the dialog has been shown at least twice, the counter goes
        // back to 0 and today's date is stored, so the count starts again.
        if (!DateUtils.isFeatureEnabled(51) && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) >= 2) {
            SettingsStore.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
            SettingsStore.putString("KEY_SHOW_RANDOM_TX", DateUtils.getCurrentDate())
        }
        val data = readMainUserInfo()?.data ?: return
        // At most two showings per count cycle. The guide is posted 400 ms later on the fragment's
        // view, so it is not shown if the view is already gone.
        if (data.isSjtx_switch && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) < 2) {
            view?.postDelayed({ showRandomTxGuide() }, 400L)
        }
    }

    // Binds the missing account first, then runs the required verification before submitting
    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        val txType = info.txType
        // Type 0 needs a bound WeChat account and type 1 a bound Alipay account. Any other type
        // skips the binding check. Each bind path flags the bind as coming from a withdrawal, then
        // returns without submitting.
        if (txType != 0) {
            if (txType == 1 && !info.isBind_ali) {
                AppConfig.instance.setBindFromWithdraw(true)
                adHelper?.startBind()
                return
            }
        } else if (!info.isBind_wx) {
            AppConfig.instance.setBindFromWithdraw(true)
            callback?.login("" + EventPositions.WECHAT_BIND_TYPE)
            return
        }
        // The captcha takes priority over the phone check. Only one verification is started per
        // call, and a failed check returns before submitting.
        if (info.isIs_verify_captcha) {
            initCaptcha()
            return
        }
        if (info.isIs_verify_phone) {
            showPhoneVerify()
            return
        }
        withdrawSelectDialog?.dismiss()
        // The channel is "1" for type 0 and "2" for every other type.
        homePresenter?.submitWithdraw(info.money.toString(), if (info.txType == 0) "1" else "2")
    }

    private fun showGoldDialog(gold: String, source: String) {
        val currentActivity = hostActivity
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed
            && isAdded && !isDetached && ClickUtils.canShowGoldDialog()) {
            val dialog = ShowGoldDialogFragment.newInstance()
            dialog.setGoldData(gold, RefreshHomeEvent.POSITION_HOME_MAIN, false, source)
            // The dialog is queued instead of shown at once.
            enqueueDialog(dialog)
        }
    }

    private fun runWithAdCheck(next : Runnable) {
        if (!isActivityGone()) {
            // When adCheckPresenter is null, next is never run.
            if (adCheckPresenter != null) {
                adCheckPresenter?.show(hostActivity, 1001)
                adCheckPresenter?.setListener(AdCheckCallback(next))
            }
        }
    }

    private fun showNineLotteryDialog() {
        if (ClickUtils.canShowLotteryDialog()) {
            val dialog = NineLotteryGoldDialogFragment.newInstance()
            dialog.isFromHome = true
            dialog.isShowAd = false
            dialog.show(requireFragmentManager(), NineLotteryGoldDialogFragment::class.java.toString())
        }
    }

    private fun loadRewardAd(param: RewardVideoParam) {
        // The presenter is created on first use and reused for later loads.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.factory(requireActivity())
        }
        val strategy = param.taskId
        val tag = param.did

        val builder = RewardAdRequest(requireActivity(), param.type)
        builder.setParams(
            param.position,
            if (TextUtils.isEmpty(strategy)) "" else strategy,
            if (TextUtils.isEmpty(tag)) "" else tag
        )
        builder.setCallback(RewardRequestCallback(param,this))
        // The ad type is reset to 0 before every load.
        AppConfig.instance.setAdType(0)
        adPresenter?.load(requireActivity(), builder.build(), RewardAdCallback(builder))
    }

    private fun onGuideResult(result: ActivityResult) {
        // Only result code 3 counts as finishing the guide and stores the shown flag. Every other
        // code, including a cancel, is treated as skipped.
        if (result.resultCode == 3) {
            SettingsStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE",true)
            onGuideDone()
        } else {
            onGuideSkipped()
        }
    }

    private fun onWithdrawTypeSelected(type: Int) {
        // Type 0 goes to the random withdraw dialog check, type 1 goes through WeChat, and any
        // other type does nothing.
        if (type != 0) {
            if (type == 1) {
                val userData = AdConfig.userStore.userData
                if (userData != null && userData.isBind_wx) {
                    // authStep is set to 3 before either WeChat path runs. If the account is
                    // unbound and there is no login helper, authStep stays unchanged and nothing
                    // happens.
                    authStep = 3
                    onWechatBound(null)
                } else {
                    val helper = callback
                    if (helper != null) {
                        authStep = 3
                        helper.login("" + EventPositions.WECHAT_BIND_TYPE)
                    }
                }
            }
        } else {
            checkRandomTxDialog()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(result: WithdrawResult) {
        val currentActivity = activity
        if (currentActivity != null) {
            val popupBuilder = XPopup.Builder(currentActivity)
            popupBuilder.Ᏸ(Color.parseColor("#cc000000"))
            val build = MakePaymentDialog.Build()
            build.setPageTrack(true, "\u4efb\u52a1\u5956\u52b1\u6253\u6b3e\u754c\u9762")
            // Risk tips are shown only when risk is non-zero, and missing tips become an empty
            // string.
            build.setRiskTips(if (result.risk != 0) result.riskTips ?: "" else "")
            // A payType of 2 maps to channel 0, and every other value maps to 1.
            build.setPayChannel(if (result.payType == 2) 0 else 1)
            // Confirming dispatches step 10029 and asks the main home position to refresh.
            build.setOnConfirm {
                dispatchWithdrawStep(10029)
                EventBus.getDefault().ᛳ(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }
            val paymentView = build.create(currentActivity, result.money.toString())
            popupBuilder.asCustom(paymentView)
            paymentView.ೱ()
        }
    }

    // Callback 0 asks for the phone state permission before withdrawing, 1 shows the withdraw guide
    private fun withdraw() {
        // The presenter and its callback are built once. hostActivity must be non-null on the
        // first call or this throws.
        if (hongBaoTxPresenter == null) {
            val currentActivity = hostActivity!!
            hongBaoTxPresenter = HongBaoTxPresenter(currentActivity) { i ->
                if (i != 0) {
                    if (i == 1) {
                        // The guide needs the feature enabled and a balance of at least 0.01.
                        if (GuideMainUtils.isWithdrawGuideEnabled() && balance >= 0.01) {
                            val group = view?.findViewById<ViewGroup>(R.id.fragment_root)
                            if (group != null) {
                                GuideMainUtils.showWithdrawGuide(group, activity)
                            }
                        }
                    }
                } else {
                    val list = ArrayList<String>()
                    // A result other than 0 (PERMISSION_GRANTED) means the phone state permission
                    // is missing.
                    if (ContextCompat.checkSelfPermission(hostActivity!!, "android.permission.READ_PHONE_STATE") != 0) {
                        list.add("android.permission.READ_PHONE_STATE")
                    }
                    // With the permission granted the withdrawal runs at once. Otherwise the
                    // permission is requested and the prompt is reported.
                    if (list.size == 0) {
                        hongBaoTxPresenter?.doWithdraw()
                    } else {
                        permissionLauncher?.launch(list.toTypedArray())
                        AnalyticsReporter.report(
                            AppConfig.instance,
                            "redpacket-click",
                            "redpacket-popup-show",
                            "\u53bb\u6388\u6743\u5f39\u7a97"
                        )
                    }
                }
            }
        }
        // start() runs on every call, including when the presenter already exists.
        hongBaoTxPresenter?.start()
    }
}
