package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppActivityManager
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.ShowCountDownDialogEvent
import com.garrilix.common.bean.walk.SleepRecordEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.NineLotteryContinueEvent
import com.garrilix.common.event.NineLotteryShowEvent
import com.garrilix.common.event.NotifyShowSignInEvent
import com.garrilix.common.event.PageVisibleEvent
import com.garrilix.common.event.RandomCoinEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.event.ShowExtraResultEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.lxj.xpopup.core.BasePopupView
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.MainThreadUtils
import unnamed.StatusBarHelper

/**
 * Home step page that reacts to EventBus events on the main thread and decides which home dialog,
 * lottery or withdraw step to show next.
 */
class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver, DialogCallback, HomeStepEvents, HomeStepListener, CashoutCallback {

    companion object {
        /**
         * Lives in the companion, so the value is shared by every instance of this fragment for
         * the life of the process.
         */
        private var isRandomTxShown: Boolean = false

        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }

        fun getFlag(): Boolean {
            return isNewerFlagSet()
        }

        fun setEnabled(z: Boolean) {
            setRandomTxShown(z)
        }

        fun getFlowFlag(): Boolean {
            return isFirstStartDone()
        }
    }

    private var isPending: Boolean = false
    private var currentDialog: BaseDialogFragment? = null
    private var popupView: BasePopupView? = null
    private var dailyGoldPopup: BasePopupView? = null
    private var adPresenter: AdPresenter? = null
    private var isAdShowing: Boolean = false
    private var isVisibleToUser: Boolean = false
    private var isAutoShow: Boolean = false

    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null

    private var taskBean: HomeTask.DataBean.ListBean? = null

    /**
     * Starts at 1 and becomes 2 once a continued lottery is requested; it is passed to the lottery
     * as its second argument.
     */
    private var retryCount = 1
    private var isGuideShown: Boolean = false

    private var countDownDialog: CountDownDialogFragment? = null

    private var guideActive: Boolean = false

    private var lastEventId: String? = null

    private var isLoadingFinished: Boolean = false
    private var extraAdPending: Boolean = false

    private var homePresenter: HomePresenter? = null

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null

    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null

    private var firstLaunch: Boolean = false

    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null

    private val logTag: String
    /**
     * Holds dialogs first in, first out, so they are shown in the order they were queued.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    private var isAutoSignIn = false
    private var lastTime: Long = 0L
    private var guideShown: Boolean = false
    private var pendingType: Int? = null

    private var authStep: Int = 0

    private var defaultDialogType: Int? = null

    private var pendingAction: String? = null
    private var isShowing: Boolean = false
    private var isHandled: Boolean = false
    /**
     * -1 means no dialog type is waiting to be replayed in onResume.
     */
    private var lastDialogType: Int = -1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNineLotteryContinueEvent(event: NineLotteryContinueEvent) {
        if (isActivityGone()) return
        // Must be set before newInstance, which reads it as the lottery's second argument.
        retryCount = 2
        Log.e("devuser", "继续抽奖-go_type："+retryCount)
        val continueFragment = NineLotteryFragment.newInstance(0, retryCount,true)
        continueFragment.setOnLotteryListener(object : NineLotteryFragment.LotteryListener {
            override fun onLotteryResult(type: Int) {
                // A result of 0 dispatches nothing. Result 1 maps to step 1008 and any other
                // nonzero result maps to 1010.
                if (type != 0) {
                    dispatchWithdrawStep(
                        when (type) {
                            0 -> 10140
                            1 -> 1008
                            else -> 1010
                        }
                    )
                }
                // Runs for every result, including 0, so the position is always reset after the
                // lottery closes.
                setPosition(0)
            }
        })
        continueFragment.showDialog(activity?.supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNineLotteryShow(event: NineLotteryShowEvent?) {
        showNineLottery2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyShowSignInEvent(event: NotifyShowSignInEvent?) {
        if (isUnavailable()) return
        if (event?.getSignInBean() != null) {
            isLoadingFinished = true
            isAutoShow = true
            showNewerSignIn(event.getSignInBean(), true)
        }
    }

    override fun onPause() {
        DebugLogger.d(logTag, "onPause")
        super.onPause()
        homePresenter?.onPause()
        guideShown = true
        AnalyticsReporter.getInstance().onPageEnd(null, "homepage_view")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomCoinEvent(@Suppress("UNUSED_PARAMETER") event: RandomCoinEvent) {
        homePresenter?.onRandomCoin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordTask(event: RecordTaskEvent?) {
        // Assigned even when the event is null, which clears any earlier task.
        taskBean = event?.getTaskBean()
        if (event != null) {
            if (!event.isWithdraw()) {
                Log.e("devuser", "记录视频----")
                if (event.isRecordVideo()){
                    homePresenter?.onRecordVideo(event.getTaskBean())
                }else{
                    handleRuleClick(event.getTaskBean())
                }

            } else {
                Log.e("devuser", "开始提现----")

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent?) {
        DebugLogger.e("刷新首页111",""+Gson().toJson(event))
        if (event != null && event.isRefresh && event.position == RefreshHomeEvent.POSITION_HOME_MAIN) {
            DebugLogger.i(logTag, "RefreshHomeEvent isVisible = $isVisibleToUser")
            // Refreshes at once. When the page is hidden, firstLaunch makes onResume or onVisible
            // refresh one more time.
            refreshHomeData(2)
            if (isVisibleToUser) {
                DebugLogger.i(logTag, "RefreshHomeEvent")
            } else {
                firstLaunch = true
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("devuser", "接收到了授权--home")

        when (requestCode) {
            1000 -> {
                YiDunAuthManager.getInstance().getToken { s1, s2 ->
                    if (s1.isEmpty() || s2.isEmpty()) {
                        openMessageAuth("", "")
                    } else {
                        requestReward(s1, s2)
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        homePresenter?.onResume()
        guideActive = false
        enqueueDialog(null)
        DebugLogger.d(logTag, "onResume")

        if (isAutoSignIn) {
            setStatusBar()
            isAutoSignIn = false
        }
        // Replays the home flow once for the recorded type, then clears it. While extraAdPending
        // is set, the type is kept for a later resume.
        if (!extraAdPending && lastDialogType != -1) {
            when (lastDialogType) {
                EventPositions.WATCH_VIDEO_DONE, EventPositions.PENDING_ACTION, EventPositions.WITHDRAW_POPUP, EventPositions.DAILY_GOLD, EventPositions.NINE_LOTTERY -> {
                    DebugLogger.e("首页流程11",""+lastDialogType)
                    isLoadingFinished = false
                    startHomeFlow()
                }

            }
            lastDialogType = -1
        }
        // guideShown is set on every pause. If it is cleared here, the next onVisible does not
        // report homepg_ready for that pause.
        if (guideShown && isHomeReady) {
            guideShown = false
        }
        AnalyticsReporter.getInstance().onPageStart(null, "homepage_view")
        DebugLogger.e("刷新首页222",""+firstLaunch)
        // Whichever of onResume or onVisible runs first performs the deferred refresh and clears
        // the flag, so it runs once.
        if (firstLaunch) {
            firstLaunch = false
            refreshHomeData(2)
        }
        NewHomeStepView.setResumed(true)
        if (isGuideShown) {
            isGuideShown = false
            showQueueDialog(1016)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores 1 when no default type has been chosen.
        outState.putInt("newer_red_packet_withdraw_way", defaultDialogType ?: 1)
        // Blocks countdown dialogs between saving state and the next resume or restore, when
        // fragment transactions may no longer be allowed.
        guideActive = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountDownDialogEvent(event: ShowCountDownDialogEvent?) {
        // Ignored while guideActive is set after onSaveInstanceState.
        if (event != null && event.isShow && !guideActive) {
            val residueTime = event.residueTime
            val type = event.type
            showCountDown(residueTime,type)
            DebugLogger.i(logTag, "onShowCountDownDialogEvent")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCp(event: ShowCpEvent?) {
        event?.getCp()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowExtraResultEvent(event: ShowExtraResultEvent) {
        // Waits 100 ms, then reloads unless shouldSkipReload says otherwise.
        MainThreadUtils.postDelayed({
            if (shouldSkipReload()) {
                return@postDelayed
            }
            reloadData()
        }, 100L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent?) {
        if (event?.isSuccess() == true) {
            // Does nothing if the view is already gone. Otherwise it refreshes 400 ms after a
            // successful sign-in.
            view?.postDelayed({ refreshOnResume() }, 400)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepRecordDialogEvent(event: SleepRecordEvent?) {
        if (event == null) return
        showSleepRecordDialog()

    }

    override fun onStart() {
        super.onStart()
        homePresenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        homePresenter?.onStop()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isUnavailable()) return
        if (event != null) {
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.onVerified()
            } else if (TextUtils.equals("NewHomeStepFragment", event.position)) {
                // authStep picks which bean loses its phone-verify flag before its step is retried
                // 300 ms later. Any other value is ignored.
                when (authStep) {
                    1 -> {
                        withdrawMoneyInfo?.is_verify_phone = false
                        view?.postDelayed({ onWithdrawInfoUpdated() }, 300)
                    }

                    4 -> {
                        newerWithdrawInfo?.is_verify_phone = false
                        view?.postDelayed({ onTaskDelayed() }, 300)
                    }
                    2 -> {
                        taskBean?.is_verify_phone = false
                        view?.postDelayed({ onTaskBeanRefresh() }, 300)
                    }
                }


            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flags are reset before the saved withdraw way is applied.
        resetFlags()
        initWithdrawWay(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // 恢复状态时也清空弹窗标识
        guideActive = false
    }

    override fun onVisible() {
        isVisibleToUser = true
        ActivityHelper.refresh()

        homePresenter?.onVisible()
        StatusBarHelper.update(activity)
        DebugLogger.d(logTag, "onVisible")

        // Returning here also skips the status bar update, the deferred refresh and the
        // PageVisibleEvent post below.
        if (!ClickUtils.isAllowed()) return
        // Refreshes after 800 ms, but only if the fragment is still usable and HomeActivity is in
        // front.
        MainThreadUtils.postDelayed({
            if (isUnavailable()) return@postDelayed
            if (AppActivityManager.getInstance().getCurrentActivity() is HomeActivity) {
                Log.e("devuser","onVisible-onRefresh---:"+isPageVisible())
                refreshHomeData(2)
            }
        }, 800L)
        setStatusBar()
        if (guideShown && isHomeReady) {
            guideShown = false
            AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "homepg_ready")
        }
        DebugLogger.e("刷新首页3333",""+firstLaunch)
        if (firstLaunch) {
            firstLaunch = false
            refreshHomeData(2)
        }
        EventBus.getDefault().post(PageVisibleEvent(1, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) {
        if (isActivityGone()) return
        when (event?.getType()) {
            EventPositions.WATCH_VIDEO_DONE -> {
                homePresenter?.onWatchVideoDone()
            }

            EventPositions.PENDING_ACTION -> {
                // An empty or null action is ignored, so the fallback "" below is never sent.
                if (TextUtils.isEmpty(pendingAction)) return
                homePresenter?.onPendingAction(pendingAction ?: "")
            }

            EventPositions.WITHDRAW_POPUP -> {
                popupView?.ᤋ()
                requestWithdraw()

            }

            EventPositions.DAILY_GOLD -> {
                // Returns only when there is neither a daily gold entry nor an ad showing. While
                // an ad is showing, this goes to withdraw instead of sign-in.
                if (dailyGold == null && !isAdShowing) {
                    return
                }
                dailyGoldPopup?.ᤋ()
                if (isAdShowing) {
                    requestWithdraw()
                } else {
                    // The guard above makes dailyGold non-null on this branch.
                    homePresenter?.onDailyGoldSignIn(dailyGold?.day.toString())
                }
            }

            EventPositions.NINE_LOTTERY -> {
                // Waits one second before showing the lottery. lifecycleScope cancels this if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    delay(1000L)
                    // Marks withdrawing before the lottery dialog opens. The dialog reuses the
                    // second argument 2 from the continue flow.
                    setWithdrawing(true)
                    val continueFragment = NineLotteryFragment.newInstance(0, 2, true)
                    continueFragment.setOnLotteryListener(NineLotteryListener(this@NewHomeStepFragment))
                    continueFragment.showDialog(activity?.supportFragmentManager)
                }
            }
        }
    }

}
