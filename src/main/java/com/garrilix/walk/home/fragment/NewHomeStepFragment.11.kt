package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.SignWithdrawEvent
import com.garrilix.common.event.WalkEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.CalendarReminder
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.EventReporter
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.InterstitialAdListener
import unnamed.WechatLoginHelper
import unnamed.isActivityAlive

/**
 * 描述 : 第一个界面
 */
class NewHomeStepFragment : BaseFragment(), HomeStepListener, HomeStepObserver, DialogCallback, CashoutCallback, CountDownListener<Long>, HomeStepEvents {

    private var pendingPosition: Int = 0

    private var dailyGoldPopup: BasePopupView? = null

    //回调
    private var callback: WechatLoginHelper? = null
    //广告
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    private var countDownDialog: CountDownDialogFragment? = null

    private var retryCount = 0

    private var balance = 0.0
    //红包雨弹窗
    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    /**
     * 签到数据
     */
    private var signInData: SignInDataHomeBean? = null

    /**
     * 新人签到提现信息
     */
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null

    private var loadingPopup: BasePopupView? = null

    /**
     * 运动红包弹窗
     */
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null

    private var taskBean: HomeTask.DataBean.ListBean? = null

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null

    private var isDone: Boolean = false

    private var isAutoShow: Boolean = false

    private var isBound: Boolean = false

    private var isFirstLoad: Boolean = false

    private var isLoadingFinished: Boolean = false

    private var hasShownPayBind = false

    private var authStep: Int = 0

    private var payBindPopup: BasePopupView? = null
    /**
     * 插屏广告
     */
    private var adPresenter2: InterstitialAdPresenter? = null

    private var extraAdPending = false

    private var adTaskId: String? = null
    /**
     * 插屏广告显示中
     */
    private var adShowing = false

    private var cashoutStartTime = 0L

    private var hostActivity: Activity? = null

    private val logTag = ""

    private var homePresenter: HomePresenter? = null

    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null

    private var adHelper: AlipayBindHelper? = null

    //记录当前进行的步骤
    private var currentStep: Int? = null

    private var currentDialog: BaseDialogFragment? = null

    companion object {
        /**
         * Companion state is shared by all instances of this fragment.
         */
        private var isRandomTxShown = false

        private var enabled = true

        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }

        fun hasShownRandomTx(): Boolean {
            return isRandomTxShown
        }

        fun setEnabled(status: Boolean) {
            enabled = status
        }

