package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.MsdkAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AdPositionHelper
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.lxj.xpopup.core.BasePopupView
import java.util.LinkedList
import java.util.Queue
import unnamed.AdConfig
import unnamed.AdGuideListener
import unnamed.AnalyticsReporter
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepCallbackListener
import unnamed.HomeStepListener
import unnamed.SettingsStore
import unnamed.WechatLoginHelper
import unnamed.WithdrawListener

class NewHomeStepFragment : BaseFragment(),
    CountDownListener<Long>,
    HomeStepListener,
    DialogCallback,
    HomeStepCallbackListener,
    AdGuideListener,
    WithdrawListener {
    private val logTag: String = NewHomeStepFragment::class.java.simpleName

    private var activity: Activity? = null

    private var pendingPosition = 0
    private var currentStep: Int? = null // 提现流程步骤

    private var authStep = 0
    private var isVisibleToUser = false
    private var isLoadingFinished = false

    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null

    private var homePresenter: HomePresenter? = null
    private var popupView: BasePopupView? = null
    private var bindAccount: String? = null

    private var adTaskId: String? = null
    private var taskBean: HomeTask.DataBean.ListBean? = null

    private var adPresenter: MsdkAdPresenter? = null
    private var adPresenter2: BestInterFullRewardAdPresenter? = null
    private var lastEventId: String? = null

    private var callback: WechatLoginHelper? = null
    private var energyOverPopup: BasePopupView? = null

    private var isFirstLaunch : Boolean = false

    private var isAdShowing = false

    private var hongBaoTxPresenter: HongBaoTxPresenter? = null

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null

    private var signInData: SignInDataHomeBean? = null // 签到数据
    private var sevenSignInBean: NewerSevenSignInBean? = null // 七日签到数据
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null // 新手金提现信息

    private var activityTag: String? = null

    private var txGuideDialog: TxGuideDialogFragment? = null

    private var baiYuanTimestamp: Long = 0

    private var isGuideShown = false

    private var isGuideRequired = false

    private var isRefreshed: Boolean = false

    private var isAnimationEnabled = false

    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    /**
     * Acts only while the RTA state is 1, and both branches reset it to -1, so each setting of the
     * state runs the home flow at most once.
     */
    fun getRtaIsTargetSuccess() {
        val activity = activity ?: return
        if (AdConfig.appConfig.isIs_rta_target) {
            if (homePresenter?.getRtaState() == 1) {
                // With RTA targeting on, the home flow starts after the success dialog closes or
                // after the target dialog is dismissed.
                TargetWithdrawDialog.show(activity, { mMoney: String ->
                    NewWithdrawSuccessDialog.show(this.activity!!, mMoney, 4, 0) { startHomeFlow() }
                }, {
                    startHomeFlow()
                })

                // 重置RTA状态
                homePresenter?.setRtaState(-1)
            }
        }else{
            if (homePresenter?.getRtaState() == 1){
                startHomeFlow()
                // 重置RTA状态
                homePresenter?.setRtaState(-1)

            }
        }

    }

    companion object {
        fun newInstance(): NewHomeStepFragment = NewHomeStepFragment()

        var flag: Boolean = false

        var isFirstFlow = false
            private set

    }

    override fun onResult(data: Long?, requestType: Int) {
        // A positive value with request type 2 only logs and stops; a null value counts as 0 and
        // falls through.
        if (requestType == 2 && (data ?: 0L) > 0L) {
            DebugLogger.i(logTag, "requestType REQUEST_AUTO")
            return
        }
        if (!HomeActivity.isActive) {
        }
    }

    /**
     * Runs only once per first launch: the presenter is marked initialized before branching, and
     * isFirstLaunch is cleared even if the presenter was already initialized.
     */
    fun finishLoadingFlow() {
        if (isFirstLaunch) {
            DebugLogger.d("结束加载", "")
            DebugLogger.d("首页流程1111", "")
            isLoadingFinished = false
            if (homePresenter?.isInitialized() == false) {
                homePresenter?.setInitialized(true)
                if (!AdConfig.appConfig.isRta_is_tx) {
                    // In this branch the home flow is not started here; the RTA state is set to 1
                    // and the seven-day sign-in data is requested instead.
                    if (AdConfig.appConfig.isZfb_rta_switch) {
                        homePresenter?.setRtaState(1)
                        homePresenter?.requestRtaSevenSignIn()
                    } else {
                        startHomeFlow()
                    }
                } else {
                    startHomeFlow()
                }
            }
            isFirstLaunch = false
        }
    }

    /**
     * A null result is handled as a failed binding. Only trial results move the two-step
     * withdrawal forward; any other step value, including null, is ignored.
     */
    fun handleWithdrawResult(isTrial: Boolean, swz: WithdrawResult?) {
        if (isActivityGone()) {
            return
        }
        if (swz == null) {
            onBindFailedTask()
            return
        }

        if (isTrial) {
            when (currentStep) {
                1 -> {
                    // The step is advanced before the request, so the request below sends "2" as
                    // its step.
                    currentStep = 2
                    if (taskBean?.is_verify_captcha == true) {
                        initCaptcha()
                        return
                    }

                    homePresenter?.requestWithdraw(
                        authStep.toString(),
                        currentStep.toString(),
                        pendingPosition.toString(),
                        taskBean?.money.toString(),
                        taskBean?.withdraw_id.toString(),
                        taskBean?.type ?: ""
                    )
                }

                2 -> {
                    if (isActivityGone()) {
                        return
                    }
                    homePresenter?.onWithdrawFinished()
                    showWithdrawResultDialog(swz)
                }
            }

        }
    }

    fun onSecondSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        if (!isActivityGone() && bean != null) {
            newerWithdrawInfo = bean.tx_daata
            showSignInWithdrawDialog()
        }
    }

    override fun showRtaDialog(bean: MainHeaderTaskBean?) {
        val activity = activity ?: return
        // A null bean counts as jlsp_num not being 1. An empty amount refreshes the home data
        // instead of opening the success dialog.
        HomeRtaWithdrawDialog.show(activity, bean != null && 1 == bean.jlsp_num, { mMoney: String ->
            if (!TextUtils.isEmpty(mMoney)) {
                NewWithdrawSuccessDialog.show(this.activity!!, mMoney, 4, 0) { startHomeFlow() }
            } else {
                refreshHomeData(2)
            }
        }, {})
    }

    fun updateUserStateAndStartFlow() {
        AdConfig.appConfig?.userData?.setIsNew(1)
        DebugLogger.d("首页流程99", "")
        startHomeFlow()
    }

    override fun onInvisible() {
        DebugLogger.v(logTag, "onInvisible")
        homePresenter?.pause()

        isVisibleToUser = false
        // Hiding the page marks the guide as shown.
        isGuideShown = true
    }

    /**
     * Every early exit falls back to showHomeGuide, so the guide chain continues even when no
     * sign-in guide is shown.
     */
    fun showSignInDialog() {
        if (isUnavailable()) {
            return
        }
        val data = readMainUserInfo()?.data ?: return
        if (!data.isSign_pop_switch) {
            DebugLogger.d("NewUserToAds ", "---已显示签到弹窗---")
            showHomeGuide()
            return
        }
        signInData = readMainUserInfo()?.data?.sign_data;

        // A null daily_gold list counts as empty.
        val isNonEmpty = signInData?.daily_gold?.isNotEmpty() ?: false
        if (!isNonEmpty && signInData?.signed_finish != true) {
            showHomeGuide()
            return;
        }

        if (signInData?.signed_finish == true) {
            showHomeGuide()
            return;
        }

        val isToday = signInData?.daily_gold?.filter {
            it.is_today == true
        }

        // Only the first entry marked as today is checked for is_signed.
        if (isToday?.isNotEmpty() == true && isToday[0].is_signed == 1) {
            showHomeGuide()
            return;
        }
        val activity = activity ?: return
        GuideHomeHelper.getInstance(activity).showSignInGuide(signInData) { result ->
            if (result == 1) {
                isAnimationEnabled = false
            } else {
                // When today's flag 51 is not set and the counter has reached 2, the counter is
                // reset and today's date is stored. For example, a count of 2 on such a day
                // becomes 0, and the withdrawal guide can be shown again.
                if (!DateUtils.isTodayFlagSet(51) && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) >= 2) {
                    SettingsStore.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                    val currentDate = DateUtils.getCurrentDate()
                    SettingsStore.putString("KEY_SHOW_RANDOM_TX", currentDate);
                }
                val sjtxSwitch = readMainUserInfo()?.data?.isSjtx_switch == true
                val remainingShows = SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                if (sjtxSwitch && remainingShows < 2) {
                    triggerWithdrawGuide()
                } else {
                    triggerHomeGuide()
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun showNewerSignInDialog(
        bean: NewerSevenSignInBean?,
        showWithdraw: Boolean
    ) {
        // Stored before any early return, so the bean is kept even when no dialog is shown.
        sevenSignInBean = bean

        if (isFirstLaunch) {
            return
        }

        if (getActivity() == null || isActivityGone()) {
            return
        }

        if (showWithdraw.not()) {
            return
        }

        val newerWithdrawInfo = bean?.tx_daata
        this.newerWithdrawInfo = newerWithdrawInfo
        this.activityTag = bean?.txgz_url
        if (bean?.signed_finish == true) { // 签到结束
            // A missing amount defaults to "0.00", which leads to the toast. toFloat throws
            // NumberFormatException for a non-numeric string.
            val remainderAmount = newerWithdrawInfo?.shengyu_money ?: "0.00"
            if (remainderAmount.toFloat() <= 0) {
                ToastHelper.show("签到余额已全部提现")
                return
            }
            isAdShowing = true

            // The finished path starts the withdrawal at step 1. handleWithdrawResult advances
            // from this step.
            currentStep = 1

            val step: Int? = 1
            showUserSignInBalanceDialog(
                step,
                remainderAmount,
                newerWithdrawInfo?.jlsp_num == 1,
                activityTag
            )
        } else {
            isAdShowing = false
            // Only today's entry that is still unsigned can open the dialog. If there is none,
            // nothing is shown.
            val dailyGold = bean?.daily_gold?.filter {
                it.is_today == true && it.is_signed == 0 // 当前和未签到
            }

            if (dailyGold.isNullOrEmpty()) {
                return
            }

            // 关闭已显示的签到弹窗
            if (popupView?.ῥ() == true) {
                popupView?.ᤋ()
            }

            val builder = DialogUtils.createBuilder(getActivity()!!)
            builder.ἔ(ScreenUtils.getScreenHeight(getActivity()))
            val dialog = NewerSignInDialog(
                getActivity()!!,
                bean,
                onGold@{ gold ->
                    this.dailyGold = gold
                    this.currentStep = 1
                    isGuideRequired = false
                    if (this.dailyGold?.jlsp_num == 1) {
                        var signInText = sevenSignInBean?.gdydz_qiandao_text1
                        if (TextUtils.isEmpty(signInText)) {
                            // The fallback text is built from the money value, for example "0.3"
                            // gives "0.3元现金马上到账".
                            signInText = "${this.dailyGold?.money}元现金马上到账"
                        }
                        // The transition dialog is shown before signing in when the position is
                        // missing, is a reward video or is an interstitial. In every other case
                        // the sign-in is requested directly.
                        if (!AdPositionHelper.hasPosition("zfbqdmrscksp") || AdPositionHelper.isRewardVideo("zfbqdmrscksp")) {
                            ADTransitionDialog.show(activity, signInText) { requestSignIn() }
                            return@onGold
                        }
                        if (AdPositionHelper.isInterstitial("zfbqdmrscksp")) {
                            ADTransitionDialog.show(activity, signInText) { requestSignIn() }
                            return@onGold
                        }
                    }
                    requestSignIn()
                },
                {
                    DebugLogger.d("首页流程1212", "")
                    // Closing the dialog without taking gold continues the home flow.
                    startHomeFlow()
                    isRefreshed = false
                }
            )
            builder.ᵣ(dialog)
            // Kept so that a later call closes this dialog before it opens a new one.
            popupView = dialog
            dialog.ೱ()

            AnalyticsReporter.onEvent(
                AppConfig.context,
                "id_dailysign-show",
                "dailysign-show",
                "点我提现弹窗"
            )
        }
    }

}
