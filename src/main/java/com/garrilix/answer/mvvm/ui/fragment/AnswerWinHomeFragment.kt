/*
 * Drives the page for a timed challenge of up to 1000 levels: it loads the home state, shows
 * progress, a countdown and a grid of withdrawal options, and runs the withdrawal flow for the
 * chosen option. The view model's LiveData feeds the on…Result handlers, which redraw the page or
 * move the withdrawal forward. EventBus events and the WeChat and Alipay callbacks re-enter that
 * flow through doWithdraw, which moves on a step as each gate is cleared. The gates are binding a
 * payout account, phone verification, a reward ad and a captcha. withdrawStep, withdrawType,
 * selectedWithdraw and homeBean are the shared state, and their flags are changed on the spot so
 * that the next doWithdraw call skips the gate just cleared.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FramentAnswerWinHomeBinding
import com.garrilix.answer.databinding.ItemWithdrawInfoBinding
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AdConfig
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.EventReporter
import unnamed.HomeStepListener
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.WechatLoginHelper
import unnamed.click
import unnamed.setTopPadding

/**
 * 答题赢钱首页
 */
class AnswerWinHomeFragment : BaseVmDbFragment<AnswerWinHomeViewModel, FramentAnswerWinHomeBinding>(),
    DataReloadable, HomeStepListener, CashoutCallback {

    /**
     * Used as the route position for the message-auth page, so onUserVerityEvent can tell its own
     * verification apart from others, and as the tag for captcha logs.
     */
    val logTag: String = AnswerWinHomeFragment::class.java.simpleName

    /**
     * Created on first use, attached in initRecycler and refilled by onWithdrawListChanged.
     */
    private val adapter by lazy { PassWithdrawAdapter() }

    /**
     * Fetched on the first reward ad and reused for the ones after it.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * The security, energy and withdraw-way dialogs are built once and reused. The result, fail
     * and pay-bind dialogs are rebuilt on each show, after any visible one is dismissed.
     */
    private var securityDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var resultDialog: BasePopupView? = null
    private var failDialog: BasePopupView? = null
    private var payBindDialog: BasePopupView? = null

    /**
     * Latest home data, or null before the first response. Music only starts while it is set.
     * Handlers also flip its flags (bmCgStatus, bind_phone, bind_wx, bind_ali) on the spot,
     * without waiting for a reload.
     */
    private var homeBean: AnswerWinHomeBean? = null
    /**
     * Option picked with the withdraw button. doWithdraw returns at once while it is null, and its
     * gate flags are cleared one by one as each gate passes.
     */
    private var selectedWithdraw: WithdrawInfoBean.WithdrawList? = null
    private var wechatHelper: WechatLoginHelper? = null
    private var alipayHelper: AlipayBindHelper? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * At most one timer runs, because startCountDown and cancelCountDown always cancel and drop
     * the old one first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The view-lifecycle flags below are reset in onCreateView, so each newly created view starts
     * as if shown for the first time.
     */
    private var firstResume = true
    private var firstLoad = true
    private var initialized = false
    /**
     * Set on the first drag of the withdraw list, and from then on keeps the scroll tip hidden,
     * even after the list reloads.
     */
    private var userScrolled = false
    /**
     * Stamped when the Alipay bind is started from the pay-bind dialog, and used by
     * onAlipayBindSuccess to report how long the bind took.
     */
    private var lastAliBindTime = 0L
    /**
     * -1 until doWithdraw picks a payout. 1 leads the pay-bind dialog to WeChat login and 2 to the
     * Alipay auth request. It is sent as text with each withdrawal request.
     */
    private var withdrawType = -1
    /**
     * 1 for the first withdrawal request and 2 for the final one. Item clicks reset it to 1, and
     * onWithdrawResult moves it to 2.
     */
    private var withdrawStep: Int? = 1

    /**
     * True only while a check started by checkBmCount waits for its answer. onBmStatusChanged then
     * continues into onAnswerClick instead of just refreshing.
     */
    private var waitingBmCheck = false
    /**
     * Set when the countdown ends, a reward ad finishes or the result dialog asks for it.
     * renderHomeState uses it up once remainingTime is at or below zero, by scheduling one extra
     * home request.
     */
    private var needShowResult = false
    /**
     * Set by onAnswerClick so that coming back from the answer screen or the tab switch reloads
     * the data in onResume.
     */
    private var needRefreshOnResume = false
    /**
     * Set when a question result arrives while the page is hidden. setUserVisibleHint replays it
     * when the page is shown again.
     */
    private var pendingVisibleRefresh = false

    override fun layoutId(): Int {
        return R.layout.frament_answer_win_home
    }

    /**
     * Fields outlive the view, so the flags are reset here before the base class inflates the new
     * binding. Otherwise a recreated view would skip its first load, its first music start and the
     * first-resume branch.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        needRefreshOnResume = false
        userScrolled = false
        waitingBmCheck = false
        initialized = false
        firstResume = true
        firstLoad = true
        needShowResult = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets up the view once per created view. EventBus registration and the helpers are made here
     * and undone in onDestroyView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includedTop.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initListeners()
        startShakeAnimation()
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        wechatHelper = WechatLoginHelper(activity, this)
        alipayHelper = AlipayBindHelper(activity, this)
        initYiDunAuth()

        mDatabind.srlRefresh.setEnabledRefresh(false)
        initRecycler()
        // Fills the countdown and the remaining-level tip with a zero time and placeholder text
        // until the first home response redraws them.
        showTimeLeft(0)
        mDatabind.tvRemainTip.text = Html.fromHtml("再过<font color='#F54322'>1000</font>关，即可赢取<font color='#F54322'>1000</font>元现金", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Routes each view-model result to its handler. The observers are bound to the fragment's
     * lifecycle, so they stop when it is destroyed.
     */
    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun createObserver() {
        mViewModel.homeResult.observe(this) { onHomeDataChanged(it) }
        mViewModel.withdrawInfo.observe(this) { onWithdrawListChanged(it) }
        mViewModel.bmStatus.observe(this) { onBmStatusChanged(it) }
        mViewModel.takeLivesResult.observe(this) { onTakeLivesResult(it) }
        mViewModel.answerQYResult.observe(this) { onQuestionResult(it) }
        mViewModel.bindPhoneResult.observe(this) { onBindPhoneResult(it) }
        mViewModel.alipayAuthResult.observe(this) { onAlipayAuthResult(it) }
        mViewModel.phoneVerified.observe(this) { onPhoneVerified(it) }
        mViewModel.yiDunResult.observe(this) { onYiDunVerified(it) }
        mViewModel.captchaErrorResult.observe(this) { onYiDunErrorResult(it) }
        mViewModel.withdrawResult.observe(this) { onWithdrawResult(it) }
        mViewModel.applyWithdrawResult.observe(this) { onApplyWithdrawResult(it) }
        mViewModel.finalFailResult.observe(this) { onFinalFailDismissed(it) }

        // The shared event view model reports when a reward video finishes. That starts the same
        // result refresh that the countdown's end triggers.
        eventViewModel.rewardVideoFinishEvent.observeInFragment(this) { finished -> onAdFinished(finished) }
    }

    override fun initData() {
        mDatabind.click = this
    }

    /**
     * Undoes initView's EventBus registration and stops the timer, so neither an event nor a tick
     * reaches the binding after the view is gone.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventReporter.release()
        cancelCountDown()
        super.onDestroyView()
    }

    /**
     * Music is only ever started while homeBean is set, so it is only stopped in that case.
     */
    override fun onPause() {
        super.onPause()
        if (homeBean != null) {
            ActivityHelper.stopMusic()
        }
    }

    /**
     * The first resume only loads data, through initHomeOnce. Later resumes while visible restart
     * the music and the rolling info that onPause or hiding had stopped.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume && userVisibleHint) {
            if (homeBean != null) {
                ActivityHelper.playMusic()
            }
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        if (userVisibleHint && firstResume) {
            initHomeOnce()
        }
        firstResume = false

        // Runs after the first-resume branch, so a pending reload from onAnswerClick happens once
        // per return. The flag is cleared after it is used.
        if (needRefreshOnResume) {
            refreshData()
            needRefreshOnResume = false
        }
    }

    /**
     * Paging callback for visibility. Becoming visible replays any question result that came while
     * hidden and sets a light status bar. Showing after the first resume also checks sign-up and
     * music state. Any other call, hidden or before the first resume, stops the music.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Replays the view model's current value rather than a saved copy, so the newest
            // result is the one handled.
            if (pendingVisibleRefresh) {
                pendingVisibleRefresh = false
                handleQuestionResult(mViewModel.answerQYResult.value)
            }
            StatusBarHelper.setLightMode(activity)
        }
        if (!firstResume && isVisibleToUser) {
            updateMusicIcon(SettingsStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            if (homeBean != null) {
                // Only a click's check goes on into onAnswerClick, so this one leaves its flag as it was.
                val waiting = waitingBmCheck
                checkBmCount()
                waitingBmCheck = waiting
            }
            initHomeOnce()
        } else {
            ActivityHelper.stopMusic()
        }
    }

    /**
     * Sent when the withdrawal reward ad is done. Clearing jlsp_num lets doWithdraw, still at step
     * 2, skip the ad and send the final request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) {
        if (!isInvalid()) {
            if (event?.id == EventPositions.WIN_HOME_WITHDRAW_VIDEO) {
                selectedWithdraw?.jlsp_num = 0
                doWithdraw()
            }
        }
    }

    /**
     * Events without a code, or meant for another position, are dropped. Only this page's WeChat
     * bind position goes on to the login helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (!isInvalid()) {
            if (event == null || TextUtils.isEmpty(event.code)) {
                return
            }
            if (event.position == EventPositions.WIN_HOME_BIND_WX.toString()) {
                wechatHelper?.loginWithCode(event.code)
            }
        }
    }

    /**
     * Comes back from the message-auth page opened by openMessageAuth. The position must equal
     * logTag. After the phone gate is cleared, the withdrawal resumes 300 ms later on the view's
     * queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (!isInvalid() && event != null && event.position == logTag) {
            selectedWithdraw?.is_verify_phone = 0
            view?.postDelayed({
                doWithdraw()
            }, 300)
        }
    }

    /**
     * Reports the first entry to this page once per install for new users and once for old users,
     * using persisted flags. Nothing is reported while the user data is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userData = AdConfig.getUserData()
        if (userData != null && !userData.isOld && !SettingsStore.getBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", false)) {
            AnalyticsReporter.report(AppConfig.instance, "1000yuanpage-show", "1000yuan-homepage", "新用户")
            SettingsStore.putBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", true)
        } else if (userData != null && userData.isOld && !SettingsStore.getBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", false)) {
            AnalyticsReporter.report(AppConfig.instance, "1000yuanpage-show", "1000yuan-homepage", "老用户")
            SettingsStore.putBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", true)
        }
    }

    /**
     * Stops the refresh spinner, binds the raw result to the layout, caches the data and then
     * redraws, in that order, because renderHomeState reads homeBean.
     */
    private fun onHomeDataChanged(apiResult: ApiResult<AnswerWinHomeBean>?) {
        mDatabind.srlRefresh.setRefreshing(false)
        mDatabind.setData(apiResult)
        homeBean = apiResult?.data()
        renderHomeState(apiResult)
    }

    /**
     * The grid's span count is the largest place value, with a missing place counted as 1, doubled
     * when odd. For example, places 1 and 3 give 3, doubled to 6 spans, while places 2 and 4 give
     * 4. A null or empty list gives 1, doubled to 2.
     */
    private fun onWithdrawListChanged(bean: WithdrawInfoBean?) {
        var maxPlace = bean?.list?.maxOfOrNull { it.place ?: 1 } ?: 1
        if (maxPlace % 2 != 0) {
            maxPlace *= 2
        }
        (mDatabind.rvWithdraw.layoutManager as GridLayoutManager).spanCount = maxPlace

        adapter.setList(bean?.list)
        // Posted so that the scroll range is measured after the new items are laid out.
        mDatabind.root.post { updateScrollTip() }
        showRollingInfo(bean?.lb_list)
    }

    /**
     * Only the answer "1" counts: it marks the user as signed up (status 2). A click that is
     * waiting goes straight on to answering, and any other case reloads. The waiting flag is
     * cleared in every case, even if the page is no longer valid.
     */
    private fun onBmStatusChanged(status: String?) {
        if (!isInvalid()) {
            if (status == "1") {
                homeBean?.bmCgStatus = 2
                if (waitingBmCheck) {
                    onAnswerClick()
                } else {
                    refreshData()
                }
            }
        }
        waitingBmCheck = false
    }

    /**
     * The energy dialog closes whatever the result. Only a non-null result reloads the data and
     * confirms the claim.
     */
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        energyOverDialog?.dismiss()
        if (result != null) {
            refreshData()
            ToastHelper.showToast("免费领能量成功")
        }
    }

    /**
     * A dismissal of true from the final-fail dialog closes it and posts the same tab switch that
     * onAnswerClick uses.
     */
    private fun onFinalFailDismissed(isDismissed: Boolean?) {
        if (isDismissed == true) {
            failDialog?.dismiss()
            sendTabEvent()
        }
    }

    /**
     * A result that arrives while the page is hidden is only marked pending. handleQuestionResult
     * runs when setUserVisibleHint next shows the page.
     */
    private fun onQuestionResult(result: AnswerQYResultBean.Result?) {
        if (!isInvalid()) {
            if (result != null) {
                if (userVisibleHint) {
                    handleQuestionResult(result)
                } else {
                    pendingVisibleRefresh = true
                }
            }
        }
    }

    /**
     * Marks the phone as bound so that the result dialog's withdraw button skips the security
     * dialog next time, then moves on to picking a withdrawal method.
     */
    private fun onBindPhoneResult(success: Boolean?) {
        if (success == true) {
            homeBean?.bind_phone = true
            securityDialog?.dismiss()
            showWithdrawWayDialog()
        }
    }

    /**
     * Second step of the Alipay bind. The auth string from the server (empty if null) is passed to
     * the Alipay SDK helper. A returned auth code goes to alipayHelper, which answers through
     * onAlipayBindSuccess or onAlipayBindFailed. The failure lambda does nothing.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun onAlipayAuthResult(result: AlipayAuthBean.Result?) {
        if (!isInvalid() && result != null && activity != null) {
            AliAuthHelper.auth(activity!!, result.auth_str ?: "", { authCode -> alipayHelper?.bindAlipay(authCode) }, {})
        }
    }

    /**
     * Answers the token report sent from requestPhonePermission. On success, the phone gate is
     * cleared and the withdrawal resumes. Otherwise a YiDun verify runs, and its callback opens
     * the message-auth page.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun onPhoneVerified(success: Boolean?) {
        if (!isInvalid()) {
            if (success == true) {
                selectedWithdraw?.is_verify_phone = 0
                ToastHelper.showToast("手机号认证成功")
                doWithdraw()
            } else {
                YiDunAuthManager.getInstance().verify(activity!!) {
                    if (!isInvalid()) {
                        openMessageAuth()
                    }
                }
            }
        }
    }

    /**
     * A passed captcha clears its gate. doWithdraw, which is at step 2 by then, sends the final
     * request.
     */
    private fun onYiDunVerified(result: YiDunVerifyBean.Result?) {
        if (!isInvalid()) {
            if (result?.result == true) {
                selectedWithdraw?.is_verify_captcha = false
                doWithdraw()
            }
        }
    }

    /**
     * When the server says captcha attempts have run out, the captcha instance is destroyed, with
     * any exception only printed. Any message that comes with it is shown in either case.
     */
    private fun onYiDunErrorResult(errorBean: YiDunVerifyErrorBean.Result?) {
        if (!isInvalid()) {
            if (errorBean != null) {
                if (errorBean.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(errorBean.captcha_verify_out_text)) {
                    ToastHelper.showToast(errorBean.captcha_verify_out_text.toString())
                }
            }
        }
    }

    /**
     * withdrawStep decides what a server reply means. After step 1, the flow moves to step 2 and
     * then shows the reward ad, or the captcha, or sends the step-2 request. The first gate that
     * applies wins. After step 2, the amount paid is shown and the page reloads.
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        if (!isInvalid()) {
            if (result != null) {
                when (withdrawStep) {
                    1 -> {
                        withdrawStep = 2
                        // The ad's end comes back through onWatchVideoEvent, and a captcha pass
                        // through onYiDunVerified. Both call doWithdraw, which sends step 2.
                        if (selectedWithdraw?.jlsp_num == 1) {
                            ADTransitionDialog.show(activity) {
                                showRewardAd(RewardVideoParam().apply {
                                    position = EventPositions.WIN_HOME_WITHDRAW_VIDEO
                                    type = 20050
                                })
                            }
                            return
                        }
                        if (selectedWithdraw?.is_verify_captcha == true) {
                            showCaptcha()
                            return
                        }
                        // withdraw_id becomes the text "null" if the option has no id, because
                        // toString is called on a nullable value.
                        mViewModel.requestWithdraw(withdrawStep.toString(), selectedWithdraw?.withdraw_id.toString(), withdrawType.toString())
                    }
                    2 -> {
                        showPayment(result.money, withdrawType)
                        refreshData()
                    }
                }
            }
        }
    }

    /**
     * The withdraw-way dialog closes whether the apply succeeded or failed. Only success shows a
     * message.
     */
    private fun onApplyWithdrawResult(isSuccess: Boolean?) {
        if (!isInvalid()) {
            withdrawWayDialog?.dismiss()
            if (isSuccess == true) {
                val msg = getString(R.string.apply_withdraw_success)
                ToastHelper.showToast(msg)
            }
        }
    }

    /**
     * Users who are signed up (status 2) go straight to the answer screen, even with no lives.
     * Anyone else with lives at or below zero, or missing, gets the energy dialog. For example,
     * status 3 with 0 lives opens the energy dialog, and with 2 lives it posts the tab switch.
     */
    private fun onAnswerClick() {
        val isWaiting = homeBean?.bmCgStatus == 2
        // 能量不足去领取
        if (!isWaiting && (homeBean?.live?.lives ?: 0) <= 0) {
            showEnergyOverDialog()
            return
        }

        // Set before leaving, so that onResume reloads when the user comes back.
        needRefreshOnResume = true
        if (homeBean?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            sendTabEvent()
        }
    }

    /**
     * Posts a tab switch built from two tab beans. The first carries this page's name.
     * MainActivity or whoever handles TabChangeEvent decides what the ids mean.
     */
    private fun sendTabEvent() {
        EventBus.getDefault().post(
            TabChangeEvent(
                TabBean().apply {
                    id = 22
                    name = "赢千元"
                },
                TabBean().apply {
                    id = 20
                }
            )
        )
    }

    /**
     * Status 5 opens the final-fail dialog when no attempts remain (a missing count counts as 0),
     * otherwise the result dialog of type 1. For example, 2 remaining gives type 1. Status 2 gives
     * result type 0. Any other status is ignored.
     */
    private fun handleQuestionResult(result: AnswerQYResultBean.Result?) {
        if (result == null) {
            return
        }
        // 最终通关失败
        if (result.bm_cg_status == 5) {
            if ((result.bm_surplus_count ?: 0) <= 0) {
                showFinalPassFail()
            } else {
                showChallengeResult(1)
            }
            return
        }
        if (result.bm_cg_status == 2) {
            showChallengeResult(0)
            return
        }
    }

    /**
     * Stops the spinner after 4 s in case no home response arrives. onHomeDataChanged stops it
     * sooner when one does.
     */
    private fun onSwipeRefresh() {
        mDatabind.root.postDelayed({ finishRefresh() }, 4000)
        refreshData()
    }

    /**
     * Shows the payout dialog full screen. A null amount is shown as "0.00", and any type other
     * than 1 is passed as 0. Its close callback does nothing.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayment(cashoutMoney: String?, type: Int?) {
        if (activity != null && !isInvalid()) {
            activity?.let {
                DialogUtils.createBuilder(it)
                    .run {
                        popupWidth(ScreenUtils.getScreenWidth(activity))
                        popupHeight(ScreenUtils.getScreenHeight(activity))
                        shadowBgColor(Color.parseColor("#cc000000"))
                        asCustom(
                            MakePaymentDialog(
                                it,
                                cashoutMoney ?: "0.00",
                                if (type == 1) 1 else 0,
                                value = "赢千元首页提现打款",
                                isWithdraw = true
                            ) {
                            }
                        )
                    }.show()
            }
        }
    }

    /**
     * Redraws the status-dependent texts from homeBean. It does nothing unless the result status
     * is SUCCESS. Music starts the first time data is present after each view creation.
     */
    @SuppressLint("SetTextI18n")
    private fun renderHomeState(apiResult: ApiResult<AnswerWinHomeBean>?) {
        if (isInvalid()) {
            return
        }
        if (homeBean != null && firstLoad) {
            ActivityHelper.playMusic()
            firstLoad = false
        }
        if (apiResult?.status() == Status.SUCCESS) {
            // Clearing this persisted flag whenever the status is not 3 lets the status-3 branch
            // below schedule its one extra request again the next time status 3 is reached.
            if (homeBean?.bmCgStatus != 3) {
                SettingsStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            // A pending result request (countdown over, ad watched or dialog closed) turns into
            // one home request 600 ms later, but only once no time remains.
            if ((homeBean?.cgingInfo?.remainingTime ?: 0) <= 0 && needShowResult) {
                needShowResult = false
                DebugLogger.log("报名结果11", "${homeBean?.cgingInfo?.remainingTime ?: 0}" + "   " + needShowResult)
                postDelayedRefresh()
            }
            when (homeBean?.bmCgStatus) {
                1 -> { // 未报名
                    mDatabind.tvPassTip.text = "请点击下方按钮去参与闯关吧！"
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvRemainTip.text = Html.fromHtml(
                        "报名闯关，最高可得<font color='#F54322'>1000元</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    // Not signed up: with no sign-ups counted, the withdraw info is reloaded.
                    // Otherwise the home data is requested again after 600 ms.
                    if ((homeBean?.bm_count ?: 0) <= 0) {
                        mViewModel.refreshWithdraw()
                    } else {
                        DebugLogger.log("报名结果22", "${(homeBean?.bm_count ?: 0)}")
                        postDelayedRefresh()
                    }
                }
                // Example: with cgNum 250, the tip says 750 levels remain and the bar shows 250 of
                // 1000. The old timer is cancelled before a new one starts from remainingTime,
                // which is taken in seconds.
                2 -> { // 已报名
                    val ruleBean = homeBean?.cgingInfo
                    val cgNum = ruleBean?.cgNum ?: 0
                    mDatabind.tpbPassProgressbar.visible()
                    mDatabind.tvRemainTip.text = Html.fromHtml(
                        "再过<font color='#F54322'>${1000 - cgNum}</font>关，即可赢取<font color='#F54322'>1000</font>元现金",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    mDatabind.tpbPassProgressbar.setMax(1000)
                    mDatabind.tpbPassProgressbar.setProgress(cgNum)
                    cancelCountDown()

                    showTimeLeft(ruleBean?.remainingTime?.toLong() ?: 0)
                    if ((ruleBean?.remainingTime ?: 0) > 0) {
                        startCountDown(stopMills = (ruleBean?.remainingTime ?: 0) * 1000L)
                    }
                }
                3 -> {
                    mDatabind.tvPassTip.text = "闯关活动已结束"
                    mDatabind.tpbPassProgressbar.gone()
                    val drawRule = homeBean?.drawRule
                    // drawRule.money is read as a float, with null counted as "0". A positive
                    // amount shows the levels and money still to win, otherwise the routine amount
                    // still to earn. The string must parse, because String.toFloat throws
                    // otherwise.
                    mDatabind.tvRemainTip.text = if ((drawRule?.money ?: "0").toFloat() > 0) {
                        Html.fromHtml(
                            "再闯<font color='#F54322'>${drawRule?.num}关，</font>可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(
                            "再赚<font color='#F54322'>${drawRule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                    // The persisted flag limits this to one delayed home request per entry into
                    // status 3. The clear in the SUCCESS branch above lets it run again after the
                    // status leaves 3.
                    if (!SettingsStore.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
                        DebugLogger.log("报名结果33", SettingsStore.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false).toString())
                        postDelayedRefresh()
                        SettingsStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    }
                }
                4 -> { // 通关成功
                    val drawRule = homeBean?.drawRule
                    mDatabind.tvPassTip.text = "闯关活动已结束,恭喜您闯关成功"
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvRemainTip.text =
                        Html.fromHtml("再赚<font color='#F54322'>${drawRule?.routine_money}</font>元，即可提现", Html.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    /**
     * Callers pass seconds: renderHomeState passes remainingTime, and onTick divides milliseconds
     * by 1000.
     */
    private fun showTimeLeft(ms: Long) {
        val str = "闯关进度将于 ${TimeFormatter.format(ms)} 后失效"
        val spannableString = SpannableString(str)
        // The prefix before the time is 7 chars and the suffix after it is 4 chars, so the range
        // from 7 to length minus 4 covers exactly the formatted time. That part is drawn at 16 dp
        // in white.
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 7, str.length - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 7, str.length - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvPassTip.text = spannableString
    }

    /**
     * Builds a reward-ad request from the param. A task id or device id that is null or empty is
     * sent as an empty string. The listener is empty, so the result comes back only through
     * RewardAdCallback and the events it drives.
     */
    private fun showRewardAd(videoParam: RewardVideoParam) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        val userId = videoParam.getTaskId()
        val didParam = videoParam.getDid()

        RewardAdRequest(requireActivity(), videoParam.getType())
            .also {
                it.setParams(
                    videoParam.getPosition(), if (TextUtils.isEmpty(userId)) "" else userId!!,
                    if (TextUtils.isEmpty(didParam)) "" else didParam!!
                )
                it.setListener(object : RewardAdRequest.Listener {})
                AppConfig.instance.setAppStatus(0)
                adPresenter?.show(requireActivity(), it.build(), RewardAdCallback(it))
            }
    }

    /**
     * A finished reward video stops the countdown and asks for a result refresh. renderHomeState
     * then does the delayed home request once no time remains.
     */
    private fun onAdFinished(isFinished: Boolean?) {
        if (isFinished == true) {
            cancelCountDown()
            needShowResult = true
            refreshData()
        }
    }

    /**
     * Ticks every second. For example, a stopMills of 90000 shows 89, 88 and so on. When it
     * finishes, it drops itself, marks a result as due and reloads, the same way onAdFinished
     * does.
     */
    private fun startCountDown(stopMills: Long) {
        cancelCountDown()
        countDownTimer = object : CountDownTimer(stopMills, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showTimeLeft(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                cancelCountDown()
                needShowResult = true
                refreshData()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Posted on the root view's queue, 600 ms later. It is the only caller of requestHome here,
     * while refreshData uses refreshHome.
     */
    private fun postDelayedRefresh() {
        mDatabind.root.postDelayed({ mViewModel.requestHome() }, 600)
    }

    /**
     * Each call checks the gates in order: the payout account bind, phone verification, and at
     * step 2 the reward ad. Then it sends the request for the current step. Handlers clear the
     * flag of the gate that passed and call back in, so the flow picks up where it stopped.
     */
    private fun doWithdraw() {
        selectedWithdraw ?: return
        // Without Alipay bound: option type 1 worth at least 0.3 pays by WeChat (type 1) and needs
        // WeChat bound. Below 0.3 it falls back to Alipay. Option type 2 needs Alipay. For
        // example, money "0.5" with type 1 and WeChat unbound opens the WeChat bind dialog.
        if (homeBean?.bind_ali == false) {
            val isADWin = selectedWithdraw?.txfs == 1
            if (isADWin) {
                DebugLogger.log("闯关提现", (selectedWithdraw?.money?.toFloat() ?: 0f).toString())
                if ((selectedWithdraw?.money?.toFloat() ?: 0f) >= 0.3f) {
                    DebugLogger.log("闯关提现111", (selectedWithdraw?.money?.toFloat() ?: 0f).toString())
                    withdrawType = 1
                    if (homeBean?.bind_wx == false) {
                        showPayBindDialog(withdrawType)
                        return
                    }
                } else {
                    withdrawType = 2
                    if (homeBean?.bind_ali == false) {
                        showPayBindDialog(withdrawType)
                        return
                    }
                }
            } else {
                // Options with any other type leave withdrawType as it was, -1 on a fresh page,
                // and go on unbound.
                if (selectedWithdraw?.txfs == 2) {
                    withdrawType = 2
                    if (homeBean?.bind_ali == false) {
                        showPayBindDialog(withdrawType)
                        return
                    }
                }
            }
        } else {
            // Alipay bound, or the flag null: always Alipay.
            withdrawType = 2
        }
        // Returns here without a request. The phone check ends in onPhoneVerified or
        // onUserVerityEvent, and both clear is_verify_phone and call back in.
        if (selectedWithdraw?.is_verify_phone == 1) {
            checkPhoneState()
            return
        }
        // 广告解锁
        if (withdrawStep == 2) {
            if (selectedWithdraw?.jlsp_num == 1) {
                ADTransitionDialog.show(activity) {
                    showRewardAd(RewardVideoParam().apply {
                        position = EventPositions.WIN_HOME_WITHDRAW_VIDEO
                        type = 20050
                    })
                }
                return
            }
        }

        mViewModel.requestWithdraw(withdrawStep.toString(), selectedWithdraw?.withdraw_id.toString(), withdrawType.toString())
    }

    /**
     * Reloads only when a user is logged in.
     */
    override fun onCashoutRefresh() {
        if (!ClickUtils.checkLoginState()) {
            return
        }
        refreshData()
    }

    /**
     * Only continues a withdrawal that is under way. Marking WeChat as bound lets doWithdraw move
     * past the bind gate.
     */
    override fun onWechatBound(bean: WechatBean?) {
        if (!isInvalid() && selectedWithdraw != null) {
            ToastHelper.showToast("绑定微信成功")
            homeBean?.bind_wx = true
            doWithdraw()
        }
    }

    override fun onWechatBindFailed(msg: String) {
        if (isInvalid()) {
            return
        }
        ToastHelper.showToast("绑定微信失败")
    }

    /**
     * The reported time is the time since showPayBindDialog stamped lastAliBindTime. A difference
     * at or below zero is reported as "1".
     */
    override fun onAlipayBindSuccess() {
        if (isInvalid()) {
            return
        }
        val useTime = TimeFormatter.currentTime() - lastAliBindTime
        lastAliBindTime = useTime
        EventReporter.report("Alipay-cashout", "1", if (useTime <= 0L) "1" else useTime.toString())
        ToastHelper.showToast("绑定支付宝成功")
        // The toast shows even without a selection, but the withdrawal only resumes when an option
        // is selected.
        if (selectedWithdraw == null) {
            return
        }
        homeBean?.bind_ali = true
        doWithdraw()
    }

    /**
     * Any visible bind dialog is closed first, so only one is shown. Type 1 starts the WeChat
     * login and answers through onWechatBound. Any other type stamps the time and asks the server
     * for the Alipay auth string, which arrives in onAlipayAuthResult.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayBindDialog(type: Int) {
        if (activity != null && !isInvalid()) {
            payBindDialog?.let {
                if (it.isShow) {
                    payBindDialog?.dismiss()
                }
            }
            activity?.let {
                payBindDialog = DialogUtils.createBuilder(it).run {
                    popupWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(80))
                    asCustom(PayBindDialog(it, type, {
                        if (type == 1) {
                            wechatHelper?.login()
                        } else {
                            lastAliBindTime = TimeFormatter.currentTime()
                            mViewModel.requestAlipayAuth()
                        }
                    }))
                }
                payBindDialog?.show()
            }
        }
    }

    /**
     * Reports the failure and reopens the bind dialog for the same payout type.
     */
    override fun onAlipayBindFailed(error: String?) {
        if (!isInvalid()) {
            EventReporter.report("Alipay-cashout", "0")
            ToastHelper.showToast("绑定支付宝失败")
            showPayBindDialog(withdrawType)
        }
    }

    /**
     * Rebuilt on each show with the current question result. The first callback's 0 reloads the
     * withdraw info. Its 1 starts a withdrawal, through the security dialog first when the phone
     * is not bound. The second callback asks for a result refresh.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResult(type: Int) {
        if (activity == null) {
            return
        }
        resultDialog?.let {
            if (it.isShow) {
                resultDialog?.dismiss()
            }
        }
        resultDialog = createPopupBuilder().run {
            asCustom(
                AnswerResultDialog(
                    activity!!,
                    type,
                    mViewModel.answerQYResult.value,
                    {
                        when (it) {
                            0 -> {
                                mViewModel.refreshWithdraw()
                            }
                            1 -> {
                                // 未绑定手机号先做安全验证
                                if (homeBean?.bind_phone == false) {
                                    showSecurityDialog()
                                } else {
                                    showWithdrawWayDialog()
                                }
                            }
                        }
                    },
                    {
                        needShowResult = true
                        refreshData()
                    }
                )
            )
        }
        resultDialog?.show()
    }

    /**
     * Built once and reused. The dialog talks to the view model directly, and a successful phone
     * bind closes it in onBindPhoneResult.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        if (activity == null) {
            return
        }
        if (securityDialog == null) {
            securityDialog = createPopupBuilder()
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(PassSecurityVerificationDialog(activity!!, mViewModel))
        }
        securityDialog?.show()
    }

    /**
     * Built once, 40 dp narrower than the screen. Its claim button calls takeLives, and the result
     * closes the dialog in onTakeLivesResult.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) {
            return
        }
        if (energyOverDialog == null) {
            energyOverDialog = createPopupBuilder()
                .popupWidth(
                    ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(
                        40
                    )
                )
                .asCustom(
                    EnergyOverDialog(
                        activity!!,
                        takeLivesClickCallback = { mViewModel.takeLives() })
                )
        }
        energyOverDialog?.show()
    }

    /**
     * Built once and reused. It talks to the view model, and onApplyWithdrawResult closes it.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawWayDialog() {
        if (activity == null) {
            return
        }
        if (withdrawWayDialog == null) {
            withdrawWayDialog = createPopupBuilder()
                .popupWidth(
                    ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(
                        40
                    )
                )
                .asCustom(PassSelectWithdrawWayDialog(activity!!, mViewModel))
        }

        withdrawWayDialog?.show()
    }

    /**
     * Rebuilt on each show. Its finish callback tells the view model, whose finalFailResult closes
     * the dialog and switches the tab.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFinalPassFail() {
        if (activity == null) {
            return
        }
        failDialog?.let {
            if (it.isShow) {
                failDialog?.dismiss()
            }
        }
        failDialog = createPopupBuilder()
            .asCustom(FinalPassFailDialog(activity!!, finishCallback = { mViewModel.onFinalFail() }))
        failDialog?.show()
    }

    /**
     * Draws behind the status bar and pads the top bar by its height, so the content stays below
     * it.
     */
    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        mDatabind.flStatusBar.setTopPadding(StatusBarHelper.getStatusBarHeight(activity))
    }

    /**
     * The go-answer button gets the scale animation. The answer icon runs the shake animator,
     * repeats it 5 more times, waits 1 s on the icon's queue and starts again, so the shake loops
     * for as long as the view lives.
     */
    private fun startShakeAnimation() {
        val anim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        mDatabind.clGoAnswer.animation = anim

        val shakeAnimator =
            (AnimatorInflater.loadAnimator(
                context,
                R.animator.anim_infinite_shake
            ) as ObjectAnimator).apply {
                repeatCount = 5
                target = mDatabind.ivAnswer
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mDatabind.ivAnswer.postDelayed({
                            this@apply.start()
                        }, 1000)
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
            }
        shakeAnimator.start()
    }

    /**
     * Wires all click and scroll handlers. It is called once from initView.
     */
    private fun initListeners() {
        mDatabind.srlRefresh.setOnRefreshListener { onSwipeRefresh() }

        // Toggles the persisted music setting, which defaults to on, and applies it at once.
        mDatabind.sclMusicSwitch.click {
            val isOpen = !SettingsStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SettingsStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", isOpen)
            updateMusicIcon(isOpen)
        }
        mDatabind.rvWithdraw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                    mDatabind.stvScrollTip.gone()
                }
            }
        })

        adapter.addChildClickViewIds(R.id.scl_immediately_withdraw)
        // The withdraw button needs a logged-in user with a bound withdrawal. The persisted click
        // count is reported as "1", "2", or one bucket for 3 or more. Then the item is selected
        // and the flow starts again at step 1.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.scl_immediately_withdraw -> {
                    if (!ClickUtils.isLoginOrBindWithdraw()) {
                        return@setOnItemChildClickListener
                    }
                    val count =
                        SettingsStore.getInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", 0) + 1
                    AnalyticsReporter.report(
                        AppConfig.instance,
                        "1000yuan-homepage", "count-cashout-click",
                        when (count) {
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        })
                    SettingsStore.putInt(
                        "KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT",
                        count
                    )
                    this.selectedWithdraw = item
                    withdrawStep = 1
                    doWithdraw()
                }
            }
        }

        // Opens the rules page in the web activity, or shows a toast when no link is set.
        mDatabind.stvRule.click {
            if (!TextUtils.isEmpty(homeBean?.ctivity_rules_link)) {
                val intent = Intent(context, WebActivity::class.java)
                val bundle = bundleOf(
                    "web_url" to (homeBean?.ctivity_rules_link ?: ""),
                    "web_title" to "闯关活动规则"
                )
                intent.putExtras(bundle)
                activity?.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        // The go-answer click needs login, counts its clicks the same way as the withdraw button,
        // and only goes on when checkBmCount allows it.
        mDatabind.clGoAnswer.click {
            if (!ClickUtils.isLoginOrBind()) {
                return@click
            }
            val count =
                SettingsStore.getInt("KEY_CLICK_WIN_PASS_COUNT", 0) + 1
            AnalyticsReporter.report(
                AppConfig.instance,
                "1000yuan-homepage", "count-play-click",
                when (count) {
                    1 -> "1"
                    2 -> "2"
                    else -> "3次及以上"
                })

            SettingsStore.putInt(
                "KEY_CLICK_WIN_PASS_COUNT",
                count
            )
            if (!checkBmCount()) return@click
            onAnswerClick()
        }
    }

    /**
     * Returns true unless the user is not signed up (status 1). In that case, with no sign-ups
     * counted, it reloads the withdraw info and marks a click as waiting for onBmStatusChanged.
     * Otherwise it schedules a delayed home request. Both cases return false.
     */
    private fun checkBmCount(): Boolean {
        if (homeBean?.bmCgStatus == 1) {
            if ((homeBean?.bm_count ?: 0) <= 0) {
                waitingBmCheck = true
                mViewModel.refreshWithdraw()
            } else {
                DebugLogger.log("报名结果44", ("${(homeBean?.bm_count ?: 0)}"))
                postDelayedRefresh()
            }
            return false
        }
        return true
    }

    /**
     * Loads the data once per created view, on the first visible resume or show, and restarts the
     * music on every call once data exists.
     */
    private fun initHomeOnce() {
        if (!initialized) {
            refreshData()
            initialized = true
        }
        if (homeBean != null) {
            ActivityHelper.playMusic()
        }
    }

    /**
     * Runs the YiDun verify when the view is created. Its callback opens the message-auth page,
     * which answers through onUserVerityEvent.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        if (activity == null) {
            return
        }
        YiDunAuthManager.getInstance().verify(activity!!) {
            if (!isInvalid()) {
                openMessageAuth()
            }
        }
    }

    /**
     * Only a valid page with a logged-in user goes on to the phone permission step.
     */
    private fun checkPhoneState() {
        if (isInvalid()) {
            return
        }
        if (!ClickUtils.isLogin()) {
            return
        }
        requestPhonePermission()
    }

    /**
     * Asks for both the home data and the sign-up status. Their results arrive in
     * onHomeDataChanged and onBmStatusChanged.
     */
    private fun refreshData() {
        mViewModel.refreshHome()
        mViewModel.refreshBm()
    }

    /**
     * Music only plays when it is on and data is loaded. Turning it off stops it at once. The icon
     * always follows the setting.
     */
    private fun updateMusicIcon(isOpen: Boolean) {
        if (isOpen) {
            if (homeBean != null) {
                ActivityHelper.playMusic()
            }
            mDatabind.ivMusic.setImageResource(R.drawable.ic_voice_open)
        } else {
            ActivityHelper.stopMusic()
            mDatabind.ivMusic.setImageResource(R.drawable.ic_voice_close)
        }
    }

    /**
     * Starts with 6 spans until onWithdrawListChanged sets the count from the item places.
     */
    private fun initRecycler() {
        with(mDatabind.rvWithdraw) {
            layoutManager = GridLayoutManager(context, 6)
            adapter = this@AnswerWinHomeFragment.adapter
        }
    }

    /**
     * The flipper is always emptied and stopped before it is rebuilt, so views never pile up over
     * reloads. An empty or null list hides it.
     */
    private fun showRollingInfo(beans: List<WithdrawInfoBean.Lb_list>?) {
        if (beans.isNullOrEmpty()) {
            mDatabind.vfRollingInfo.run {
                removeAllViews()
                if (isFlipping) {
                    stopFlipping()
                }
                gone()
            }
            return
        }
        mDatabind.vfRollingInfo.visible()
        mDatabind.vfRollingInfo.run {
            removeAllViews()
            if (isFlipping) {
                stopFlipping()
            }

            for (i in beans.indices) {
                val binding = ItemWithdrawInfoBinding.inflate(layoutInflater).apply {
                    data = beans[i]
                }
                addView(binding.root)
            }

            startFlipping()
        }
    }

    /**
     * The tip shows only while the content is taller than the visible area and the user has not
     * dragged yet.
     */
    private fun updateScrollTip() {
        val needScroll = mDatabind.rvWithdraw.computeVerticalScrollRange() > mDatabind.rvWithdraw.computeVerticalScrollExtent()
        if (needScroll && !userScrolled) {
            mDatabind.stvScrollTip.visible()
        } else {
            mDatabind.stvScrollTip.gone()
        }
    }

    /**
     * Called by the 4 s fallback in onSwipeRefresh. It does nothing once the page is invalid.
     */
    private fun finishRefresh() {
        if (isInvalid()) {
            return
        }
        mDatabind.srlRefresh.isRefreshing = false
    }

    /**
     * Calling it again is harmless. Dropping the reference also tells startCountDown that no timer
     * is running.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Marks the app as showing a captcha and builds the listener once. A non-empty validate string
     * goes to the server with the option's captcha id, and the answer comes back in
     * onYiDunVerified. An empty one reports a failure. Without a captcha id, nothing is shown and
     * the flow stops here.
     */
    private fun showCaptcha() {
        AppConfig.instance.setShowingCaptcha(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    DebugLogger.log(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLogger.log(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLogger.log(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLogger.log(logTag, "YiDunVerify 验证成功 ")
                        selectedWithdraw?.let {
                            mViewModel.verifyCaptcha(validate, it.captcha_id ?: "")
                        }
                    } else {
                        DebugLogger.log(logTag, "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFailed()
                    }
                }
            }
        }
        selectedWithdraw?.let {
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captchaId = it.captcha_id
                // Uses the visible captcha mode only when verify_mode equals that enum constant's
                // name, and the no-sense mode for any other value or null.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedWithdraw?.verify_mode
                DebugLogger.log(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                val config = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConfig.instance.isDebug())
                    .build(activity)
                Captcha.getInstance().init(config).validate()
            }
        }
    }

    /**
     * Android 11 and later needs READ_PHONE_NUMBERS, older versions READ_PHONE_STATE. With the
     * permission already granted, YiDun hands over a token and operator: both non-empty are
     * reported to the server, otherwise the message-auth page opens. Otherwise the permission is
     * requested with code 1000.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPhonePermission() {
        val permissions = ArrayList<String>()
        if (this.context == null) {
            return
        }
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(this.context!!, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                //不能读取电话状态
                permissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissions.isEmpty()) {
            YiDunAuthManager.getInstance().onPermissionResult { token: String, operator: String ->
                if (token.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isInvalid()) {
                        mViewModel.reportPermission(token, operator)
                    }
                } else {
                    if (!isInvalid()) {
                        openMessageAuth()
                    }
                }
            }
        } else {
            //提交权限申请
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs the same token step whether the permission was granted or not. An empty token or
        // operator falls back to message auth.
        if (requestCode == 1000) {
            YiDunAuthManager.getInstance().onPermissionResult { token: String, operator: String ->
                if (token.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isInvalid()) {
                        mViewModel.reportPermission(token, operator)
                    }
                } else {
                    if (!isInvalid()) {
                        openMessageAuth()
                    }
                }
            }
        }
    }

    /**
     * The position is logTag, so the UserVerityEvent that comes back matches onUserVerityEvent's
     * filter.
     */
    private fun openMessageAuth() {
        val bundle = bundleOf(
            "position" to logTag
        )
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundle)
    }
}