        fun isEnabled(): Boolean {
            return enabled
        }
    }

    override fun onAlipayBindSuccess() {
        if (isActivityGone()) return
        ToastHelper.show("绑定支付宝成功")
        // authStep chooses which flow resumes after binding: 1 is withdraw info, 2 is task
        // withdrawal, 4 is the newer sign-in withdrawal. Any other value, such as the -1 set after
        // a partial withdrawal, only shows the toast.
        when (authStep) {
            1 -> {
                if (withdrawMoneyInfo == null) {
                    return
                }
                // bind_ali is set to true before the info is handled again, so handleWithdrawInfo
                // receives it as bound.
                withdrawMoneyInfo?.setBind_ali(true)

                handleWithdrawInfo(withdrawMoneyInfo)
            }
            2 -> {
                if (taskBean == null) {
                    return
                }
                val userInfo = readMainUserInfo()
                // This sets the flag on whatever readMainUserInfo returns. When that is null, no
                // flag is set and the task withdrawal still runs.
                userInfo?.data?.isBind_zfb = true

                handleTaskWithdraw(taskBean)
            }
            4 -> {
                val time = TimeFormatter.currentTimeMillis()
                // The elapsed time overwrites cashoutStartTime, so after this it holds a duration,
                // not a start time. For example, a start of 1000 and a current time of 4500 store
                // and report 3500.
                val selectTime: Long = time - cashoutStartTime
                cashoutStartTime = selectTime
                // A zero or negative elapsed time is reported as 1.
                EventReporter.report("Alipay-cashout", "1", "${if (selectTime <= 0) 1 else selectTime}")
                if (newerWithdrawInfo == null) {
                    return
                }
                val userInfo = readMainUserInfo()
                userInfo?.data?.isBind_zfb = true

                requestWithdraw()
            }
        }
    }

    override fun onWechatBindFailed(errMsg: String) {
        if (isActivityGone()) return
        ToastHelper.show("绑定微信失败，请稍后再试！")
        when (authStep) {
            1 -> checkRandomTxDialog()
            2 -> {
                onBindFailedTask()
            }
        }
    }

    override fun openCcyPage() {
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
    }

    override fun onError(errMsg: String) {
        DebugLogger.log(logTag, "errMsg = $errMsg")
    }

    /* -------------------------------------------------------------
 *    金币接口回调统一处理
 * -------------------------------------------------------------*/
    override fun onGoldReceived(data: GoldBean?, msg: String) {
        if (isActivityGone()) return

        if (data == null) return


        val fxqs = if (data.isLmkHongBao) {
            "零门槛红包领取"
        } else if (data.isHomeStep) {
            // 首页步数
            "步数奖励"
        }else if (data.isRandomGold) {
            "手气红包金币结果"
        }else if (data.isNewRandomGold) {
            "首页看视频领100元"
        } else {
            "运动界面弹窗"
        }

        if (data.isLmkHongBao) {
            balance = data.user_money
            val userInfo = readMainUserInfo()
            val hasWeChatBound: Boolean = userInfo?.data?.isBind_wx == true
            val hasAliPayBound: Boolean = userInfo?.data?.isBind_zfb == true
            // True when an Alipay account is bound and the balance is at least 0.01, or a WeChat
            // account is bound and the balance is at least 0.30. For example, 0.20 with only
            // WeChat bound gives false.
            val davl = (balance >= 0.01 && hasAliPayBound) || (balance >= 0.30 && hasWeChatBound)

            // 非最后一个且已绑定可提现账户时直接进入提现
            if (data.isLastOne || !davl) {
                // The result dialog is shown for the last red packet, or when no bound account can
                // take the current balance. Otherwise the withdraw flow starts directly.
                showLmkGoldResultDialog(data, fxqs)
            } else {
                startWithdrawFlow()
            }
            DebugLogger.log(logTag, "msg = $msg money = ${data.money} | did = ${data.did}")
        } else if (data.isNewRandomGold) {
            // 迭代新客手气红包
            val gold = data.gold
            showRandomGoldDialog(data, fxqs)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else if (data.isHomeStep) {
            // 首页步数
            val gold = data.gold
            showStepGoldDialog(data, fxqs)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else if (data.isRandomGold) {
            // 红包雨随机
            val gold = data.gold
            showYdGoldDialog(data, fxqs)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else {
            val gold = data.gold
            showGoldDialog("$gold", fxqs)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        }
        // The ad task id is cleared after every non-null gold result, whatever branch ran.
        adTaskId = ""

    }

    override fun onRewardGold(gold: String) {
        showGoldDialog("$gold")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showPartWithdrawDialog(money: String?) {
        if (activity == null || isUnavailable()) return

        // -------- 部分提现弹窗 --------
        val builder = DialogUtils.createBuilder(activity!!)
        builder.ἔ(ScreenUtils.getScreenWidth(activity))
        builder.ණ(ScreenUtils.getScreenHeight(activity))
        val dialog = PartWithdrawDialog(
            activity!!,
            money,
            newerWithdrawInfo?.jrqdsy_money) {
            AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "Dailysign-dztc")
            // The dialog action reopens the balance dialog at step 4. The remaining money defaults
            // to "0.00" when info is missing.
            showUserSignInBalanceDialog(4, newerWithdrawInfo?.shengyu_money ?: "0.00", true, adTaskId)
        }
        builder.asCustom(dialog)
        dialog.ೱ()

        AnalyticsReporter.trackWithTitle(AppConfig.PAGE_ID, "id_dailysign-show", "dailysign-show", "部分现金已打款弹窗")
    }

    fun setPosition(position: Int) {
        this.pendingPosition = position
    }

    fun showInterstitialAd() {
        if (isActivityGone() || adPresenter2 == null) return
        // A repeated call while the flag is set goes to onInterstitialAlreadyShown instead of
        // showing another ad.
        if (adShowing) {
            onInterstitialAlreadyShown()
            return
        }

        adShowing = true
        DebugLogger.trace("NewUserToAds ", "---显示插屏广告---")
        adPresenter2!!.showAd(hostActivity, 1001)
        adPresenter2!!.setAdListener(object : InterstitialAdListener {

            // Both closing and completing the ad lead to the withdraw guide.
            override fun onAdClose() {
                AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "count_show_cp")
                triggerWithdrawGuide()
            }

            override fun onAdComplete() {
                triggerWithdrawGuide()
            }

            override fun onAdShow() {
            }
        })
    }

    override fun openInnerSplash() {
        val intent = Intent(hostActivity, InnerSplashActivity::class.java)
        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 5)
        startActivity(intent)
    }

    /**
     * 跳转面板
     */
    fun showWithdrawPage(random: Boolean) {
        if (random) {

            // The target is twice the current money, so 1.5 gives 3.0. The !! throws when the
            // presenter, view or data is null.
            val target = homePresenter?.getView()?.getCurrentData()?.money!! * 2
            val current = homePresenter?.getView()?.getCurrentData()?.money!!

            showQueueDialog(1, target, current)

            // This flag lives in the companion object, so it stays set for every fragment instance
            // until the process ends.
            isRandomTxShown = true

            NewHomeStepView.setRandomTxShown(true)

        }
        extraAdPending = true
        val target = WithdrawFragment.newInstance()
        target.setDismissListener(object : WithdrawFragment.WithdrawDismissListener {
            override fun onDismiss() {
            }

            override fun onFinish() {
                extraAdPending = true

            }
        })
        // hostActivity must be a FragmentActivity, or this cast throws.
        target.showFragment((hostActivity as FragmentActivity)
            .supportFragmentManager)
    }


    /* ========== 1. 点击“立即签到”后请求 ========== */
    override fun onSignReward(gold: String, state: Boolean) {

        if (homePresenter==null) return
        // The method only goes on while the host is alive, the fragment is added and not detached,
        // and ClickUtils.isFastClick() returns true.
        if (hostActivity == null || !isActivityAlive(hostActivity!!)
            || !isAdded
            || isDetached
            || !ClickUtils.isFastClick()
        ) return

        // When a calendar reminder is possible, the sign succeeded and sign tips are off, the
        // plain gold dialog replaces the sign dialog.
        if (CalendarReminder.canRemind(hostActivity!!)) {
            val signTips = homePresenter!!.getView().getLatestUserInfo()?.data?.isSign_tips == true
            if (!signTips && state) {
                val dialogPopup = ShowGoldDialogFragment.newInstance()
                dialogPopup.setup(gold, RefreshHomeEvent.POSITION_HOME_SIGN, false, "签到结果界面")
                enqueueDialog(dialogPopup)

                return
            }
        }
        // A successful sign opens the sign position, otherwise the main position.
        val position: Int = if (state) {
            RefreshHomeEvent.POSITION_HOME_SIGN
        }else {
            RefreshHomeEvent.POSITION_HOME_MAIN
        }
        val signPopup = ShowSignGoldDialogFragment.newInstance()
        signPopup.setup(gold, position, false, "签到结果界面")

        enqueueDialog(signPopup)
    }



    /**
     * Main 任务成功结果
     */
    fun handleSignWithdrawResult(
        b: Boolean?,
        resultBean: NewerSignInWithdrawResultBean?
    ) {
        if (isUnavailable()) return

        // 自动提现键
        if (isAutoShow && ((currentStep==1 && b==false) || currentStep==2)) {
            isAutoShow = false
            EventBus.getDefault().post(SignWithdrawEvent(true))
        }

        if (b == true) {

            when(currentStep) {
                1 -> {

                    // The step is advanced before the request, so the next result runs the step-2
                    // branch. The new step number is also sent as the last withdraw argument.
                    currentStep = 2

                    // The captcha is skipped when today is 1, the pay-bind popup has not been
                    // shown and the amount parses to 0.01. Otherwise a captcha-required result
                    // stops here, before withdraw is called.
                    if (dailyGold?.today == 1 && !hasShownPayBind && newerWithdrawInfo?.money?.toFloat()==0.01f) {
                        // 满足条件时跳过图形验证码
                    }else if (newerWithdrawInfo?.is_verify_captcha() == true) {
                        initCaptcha()
                        return
                    }

                    homePresenter?.withdraw(newerWithdrawInfo?.money ?: "", newerWithdrawInfo?.type ?: "", "${newerWithdrawInfo?.withdraw_id}", "$currentStep")
                }
                2 -> {

                    if (isUnavailable() ) return

                    homePresenter?.stopAll()

                    AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "Dailysign-dztc")


                    // A missing remaining amount counts as "0" and leads to the full-withdraw
                    // dialog. For example, "0.00" is full and "1.20" is partial. A non-numeric
                    // string makes toFloat throw.
                    if ((newerWithdrawInfo?.shengyu_money ?: "0").toFloat() <= 0f) {
                        showSignInWithdrawAll(newerWithdrawInfo?.money)
                        return
                    }
                    // After -1, a later Alipay bind success matches no branch in
                    // onAlipayBindSuccess.
                    authStep = -1
                    isDone = true

                    showPartWithdrawDialog("${resultBean?.money}")
                }
            }

        } else {
            DebugLogger.trace("首页流程1717", "")
            startHomeFlow()
            isLoadingFinished = false
        }
    }


    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: WalkEvent?) {
        if (event == null) return

        // A sign-in event is ignored while signInData is null.
        if (event.id == EventPositions.SIGN_IN && signInData!=null) {
            clearSignInData(2)
            DebugLogger.log(logTag, "sign")

        } else if (event.id == EventPositions.FLOATING_HB) {
            requestFloatingHb()
        } else if (event.id == EventPositions.REFRESH) {
            homePresenter?.refreshData()
        }
    }

    private fun onBindFailedTask() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCashoutResult(code: Int, gold: String) {
    }

}
