package com.garrilix.walk.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.plays.activity.HbyActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.utils.ToastHelper2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.ThreadHelper

class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepEvents, HomeStepListener,
    CashoutCallback, DialogCallback, HomeStepObserver {

    companion object {
        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }

        fun hasNewerFlag(): Boolean {
            return isNewerFlagSet()
        }

        fun updateRandomTxShown(shown: Boolean) {
            setRandomTxShown(shown)
        }

        fun hasFirstStartDone(): Boolean {
            return isFirstStartDone()
        }
    }



    private var activity: Activity? = null
    private var retryCount = 0
    private var isLoadingFinished = false
    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null
    private var taskBean: HomeTask.DataBean.ListBean? = null
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null
    // 1: main withdraw, 2: task withdraw, 3: wechat bind before withdraw, 4: newer sign-in withdraw
    private var authStep = -1
    private var popupView: BasePopupView? = null
    private var loadingPopup: BasePopupView? = null
    private val logTag = ""
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null
    private var baseDialogFragment: BaseDialogFragment? = null
    private var adPresenter: AdPresenter? = null
    private var countDownDialog: CountDownDialogFragment? = null
    private var pendingText: String? = null
    private var homePresenter: HomePresenter? = null
    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    private var extraFlag = false
    private var extraText: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawResultEvent(event: WithdrawResultEvent?) {
        if (isUnavailable() || event == null) return
        if (withdrawMoneyInfo == null) return

        // Set only where the result is final on screen (failure, risk 2, risk 1 with tips, or the
        // result dialog). The customer-service branch leaves it false, so no guide event follows.
        var isThrough = false
        if (event.result == null || !event.isSuccess) {
            ToastHelper2.showToast(activity!!, "提现失败，请联系客服")
            isThrough = true
        } else if (event.result?.risk == 2) {
            showErrorDialog(event.result?.riskTips)
            isThrough = true
        } else {
            if (event.result?.risk == 1 && !TextUtils.isEmpty(event.result?.riskTips)) {
                ToastHelper2.showToast(activity!!, event.result?.riskTips ?: "")
                isThrough = true
            } else if (event.result?.contact_tips != 1) {
                showWithdrawKf(event.result?.wechat_account ?: "")
            } else {
                event.result?.let { showWithdrawResultDialog(it) }
                isThrough = true
            }
            EventBus.getDefault().post(withDrawSuccessEvent())
            refreshHomeData(0)
        }
        // Posted for every non-null event with cached withdraw info, whether the withdraw
        // succeeded or failed.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        if (isThrough) {
            // Re-checks availability inside the delayed task because the fragment may be gone when
            // the 3000 ms delay ends. The guide then waits for the toast or dialog shown above.
            ThreadHelper.runDelayed({
                if (!isUnavailable()) EventBus.getDefault().post(MainGuideEvent(0, "提现结果展示"))
            }, 3000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunPhoneVerifyEvent(event: YiDunPhoneVerifyEvent?) {
        if (event == null || isUnavailable()) return
        if (event.isSuccess) {
            // authStep picks which pending withdraw to resume. The verification flag is cleared
            // before the same step runs again, so the rerun treats this check as passed. A null
            // cached bean makes that step a no-op.
            when (authStep) {
                2 -> {
                    taskBean?.let {
                        it.is_verify_phone = false
                        processTaskWithdraw(it)
                    }
                }
                1 -> {
                    withdrawMoneyInfo?.let {
                        it.is_verify_phone = false
                        handleWithdrawInfo(it)
                    }
                }
                4 -> {
                    newerWithdrawInfo?.let {
                        it.is_verify_phone = false
                        requestWithdraw()
                    }
                }
            }
        } else {
            // Only code 657226 shows the event's own message. Every other failure code shows the
            // generic text. After the toast, phone verification is started again, and message auth
            // is its callback.
            ToastHelper.show(if (event.code == 657226) event.message else "一键验证失败！")
            YiDunAuthManager.getInstance().verifyPhone(activity!!) { openMessageAuth("", "") }
            // For the newer sign-in withdraw, a failed check resets isLoadingFinished so
            // startHomeFlow runs its full sequence again.
            if (authStep == 4) {
                DebugLogger.log("首页流程44", "")
                isLoadingFinished = false
                startHomeFlow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunVerifyEvent(event: YiDunVerifyEvent?) {
        if (event == null || isUnavailable()) return
        if (event.isSuccess) {
            when (authStep) {
                2 -> {
                    taskBean?.let {
                        it.is_verify_captcha = false
                        processTaskWithdraw(it)
                    }
                }
                1 -> {
                    withdrawMoneyInfo?.let {
                        it.is_verify_captcha = false
                        handleWithdrawInfo(it)
                    }
                }
                4 -> {
                    newerWithdrawInfo?.let {
                        it.is_verify_captcha = false
                        requestWithdraw()
                    }
                }
            }
        } else {
            // Same reset as after a failed phone check: step 4 restarts the home flow instead of
            // leaving it stalled.
            if (authStep == 4) {
                DebugLogger.log("首页流程55", "")
                isLoadingFinished = false
                startHomeFlow()
            }
            ToastHelper.show("验证失败，请重新验证!")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event == null) return
        // The random-coin position is checked first, so it loads the reward ad whatever
        // isShowVideo says. With isShowVideo set, any position not listed below does nothing.
        when {
            event.position == YunDongEvent.POSITION_RANDOM_COIN -> {
                val rewardParam = RewardVideoParam().apply {
                    taskId = ""
                    this.did = ""
                    position = EventPositions.RANDOM_COIN_AD_POSITION
                    type = 20090
                }
                loadRewardAd(rewardParam)
            }
            event.isShowVideo -> {
                when {
                    YunDongEvent.POSITION_RED == event.position -> homePresenter?.showRedAd(event.taskId ?: "", "1")
                    YunDongEvent.POSITION_RED_TWICE == event.position -> homePresenter?.showRedAd(event.taskId ?: "", "2")
                    YunDongEvent.POSITION_STEP == event.position -> homePresenter?.showStepAd(event.taskId ?: "")
                    // A missing ecpm is sent as "0".
                    YunDongEvent.POSITION_MONEY_RED == event.position -> homePresenter?.showMoneyRedAd(event.ecpm ?: "0")
                }
            }
            else -> showYunDongDialog(event.taskId, event.position)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLogger.log(logTag, "可见了11${isVisibleToUser}")
    }

    fun handleRuleClick(bean: HomeTask.DataBean.ListBean?) {
        // A null bean matches no rule and does nothing. rule_id 1 branches further on bmCgStatus:
        // 1 switches the home pager, 2 opens the answer activity, and any other value checks
        // lives.
        when (bean?.rule_id) {
            1 -> {
                when (bean.bmCgStatus) {
                    1 -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    2 -> getActivity()?.startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                    else -> if (bean.lives > 0 || isActivityGone()) {
                        BaseReplaceFragmentActivity.replaceFragment(AnswerIdiomNewFragment(), getActivity())
                    } else {
                        showEnergyOverDialog()
                    }
                }
            }
            2 -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
            3 -> {
                getActivity()?.startActivity(Intent(getActivity(), HbyActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        // HbyActivity reads the page address from the "url" extra. The title is
                        // sent empty.
                        putString("url", bean.url)
                        putString("Title", "")
                    })
                })
            }
            4 -> getActivity()?.startActivity(Intent(getActivity(), RedEnvelopesActivity::class.java))
            5 -> {
                val rewardParam = RewardVideoParam().apply {
                    taskId = ""
                    this.did = ""
                    position = EventPositions.RULE_FIVE_AD_POSITION
                    type = 1018
                }
                loadRewardAd(rewardParam)
            }
        }
    }

    override fun requestReward(taskId: String, status: String) {
        homePresenter?.requestReward(taskId, status)
    }

    override fun showRandomTxRewardDialog() {
        // The dialog is built once and cached in loadingPopup. Later calls reuse it, and the
        // isShow check keeps a second show from stacking on the visible one.
        if (loadingPopup == null) {
            val builder = XPopup.Builder(activity)
            val dialog = RandomTxGoldDialog(activity!!) {
                val intent = Intent(getHostActivity(this), InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10)
                getHostActivity(this)!!.startActivity(intent)
            }
            builder.asCustom(dialog)
            loadingPopup = dialog
        }
        if (!loadingPopup!!.isShow) loadingPopup!!.show()
    }

    override fun onWechatBound(bean: WechatBean?) {
        if (isActivityGone()) return
        // Step 1 falls back to the plain withdraw screen when no withdraw info is cached. Step 2
        // also marks the cached user info as bound before retrying the task withdraw.
        when (authStep) {
            1 -> {
                withdrawMoneyInfo?.let {
                    it.bind_wx = true
                    handleWithdrawInfo(it)
                } ?: showWithdrawFragment(false)
            }
            2 -> {
                // A null task means there is nothing to resume, so the cached user info is not
                // updated either.
                if (taskBean == null) return
                val userInfo = readMainUserInfo()
                userInfo?.data?.let { it.bind_wx = true }
                DebugLogger.log(logTag, "day withdraw bindSuccess 222")
                processTaskWithdraw(taskBean)
            }
            3 -> {
                // Cleared before showing the withdraw screen, so a later bind callback does not
                // reopen it through step 3.
                authStep = -1
                val userInfo = readMainUserInfo()
                userInfo?.data?.let { it.bind_wx = true }
                showWithdrawFragment(false)
            }
        }
    }

    override fun showNineLottery() {
        AnalyticsReporter.getInstance().report(AppConfig.PAGE_HOME, "FLYicon-click")
        val nineLotteryFragment = NineLotteryFragment.newInstance(0, retryCount)
        nineLotteryFragment.setOnCloseListener(object : NineLotteryFragment.OnCloseListener {
            override fun onClose(type: Int) {
                Log.e("xiaoming", "onClose---type-home666:$type")
                if (type != 0) {
                    // Type 1 maps to 1008, and any other non-zero type maps to 1010, e.g. type 2
                    // gives 1010. Type 0 dispatches nothing.
                    val position = if (type != 0) (if (type != 1) 1010 else 1008) else 10140
                    dispatchWithdrawStep(this@NewHomeStepFragment, position)
                }
                // Reset on every close, including type 0.
                this@NewHomeStepFragment.setPosition(0)
            }
        })
        nineLotteryFragment.show(getActivity()?.supportFragmentManager)
        AnalyticsReporter.getInstance().report(AppConfig.PAGE_HOME, "Cash-raffle-show")
    }

    override fun openMessageAuth(taskId: String?, status: String?) {
        if (isUnavailable()) return
        getActivity()?.startActivity(Intent(getActivity(), MessageAuthActivity::class.java).apply {
            // taskId and status are not forwarded. The screen only receives this fragment's name
            // as its position.
            putExtra("position", "NewHomeStepFragment")
        })
    }

}
