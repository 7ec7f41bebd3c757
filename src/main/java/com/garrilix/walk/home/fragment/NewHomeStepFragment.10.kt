package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.SwitchConfig
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.model.HomeModel
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.CaptchaListener
import java.util.LinkedList
import java.util.Queue
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.EventReporter
import unnamed.EventReporter2
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver

@Suppress("DEPRECATION")
class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver,
        DialogCallback, HomeStepEvents, HomeStepListener,
        CashoutCallback {

    private val logTag: String = ""

    private var hostActivity: Activity? = null

    private var baiYuanTimestamp = 0L




    private var payBindPopup: BasePopupView? = null


    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    private var helpDialog: HelpDialogFragment? = null

    private var currentStep: Int = 0

    private var cgFlowShown = false

    private var hbyFlowShown = false

    private var goldAnimationShown = false

    private var extraDialogDismissed = false

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    private var captchaListener: CaptchaListener? = null

    private var showingDialog: BaseDialogFragment? = null

    private var homeModel: HomeModel? = null

    private var signInDataHomeBean: SignInDataHomeBean? = null

    private var adPresenter: AdPresenter? = null

    private var sevenSignInBean: NewerSevenSignInBean? = null

    private var pendingText: String? = null

    private var countDownDialog: CountDownDialogFragment? = null

    private var amount = 0.0

    private var extraInfo: String? = null

    private var isLoadingFinished = false

    private var extraAdPending = false

    private var homePresenter: HomePresenter? = null

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null

    private var isDone = false

    private var isReady = false

    private var hongBaoTxPresenter: HongBaoTxPresenter? = null

    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null

    private var isBound = false

    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null

    private var isAdLoaded = false


    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of this fragment for the
         * life of the process. Once set, later instances skip the refresh branch below.
         */
        private var flowFinished = false
        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
        fun getFlag(): Boolean = isNewerFlagSet()
        fun setEnabled(value: Boolean) {
            setRandomTxShown(value)
        }

        fun getFlowFlag(): Boolean {
            return isFirstStartDone()
        }
    }

    /**
     * Flow state 1 marks a pending run. Resetting it to -1 afterwards makes each pending request
     * run the flow only once.
     */
    fun resumeHomeFlow() {
        if (homePresenter?.getFlowState() == 1) {
            goHomeFlow()
            this.homePresenter?.setFlowState(-1)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun goHomeFlow() {
        DebugLogger.log("首页流程11111","${isLoadingFinished}  ${AppConfig.instance.isVipUser()}")
        // goHomeFlow is re-entered from dialog and ad callbacks. Each pass shows at most one step,
        // sets that step's flag first, and returns. This guard ends every pass for VIP users or
        // once isLoadingFinished is set.
        if (isUnavailable() || isLoadingFinished || AppConfig.instance.isVipUser()) {
            return
        }
        // Runs at most once per fragment instance. isBound is set before the reward dialog opens,
        // so the callbacks that re-enter goHomeFlow skip this branch instead of opening it again.
        if (!isBound && AdConfig.appConfig?.userData?.isNew == 1
            && AdConfig.appConfig?.isNuser_red_cp_switch == true
        ) {
            //只能执行一次
            isBound = true
            // Cancel and complete both continue the flow, so closing the dialog either way moves
            // on to the next step.
            EventReporter2.showRewardDialog(hostActivity, 10014, onThrottleCancel = { showType -> goHomeFlow() },
                onThrottleComplete = { showType ->
                    goHomeFlow()
                })
            return
        }
        // The first pass that finds a newer red packet only turns off the gold animation and
        // stops. The next pass takes the refresh branch while flowFinished is still false.
        if (!goldAnimationShown && checkNewerRedPacket()) {
            NewHomeStepView.setCanShowGoldAnimation(false)
            Log.e("gaohua", "666666666-canShowGoldAnimation-false")
            goldAnimationShown = true
            return
        } else if (goldAnimationShown && !flowFinished) {
            Log.e("gaohua", "展示过新人红包了...刷新数据")
            NewHomeStepView.setRefreshEnabled(false)

            homePresenter?.refresh()
        }
        DebugLogger.log("首页流程222","${isDone}  ${sevenSignInBean?.signed_finish}  ${sevenSignInBean?.sign_pop_switch}")

        // A missing isNew counts as 0. So extraLoaded is true when extraAdPending is set, or when
        // the user is not new and isAdLoaded is set.
        val extraLoaded = extraAdPending ||
                ((AdConfig.appConfig?.userData?.isNew ?: 0) == 0 && isAdLoaded)
        DebugLogger.log("首页流程333","${extraAdPending} ${extraLoaded}  ${isAdLoaded}  ${AdConfig.appConfig?.userData?.isNew}")
        if (extraLoaded && SwitchConfig.instance.isSwitchOn("scjrsycp")) {
            DebugLogger.log("首页流程444","")
            Log.e("gaohua", "flow-展示插屏")
            InterFullSinglePresenter.create(getActivity()!!).showAd(
                1060,
                object : AdCallback() {
                    override fun onAdShow() {

                    }

                    override fun onAdError() {
                        DebugLogger.log("首页流程88","")
                        // Error and close both advance the flow, so a failed ad does not stall the
                        // sequence.
                        setTaskCompleted(this@NewHomeStepFragment, false)
                        goHomeFlow()
                    }

                    override fun onAdClose() {
                        DebugLogger.log("首页流程77","")
                        setTaskCompleted(this@NewHomeStepFragment, false)
                        goHomeFlow()
                    }
                },
                getActivity()!!
            )
            // Both flags are cleared straight after the ad is requested, before its close or error
            // callback re-enters goHomeFlow. If they stayed set, the interstitial branch would be
            // taken again.
            extraAdPending = false
            isAdLoaded = false
            return
        }
        if (!isDone) {
            if (sevenSignInBean?.signed_finish == false) {
                if (sevenSignInBean?.sign_pop_switch == true) {
                    // Set before the popup opens, so the sign-in step is offered only once per
                    // instance.
                    isDone = true
                    Log.e("gaohua", "flow-展示签到")
                    showSignInPopup(this.sevenSignInBean, true)
                    return
                }
            }
        }
        Log.e("gaohua", "isStartShowExtraDialog:$extraDialogDismissed")
        DebugLogger.log("首页流程111","${hbyFlowShown}  ${(readMainUserInfo()?.data?.isIs_join_hby)}  ${AdConfig.appConfig?.first_hby_yl}")
        if (!hbyFlowShown && readMainUserInfo()?.data?.let { !it.isIs_join_hby } == true && AdConfig.appConfig?.first_hby_yl == 1) {
            hbyFlowShown = true
            homePresenter?.showHbyGuide()
            return
        }
        // Without userData the flow stops here and flowFinished stays false.
        val config = AdConfig.appConfig?.userData ?: return

        if (!cgFlowShown && config.bmCgStatus == 1 && cashOutEnabled) {
            if (AdConfig.appConfig?.first_cg_yl == 1) {
                // Flow complete gate
                flowFinished = true
                cgFlowShown = true
                showActivityRulesDialog()
                return
            }
        }
        if (!extraDialogDismissed) {
            Log.e("gaohua", "flow-展示额外奖励")
            // appConfig cannot be null here, because userData was read from it above. A sytxcs of
            // 0 ends the pass before flowFinished is set.
            if (AdConfig.appConfig!!.sytxcs == 0) {
                return
            }
            WithdrawExtraDialogFragment.newInstance().showDialog(activity?.supportFragmentManager)
        }
        // Also reached when the extra dialog was already dismissed, so the flow is marked finished
        // without showing anything.
        flowFinished = true
        Log.e("gaohua", "完成引导流程---")
    }


    fun refreshHomeData(showType: Int) {
        homePresenter?.refresh()
    }

    override fun showHelpDialog() {
        if (ClickUtils.canClick()) {
            if (helpDialog == null) {
                helpDialog = HelpDialogFragment.newInstance()
            }
            // The help dialog instance is reused across clicks. It is shown only when it is not
            // already showing, and ClickUtils.canClick() throttles repeated taps.
            val currentDialog = helpDialog ?: return
            if (!currentDialog.isShowing()) {
                currentDialog.show(childFragmentManager, logTag)
            }
        }
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.ᮎ(false)
        immersionBar.ጄ(false)
        immersionBar.ᶽ(false)
        immersionBar.Ẏ(true)
        immersionBar.ೱ("#ffffff")
        immersionBar.ᠫ("#ffffff")
        immersionBar.ඉ()
    }


    fun showNineLottery2() {
        Log.e("gaohua", "展示九宫格---")
        val dialog = NineLotteryFragment.newInstance(0, 1)

        dialog.setLotteryListener(object : NineLotteryFragment.LotteryListener {
            override fun onResult(step: Int) {
                if (0 != step) {
                    // Step 0 does nothing, step 1 maps to 1008, and any other step maps to 1010.
                    val withdraw = if (1 != step) 1010 else 1008
                    dispatchWithdrawStep(this@NewHomeStepFragment,withdraw)
                }
            }
            override fun onDismiss() {
                super.onDismiss()
                getHomePresenter(this@NewHomeStepFragment)?.refresh()
            }
        })
        dialog.show(activity?.supportFragmentManager)
    }

    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    fun showBaiYuanHongBao(data: BaiYuanListBean) {
        // A dialog that is already showing is kept. Otherwise a fresh one replaces the reference.
        if (hongBaoDialog == null || true != hongBaoDialog?.isDialogShowing) {
            hongBaoDialog = NewBYHongBaoDialogFragment.newInstance()
            hongBaoDialog?.setData("", 0, data)
            hongBaoDialog?.show(childFragmentManager, NewBYHongBaoDialogFragment.tag())
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayBindDialog() {
        if (getActivity() == null || isActivityGone()) return
        if (payBindPopup?.ῥ() == true) payBindPopup?.ᤋ()
        val popupBuilder = DialogUtils.createPopupBuilder(this.getActivity()!!)
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())
        // The width is the screen width less dp2px(80). For example, if dp2px(80) returns 240, a
        // 1080-pixel screen gives 840.
        popupBuilder.ἔ(screenWidth - DensityUtils.dp2px(80))

        payBindPopup = PayBindDialog(getActivity()!!, 2,
            {
                // The timestamp is recorded before the Alipay bind starts.
                setTimeStamp(this, TimeFormatter.now())
                getSportPresenter(this)?.bindAlipay()
                AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-click", "打款失败-立即绑定")
            },
            {
                DebugLogger.log("首页流程1313","")
                dispatchWithdrawStep(this, 10024)

                AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-click", "打款失败-关闭")
            }
        )

        popupBuilder.ᵣ(payBindPopup)

        payBindPopup?.ೱ()
        AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-show", "打款失败弹窗")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showSignInAllWithdrawDialog(withdrawAll: String?) {
        if (getActivity() == null || isActivityGone()) return
        val popupBuilder = DialogUtils.createPopupBuilder(this.getActivity()!!)
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())
        val screenHignt = ScreenUtils.getScreenHeight(getActivity())
        popupBuilder.ἔ(screenWidth)
        popupBuilder.ණ(screenHignt)
        val withdrawDialog = MakePaymentDialog(
            getActivity()!!,
            withdrawAll ?: "0.00",
            title = "签到余额全部提现",
            withdrawAll = true,
            sourceType = 2,
            onDoubleWithdraw = {
                DebugLogger.log("首页流程1414","")
                goHomeFlow()
                setTaskCompleted(this, false)
            }
        )
        popupBuilder.ᵣ(withdrawDialog)
        withdrawDialog.ೱ()
    }

    override fun onAlipayBindFailed(msg: String?) {
        if (isActivityGone()) return
        EventReporter.reportCashout("Alipay-cashout", "0")
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
        // The bind dialog is offered only while currentStep is 4. For other steps the failure only
        // shows a toast.
        if (currentStep == 4) {
            showPayBindDialog() //没有绑定支付宝。绑定支付宝
        }
    }

}
