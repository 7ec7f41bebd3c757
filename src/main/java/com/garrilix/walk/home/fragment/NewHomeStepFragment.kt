/*
 * Runs the home step page: it receives EventBus events on the main thread and the presenter's
 * calls through the interfaces it implements, and turns them into reward dialogs, ad shows,
 * account binding and withdraw requests. onCreateView builds HomePresenter, the login and bind
 * helpers and the interstitial presenter. Until then they are null, and the many ?. calls do
 * nothing. Most reward dialogs go through enqueueDialog, which shows one at a time and opens the
 * next when the current one closes. goHomeFlow is a chain of first-run steps: each step starts one
 * dialog or ad and returns, and that step's close callback calls goHomeFlow again. Withdraw flows
 * share authStep and currentStep. authStep picks which data object (withdrawMoneyInfo, taskBean or
 * newerWithdrawInfo) the bind, captcha and phone-check callbacks resume, and currentStep marks
 * phase 1 or 2 of a two-phase submission.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppActivityManager
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppManager
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.LmkHongBaoDoubleEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.MusicTaskEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.ShowCountDownDialogEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.SleepRecordEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.CalendarRemindSubsidyEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.CpShowEvent
import com.garrilix.common.event.DailyTaskSeeVideoEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.ExtraDialogDismissEvent
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.event.GoldDialogCloseEvent
import com.garrilix.common.event.MessageAuthEvent
import com.garrilix.common.event.MusicMuseCloseEvent
import com.garrilix.common.event.NineLotteryContinueEvent
import com.garrilix.common.event.NineLotteryShowEvent
import com.garrilix.common.event.NotifyShowSignInEvent
import com.garrilix.common.event.PageVisibleEvent
import com.garrilix.common.event.RandomCoinEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.event.ShowExtraResultEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.SignWithdrawEvent
import com.garrilix.common.event.VideoRewardEvent
import com.garrilix.common.event.WalkEvent
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AdPositionHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.SwitchConfig
import com.garrilix.common.utils.SwitchUtils
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.common.webview.WebActivity
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog
import com.garrilix.jxjb.ui.dialog.RemindMeDialog
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.AtmWithDrawAddKFDialogFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.MusicMuseUnLockDialog
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowRandomGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.model.HomeModel
import com.garrilix.walk.home.model.HomeRewardVideoModel
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.zlwz.fragment.ToolMeditationFragment
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import com.garrilix.walk.plays.activity.HbyActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.sleep.ui.dialog.SleepRecordDialogFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.utils.CalendarReminder
import com.garrilix.walk.utils.ToastHelper2
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AdCallback
import unnamed.AdGuideListener
import unnamed.AdConfig
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.ApiClient
import unnamed.AppSession
import unnamed.CashoutCallback
import unnamed.CloseDialogFragmentEvent
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.EventReporter
import unnamed.AdEventHelper
import unnamed.HomeStepEvents
import unnamed.HomeStepCallbackListener
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.InterstitialAdListener
import unnamed.MainThreadUtils
import unnamed.RequestCallback
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.RewardVideoCallback
import unnamed.SettingsStore
import unnamed.StatusBarHelper
import unnamed.ThreadHelper
import unnamed.WechatLoginHelper
import unnamed.WithdrawListener
import unnamed.isActivityAlive

/**
 * UI 展示，通知 presenter 处理业务
 *
 * Dialogs reach the screen one at a time through dialogQueue; currentDialog is the one open, and
 * HomeActivity.dialogType is 4 while it is open and 0 after it closes.
 *
 * Home step page that reacts to EventBus events on the main thread and decides which home dialog,
 * lottery or withdraw step to show next.
 *
 * 描述 : 第一个界面
 */
@Suppress("DEPRECATION")
class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver, DialogCallback,
    HomeStepEvents, HomeStepListener, CashoutCallback, HomeStepCallbackListener, AdGuideListener, WithdrawListener {

    /**
     * Besides the shared flags, the companion holds static entry points. Helper listener classes
     * use them to reach this fragment's private fields and methods without those being made
     * public.
     */
    companion object {
        /**
         * Companion fields are shared by all instances and live as long as the process.
         *
         * Lives in the companion, so the value is shared by every instance of this fragment for
         * the life of the process.
         *
         * Companion state is shared by all instances of this fragment.
         *
         * Companion fields are shared by every instance of this fragment.
         */
        private var isRandomTxShown = false;

        /**
         * Set true by goHomeFlow when it reaches the activity rules step or its last step. While
         * it is still false, goHomeFlow's second gate refreshes presenter data on every later
         * pass.
         */
        private var flowFinished = false;

        private var homePageVisible = false

        var flowStarted = false
            private set

        /**
         * Public and writable from outside the class. resetFlags clears it each time a new view is
         * created.
         */
        var isFlag = false

        var globalFlag = false
            private set

        var isFirstFlow = false
            private set

        @JvmStatic
        fun newInstance(): NewHomeStepFragment {
            // No arguments Bundle is set here. initWithdrawWay therefore sees null arguments, and
            // defaultDialogType ends at 1 unless saved state gives a value.
            return NewHomeStepFragment()
        }

        /**
         * isNewerFlagSet, flag, enabled, hasNewerFlag, hasShownRandomTx and isEnabled all read the
         * same isRandomTxShown field, so they always agree.
         */
        fun isNewerFlagSet(): Boolean = isRandomTxShown

        /**
         * setRandomTxShown, the enabled setter and updateRandomTxShown all write isRandomTxShown.
         * showWithdrawPage also sets the field directly.
         */
        fun setRandomTxShown(isTrue: Boolean) {
            isRandomTxShown = isTrue
        }

        /**
         * isFirstStartDone, flowFlag and hasFirstStartDone all report flowFinished.
         */
        fun isFirstStartDone(): Boolean = flowFinished

        /**
         * Read by NewHomeStepView.
         */
        val flag: Boolean
            get() {
                return isNewerFlagSet()
            }

        /**
         * Written by NewHomeStepView.
         */
        var enabled: Boolean
            get() = isRandomTxShown
            set(z) {
                setRandomTxShown(z)
            }

        /**
         * Read by NewHomeStepView.
         */
        val flowFlag: Boolean
            get() {
                return isFirstStartDone()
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

        fun hasShownRandomTx(): Boolean {
            return isRandomTxShown
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        // Accessors the helper classes of this folder call.
        fun getPresenter(fragment: NewHomeStepFragment): HomePresenter? = fragment.homePresenter

        /**
         * Returns energyOverPopup, which stays null until showEnergyOverDialog builds it the first
         * time.
         */
        fun getPopupView(fragment: NewHomeStepFragment): BasePopupView? = fragment.energyOverPopup

        /**
         * taskBean is replaced by every RecordTaskEvent, even one with no task. A helper therefore
         * gets the latest event's task, or null.
         */
        fun getHomeTaskItem(fragment: NewHomeStepFragment): HomeTask.DataBean.ListBean? = fragment.taskBean

        fun setAdFailed(fragment: NewHomeStepFragment, failed: Boolean) {
            fragment.adFailed = failed
        }

        /**
         * Many flow callbacks clear isTaskCompleted before calling goHomeFlow. This lets a helper
         * set it from outside the class.
         */
        fun setTaskCompleted(fragment: NewHomeStepFragment, completed: Boolean) {
            fragment.isTaskCompleted = completed
        }

        /**
         * Lets a helper start a reward video. loadRewardAd creates adPresenter on first use.
         */
        fun startRewardVideo(fragment: NewHomeStepFragment, param: RewardVideoParam) = fragment.loadRewardAd(param)

        /**
         * Lets a helper queue an interstitial step for a given ad code. The ad is requested only
         * when the queue reaches that entry.
         */
        fun dispatchWithdrawStep(fragment: NewHomeStepFragment, code: Int) = fragment.showQueueDialogWithAd(code)

        /**
         * Passes the position to the presenter. Before onCreateView has built homePresenter, the
         * call does nothing.
         */
        fun handleRewardRequest(fragment: NewHomeStepFragment, position: Int) {
            fragment.homePresenter?.onRewardVideo(position)
        }
    }

    private var isPermissionRequested = false
    //广告
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * 插屏广告
     */
    private var interstitialAdPresenter: AdPresenter? = null
    /**
     * Built once by initCaptcha and reused. Its callbacks read authStep and the info fields when
     * they fire, not when the listener was built, so one listener serves every withdraw step.
     */
    private var captchaListener: CaptchaListener? = null
    private var currentDialog: BaseDialogFragment? = null
    /**
     * Registered in onCreate. withdraw() launches it when READ_PHONE_STATE is missing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * showPayBindDialog dismisses the previous popup if it is still showing, then replaces this
     * reference.
     */
    private var payBindPopup: BasePopupView? = null
    /**
     * Holds the NewerSignInDialog. showNewerSignInDialog dismisses an open one before building the
     * next, and the WITHDRAW_POPUP video event also dismisses it.
     */
    private var popupView: BasePopupView? = null
    /**
     * Created on the first floating red packet request and reused for all later ones, together
     * with its anonymous listener.
     */
    private var homeModel: HomeModel? = null
    //回调
    private var callback: WechatLoginHelper? = null
    /**
     * Dismissed and replaced each time showNewerWithdrawNoticeDialog runs, so only the latest
     * notice is kept.
     */
    private var newerWithdrawNoticeDialog: BasePopupView? = null
    /**
     * Holds the time the pay-bind button was tapped. onAlipayBindSuccess at step 4 replaces it
     * with the elapsed time it reports.
     */
    private var cashoutStartTime = 0L
    /**
     * Makes goHomeFlow's first gate, reward dialog 10014, run at most once per fragment instance.
     * resetFlags does not clear it, so a rebuilt view does not show that dialog again.
     */
    private var isBound = false
    /**
     * 签到数据
     */
    private var signInData: SignInDataHomeBean? = null // 签到数据
    /**
     * goHomeFlow gate. After the newer red packet notice has been shown once, later passes refresh
     * data instead of showing it again. resetFlags clears it.
     */
    private var goldAnimationShown = false
    /**
     * One-shot goHomeFlow gate for the hby guide. It is set before the guide starts, so re-entry
     * moves past it.
     */
    private var hbyFlowShown = false
    /**
     * While true, goHomeFlow returns at once. onNotifyShowSignInEvent sets it. finishLoadingFlow,
     * onResume's event replay and the failed verification handlers clear it before restarting the
     * flow.
     */
    private var isLoadingFinished = false
    /**
     * Created once and reused. showTxGuideDialog re-attaches its position callback on every call,
     * even when the dialog is already showing.
     */
    private var txGuideDialog: TxGuideDialogFragment? = null
    /**
     * Stored by showNewerSignInDialog before any early return, so goHomeFlow's sign-in gate can
     * read signed_finish and sign_pop_switch even when no dialog appeared.
     */
    private var sevenSignInBean: NewerSevenSignInBean? = null // 七日签到数据
    /**
     * Once it holds "index_videoInstall", onGoldEventEvent no longer overwrites it or lastEventId.
     */
    private var bindAccount: String? = null
    /**
     * 新用户红包信息
     *
     * 新人签到提现信息
     */
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null // 新手金提现信息
    private var taskBean: HomeTask.DataBean.ListBean? = null
    /**
     * Starts at 1. onNineLotteryContinueEvent sets it to 2 and nothing lowers it, so later
     * showNineLottery calls also pass 2.
     */
    private var retryCount = 1
    /**
     * True between onVisible and onInvisible. A home refresh event that arrives while it is false
     * also sets firstLaunch, so the refresh runs again when the page comes back.
     */
    private var isVisibleToUser = false
    private var countDownDialog: CountDownDialogFragment? = null // 倒计时弹窗实例
    /**
     * Set by onNotifyShowSignInEvent. handleSignWithdrawResult posts SignWithdrawEvent once and
     * clears it.
     */
    private var isAutoShow = false
    /**
     * Created on the first POSITION_MONEY_RED event and reused. If it is already showing, a new
     * red packet for that position is ignored.
     */
    private var lmkHongbaoDialog: NewLmkHongbaoDialogFragment? = null
    /**
     * did of the latest zero-threshold red packet result; empty until onGoldReceived sees one.
     * withdraw() gives it to hongBaoTxPresenter on every call.
     */
    private var lmkHongbaoId = ""
    /**
     * Holds the UserSignInBalanceDialog. Opening a new one first dismisses the previous one if it
     * is still showing.
     */
    private var dailyGoldPopup: BasePopupView? = null
    /**
     * goHomeFlow shows the seven-day sign-in dialog only while this is false. It is set when that
     * dialog is shown and after a part withdraw.
     */
    private var isDone = false
    /**
     * user_money from the latest zero-threshold packet. withdraw()'s guide branch needs at least
     * 0.01.
     */
    private var balance = 0.0
    /**
     * One-shot goHomeFlow gate for the activity rules dialog. resetFlags clears it.
     */
    private var cgFlowShown = false
    private var adTaskId: String? = null
    /**
     * Only read and cleared when a NineLotteryFragment close event arrives. While true, that close
     * does not continue the flow.
     */
    private var isCountDownShown = false
    /**
     * Part of the captcha-skip check in handleSignWithdrawResult. resetFlags clears it.
     */
    private var hasShownPayBind = false
    /**
     * Built in onCreateView with this fragment as view and as three listener roles. Every flow
     * reaches it through ?., so calls made before then are dropped.
     */
    private var homePresenter: HomePresenter? = null
    /**
     * Created once with its listener, then reshown with the newest withdrawMoneyInfo whenever it
     * is not already showing.
     */
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null
    /**
     * The today entry picked in NewerSignInDialog. Its day goes, as text, into sign-in requests.
     */
    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    /**
     * Set in onSaveInstanceState and cleared in onResume and onViewStateRestored. While it is
     * true, enqueueDialog only queues, because showing a DialogFragment after state is saved
     * throws IllegalStateException.
     */
    private var guideActive = false
    /**
     * Set true by showNewerSignInDialog when sign-in is finished and only the remainder is left,
     * and false when a daily sign-in is pending. The DAILY_GOLD handlers use it to choose
     * requestWithdraw or a sign-in request.
     */
    private var isAdShowing = false
    private var guideResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * goHomeFlow's last step shows WithdrawExtraDialogFragment only while this is false. An
     * ExtraDialogDismissEvent sets it, so later passes end the flow.
     */
    private var extraDialogDismissed = false
    /**
     * Created once and reused. showHelpDialog shows it only when it is not already showing.
     */
    private var helpDialog: HelpDialogFragment? = null
    /**
     * Created once by withdraw(), with a callback that reads hostActivity and balance when it
     * fires.
     */
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    /**
     * Created once by the money withdraw listener. Its select listener is set again each time it
     * is about to show.
     */
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    /**
     * Built in onCreateView. Binding starts through startBind from handleWithdrawInfo or through
     * bindAlipay from the task and pay-bind paths.
     */
    private var adHelper: AlipayBindHelper? = null
    /**
     * Captured in onCreateView. showRedDialog and showGoldDialog check its isFinishing and
     * isDestroyed before showing anything.
     */
    private var hostActivity: Activity? = null
    /**
     * When true, goHomeFlow's interstitial gate opens for any user. showWithdrawPage sets it, and
     * the gate clears it after showing ad 1060. onResume replays lastDialogType only while it is
     * false.
     */
    private var extraAdPending = false
    /**
     * Set by onInvisible and after SleepRecordFragment opens. The next onResume clears it and
     * queues ad dialog 1016.
     */
    private var isGuideShown = false
    /**
     * Built once by showEnergyOverDialog and reshown on later calls.
     */
    private var energyOverPopup: BasePopupView? = null
    private var withdrawSuccessPopup: BasePopupView? = null
    /**
     * source of the latest task or bind gold event. showGoldDialog(type, title, desc) passes it to
     * GoldDialogFragment.
     */
    private var lastEventId: String? = null
    /**
     * 运动红包弹窗
     */
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null
    /**
     * Set by showWithdrawMoneyDialog. Step 1 callbacks resume from it, and onWithdrawResultEvent
     * ignores every result while it is null.
     */
    private var withdrawMoneyInfo:  HomeWithdrawMoneyInfo? = null
    private var isRefreshPending = false
    //红包雨弹窗
    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    private val logTag: String = NewHomeStepFragment::class.java.simpleName
    /**
     * Dialogs are kept in first-in, first-out order.
     *
     * Holds dialogs first in, first out, so they are shown in the order they were queued.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()
    /**
     * Set in onPause. onResume and onVisible clear it only when isHomeReady is true. The flow
     * close events clear it directly.
     */
    private var guideShown = false
    /**
     * Toggles on each BaiYuanTKEvent: -1 becomes the current time, and any other value goes back
     * to -1.
     */
    private var baiYuanTimestamp = -1L
    /**
     * resetFlags sets it. While it is true, showNewerSignInDialog only stores its bean.
     * finishLoadingFlow clears it the first time it runs and starts the flow.
     */
    private var isFirstLaunch = false
    //记录当前进行的步骤
    private var currentStep: Int? = null // 提现流程步骤
    /**
     * Bind-state code sent with the task withdraw request. processTaskWithdraw sets it before each
     * request.
     */
    private var lastStepCount = 0
    /**
     * Holds the task rule_id for the task withdraw requests. setPosition also overwrites it, with
     * 0 after lottery dialogs and 1015 from the sleep entry dialog.
     */
    private var pendingPosition = 0
    // 1: main withdraw, 2: task withdraw, 3: wechat bind before withdraw, 4: newer sign-in withdraw
    private var authStep = 0 // 1 提现信息  2 任务提现  4 新手签到提现
    /**
     * Withdraw-way type, read from arguments or saved state with 1 as default. onSaveInstanceState
     * stores it, and the newer withdraw notice uses it as userType unless the login page switch is
     * false.
     */
    private var defaultDialogType: Int? = null
    /**
     * txgz_url from the seven-day sign-in bean. It is passed as the rule link of the balance
     * dialog.
     */
    private var activityTag: String? = null
    /**
     * resetFlags sets it true. For users whose isNew is 0 it opens goHomeFlow's interstitial gate
     * once, and the gate then clears it.
     */
    private var isAdLoaded = false
    private var isFirstResume = true
    /**
     * onWatchVideoEvent's PENDING_ACTION branch does nothing while this is empty.
     */
    private var pendingAction: String? = null
    /**
     * onResume restarts goHomeFlow when this holds one of five video event types, then resets it
     * to -1.
     */
    private var lastDialogType: Int = -1
    private var didTaskId = ""
    /**
     * When set, the next onResume re-applies the immersion bar once and clears it.
     */
    private var isAutoSignIn = false
    private var isTaskCompleted = false
    /**
     * Pending-refresh flag. A refresh event received while the page is hidden sets it, and the
     * next onResume or onVisible consumes it with another refresh.
     */
    private var firstLaunch = false
    /**
     * Holds the RandomTxGoldDialog, built once. showRandomTxRewardDialog shows it only when it is
     * not already showing.
     */
    private var loadingPopup: BasePopupView? = null
    /**
     * Registered in onCreate with onGuideResult as its result handler. showHomeGuide gives it to
     * GuideHomeHelper.
     */
    private var guideLauncher: ActivityResultLauncher<Intent>? = null
    private var isHandled = false
    private var isPending: Boolean = false
    private var lastTime: Long = 0L
    private var pendingType: Int? = null
    private var isShowing: Boolean = false
    private var pendingText: String? = null
    private var extraFlag = false
    private var extraText: String? = null
    private var cgActivityTag: String? = null
    private var refreshBubbleTag: String? = null
    private var dialogPosition = 0
    private var isGuideRequired = false
    private var isRefreshed: Boolean = false
    private var isAnimationEnabled = false
    private var amount = 0.0
    private var extraInfo: String? = null
    private var isReady = false
    private var isFirstLoad: Boolean = false
    /**
     * 插屏广告显示中
     */
    private var adShowing = false

    // Shows the red packet dialog matching the event position, or lets the presenter handle other positions
    private fun showRedDialog(gold: String, position: Int) {
        // Reads hostActivity into a local so the null check and the property reads use the same
        // reference.
        val currentActivity = hostActivity
        // Every branch needs a live host, an attached fragment and ClickUtils.canShowRedDialog().
        // Otherwise the event is dropped and no gold is claimed.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed
            && isAdded && ClickUtils.canShowRedDialog()) {
            if (YunDongEvent.POSITION_MONEY_RED == position) {
                if (lmkHongbaoDialog == null) {
                    lmkHongbaoDialog = NewLmkHongbaoDialogFragment.newInstance()
                }
                // Reads the auto-claim time in seconds, or -1 when user info is missing. The
                // argument below turns 0 or less into -1L and other values into milliseconds: 30
                // becomes 30000.
                val lmkhbZdlqTime = readMainUserInfo()?.data?.lmkhb_zdlq_time ?: -1
                val dialog = lmkHongbaoDialog
                // The instance is reused. While it is showing, a second event's gold is not shown.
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
                // Shows the dialog when none is showing. The check passed in answers false for
                // every packet.
                if (redDialog == null || !redDialog.isShowing()) {
                    val check = NewYunDongRedDialogFragment.RedPacketCheck { false }
                    yunDongRedDialog?.showDialog(childFragmentManager, "YunDongRedDialogFragment", gold, position, check)
                }
            } else {
                // Any other position skips the dialog and has the presenter receive the gold
                // directly.
                homePresenter?.receiveGold(gold)
            }
        }
    }

    /**
     * Decides whether the random withdraw reward dialog may appear. The count stored under
     * SHOW_RANDOM_TX_DIALOG_COUNT caps it below 2 shows, and the date reset below reopens it.
     */
    private fun checkRandomTxDialog() {
        // Example: the count is 2 and isFeatureEnabled(51) is false. The count drops to 0 and
        // today's date is saved, so the check below can pass again.
        if (!DateUtils.isFeatureEnabled(51) && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) >= 2) {
            SettingsStore.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
            SettingsStore.putString("KEY_SHOW_RANDOM_TX", DateUtils.getCurrentDate())
        }
        // Without user info the dialog is never scheduled.
        val data = readMainUserInfo()?.data ?: return
        if (data.isSjtx_switch && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) < 2) {
            // Runs 400 ms later through the view. If the view is gone the post is skipped.
            view?.postDelayed({ showRandomTxRewardDialog() }, 400L)
        }
    }

    // Binds the missing account first, then runs the required verification before submitting
    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        // txType 0 needs isBind_wx, txType 1 needs isBind_ali, and other types skip the binding
        // check. A missing binding starts a bind and returns, and the bind success callbacks call
        // this method again with the flag set.
        val txType = info.txType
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
        // Captcha comes before the phone check, and each returns early. onYiDunVerifyEvent and
        // onYiDunPhoneVerifyEvent clear the matching flag and call back in, so the checks run one
        // by one until none remain.
        if (info.isIs_verify_captcha) {
            initCaptcha()
            return
        }
        if (info.isIs_verify_phone) {
            requestPhonePermission()
            return
        }
        // Submits the money as text with channel "1" for txType 0 and "2" for any other type,
        // after closing the type picker.
        withdrawSelectDialog?.dismiss()
        homePresenter?.submitWithdraw(info.money.toString(), if (info.txType == 0) "1" else "2")
    }

    /**
     * Queues a plain gold dialog at the home main position. It is skipped when the host is gone or
     * canShowGoldDialog refuses.
     */
    private fun showGoldDialog(gold: String, source: String) {
        val currentActivity = hostActivity
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed
            && isAdded && !isDetached && ClickUtils.canShowGoldDialog()) {
            val dialog = ShowGoldDialogFragment.newInstance()
            dialog.setGoldData(gold, RefreshHomeEvent.POSITION_HOME_MAIN, false, source)
            enqueueDialog(dialog)
        }
    }

    /**
     * Shows interstitial ad 1001 on hostActivity and attaches a RunnableAdListener that wraps
     * next.
     */
    private fun runWithAdCheck(next : Runnable) {
        if (!isActivityGone()) {
            // When interstitialAdPresenter is null, next is never run.
            if (interstitialAdPresenter != null) {
                interstitialAdPresenter?.show(hostActivity, 1001)
                interstitialAdPresenter?.setListener(RunnableAdListener(next))
            }
        }
    }

    /**
     * Shown directly with the parent fragment manager, so it does not pass through dialogQueue or
     * wait for the open dialog.
     */
    private fun showNineLotteryDialog() {
        if (ClickUtils.canShowLotteryDialog()) {
            val dialog = NineLotteryGoldDialogFragment.newInstance()
            dialog.isFromHome = true
            dialog.isShowAd = false
            dialog.show(requireFragmentManager(), NineLotteryGoldDialogFragment::class.java.toString())
        }
    }

    private fun loadRewardAd(param: RewardVideoParam) {
        // adPresenter is created on the first call and reused for later reward videos.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.factory(requireActivity())
        }
        val strategy = param.taskId
        val tag = param.did

        val builder = RewardAdRequest(requireActivity(), param.type)
        // Empty or null taskId and did become "", so the request never carries null for them.
        builder.setParams(
            param.position,
            if (TextUtils.isEmpty(strategy)) "" else strategy,
            if (TextUtils.isEmpty(tag)) "" else tag
        )
        builder.setCallback(NewHomeStepEventsListener(param,this))
        AppConfig.instance.setAdType(0)
        adPresenter?.load(requireActivity(), builder.build(), RewardAdCallback(builder))
    }

    /**
     * Result code 3 counts as a finished guide: the flag is saved and the interstitial step
     * follows. Any other code, including RESULT_CANCELED from a back press, continues goHomeFlow.
     */
    private fun onGuideResult(result: ActivityResult) {
        if (result.resultCode == 3) {
            SettingsStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE",true)
            onGuideDone()
        } else {
            onGuideSkipped()
        }
    }

    /**
     * Type 0 goes to the random withdraw check, and type 1 prepares a bound-account withdraw;
     * other values do nothing. When the user is already bound, onWechatBound runs at once;
     * otherwise a login starts.
     */
    private fun onWithdrawTypeSelected(type: Int) {
        if (type != 0) {
            if (type == 1) {
                val userData = AdConfig.userStore.userData
                if (userData != null && userData.isBind_wx) {
                    // authStep 3 makes onWechatBound open the withdraw page instead of resuming a
                    // pending withdraw.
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
            popupBuilder.shadowBgColor(Color.parseColor("#cc000000"))
            val build = MakePaymentDialog.Build()
            build.setPageTrack(true, "\u4efb\u52a1\u5956\u52b1\u6253\u6b3e\u754c\u9762")
            // Risk tips show only when risk is non-zero. A null tip becomes empty.
            build.setRiskTips(if (result.risk != 0) result.riskTips ?: "" else "")
            // payType 2 maps to channel 0; any other payType maps to 1.
            build.setPayChannel(if (result.payType == 2) 0 else 1)
            // Confirming queues ad dialog 10029 and posts a home main refresh.
            build.setOnConfirm {
                showQueueDialogWithAd(10029)
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }
            val paymentView = build.create(currentActivity, result.money.toString())
            popupBuilder.asCustom(paymentView)
            paymentView.show()
        }
    }

    // Callback 0 asks for the phone state permission before withdrawing, 1 shows the withdraw guide
    private fun withdraw() {
        // The presenter and its callback are built once. Later calls only refresh hongbaoId and
        // listener, then start again.
        if (hongBaoTxPresenter == null) {
            // Throws if onCreateView has not yet captured hostActivity.
            val currentActivity = hostActivity!!
            hongBaoTxPresenter = HongBaoTxPresenter(currentActivity) { i ->
                if (i != 0) {
                    if (i == 1) {
                        // The guide needs its switch and a balance of at least 0.01. balance holds
                        // the last zero-threshold packet's user_money from onGoldReceived.
                        if (GuideMainUtils.isWithdrawGuideEnabled() && balance >= 0.01) {
                            val group = view?.findViewById<ViewGroup>(R.id.fragment_root)
                            if (group != null) {
                                GuideMainUtils.showWithdrawGuide(group, activity)
                            }
                        }
                    }
                } else {
                    val list = ArrayList<String>()
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any
                    // other value adds the permission.
                    if (ContextCompat.checkSelfPermission(hostActivity!!, "android.permission.READ_PHONE_STATE") != 0) {
                        list.add("android.permission.READ_PHONE_STATE")
                    }
                    if (list.size == 0) {
                        hongBaoTxPresenter?.doWithdraw()
                    } else {
                        // The result reaches onHongBaoTxEvent, which withdraws only when every
                        // requested permission was granted.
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
        // hongbaoId is refreshed on each call so a reused presenter works on the latest packet.
        hongBaoTxPresenter?.let { it.hongbaoId = lmkHongbaoId; it.listener = this }
        hongBaoTxPresenter?.start()
    }

    /**
     * A dialog the user cannot cancel, tapping outside does nothing. Both its close icon and its
     * button exit the whole app. An empty errorInfo falls back to a fixed message.
     */
    @SuppressLint("SetTextI18n")
    private fun showErrorDialog(errorInfo: String?) {
        val dialog = CommonDialog(activity, true)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val view = View.inflate(activity, R.layout.dialog_withdraw, null)
        val title = view.findViewById<TextView>(R.id.title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val ivType = view.findViewById<ImageView>(R.id.iv_type)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val btnClose = view.findViewById<Button>(R.id.three_bei_btn)
        title.setVisibility(View.VISIBLE)
        title.setText("温馨提示")
        btnClose.setText("退出App")
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        if (TextUtils.isEmpty(errorInfo)) {
            tvMsg.setText("系统检测账号状态异常")
        } else {
            tvMsg.setText(errorInfo)
        }
        ivType.setBackgroundResource(R.mipmap.tx_icon_remind)
        btnClose.setBackgroundResource(R.drawable.bg_shape_896433_r30)
        btnClose.setOnClickListener { v -> onCloseDialogClick(dialog, this, v) }
        closeIv.setOnClickListener { v: View? -> onCloseDialogClick(dialog, this, v) }
        dialog.setView(view)
        dialog.show()
    }

    // 关闭弹窗并退出应用
    private fun onCloseDialogClick(dialog: CommonDialog, fragment: NewHomeStepFragment, view: View?) {
        dialog.dismiss()
        AppManager.getInstance().exitApp(fragment.activity)
    }

    /**
     * Same throttle and liveness rules as showYdGoldDialog, but the close type picks the next
     * action instead of a button listener.
     */
    private fun showGoldDialog(goldBean: GoldBean?, from: String?) {
        if ((activity == null) || activity!!.isFinishing || activity!!.isDestroyed || !this.isAdded || this.isDetached) {
            return
        }
        // A rejected click throttle drops the dialog without notice.
        if (!ClickUtils.canClick()) return

        val instance: ShowYDGoldDialogFragment = ShowYDGoldDialogFragment.getInstance()
        instance.setData(
            goldBean,
            RefreshHomeEvent.POSITION_HOME_MAIN, from
        )
        instance.setOnDialogCloseListener(object : ShowYDGoldDialogFragment.OnDialogCloseListener {
            override fun onDialogClose(dialogType: Int) {
                // Close types 1 and 0 post GoldDialogCloseEvent. Type 2 starts the double-reward
                // video (type 21000, POSITION_RED_TWICE). Other types do nothing.
                when (dialogType) {
                    1 -> {
                        EventBus.getDefault().post(GoldDialogCloseEvent())
                    }

                    2 -> {
                        DebugLogger.log(
                            "刷新首页444",
                            isFirstLaunch.toString()
                        )
                        loadRewardAd(
                            RewardVideoParam()
                                .apply {
                                    taskId = ""
                                    did = ""
                                    position = YunDongEvent.POSITION_RED_TWICE
                                    type = 21000
                                })
                    }

                    0 -> {
                        EventBus.getDefault().post(GoldDialogCloseEvent())
                    }
                }

            }
        })
        enqueueDialog(instance)
    }


    private fun processTaskWithdraw(createBean: HomeTask.DataBean.ListBean?) {
        if (createBean == null) return

        // 解析绑定状态
        lastStepCount = -1
        val userInfo: NewHomeMainUserInfo? = readMainUserInfo()
        val isBindAliPay = userInfo?.data?.isBind_zfb
        val isBindWeChat = readMainUserInfo()?.data?.isBind_wx
        val wxWithdrawMoney: Double = createBean.money
        // 支付宝和微信都未绑定
        if (isBindAliPay == false && isBindWeChat == false) {
            AppConfig.setExternalFlow(true)

            // 判断大小额提现（0.3元为分水岭）
            if (wxWithdrawMoney < 0.3) {
                adHelper?.bindAlipay()
            } else {
                callback?.login(EventPositions.BIND_WECHAT.toString())
            }
            return
        } else if (isBindAliPay == false) {
            // Example: money 0.2 with Alipay unbound sets 2 and binds Alipay. Money 0.5 sets 1 and
            // goes on only when WeChat is bound; otherwise it starts that login.
            if (wxWithdrawMoney < 0.3) {
                AppConfig.setExternalFlow(true)
                lastStepCount = 2
                adHelper?.bindAlipay()
                return
            }
            lastStepCount = 1
            val info = readMainUserInfo()
            // Missing user info or data counts as bound here, so the request goes ahead.
            if (info != null && info.data != null && info.data!!.isBind_wx == false) {
                AppConfig.setExternalFlow(true)
                callback?.login(EventPositions.BIND_WECHAT.toString())
                return
            }

        } else {
            lastStepCount = 2
        }
        // 优先检查是否需要手机验证
        if (createBean.is_verify_phone) {
            requestPhonePermission()
            return
        }
        // 请求任务提现
        pendingPosition = createBean.rule_id
        // Called from onRecordTask with currentStep 1. handleWithdrawResult moves to phase two
        // when the presenter reports a trial result.
        homePresenter?.requestTaskWithdraw(
            lastStepCount.toString(),
            currentStep.toString(),
            pendingPosition.toString(),
            createBean.money.toString(),
            createBean.withdraw_id.toString(),
            createBean.type
        )
    }

    /**
     * After the last packet it asks for a calendar reminder if none is set, otherwise it shows
     * interstitial 1019. For any other packet it refreshes so the next packet can load.
     */
    private fun handleLmkHongbaoResult(bean: GoldBean, type: Int) {
        if (isActivityGone()) {
            return
        }
        val fragmentActivity: FragmentActivity = requireActivity()
        if (bean.isLastOne) {
            if (!CalendarReminder.isReminderSet(fragmentActivity)) {
                RemindMeDialog.show(fragmentActivity) {}
            } else {
                InterFullSinglePresenter.getInstance(fragmentActivity).showAd(1019, fragmentActivity)
            }
        } else {
            showNextHongbao()
        }
    }

    private fun initCaptcha() {
        AppConfig.setExternalFlow(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    DebugLogger.log(
                        logTag,
                        "Guide 8874 onClose 用户关闭验证码 ",
                    )
                    // Any close other than VERIFY_SUCCESS_CLOSE during the newer sign-in withdraw
                    // (authStep 4) clears isTaskCompleted and continues goHomeFlow.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        if (authStep == 4) {
                            DebugLogger.log("首页流程33", "")
                            isTaskCompleted = false
                            goHomeFlow()
                        }
                    }

                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // Errors in the newer sign-in withdraw also continue the flow. In other steps
                    // they are only logged.
                    if (authStep == 4) {
                        isTaskCompleted = false
                        goHomeFlow()
                        DebugLogger.log("首页流程22", "")
                    }
                    DebugLogger.log(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLogger.log(logTag, "YiDunVerify onReady")
                }


                override fun onValidate(result: String, validate: String, msg: String) {

                    DebugLogger.log(
                        logTag, "YiDunVerify result = $result " +
                                "validate = $validate msg = $msg"
                    )

                    // A non-empty validate token is sent with the captcha_id of the object
                    // authStep names. Step 3, or a missing object, sends nothing.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLogger.log(logTag, "YiDunVerify 验证成功 ")
                        when (authStep) {
                            1 -> {
                                if (withdrawMoneyInfo == null) {
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    withdrawMoneyInfo?.captcha_id.toString()
                                )
                            }

                            2 -> {
                                if (taskBean == null) {
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    taskBean?.captcha_id
                                        ?: ""
                                )
                            }

                            4 -> {
                                if (newerWithdrawInfo == null) {
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    newerWithdrawInfo?.captcha_id
                                        ?: ""
                                )
                            }

                            else -> {
                            }
                        }
                    } else {
                        // An empty token counts as a failed check and is reported to the
                        // presenter.
                        DebugLogger.log(logTag, "YiDunVerify 验证失败 ")
                        homePresenter?.onCaptchaFail()
                    }


                }
            }
        }

        // Steps 1 and 2 give "" when their object is missing, and step 4 can give null.
        // TextUtils.isEmpty treats both as empty, so either skips the check below.
        val captchaId: String? = when (authStep) {
            1 -> {
                if (withdrawMoneyInfo != null) {
                    withdrawMoneyInfo?.captcha_id
                } else {
                    ""
                }
            }

            2 -> {
                if (taskBean != null) {
                    taskBean?.captcha_id
                } else {
                    ""
                }
            }

            4 -> {
                newerWithdrawInfo?.captcha_id
            }

            else -> {
                ""
            }
        }

        // A verify_mode equal to MODE_CAPTCHA's name selects the visible captcha. Anything else,
        // including null, selects the no-sense mode.
        val isModeCaptcha: Boolean = when (authStep) {
            1 -> {
                if (withdrawMoneyInfo != null) {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawMoneyInfo?.verify_mode
                } else {
                    false
                }
            }

            2 -> {
                if (taskBean != null) {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == taskBean?.verify_mode
                } else {
                    false
                }
            }


            4 -> {
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == newerWithdrawInfo?.verify_mode
            }

            else -> {
                false
            }
        }
        // Without a captcha id the SDK is not started.
        if (!TextUtils.isEmpty(captchaId)) {
            DebugLogger.log(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // Timeout 10000 ms. Debug follows AppConfig.isDebug().
            val captchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activity)
            Captcha.getInstance().init(captchaConfiguration).validate()

        }
    }

    /**
     * Needs both withdrawMoneyInfo and cached user info. Confirm finishes the host activity, and
     * close continues goHomeFlow through onKfDialogClose.
     */
    private fun showWithdrawKf(msg: String?) {
        val wxData = CacheHomeDataUtil.getMainUserInfo()
        withdrawMoneyInfo?.let { info ->
            wxData?.let { data ->
                val userInfoBean = AtmWithDrawAddKFDialogFragment.newInstance()
                if (!userInfoBean.isShowing()) {
                    userInfoBean.show(
                        childFragmentManager,
                        logTag,
                        MoneyFormatter.format(info.money),
                        data.data?.nickname ?: "",
                        msg
                    )
                }
                userInfoBean.setOnConfirmListener { finishActivity(this@NewHomeStepFragment) }
                userInfoBean.setOnCloseListener {
                    onKfDialogClose()
                }
            }
        }
    }

    /**
     * True only for a user marked new (isNew not 0) who has not declined the notice before. The
     * notice is shown as a side effect, and goHomeFlow stops when this returns true.
     */
    private fun checkNewerRedPacket(): Boolean {
        if (isActivityGone()) return false
        val shouldShow = (AdConfig.config?.userData?.isNew ?: 0) != 0 && !SettingsStore.getBoolean("KEY_NOT_TAKE_NEWER_RED", false)
        if (shouldShow) {
            showNewerWithdrawNoticeDialog()
        }
        return shouldShow
    }
    /**
     * Reads the latest user info from the presenter's view on every call. It is null before
     * onCreateView or when the view holds none.
     */
    private fun readMainUserInfo(): NewHomeMainUserInfo? {
        return homePresenter?.getView()?.getLatestUserInfo()
    }
    /**
     * Queues a full-screen QueueDialogFragment whose content comes from NewHomeStepDialogCallback.
     * Finishing the queue dismisses it, which frees enqueueDialog for the next dialog.
     */
    private fun showQueueDialog(step: Int, fromMoneyTxProgress: Double, toMoneyTxProgress: Double) {
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded || isDetached) return
        val dialog = QueueDialogFragment.newInstance()
        val queueListener = object : QueueDialogFragment.QueueListener {
            override fun onQueueFinish() {
                dialog.dismiss()
            }
        }
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        dialog.setCallback(queueListener, 1)
        dialog.setViewCallback(NewHomeStepDialogCallback(step, this, dialog, fromMoneyTxProgress))
        dialog.isCancelable = true
        enqueueDialog(dialog)
    }
    private fun requestWithdraw() {
        if (newerWithdrawInfo == null) return
        // authStep 4 is set before any check, so the bind, phone and captcha callbacks resume this
        // withdraw.
        authStep = 4
        val userInfo = readMainUserInfo()?.data
        // When Alipay is unbound the pay-bind popup opens instead. Missing user info skips this
        // check.
        if (userInfo != null && !userInfo.isBind_zfb) {
            showPayBindDialog()
            return
        }
        if (newerWithdrawInfo?.is_verify_phone == true) {
            requestPhonePermission()
            return
        }
        // currentStep is sent as the phase: 1 on the first call, 2 after handleSignWithdrawResult
        // advances it.
        homePresenter?.submitWithdraw(newerWithdrawInfo?.money ?: "", newerWithdrawInfo?.type ?: "", newerWithdrawInfo?.withdraw_id.toString(), currentStep.toString())
    }
    /**
     * When the record is due, SleepRecordFragment opens directly. Otherwise the entry dialog is
     * queued: button 1 opens the page, any other choice sets pendingPosition to 1015. Opening the
     * page sets isGuideShown, so the next onResume queues ad dialog 1016.
     */
    private fun addSleepRecordDialog() {
        if (isActivityGone()) return
        val sleepDialog = SleepRecordDialogFragment.newInstance()
        if (sleepDialog.shouldShowRecord()) {
            BaseReplaceFragmentActivity.start(SleepRecordFragment(), requireActivity())
            isGuideShown = true
        } else {
            sleepDialog.show("睡眠记录入口弹窗") { clickBtn ->
                if (isActivityGone()) return@show
                if (clickBtn == 1) {
                    BaseReplaceFragmentActivity.start(SleepRecordFragment(), requireActivity())
                    isGuideShown = true
                } else {
                    setPosition(1015)
                }
            }
            enqueueDialog(sleepDialog)
        }
    }

    /**
     * The button listener only dismisses. Other clicks go to NewHomeStepYdGoldListener. If no ad
     * was requested by close time, enqueueDialog's dismiss callback removes the queued type-1
     * QueueDialogFragments.
     */
    private fun showYdGoldDialog(bean: GoldBean?, from: String?) {
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded || isDetached || !ClickUtils.canClick()) return
        val dialog = ShowYDGoldDialogFragment.newInstance()
        dialog.setData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, from)
        dialog.setButtonListener(object : ShowYDGoldDialogFragment.ButtonListener {
            override fun click(from: String?) {
                dialog.dismiss()
            }
        })
        dialog.setClickListener(NewHomeStepYdGoldListener(dialog, this))
        enqueueDialog(dialog)
    }

    /**
     * The third argument is true while the packet is not finished.
     */
    private fun showRandomGoldDialog(bean: GoldBean?, from: String?) {
        if (!isActivityGone() && bean != null && ClickUtils.canClick()) {
            val dialog = ShowRandomGoldDialogFragment.newInstance()
            dialog.setData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, !bean.isIs_finish, from)
            enqueueDialog(dialog)
        }
    }

    /**
     * Switch 47 goes straight to the random withdraw check. Otherwise users with isFirst_tx_switch
     * see the withdraw guide first, and the rest go to the random check.
     */
    private fun checkWithdrawGuide() {
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded) {
            return
        }
        if (SwitchUtils.isOpen(47)) {
            checkRandomTxDialog()
            return
        }
        val userInfo = readMainUserInfo()?.data
        if (userInfo != null && userInfo.isFirst_tx_switch) {
            showTxGuideDialog()
            return
        }
        DebugLogger.log("NewUserToAds ", "---提现引导弹窗，已引导---")
        checkRandomTxDialog()
    }

    /**
     * 初始化首页引导
     */
    private fun showHomeGuide() {
        // For bmCgStatus 1 the launcher goes to GuideHomeHelper, and the guide's result comes back
        // through onGuideResult. Any other status marks the guide as seen and moves to the
        // interstitial step.
        if (AdConfig.config?.userData?.bmCgStatus == 1) {
            activity?.let { GuideHomeHelper.getInstance(it).setLauncher(guideLauncher) }
        } else {
            SettingsStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            showInterstitialAd()
        }
    }

    /**
     * 展示倒计时弹窗，处理重复弹出逻辑
     * @param totalMillis 总倒计时毫秒数
     * @param dialogTitle 弹窗标题
     */
    private fun showCountDown(totalMillis: Long, dialogTitle: String) {
        // 判空：Fragment未附加到Activity或Activity已销毁，直接返回
        activity?.let {
            if (it.isFinishing || it.isDestroyed || !isAdded) return
        } ?: return

        // Inside the click interval the dialog is created once and reshown only when closed. The
        // listener is attached again on each call, and its results arrive at onResult.
        if (ClickUtils.canClickWithinInterval()) {
            if (countDownDialog == null) {
                countDownDialog = CountDownDialogFragment.newInstance()
                countDownDialog?.show(childFragmentManager, "CountDownFragment", totalMillis, dialogTitle)
            } else if (!countDownDialog!!.isShowing()) {
                countDownDialog!!.show(childFragmentManager, "CountDownFragment", totalMillis, dialogTitle)
            }
            // 监听倒计时
            countDownDialog!!.setListener(this)
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWeChat() {
        // A missing launch intent is turned into ActivityNotFoundException so both failure cases
        // show the same toast. The share count is reported even when nothing launched.
        if (activity == null) return
        try {
            AppConfig.instance.wechatShared = true
            val intent = activity!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // 未安装微信时没有启动 Intent
            startActivity(intent ?: throw ActivityNotFoundException())
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AnalyticsReporter.getInstance().report(activity, "count_share")
    }

    /**
     * 显示闯关活动弹窗
     */
    private fun showActivityRulesDialog() {
        val hostActivity = activity ?: return
        val builder: XPopup.Builder = DialogUtils.createBuilder(hostActivity)
        builder.popupWidth(ScreenUtils.getScreenWidth(activity))

        val popupView: BasePopupView = LimitedActivityDialog(
            hostActivity,
            object : LimitedActivityDialog.LimitedActivityListener {
                // Cancel opens the rules link in WebActivity. If the link is empty it shows a
                // toast and returns.
                override fun onCancel() {
                    var cash_rules_link = AdConfig.config?.ctivity_rules_link
                    cash_rules_link = if (TextUtils.isEmpty(cash_rules_link)) {
                        ToastHelper.showToast("暂无链接")
                        return
                    } else {
                        cash_rules_link
                    }
                    val intent = Intent(activity, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("web_url", cash_rules_link)
                    bundle.putString("web_title", "闯关活动规则")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                // Play switches the home pager through HomeViewPageEvent and reports the click.
                override fun onPlay() {
                    //通知切换界面
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    AnalyticsReporter.reportEvent(
                        AppConfig.instance, "cg-popup-show", "cg-popup-click", "点击去玩玩"
                    )
                }

                override fun onDismiss() {
                    AnalyticsReporter.reportEvent(
                        AppConfig.instance, "cg-popup-show", "cg-popup-click", "点击关闭"
                    )
                }
            })
        builder.asCustom(popupView)
        popupView.show()

        // Each user type is reported once, tracked by its own saved flag. A null isOld reports
        // nothing.
        val userData = AdConfig.config?.userData
        if (userData?.isOld == false && !SettingsStore.getBoolean("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", false)) {
            AnalyticsReporter.reportEvent(
                AppConfig.instance, "cg-popup-show", "cg-popup-usertype", "新用户"
            )
            SettingsStore.putBoolean("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", true)
        } else if (userData?.isOld == true && !SettingsStore.getBoolean("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", false)) {
            AnalyticsReporter.reportEvent(
                AppConfig.instance, "cg-popup-show", "cg-popup-usertype", "老用户"
            )
            SettingsStore.putBoolean("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", true)
        }
    }

    /**
     * 清空签到数据
     */
    private fun clearSignInData(tradeStatus: Int) {
        // signInData is kept while there is no presenter, so a later call can still remove it.
        if (signInData != null) {
            val presenter = homePresenter
            if (presenter != null) {
                presenter.removeSignIn(tradeStatus)
                signInData = null
            }
        }
    }

    /**
     * 能量耗尽弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // Built once, screen width minus 40 dp. Its confirm action sends a request through
        // ApiClient with callbacks that hold this fragment.
        if (energyOverPopup == null) {
            val builder: XPopup.Builder =
                DialogUtils.createBuilder(getActivity()!!)
            val screenWidth: Int = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(40)
            builder.popupWidth(screenWidth)
            val energyOverDialog = EnergyOverDialog(getActivity()!!) {
                // 调用接口
                ApiClient().request(RequestCallback(NewHomeStepEnergyCallback(this), NewHomeStepEnergyErrorCallback))
            }
            builder.asCustom(energyOverDialog)
            energyOverPopup = energyOverDialog
        }
        energyOverPopup?.show()
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestPhonePermission() {
        val permissions = ArrayList<String>()
        val context = activity ?: return
        // API 30 and above check READ_PHONE_NUMBERS, older versions READ_PHONE_STATE.
        val permissionName = if (Build.VERSION.SDK_INT >= 30) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissionName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(permissionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With the permission granted, the one-tap phone check runs now, and an empty operator or
        // mobile falls back to message auth. Otherwise request code 1000 resumes in
        // onRequestPermissionsResult, which asks for a token whether or not the user granted.
        if (permissions.size == 0) {
            YiDunAuthManager.getInstance().verifyPhone { operator, mobile ->
                if (operator.isNotEmpty() && mobile.isNotEmpty()) {
                    requestReward(operator, mobile)
                } else {
                    openMessageAuth("", "")
                }
            }
        } else {
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    private fun showGoldDialog(type: String, title: String?, desc: String?) {
        DebugLogger.d(logTag, "showGoldDialog isVisible = $visibleFlag")
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded) {
            if (ClickUtils.isGoldAllowed()) {
                // Clearing currentDialog lets enqueueDialog show this gold dialog at once, even if
                // another queued dialog is still open.
                currentDialog = null
                val goldDialog = GoldDialogFragment.newInstance()
                // lastEventId from the triggering event is passed along with
                // EventPositions.HOME_STEP.
                goldDialog.setParams(
                    type,
                    lastEventId,
                    EventPositions.HOME_STEP,
                    title,
                    desc,
                    RefreshHomeEvent.POSITION_HOME_MAIN,
                    "运动界面弹窗"
                )
                enqueueDialog(goldDialog)
            }
            return
        }
        DebugLogger.d(logTag, "showGoldDialog return ")
    }

    private fun showLmkGoldResultDialog(
        goldBean: GoldBean,
        sourcePosition: String
    ) {
        if (isActivityGone()) {
            return
        }
        // The "零门槛红包领取" source skips the throttle, so a received zero-threshold packet gets its
        // result dialog whenever the host is alive.
        if (ClickUtils.isLmkAllowed() || sourcePosition == "零门槛红包领取") {
            val lmkGoldResultDialog = NewLmkGoldResultDialogFragment.newInstance()
            lmkGoldResultDialog.setData(goldBean, RefreshHomeEvent.POSITION_HOME_MAIN, sourcePosition)
            lmkGoldResultDialog.setResultCallback { position ->
                this.handleLmkHongbaoResult(goldBean, position)
            }
            enqueueDialog(lmkGoldResultDialog)
        }
    }

    /**
     * Saves today's date under KEY_STEP_TX_DIALOG when it shows. The chosen position goes to
     * onWithdrawTypeSelected.
     */
    private fun showTxGuideDialog() {
        if (ClickUtils.isTxGuideAllowed()) {
            if (txGuideDialog == null) {
                txGuideDialog = TxGuideDialogFragment.newInstance()
            }
            if (!txGuideDialog!!.isShowing()) {
                DebugLogger.i("NewUserToAds ", "---提现引导弹窗---")
                val today = DateUtils.getCurrentDate()
                SettingsStore.putString("KEY_STEP_TX_DIALOG", today)
                txGuideDialog!!.show(childFragmentManager, "TxGuideDialog")
                AnalyticsReporter.get().report(AppConfig.instance, "count_show_tx_yd")
            }
            txGuideDialog!!.setPositionCallback { position -> onWithdrawTypeSelected(position) }
        }
    }

    /**
     * Shared liveness check: true when there is no activity, the activity is finishing or
     * destroyed, or the fragment is not added or is detached.
     */
    private fun isActivityGone(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded || isDetached
    }

    /**
     * A received gold shows the plain gold dialog with the source "悬浮红包". Errors are only logged.
     * Both callbacks do nothing once the host is gone.
     */
    private fun requestFloatingHb() {
        if (homeModel == null) {
            val listener = object : HomeStepEvents {
                override fun onRewardRequest(errMsg: String) {
                    if (isActivityGone()) {
                        return
                    }
                    DebugLogger.d(
                        logTag,
                        "FloatingHbModel errMsg = $errMsg"
                    )
                }

                override fun onGoldReceived(goldBean: GoldBean, msg: String) {
                    if (isActivityGone()) {
                        return
                    }
                    val gold: Int = goldBean.gold
                    showGoldResult(gold.toString() + "")
                }
            }
            homeModel = HomeModel(listener)
        }
        homeModel!!.request()
    }

    // 重置状态的方法
    private fun resetFlags() {
        // Runs in onViewCreated. It reopens the one-shot goHomeFlow gates, arms isFirstLaunch for
        // finishLoadingFlow and arms isAdLoaded for the interstitial gate.
        cgFlowShown = false
        goldAnimationShown = false
        isDone = false
        hbyFlowShown = false
        extraAdPending = false
        isFirstLaunch = true
        isAdLoaded = true
        hasShownPayBind = false
        isAdShowing = false
        isAutoShow = false
        isFlag = false
    }

    /**
     * Arguments come first; saved state is read only when arguments gave null; 1 is the fallback.
     * Example: no arguments and no saved state give 1.
     */
    private fun initWithdrawWay(savedInstanceState: Bundle?) {
        defaultDialogType = arguments?.getInt("newer_red_packet_withdraw_way", 1)
        if (savedInstanceState != null && defaultDialogType == null) {
            defaultDialogType = savedInstanceState.getInt("newer_red_packet_withdraw_way", 1)
        }
        if (defaultDialogType == null) {
            defaultDialogType = 1
        }
    }

    private fun showWithdrawFragment(needSign: Boolean) {
        val fragment = WithdrawFragment.newInstance()
        fragment.setDismissListener(HomeDismissListener())
        // The fragment manager is passed only when the host is a HomeActivity; otherwise
        // showFragment gets null.
        fragment.showFragment(if (activity is HomeActivity) (activity as HomeActivity?)!!.supportFragmentManager else null)
    }

    /**
     * 添加弹窗到队列按顺序显示
     */
    private fun enqueueDialog(dialog: BaseDialogFragment?) {
        // A null argument queues nothing and only tries to show the next queued dialog. onResume
        // and the dismiss callback use this to move the queue along.
        if (dialog != null) {
            dialogQueue.offer(dialog)
            DebugLogger.i(logTag, "加入队列 size = " + dialogQueue.size)
        }
        DebugLogger.i(
            logTag,
            "addDialogToFifoShow  currentDialog = $currentDialog isOnSaveStatus = $guideActive"
        )
        // Nothing is shown while a dialog is open or state is saved. New dialogs wait in first-in
        // order.
        if (currentDialog == null && !guideActive) {
            currentDialog = dialogQueue.poll()
            DebugLogger.i(logTag, "读取队列 size = " + dialogQueue.size)
            val shownDialog = currentDialog
            if (shownDialog != null) {
                // Each shown dialog gets a callback that clears currentDialog and calls
                // enqueueDialog(null), so closing one dialog opens the next.
                shownDialog.setDismissCallback {
                    // After these reward dialogs close, queued ad dialogs of type 1 are dropped
                    val dropQueuedAds = if (shownDialog is ShowGoldDialogFragment) {
                        // Closing a gold dialog at POSITION_HOME_SIGN also starts
                        // showSignInDialog.
                        if (shownDialog.getPosition() == RefreshHomeEvent.POSITION_HOME_SIGN) {
                            showSignInDialog()
                        }
                        false
                    } else {
                        shownDialog is NewLmkGoldResultDialogFragment ||
                            shownDialog is ShowYDGoldDialogFragment && !shownDialog.isAdRequested() ||
                            shownDialog is ShowRandomGoldDialogFragment && !shownDialog.isAdRequested
                    }
                    // Example: a ShowYDGoldDialogFragment closed without requesting an ad removes
                    // every queued QueueDialogFragment of type 1. One closed after requesting an
                    // ad leaves them queued.
                    if (dropQueuedAds) {
                        // The cast holds because dialogQueue is created as a LinkedList. Removing
                        // through the iterator avoids ConcurrentModificationException.
                        val iterator = (dialogQueue as LinkedList<BaseDialogFragment>).iterator()
                        while (iterator.hasNext()) {
                            val queuedDialog = iterator.next()
                            if (queuedDialog is QueueDialogFragment && queuedDialog.type == 1) {
                                iterator.remove()
                            }
                        }
                    }
                    DebugLogger.i(logTag, "$shownDialog 关闭弹窗监听")
                    HomeActivity.dialogType = 0
                    currentDialog = null
                    enqueueDialog(null)
                    DebugLogger.i("GoldDialogFragment", "关闭弹窗监听")
                }
                // All three branches set dialogType 4 and show with the same tag; only the log
                // text differs.
                if (currentDialog is GoldDialogFragment) {
                    DebugLogger.i(logTag, "显示GoldDialogFragment弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    (currentDialog as GoldDialogFragment).show(childFragmentManager, logTag)
                } else if (currentDialog is ShowGoldDialogFragment) {
                    DebugLogger.i(logTag, "显示ShowGoldDialogFragment弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    (currentDialog as ShowGoldDialogFragment).show(childFragmentManager, logTag)
                } else {
                    DebugLogger.i(logTag, "显示" + currentDialog!!.javaClass.simpleName + "弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    currentDialog!!.show(childFragmentManager, logTag)
                }
            }
        }
    }

    /**
     * Queues an empty full-screen dialog that shows ad codeId when its view binds, with
     * NewHomeStepAdListener. Tapping the view dismisses it. Skipped while dialogs are blocked.
     */
    private fun showQueueDialog(codeId: Int) {
        if (AppConfig.instance.isDialogBlocked()) {
            return
        }
        val fragment: QueueDialogFragment = QueueDialogFragment.newInstance()
        val callback: QueueDialogFragment.ViewCallback = object : QueueDialogFragment.ViewCallback {
            override fun getLayout(): Int {
                return R.layout.dialog_empty_layout
            }

            override fun bindView(dialog: Dialog, view: View) {
                view.setOnClickListener {
                    try {
                        fragment.dismissDialog(true)
                    } catch (e: Exception) {
                    }
                }
                AdPresenter.get(activity).show(
                    activity,
                    codeId,
                    NewHomeStepAdListener(fragment)
                )
            }
        }
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        fragment.setViewCallback(callback)
        fragment.setCancelable(true)
        enqueueDialog(fragment)
    }

    /**
     * The ad is requested from bindView, so it starts only when the queue reaches this entry, not
     * when it is queued. NewHomeStepAdCallback gets the code, this fragment and the dialog.
     */
    private fun showQueueDialogWithAd(codeId: Int) {
        if (isActivityGone()) {
            return
        }
        val fragment: QueueDialogFragment = QueueDialogFragment.newInstance()
        val callback: QueueDialogFragment.ViewCallback = object : QueueDialogFragment.ViewCallback {
            override fun getLayout(): Int {
                return R.layout.dialog_empty_layout
            }

            override fun bindView(dialog: Dialog, view: View) {
                InterFullSinglePresenter.getInstance(requireActivity()).showAd(
                    codeId,
                    NewHomeStepAdCallback(codeId, this@NewHomeStepFragment, fragment),
                    requireActivity()
                )
                view.setOnClickListener {
                    runCatching {
                        fragment.dismissDialog(true)
                    }
                }
            }
        }
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        fragment.setViewCallback(callback)
        fragment.setCancelable(true)
        enqueueDialog(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.postDelayed({ onDelayedRefresh() }, 2000)
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // gone. Most handlers check isActivityGone first.
        EventBus.getDefault().register(this)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onGuideResult(it)
        }
        // Activity result launchers must be registered before the fragment is started, which is
        // why they are set up in onCreate.
        guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onGuideResult(it)
        }
        permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
        ) { onHongBaoTxEvent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Captured first because the helpers and callbacks built below read hostActivity later.
        hostActivity = getActivity()
        activity?.let {
            val root = inflater.inflate(R.layout.home_main_fragment, container, false)
            val frameLayout = root.findViewById<FrameLayout>(R.id.fragment_root)
            // The presenter gets this fragment in three listener roles, then binds the view and
            // restores saved state before the home view is read.
            homePresenter = HomePresenter(it, this, this, this)
            callback = WechatLoginHelper(it, this)
            adHelper = AlipayBindHelper(it, this)
            homePresenter?.bindView(this)
            homePresenter!!.onRestore(savedInstanceState)
            YiDunAuthManager.getInstance().checkAuth(activity!!) {
                openMessageAuth("","")
            }
            // The presenter builds the home view, which is added under fragment_root.
            val homeView = homePresenter?.getHomeView()
            if (homeView != null) {
                frameLayout.addView(homeView)
            }
            interstitialAdPresenter = AdPresenter.get(it)

            return root
        }
        // Without an activity no view is created.
        return null
    }

    /**
     * Unregisters from EventBus and releases the presenter view and the guide helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        homePresenter?.onDestroyView()
        GuideHomeHelper.get(activity).release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onBackHomeShowCpEvent(event: CpShowEvent?) {
        if (isActivityGone()) {
            return
        }
        // Shows interstitial 1017 only for a CpShowEvent whose isShow is true.
        if (event != null && event.isShow && getActivity() != null) {
            val presenter = InterFullSinglePresenter.getInstance(getActivity()!!)
            presenter.showAd(1017, getActivity()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanTKEvent(event: BaiYuanTKEvent?) {
        if (event != null && event.data != null) {
            showBaiYuanHongBao(event.data!!)
            if (baiYuanTimestamp <= -1L) {
                baiYuanTimestamp = System.currentTimeMillis()
            } else {
                baiYuanTimestamp = -1L
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: EventPositions?) {
        event?.let {
            // TX_DONE with a did is reposted as LmkHongBaoDoubleEvent, which
            // onLmkHongBaoDoubleEvent sends to the presenter.
            if (it.position == EventPositions.TX_DONE && !TextUtils.isEmpty(event.did)) {
                EventBus.getDefault().post(LmkHongBaoDoubleEvent(event.did))
            }
            // Task events at WECHAT_BIND or TASK_COMPLETE show a gold dialog. Type "ad" with a
            // stored adTaskId marks the ad task done instead.
            if (it.isTaskEvent() && (it.position == EventPositions.WECHAT_BIND || it.position == EventPositions.TASK_COMPLETE)) {
                if(!("index_videoInstall" == bindAccount)){
                    bindAccount = event.type
                    lastEventId = event.source
                }

                if ("ad" == event.type && !TextUtils.isEmpty(adTaskId)) {
                    homePresenter?.onAdTaskDone(adTaskId ?: "")
                } else {
                    showGoldDialog(event.type, event.taskId, event.pkgName)
                }
            }
            DebugLogger.log(logTag, "onGoldEventEvent Position = ${event.position}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isActivityGone()) {
            return
        }
        // Codes are routed by position: to the HongBaoTx presenter, or to the login helper for the
        // WeChat and Alipay bind positions. Empty codes and other positions are dropped.
        if (event != null && !TextUtils.isEmpty(event.code)) {
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.onWechatCode(event.code)
            } else if (TextUtils.equals(event.position, EventPositions.WECHAT_BIND.toString())
                    || TextUtils.equals(event.position, EventPositions.ALIPAY_BIND.toString())) {
                callback?.onBindCode(event.code, event.position)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarRemindSubsidyEvent(event: CalendarRemindSubsidyEvent?) {
        if (event != null) {
            homePresenter?.onCalendarRemind()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(event: MoneyWithDrawEvent?) {
        event ?: return
        homePresenter?.refreshWithdraw()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(event: MessageAuthEvent?) {
        if (isActivityGone()) {
            return
        }
        // Only a successful message auth during the newer sign-in withdraw (authStep 4) continues
        // the flow.
        if (event != null && event.success && authStep == 4) {
            DebugLogger.logEvent("首页流程66", "")
            guideShown = false
            goHomeFlow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskSeeVideoEvent(event: DailyTaskSeeVideoEvent?) {
        if (event != null && event.position == EventPositions.DAILY_TASK_VIDEO) {
            homePresenter?.onDailyTaskVideo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdateEvent(event: DataUpdateEvent) {
        if (isActivityGone()) {
            return
        }
        // Type 1 copies the user's red packet record flag into GuideFingerHelper. A missing user
        // info counts as not recorded.
        if (event.type == 1) {
            val data = readMainUserInfo()?.data
            GuideFingerHelper.setHongBaoRecorded(data != null && data.isXjhb_record)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtraDialogDismissEvent(event: ExtraDialogDismissEvent) {
        // The flag is set before the flow restarts, so goHomeFlow can see that the extra dialog
        // is gone.
        extraDialogDismissed = true
        Log.e("testuser", "弹窗消失消息----")
        goHomeFlow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        event ?: return
        // Only END events are handled. On next, the money withdraw guide posts guide 0, the idiom
        // guide named "每日任务视频引导" posts the next index under that name, and the rest post position
        // + 1: position 2 posts MainGuideEvent(3, "引导流程2"). Skipping the money guide is recorded.
        if (event.status == HomeGuideEvent.Status.END) {
            if (event.isNext) {
                if (GuideMainUtils.getGuideTypes()[event.position] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    EventBus.getDefault().post(MainGuideEvent(0, "零门槛提现引导"))
                } else if (GuideMainUtils.getGuideTypes()[event.position] == GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE
                        && TextUtils.equals(event.isNextName(), "每日任务视频引导")) {
                    EventBus.getDefault().post(MainGuideEvent(event.position + 1, "每日任务视频引导"))
                } else {
                    DebugLogger.logEvent("Guide 777", "")
                    EventBus.getDefault().post(MainGuideEvent(event.position + 1, "引导流程" + event.position))
                }
            } else {
                if (GuideMainUtils.getGuideTypes()[event.position] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    GuideMainUtils.setWithdrawGuideSkipped(true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRewardVideoTaskEvent(event: HomeRewardVideoTaskEvent?) {
        // Only the flow reward task position is handled. Type 1 loads the reward video model,
        // whose success refreshes. Type 2 refreshes directly. An empty task returns.
        if (event != null && event.position == HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK) {
            if (TextUtils.isEmpty(event.task)) {
                DebugLogger.log(logTag, "Task rule id is null ")
                return
            }
            val homeRewardVideoModel = HomeRewardVideoModel(object : RewardVideoCallback<RewardVideoBean> {
                override fun onLoadDataSuccess(data: RewardVideoBean?, count: Int) {
                    DebugLogger.log(logTag, "HomeRewardVideoModel onLoadDataSuccess ")
                    refreshHomeData(2)
                }

                override fun onLoadDataFail(msg: String, requestType: Int) {
                    DebugLogger.log(logTag, "HomeRewardVideoModel onLoadDataFail ")
                }

            })
            if (activity != null && event.type == 1) {
                homeRewardVideoModel.load(AppSession.getInstance().activity, event.task)
            }
            if (event.type == 2) {
                refreshHomeData(2)
            }
            DebugLogger.log(logTag, "onHomeRewardVideoTaskEvent ")

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLmkHongBaoDoubleEvent(event: LmkHongBaoDoubleEvent?) {
        if (event != null && !TextUtils.isEmpty(event.did)) {
            homePresenter?.onLmkDouble(event.did)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Code 1051 removes the sign data with status 1, and only when sign data exists.
        if (event != null && signInData != null) {
            if (event.code == 1051) {
                clearSignInData(1)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChangeEvent(event: GoldChangeEvent) {
        // Each change queues a progress dialog, using the event type as step and amount and
        // balance as the progress values.
        if (moneyChangeEnabled) {
            showQueueDialog(event.type, event.amount, event.balance)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicMuseCloseEvent(event: MusicMuseCloseEvent) {
        handleMusicMuseClose(event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicTaskEvent(event: MusicTaskEvent?) {
        event ?: return
        if (isActivityGone()) {
            return
        }
        // While the muse is locked and not everything is unlocked, the unlock dialog shows;
        // otherwise the music list opens.
        if (!SettingsStore.getBoolean("KEY_MUSIC_MUSE_UNLOCK", false) && !AppConfig.instance.isAllUnlocked()) {
            MusicMuseUnLockDialog.show(activity!!)
        } else {
            BaseReplaceFragmentActivity.start(ToolMusicListFragment(), activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        event ?: return
        // The zero-threshold close turns the finger guide on. The "首页看视频领100元" close posts
        // VideoRewardEvent. The other listed types are only logged.
        when (event.type) {
            "零门槛红包领取" -> {
                DebugLogger.logEvent("GoldCloseEvent", "零门槛红包领取")
                GuideFingerHelper.setGuideEnabled(true)
            }
            "手气红包金币结果" -> {
                DebugLogger.logEvent("GoldCloseEvent", "手气红包金币结果")
                event.result
            }
            "步数奖励" -> {
                DebugLogger.logEvent("GoldCloseEvent", "步数奖励")
            }
            "首页看视频领100元" -> {
                EventBus.getDefault().post(VideoRewardEvent())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogFragmentEvent(event: CloseDialogFragmentEvent?) {
        if (isActivityGone()) return
        val status: String? = event?.tag
        when (status) {
            WithdrawFragment.tag -> {
                if (isLoadingFinished) {
                    DebugLogger.logEvent("首页流程1818", "")
                    goHomeFlow()
                    guideShown = false
                }
            }
            NewBYHongBaoDialogFragment.tag -> {
                DebugLogger.logEvent("首页流程1919", "")
                guideShown = false
                // A NewBYHongBao close continues the flow only while moneyChangeEnabled is true.
                if (!moneyChangeEnabled) {
                    return
                } else {
                    goHomeFlow()
                }
            }
            NineLotteryFragment.tag -> {
                // A lottery close with a result continues the flow unless isCountDownShown is set.
                // The mark is cleared on every close.
                if (event?.result != null && !isCountDownShown) {
                    goHomeFlow()
                }
                isCountDownShown = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNineLotteryContinueEvent(event: NineLotteryContinueEvent) {
        if (isActivityGone()) return
        retryCount = 2
        Log.e("devuser", "继续抽奖-go_type："+retryCount)
        val continueFragment = NineLotteryFragment.newInstance(0, retryCount,true)
        continueFragment.setOnLotteryListener(object : NineLotteryFragment.LotteryListener {
            override fun onLotteryResult(type: Int) {
                // Type 1 queues ad dialog 1008 and other non-zero types queue 1010. Every result
                // resets pendingPosition to 0.
                if (type != 0) {
                    showQueueDialogWithAd(
                        when (type) {
                            0 -> 10140
                            1 -> 1008
                            else -> 1010
                        }
                    )
                }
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
        if (isActivityGone()) return
        // Sets isLoadingFinished, which makes goHomeFlow return, then shows the seven-day dialog
        // with withdraw enabled.
        if (event?.getSignInBean() != null) {
            isLoadingFinished = true
            isAutoShow = true
            showNewerSignInDialog(event.getSignInBean(), true)
        }
    }

    override fun onPause() {
        DebugLogger.d(logTag, "onPause")
        super.onPause()
        homePresenter?.onPause()
        // Marks the guide state so the next onResume or onVisible can reset it once the home is
        // ready.
        guideShown = true
        AnalyticsReporter.getInstance().onPageEnd(null, "homepage_view")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomCoinEvent(@Suppress("UNUSED_PARAMETER") event: RandomCoinEvent) {
        homePresenter?.onRandomCoin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordTask(event: RecordTaskEvent?) {
        // taskBean is replaced even when the event is null.
        taskBean = event?.getTaskBean()
        if (event != null) {
            // Non-withdraw events either record a video or run the task's rule. Withdraw events
            // start the task withdraw at authStep 2, phase 1.
            if (!event.isWithdraw()) {
                Log.e("devuser", "记录视频----")
                if (event.isRecordVideo()){
                    homePresenter?.onRecordVideo(event.getTaskBean())
                }else{
                    handleRuleClick(event.getTaskBean())
                }

            } else {
                Log.e("devuser", "开始提现----")
                authStep = 2
                currentStep = 1
                processTaskWithdraw(taskBean)

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent?) {
        DebugLogger.e("刷新首页111",""+Gson().toJson(event))
        // The refresh runs in both cases. A hidden page also sets firstLaunch, so the page
        // refreshes again when it comes back.
        if (event != null && event.isRefresh && event.position == RefreshHomeEvent.POSITION_HOME_MAIN) {
            DebugLogger.i(logTag, "RefreshHomeEvent isVisible = $isVisibleToUser")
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
            // Empty token parts fall back to message auth; otherwise the reward request goes out
            // with both values.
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
        // guideActive is cleared before the null enqueue, so dialogs held back while state was
        // saved now show.
        guideActive = false
        enqueueDialog(null)
        DebugLogger.d(logTag, "onResume")

        if (isAutoSignIn) {
            initImmersionBar()
            isAutoSignIn = false
        }
        // While no extra ad is pending, the five listed event types restart the flow with
        // isLoadingFinished cleared. The stored type is then reset to -1.
        if (!extraAdPending && lastDialogType != -1) {
            when (lastDialogType) {
                EventPositions.WATCH_VIDEO_DONE, EventPositions.PENDING_ACTION, EventPositions.WITHDRAW_POPUP, EventPositions.DAILY_GOLD, EventPositions.NINE_LOTTERY -> {
                    DebugLogger.e("首页流程11",""+lastDialogType)
                    isLoadingFinished = false
                    goHomeFlow()
                }

            }
            lastDialogType = -1
        }
        if (guideShown && isHomeReady) {
            guideShown = false
        }
        AnalyticsReporter.getInstance().onPageStart(null, "homepage_view")
        DebugLogger.e("刷新首页222",""+firstLaunch)
        // Consumes a refresh that arrived while the page was hidden.
        if (firstLaunch) {
            firstLaunch = false
            refreshHomeData(2)
        }
        NewHomeStepView.setResumed(true)
        if (isGuideShown) {
            isGuideShown = false
            // Ad dialog 1016 is queued once after the page was hidden or the sleep page opened.
            showQueueDialog(1016)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("newer_red_packet_withdraw_way", defaultDialogType ?: 1)
        // From here until resume or state restore, enqueueDialog only queues.
        guideActive = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountDownDialogEvent(event: ShowCountDownDialogEvent?) {
        // Ignored while state is saved. The event's type is used as the dialog title.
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
        // Reloads 100 ms later unless the host is gone by then.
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
            // A successful sign-in refreshes the page 400 ms later through the view.
            view?.postDelayed({ refreshOnResume() }, 400)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepRecordDialogEvent(event: SleepRecordEvent?) {
        if (event == null) return
        addSleepRecordDialog()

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
        if (isActivityGone()) return
        if (event != null) {
            // The HongBaoTx position goes to its presenter. The fragment's own position clears
            // is_verify_phone on the authStep's object and re-enters that withdraw 300 ms later.
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.onVerified()
            } else if (TextUtils.equals("NewHomeStepFragment", event.position)) {
                when (authStep) {
                    1 -> {
                        withdrawMoneyInfo?.is_verify_phone = false
                        view?.postDelayed({ handleWithdrawInfo(withdrawMoneyInfo) }, 300)
                    }

                    4 -> {
                        newerWithdrawInfo?.is_verify_phone = false
                        view?.postDelayed({ requestWithdraw() }, 300)
                    }
                    2 -> {
                        taskBean?.is_verify_phone = false
                        view?.postDelayed({ processTaskWithdraw(taskBean) }, 300)
                    }
                }


            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // resetFlags runs for each new view, so the one-shot flow gates reopen when the view is
        // rebuilt.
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

        // If ClickUtils.isAllowed is false, the delayed refresh, status bar set-up, ready report,
        // pending refresh and visibility event are all skipped.
        if (!ClickUtils.isAllowed()) return
        // 800 ms later it refreshes only when HomeActivity is the current activity.
        MainThreadUtils.postDelayed({
            if (isActivityGone()) return@postDelayed
            if (AppActivityManager.getInstance().getCurrentActivity() is HomeActivity) {
                Log.e("devuser","onVisible-onRefresh---:"+isPageVisible())
                refreshHomeData(2)
            }
        }, 800L)
        initImmersionBar()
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

            // PENDING_ACTION does nothing while pendingAction is empty.
            EventPositions.PENDING_ACTION -> {
                if (TextUtils.isEmpty(pendingAction)) return
                homePresenter?.onPendingAction(pendingAction ?: "")
            }

            EventPositions.WITHDRAW_POPUP -> {
                popupView?.dismiss()
                requestWithdraw()

            }

            // Needs a chosen day or remainder mode. In remainder mode (isAdShowing) it withdraws;
            // otherwise it signs in for dailyGold's day after closing the balance popup.
            EventPositions.DAILY_GOLD -> {
                if (dailyGold == null && !isAdShowing) {
                    return
                }
                dailyGoldPopup?.dismiss()
                if (isAdShowing) {
                    requestWithdraw()
                } else {
                    homePresenter?.onDailyGoldSignIn(dailyGold?.day.toString())
                }
            }

            EventPositions.NINE_LOTTERY -> {
                // Waits 1 s in lifecycleScope, which cancels the wait if the fragment is destroyed
                // first.
                lifecycleScope.launch {
                    delay(1000L)
                    setWithdrawing(true)
                    val continueFragment = NineLotteryFragment.newInstance(0, 2, true)
                    continueFragment.setOnLotteryListener(NewHomeStepLotteryListener(this@NewHomeStepFragment))
                    continueFragment.showDialog(activity?.supportFragmentManager)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawResultEvent(event: WithdrawResultEvent?) {
        if (isActivityGone() || event == null) return
        if (withdrawMoneyInfo == null) return

        var isThrough = false
        // Failure or a null result shows a toast. risk 2 shows the exit dialog. Otherwise risk 1
        // with tips shows a toast, contact_tips other than 1 shows the service dialog, and 1 shows
        // the payment dialog. Each of these last three posts withDrawSuccessEvent and refreshes.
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
                event.result?.let { showWithdrawSuccessDialog(it) }
                isThrough = true
            }
            EventBus.getDefault().post(withDrawSuccessEvent())
            refreshHomeData(0)
        }
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        // isThrough is true on every path except the service dialog. Those paths start main guide
        // 0 after 3 s if the host is still alive.
        if (isThrough) {
            ThreadHelper.runDelayed({
                if (!isActivityGone()) EventBus.getDefault().post(MainGuideEvent(0, "提现结果展示"))
            }, 3000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunPhoneVerifyEvent(event: YiDunPhoneVerifyEvent?) {
        if (event == null || isActivityGone()) return
        // Success clears is_verify_phone on the object for authStep and re-enters that step's
        // withdraw.
        if (event.isSuccess) {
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
            // One event code shows the event's own message; others show a fixed text. Message auth
            // is then offered as a fallback.
            ToastHelper.show(if (event.code == 657226) event.message else "一键验证失败！")
            YiDunAuthManager.getInstance().verifyPhone(activity!!) { openMessageAuth("", "") }
            // For the newer sign-in withdraw, a failed check resets isLoadingFinished so
            // goHomeFlow runs its full sequence again.
            if (authStep == 4) {
                DebugLogger.log("首页流程44", "")
                isLoadingFinished = false
                goHomeFlow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunVerifyEvent(event: YiDunVerifyEvent?) {
        if (event == null || isActivityGone()) return
        // Success clears is_verify_captcha on the object for authStep and re-enters that step's
        // withdraw. A failure in step 4 restarts the flow.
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
            if (authStep == 4) {
                DebugLogger.log("首页流程55", "")
                isLoadingFinished = false
                goHomeFlow()
            }
            ToastHelper.show("验证失败，请重新验证!")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event == null) return
        // The random coin position starts reward video 20090. Video events pick the presenter ad
        // by position, "1" for POSITION_RED and "2" for POSITION_RED_TWICE. Anything else shows a
        // red dialog with taskId as the gold text.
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
                    YunDongEvent.POSITION_MONEY_RED == event.position -> homePresenter?.showMoneyRedAd(event.ecpm ?: "0")
                }
            }
            else -> showRedDialog(event.taskId, event.position)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLogger.log(logTag, "可见了11${isVisibleToUser}")
    }

    fun handleRuleClick(bean: HomeTask.DataBean.ListBean?) {
        // Rule 1 depends on bmCgStatus: 1 switches the pager, 2 opens AnswerQYActivity, and other
        // values open the idiom page when lives > 0, else the energy dialog. Rule 2 opens the
        // video page, 3 HbyActivity with the url, 4 RedEnvelopesActivity, 5 reward video 1018. A
        // null bean does nothing.
        when (bean?.rule_id) {
            1 -> {
                when (bean.bmCgStatus) {
                    1 -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    2 -> getActivity()?.startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                    else -> if (bean.lives > 0 || isActivityGone()) {
                        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), getActivity())
                    } else {
                        showEnergyOverDialog()
                    }
                }
            }
            2 -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
            3 -> {
                getActivity()?.startActivity(Intent(getActivity(), HbyActivity::class.java).apply {
                    putExtras(Bundle().apply {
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

    /**
     * Built once. Confirming opens InnerSplashActivity with type 10.
     */
    override fun showRandomTxRewardDialog() {
        if (loadingPopup == null) {
            val builder = XPopup.Builder(activity)
            val dialog = RandomTxGoldDialog(activity!!) {
                val intent = Intent(hostActivity, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10)
                hostActivity!!.startActivity(intent)
            }
            builder.asCustom(dialog)
            loadingPopup = dialog
        }
        if (!loadingPopup!!.isShow) loadingPopup!!.show()
    }

    override fun onWechatBound(bean: WechatBean?) {
        if (isActivityGone()) return
        // authStep 1 marks WeChat bound and resumes handleWithdrawInfo, or opens the withdraw page
        // when no info is held. Step 2 marks the cached user info bound and resumes the task
        // withdraw. Step 3 sets authStep to -1 and opens the withdraw page.
        when (authStep) {
            1 -> {
                withdrawMoneyInfo?.let {
                    it.bind_wx = true
                    handleWithdrawInfo(it)
                } ?: showWithdrawFragment(false)
            }
            2 -> {
                if (taskBean == null) return
                val userInfo = readMainUserInfo()
                userInfo?.data?.let { it.bind_wx = true }
                DebugLogger.log(logTag, "day withdraw bindSuccess 222")
                processTaskWithdraw(taskBean)
            }
            3 -> {
                authStep = -1
                val userInfo = readMainUserInfo()
                userInfo?.data?.let { it.bind_wx = true }
                showWithdrawFragment(false)
            }
        }
    }

    override fun showNineLottery() {
        AnalyticsReporter.getInstance().report(AppConfig.PAGE_HOME, "FLYicon-click")
        // Uses retryCount, so after a continue event it passes 2. Close type 1 queues 1008, other
        // non-zero types 1010, and every close resets pendingPosition.
        val nineLotteryFragment = NineLotteryFragment.newInstance(0, retryCount)
        nineLotteryFragment.setOnCloseListener(object : NineLotteryFragment.OnCloseListener {
            override fun onClose(type: Int) {
                Log.e("xiaoming", "onClose---type-home666:$type")
                if (type != 0) {
                    val position = if (type != 0) (if (type != 1) 1010 else 1008) else 10140
                    showQueueDialogWithAd(position)
                }
                this@NewHomeStepFragment.setPosition(0)
            }
        })
        nineLotteryFragment.show(getActivity()?.supportFragmentManager)
        AnalyticsReporter.getInstance().report(AppConfig.PAGE_HOME, "Cash-raffle-show")
    }

    override fun openMessageAuth(taskId: String?, status: String?) {
        if (isActivityGone()) return
        // The position extra matches the one onUserVerityEvent checks to resume the pending
        // withdraw.
        getActivity()?.startActivity(Intent(getActivity(), MessageAuthActivity::class.java).apply {
            putExtra("position", "NewHomeStepFragment")
        })
    }

    /**
     * 显示新人提现弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showNewerWithdrawNoticeDialog() {
        if (activity == null || isActivityGone()) {
            return
        }

        // Marks the user data as no longer new before showing the notice.
        AdConfig.appConfigBean?.userData?.setIsNew(0)

        // 关闭之前的弹窗
        newerWithdrawNoticeDialog?.dismiss()

        // 创建弹窗Builder
        val builder = DialogUtils.createPopupBuilder(activity!!)
            .dismissOnTouchOutside(true)
            .popupWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(80))

        // 创建弹窗实例
        val dialog = NewerWithdrawNoticeDialog(
            context = activity!!,
            userType = if (AdConfig.appConfigBean?.isLogin_page_switch == false) 1 else defaultDialogType,
            action = { isPullUp ->
                if (isPullUp) {
                    // The pull-up choice shows the transition ad first and requests the newer
                    // withdraw when it closes. The other choice requests it at once.
                    ADTransitionDialog.show(
                        hostActivity,
                        onCloseADCallBack = { homePresenter?.requestNewerWithdraw() }
                    )
                } else {
                    homePresenter?.requestNewerWithdraw()
                }
            },
            cancelAction = {
                SettingsStore.putBoolean("KEY_NOT_TAKE_NEWER_RED", true)
                DebugLogger.log("首页流程156156", "")

                view?.postDelayed({
                    // Declining saves KEY_NOT_TAKE_NEWER_RED, which keeps checkNewerRedPacket
                    // false afterwards, then queues ad dialog 10030 after 400 ms.
                    showQueueDialogWithAd(10030)
                }, 400)
            }
        )

        builder.asCustom(dialog)

        // 显示弹窗
        dialog.show()

        // 保存弹窗引用
        newerWithdrawNoticeDialog = dialog

        ActivityHelper.record(ActivityHelper.current())
    }

    /**
     * 显示用户每日签到余额弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showUserSignInBalanceDialog(
        type: Int?,
        balance: String?,
        watchVideo: Boolean?,
        ruleLink: String?
    ) {
        if (activity == null || isActivityGone()) {
            return
        }

        dailyGoldPopup?.let {
            if (it.isShow()) {
                it.dismiss()
            }
        }

        // Formats to two decimals; for example "1.5" becomes "1.50".
        val formatBalance = String.format("%.2f", balance?.toFloat())

        val dialogBuilder = DialogUtils.createPopupBuilder(activity!!)
            .popupWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(50))
            .popupHeight(ScreenUtils.getScreenHeight(activity))

        val dialog = UserSignInBalanceDialog(
            activity!!,
            type,
            formatBalance,
            watchVideo,
            ruleLink,
            sevenSignInBean?.yue_text,
            { type ->
                if (dailyGold == null && !isAdShowing) {
                    return@UserSignInBalanceDialog
                }

                DebugLogger.log("首页流程564565", "$type")

                // Type 1 continues the withdraw, after a transition ad when watchVideo is true: in
                // remainder mode the page refreshes, otherwise a sign-in is requested. Type 3
                // continues the flow. Type 4 shows help after a transition ad.
                when (type) {
                    1 -> {
                        // 继续提现
                        AnalyticsReporter.onEventValue(
                            AppConfig.appContext,
                            "id_dailysign-show",
                            "dailysign-click",
                            "剩余可提现金额弹窗-继续提现"
                        )

                        isGuideRequired = true

                        if (watchVideo == true) {
                            // 打开广告
                            ADTransitionDialog.show(
                                hostActivity,
                                onCloseADCallBack = {
                                    if (isAdShowing) {
                                        // The video watched: onWatchVideoEvent's DAILY_GOLD withdraws the remainder.
                                        EventBus.getDefault().post(WatchVideoEvent("", EventPositions.DAILY_GOLD))
                                        refreshHomeData(2)
                                    } else {
                                        homePresenter?.requestSignIn(dailyGold?.day.toString())
                                    }
                                }
                            )
                        } else {
                            if (isAdShowing) {
                                refreshHomeData(2)
                            } else {
                                homePresenter?.requestSignIn(dailyGold?.day.toString())
                            }
                        }
                    }

                    3 -> {
                        // 明日再来
                        AnalyticsReporter.onEventValue(
                            AppConfig.appContext,
                            "id_dailysign-show",
                            "dailysign-click",
                            "明日可提现弹窗-明日再来"
                        )
                        DebugLogger.log("首页流程1515", "")

                        goHomeFlow()
                        isTaskCompleted = false
                    }

                    4 -> {
                        ADTransitionDialog.show(
                            hostActivity,
                            onCloseADCallBack = { showHelpDialog() }
                        )
                    }
                }
            },
            {
                // Callback 1 reopens the dialog as a reminder with the remaining money while
                // sign-in is unfinished: type 2 without a calendar reminder, 3 with one. Callbacks
                // 2 and 3 continue the flow. Callback 4 queues ad dialog 10025.
                if (it == 1) {
                    if (sevenSignInBean?.signed_finish == false) {
                        val bookingType = if (!CalendarReminder.isReminderSet(hostActivity!!)) 2 else 3
                        val shengyuMoney = newerWithdrawInfo?.shengyu_money ?: "0.00"

                        showUserSignInBalanceDialog(
                            bookingType,
                            shengyuMoney,
                            false,
                            ruleLink
                        )
                    }
                } else if (it == 2 || it == 3) {
                    DebugLogger.log("首页流程1616", "")

                    goHomeFlow()
                    isTaskCompleted = false
                } else if (it == 4) {
                    showQueueDialogWithAd(10025)
                }
            }
        )

        dialogBuilder.asCustom(dialog)
        dailyGoldPopup = dialog

        dailyGoldPopup?.show()

        // Reports a show event chosen by type: 2 as the reminder, 3 and 4 as the
        // come-back-tomorrow view, anything else as the remainder view.
        when (type) {
            2 -> AnalyticsReporter.onEventValue(
                AppConfig.appContext,
                "id_dailysign-show",
                "dailysign-show",
                "提醒我弹窗"
            )

            3, 4 -> AnalyticsReporter.getInstance()
                .onEvent(AppConfig.appContext, "Dailysign-mrktx")

            else -> AnalyticsReporter.onEventValue(
                AppConfig.appContext,
                "id_dailysign-show",
                "dailysign-show",
                "剩余可提现金额弹窗"
            )
        }
    }

    /**
     * 显示提现弹窗
     */
    override fun showWithdrawMoneyDialog(withdrawInfo: HomeWithdrawMoneyInfo?) {
        if (withdrawInfo == null) {
            return
        }

        // The info is stored even when the dialog is already showing, so later steps use the
        // newest data.
        this.withdrawMoneyInfo = withdrawInfo

        // The dialog and its listener are built once. The listener reads withdrawMoneyInfo when
        // clicked.
        if (moneyWithdrawDialog == null) {
            moneyWithdrawDialog = MoneyWithdrawDialogFragment.newInstance()

            moneyWithdrawDialog?.setOnWithdrawListener(object : MoneyWithdrawDialogFragment.Listener {
                override fun onWithdrawMoney() {
                    AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "hbtx_qbtx_click")

                    if (withdrawSelectDialog == null) {
                        withdrawSelectDialog = WithdrawSelectDialogFragment.newInstance()
                    }

                    if (withdrawSelectDialog?.isShowing() != true) {
                        // Picking a transfer type sets txType and authStep 1. handleWithdrawInfo
                        // then runs right after verify() is started.
                        withdrawSelectDialog?.setOnSelectListener { transferType ->
                            if (withdrawMoneyInfo != null) {
                                withdrawMoneyInfo?.setTxType(transferType)
                                dialogPosition = 1
                                authStep = 1
                                YiDunAuthManager.getInstance().verify(
                                    hostActivity!!,
                                    {}
                                )
                                handleWithdrawInfo(withdrawMoneyInfo)
                            }
                        }
                        withdrawSelectDialog?.showDialog(
                            childFragmentManager,
                            withdrawMoneyInfo
                        )
                    }
                }

                override fun onWithdrawRecord() {
                    if (hostActivity != null) {
                        startActivity(
                            Intent(
                                hostActivity,
                                NewWithDrawDataActivity::class.java
                            )
                        )
                    }
                }
            })
        }

        if (moneyWithdrawDialog?.isShowing() != true) {
            moneyWithdrawDialog?.showDialog(
                childFragmentManager,
                withdrawMoneyInfo
            )
        }
    }

    fun getRtaIsTargetSuccess() {
        val activity = activity ?: return
        // Acts only when the presenter's RTA state is 1, then resets it to -1. With
        // isIs_rta_target the target dialog shows, and its success or close continue the flow.
        // Without it the flow continues directly.
        if (AdConfig.appConfig.isIs_rta_target) {
            if (homePresenter?.getRtaState() == 1) {
                TargetWithdrawDialog.show(activity, { mMoney: String ->
                    NewWithdrawSuccessDialog.show(this.activity!!, mMoney, 4, 0) { goHomeFlow() }
                }, {
                    goHomeFlow()
                })

                // 重置RTA状态
                homePresenter?.setRtaState(-1)
            }
        }else{
            if (homePresenter?.getRtaState() == 1){
                goHomeFlow()
                // 重置RTA状态
                homePresenter?.setRtaState(-1)

            }
        }

    }

    override fun onResult(data: Long?, requestType: Int) {
        // An auto request with positive data returns early.
        if (requestType == 2 && (data ?: 0L) > 0L) {
            DebugLogger.i(logTag, "requestType REQUEST_AUTO")
            return
        }
        if (!HomeActivity.isActive) {
        }
    }

    fun finishLoadingFlow() {
        // Runs once per view while isFirstLaunch is set, and starts the flow only if the presenter
        // was not initialized. With rta_is_tx off and the zfb RTA switch on, it sets RTA state 1
        // and requests the RTA sign-in. In every other case it goes to goHomeFlow.
        if (isFirstLaunch) {
            isFirstLaunch = false
            DebugLogger.d("结束加载", "")
            DebugLogger.d("首页流程1111", "")
            isLoadingFinished = false
            if (homePresenter?.isInitialized() == false) {
                homePresenter?.setInitialized(true)
                if (!AdConfig.appConfig.isRta_is_tx) {
                    if (AdConfig.appConfig.isZfb_rta_switch) {
                        homePresenter?.setRtaState(1)
                        homePresenter?.requestRtaSevenSignIn()
                    } else {
                        goHomeFlow()
                    }
                } else {
                    goHomeFlow()
                }
            }
        }
    }

    fun handleWithdrawResult(isTrial: Boolean, swz: WithdrawResult?) {
        if (isActivityGone()) {
            return
        }
        if (swz == null) {
            onBindFailedTask()
            return
        }

        // Only trial results go on. Phase 1 moves to 2, then either starts the captcha, which
        // returns through onYiDunVerifyEvent at authStep 2, or resends the withdraw with the same
        // task fields. Phase 2 finishes and shows the payment dialog.
        if (isTrial) {
            when (currentStep) {
                1 -> {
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
                    showWithdrawSuccessDialog(swz)
                }
            }

        }
    }

    fun onSecondSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        if (!isActivityGone() && bean != null) {
            // Stores the second-day withdraw data and shows the full-withdraw dialog for its
            // money.
            newerWithdrawInfo = bean.tx_daata
            showSignInWithdrawDialog()
        }
    }

    override fun showRtaDialog(bean: MainHeaderTaskBean?) {
        val activity = activity ?: return
        // jlsp_num 1 is passed as a flag. A non-empty money shows the success dialog and then
        // continues the flow. An empty one only refreshes.
        HomeRtaWithdrawDialog.show(activity, bean != null && 1 == bean.jlsp_num, { mMoney: String ->
            if (!TextUtils.isEmpty(mMoney)) {
                NewWithdrawSuccessDialog.show(this.activity!!, mMoney, 4, 0) { goHomeFlow() }
            } else {
                refreshHomeData(2)
            }
        }, {})
    }

    fun updateUserStateAndStartFlow() {
        // Marks the appConfig user as new again, so goHomeFlow's first gate, which reads the same
        // data, sees a new user.
        AdConfig.appConfig?.userData?.setIsNew(1)
        DebugLogger.d("首页流程99", "")
        goHomeFlow()
    }

    override fun onInvisible() {
        DebugLogger.v(logTag, "onInvisible")
        homePresenter?.pause()

        // Marks the page hidden and arms ad dialog 1016 for the next onResume.
        isVisibleToUser = false
        isGuideShown = true
    }

    fun showSignInDialog() {
        if (isActivityGone()) {
            return
        }
        // Each path without a sign-in goes on to showHomeGuide: the switch is off, the day list is
        // empty and sign-in unfinished, sign-in is finished, or today is already signed.
        val data = readMainUserInfo()?.data ?: return
        if (!data.isSign_pop_switch) {
            DebugLogger.d("NewUserToAds ", "---已显示签到弹窗---")
            showHomeGuide()
            return
        }
        // Replaces whatever showSignDialog stored with the copy in user info.
        signInData = readMainUserInfo()?.data?.sign_data;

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

        // Only the first today entry is checked. is_signed 1 means today is done.
        if (isToday?.isNotEmpty() == true && isToday[0].is_signed == 1) {
            showHomeGuide()
            return;
        }
        val activity = activity ?: return
        GuideHomeHelper.getInstance(activity).showSignInGuide(signInData) { result ->
            if (result == 1) {
                isAnimationEnabled = false
                homePresenter?.dailySignIn()
            } else {
                if (!DateUtils.isTodayFlagSet(51) && SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) >= 2) {
                    SettingsStore.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                    val currentDate = DateUtils.getCurrentDate()
                    SettingsStore.putString("KEY_SHOW_RANDOM_TX", currentDate);
                }
                val sjtxSwitch = readMainUserInfo()?.data?.isSjtx_switch == true
                val remainingShows = SettingsStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                if (sjtxSwitch && remainingShows < 2) {
                    checkWithdrawGuide()
                } else {
                    showHomeGuide()
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun showNewerSignInDialog(
        bean: NewerSevenSignInBean?,
        showWithdraw: Boolean
    ) {
        // Stored before any early return, so goHomeFlow can use the bean even when isFirstLaunch
        // or showWithdraw block the dialog.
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
            val remainderAmount = newerWithdrawInfo?.shengyu_money ?: "0.00"
            // Example: "0.00" shows a toast that everything is withdrawn. "1.20" opens the balance
            // dialog in remainder mode at phase 1, with video when jlsp_num is 1.
            if (remainderAmount.toFloat() <= 0) {
                ToastHelper.show("签到余额已全部提现")
                return
            }
            isAdShowing = true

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
            val dailyGold = bean?.daily_gold?.filter {
                it.is_today == true && it.is_signed == 0 // 当前和未签到
            }

            // Without an unsigned today entry nothing is shown.
            if (dailyGold.isNullOrEmpty()) {
                return
            }

            // 关闭已显示的签到弹窗
            if (popupView?.isShow() == true) {
                popupView?.dismiss()
            }

            val builder = DialogUtils.createBuilder(getActivity()!!)
            builder.popupWidth(ScreenUtils.getScreenHeight(getActivity()))
            val dialog = NewerSignInDialog(
                getActivity()!!,
                bean,
                onGold@{ gold ->
                    this.dailyGold = gold
                    this.currentStep = 1
                    isGuideRequired = false
                    // When jlsp_num is 1, a transition ad with the sign-in text runs before the
                    // sign-in if the ad position is missing, a reward video or an interstitial.
                    // Empty text falls back to the amount message. Any other position signs in
                    // directly.
                    if (this.dailyGold?.jlsp_num == 1) {
                        var signInText = sevenSignInBean?.gdydz_qiandao_text1
                        if (TextUtils.isEmpty(signInText)) {
                            signInText = "${this.dailyGold?.money}元现金马上到账"
                        }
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
                    // Closing the dialog continues the flow.
                    DebugLogger.d("首页流程1212", "")
                    goHomeFlow()
                    isRefreshed = false
                }
            )
            builder.asCustom(dialog)
            popupView = dialog
            dialog.show()

            AnalyticsReporter.onEvent(
                AppConfig.context,
                "id_dailysign-show",
                "dailysign-show",
                "点我提现弹窗"
            )
        }
    }

    fun resumeHomeFlow() {
        // RTA flow state 1 continues the flow once and resets the state to -1.
        if (homePresenter?.getFlowState() == 1) {
            goHomeFlow()
            this.homePresenter?.setFlowState(-1)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun goHomeFlow() {
        DebugLogger.log("首页流程11111","${isLoadingFinished}  ${AppConfig.instance.isVipUser()}")
        // Stops at once when the host is gone, while isLoadingFinished is true, or for VIP users.
        if (isActivityGone() || isLoadingFinished || AppConfig.instance.isVipUser()) {
            return
        }
        // Gate 1, once per instance: new users with the red cp switch see reward dialog 10014.
        // Both outcomes call goHomeFlow again, which then passes this gate because isBound is set.
        if (!isBound && AdConfig.appConfig?.userData?.isNew == 1
            && AdConfig.appConfig?.isNuser_red_cp_switch == true
        ) {
            //只能执行一次
            isBound = true
            AdEventHelper.showRewardDialog(hostActivity, 10014, onThrottleCancel = { showType -> goHomeFlow() },
                onThrottleComplete = { showType ->
                    goHomeFlow()
                })
            return
        }
        // Gate 2: the newer red packet notice, shown once. Later passes before the flow finishes
        // turn off the view refresh and refresh presenter data instead.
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

        // Gate 3 opens when an extra ad is pending, or for a user with isNew 0 while isAdLoaded is
        // set, and the scjrsycp switch is on. Example: isNew 0 and isAdLoaded true show ad 1060.
        // Both flags then clear, so the next pass falls through.
        val extraLoaded = extraAdPending ||
                ((AdConfig.appConfig?.userData?.isNew ?: 0) == 0 && isAdLoaded)
        DebugLogger.log("首页流程333","${extraAdPending} ${extraLoaded}  ${isAdLoaded}  ${AdConfig.appConfig?.userData?.isNew}")
        if (extraLoaded && SwitchConfig.instance.isSwitchOn("scjrsycp")) {
            DebugLogger.log("首页流程444","")
            Log.e("gaohua", "flow-展示插屏")
            InterFullSinglePresenter.create(getActivity()!!).showAd(
                1060,
                object : AdCallback {
                    override fun onAdShow() {

                    }

                    override fun onAdError() {
                        DebugLogger.log("首页流程88","")
                        isTaskCompleted = false
                        goHomeFlow()
                    }

                    override fun onAdClose() {
                        DebugLogger.log("首页流程77","")
                        isTaskCompleted = false
                        goHomeFlow()
                    }
                },
                getActivity()!!
            )
            extraAdPending = false
            isAdLoaded = false
            return
        }
        // Gate 4: the seven-day sign-in dialog, shown once while sign-in is unfinished and its pop
        // switch is on. Closing it calls goHomeFlow again.
        if (!isDone) {
            if (sevenSignInBean?.signed_finish == false) {
                if (sevenSignInBean?.sign_pop_switch == true) {
                    isDone = true
                    Log.e("gaohua", "flow-展示签到")
                    showNewerSignInDialog(this.sevenSignInBean, true)
                    return
                }
            }
        }
        Log.e("gaohua", "isStartShowExtraDialog:$extraDialogDismissed")
        DebugLogger.log("首页流程111","${hbyFlowShown}  ${(readMainUserInfo()?.data?.isIs_join_hby)}  ${AdConfig.appConfig?.first_hby_yl}")
        // Gate 5: the hby guide, shown once when the user has not joined and first_hby_yl is 1.
        if (!hbyFlowShown && readMainUserInfo()?.data?.let { !it.isIs_join_hby } == true && AdConfig.appConfig?.first_hby_yl == 1) {
            hbyFlowShown = true
            homePresenter?.showHbyGuide()
            return
        }
        // Without user data the pass stops here and flowFinished stays unchanged.
        val config = AdConfig.appConfig?.userData ?: return

        // Gate 6: the activity rules dialog, shown once for bmCgStatus 1 with first_cg_yl 1.
        if (!cgFlowShown && config.bmCgStatus == 1 && cashOutEnabled) {
            if (AdConfig.appConfig?.first_cg_yl == 1) {
                // Flow complete gate
                flowFinished = true
                cgFlowShown = true
                showActivityRulesDialog()
                return
            }
        }
        // Last step: the extra withdraw dialog is shown until an ExtraDialogDismissEvent arrives.
        // sytxcs 0 ends the pass before it and leaves flowFinished unchanged.
        if (!extraDialogDismissed) {
            Log.e("gaohua", "flow-展示额外奖励")
            if (AdConfig.appConfig!!.sytxcs == 0) {
                return
            }
            WithdrawExtraDialogFragment.newInstance().showDialog(activity?.supportFragmentManager)
        }
        // Reached once the extra dialog was dismissed or has just been shown.
        flowFinished = true
        Log.e("gaohua", "完成引导流程---")
    }


    // Members the pieces call that none of them declared.
    private var moneyChangeEnabled = true
    private var isHomeReady = false
    private var cashOutEnabled = true
    private var withdrawing = false
    private var adFailed = false

    // After the new-user red packet notice (10030): the home flow goes on; its next pass refreshes the data.
    fun updateStepData() = goHomeFlow()

    fun loadHomeData() = refreshHomeData(2)

    private fun setWithdrawing(value: Boolean) {
        withdrawing = value
    }

    private fun onGuideDone() = showInterstitialAd()

    private fun onGuideSkipped() = goHomeFlow()

    private fun showNextHongbao() = homePresenter?.refresh()

    private fun finishActivity(fragment: NewHomeStepFragment) {
        fragment.activity?.finish()
    }

    private fun onKfDialogClose() = goHomeFlow()

    private fun showGoldResult(gold: String) = showGoldDialog(gold, "悬浮红包")

    private fun showStepGoldDialog(bean: GoldBean, from: String) = showGoldDialog(bean.gold.toString(), from)

    private fun onDelayedRefresh() = refreshHomeData(2)

    /**
     * all() is also true for an empty map, so an empty result still withdraws.
     */
    private fun onHongBaoTxEvent(result: Map<String, Boolean>) {
        if (result.values.all { it }) hongBaoTxPresenter?.doWithdraw()
    }

    private fun handleMusicMuseClose(type: Int) {
        // Close type 1 opens the meditation page. Other types do nothing.
        if (type == 1) BaseReplaceFragmentActivity.start(ToolMeditationFragment(), activity)
    }

    private fun shouldSkipReload(): Boolean = isActivityGone()

    private fun reloadData() = refreshHomeData(2)

    private fun refreshOnResume() = refreshHomeData(2)

    private fun isPageVisible(): Boolean = visibleFlag

    /**
     * Shows the full-withdraw dialog for newerWithdrawInfo's money, or "0.00" when that is null.
     */
    private fun showSignInWithdrawDialog() = showSignInAllWithdrawDialog(newerWithdrawInfo?.money)

    /**
     * authStep 4 ties the following bind and verification callbacks to the newer sign-in withdraw.
     */
    private fun requestSignIn() {
        authStep = 4
        homePresenter?.requestSignIn(dailyGold?.day.toString())
    }

    private fun onInterstitialAlreadyShown() = checkWithdrawGuide()

    override fun onFloatClick() = requestFloatingHb()

    override fun onThousandsClick() = showNineLottery()

    override fun showSignDialog(signData: SignInDataHomeBean?, fromClick: Boolean) {
        signInData = signData
        showSignInDialog()
    }

    override fun onHomeAction() = finishLoadingFlow()

    /**
     * Type "signed" opens the sign dialog with its data. Any other type, including a null task,
     * opens the RTA dialog.
     */
    override fun onTaskClick(taskBean: MainHeaderTaskBean?) {
        if (taskBean?.type == "signed") showSignDialog(taskBean.sign_data, true) else showRtaDialog(taskBean)
    }

    override fun onRequestRefresh() = refreshHomeData(2)

    override fun onNotify() = refreshHomeData(2)

    fun refreshHomeData(showType: Int) {
        homePresenter?.refresh()
    }

    /**
     * Throttled by canClick. The dialog is created once and shown only when not already showing.
     */
    override fun showHelpDialog() {
        if (ClickUtils.canClick()) {
            if (helpDialog == null) {
                helpDialog = HelpDialogFragment.newInstance()
            }
            val currentDialog = helpDialog ?: return
            if (!currentDialog.isShowing()) {
                currentDialog.show(childFragmentManager, logTag)
            }
        }
    }

    /**
     * White status and navigation bars with dark status icons, not full screen and not fitting
     * system windows.
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(false)
        immersionBar.keyboardEnable(false)
        immersionBar.fullScreen(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor("#ffffff")
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.init()
    }


    fun showNineLottery2() {
        Log.e("gaohua", "展示九宫格---")
        val dialog = NineLotteryFragment.newInstance(0, 1)

        dialog.setLotteryListener(object : NineLotteryFragment.LotteryListener {
            override fun onResult(step: Int) {
                // Step 1 queues ad dialog 1008 and other non-zero steps queue 1010. Dismissing the
                // lottery refreshes home data.
                if (0 != step) {
                    val withdraw = if (1 != step) 1010 else 1008
                    showQueueDialogWithAd(withdraw)
                }
            }
            override fun onDismiss() {
                super.onDismiss()
                homePresenter?.refresh()
            }
        })
        dialog.show(activity?.supportFragmentManager)
    }

    fun showBaiYuanHongBao(data: BaiYuanListBean) {
        // A new dialog replaces the reference whenever the current one is not showing. While one
        // is showing, the new data is not shown.
        if (hongBaoDialog == null || true != hongBaoDialog?.isDialogShowing) {
            hongBaoDialog = NewBYHongBaoDialogFragment.newInstance()
            hongBaoDialog?.setData("", 0, data)
            hongBaoDialog?.show(childFragmentManager, NewBYHongBaoDialogFragment.tag())
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayBindDialog() {
        if (getActivity() == null || isActivityGone()) return
        if (payBindPopup?.isShow() == true) payBindPopup?.dismiss()
        val popupBuilder = DialogUtils.createPopupBuilder(this.getActivity()!!)
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())
        popupBuilder.popupWidth(screenWidth - DensityUtils.dp2px(80))

        // Bind records the start time that onAlipayBindSuccess turns into an elapsed time, then
        // starts the Alipay bind. Close queues ad dialog 10024.
        payBindPopup = PayBindDialog(getActivity()!!, 2,
            {
                cashoutStartTime = TimeFormatter.now()
                adHelper?.bindAlipay()
                AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-click", "打款失败-立即绑定")
            },
            {
                DebugLogger.log("首页流程1313","")
                showQueueDialogWithAd(10024)

                AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-click", "打款失败-关闭")
            }
        )

        popupBuilder.asCustom(payBindPopup)

        payBindPopup?.show()
        AnalyticsReporter.reportEvent(AppConfig.instance, "id_dailysign-show", "dailysign-show", "打款失败弹窗")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showSignInAllWithdrawDialog(withdrawAll: String?) {
        if (getActivity() == null || isActivityGone()) return
        val popupBuilder = DialogUtils.createPopupBuilder(this.getActivity()!!)
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())
        val screenHeight = ScreenUtils.getScreenHeight(getActivity())
        popupBuilder.popupWidth(screenWidth)
        popupBuilder.popupHeight(screenHeight)
        // Full-screen payment dialog for the full withdraw. Its double-withdraw action continues
        // the flow and clears isTaskCompleted.
        val withdrawDialog = MakePaymentDialog(
            getActivity()!!,
            withdrawAll ?: "0.00",
            title = "签到余额全部提现",
            withdrawAll = true,
            sourceType = 2,
            onDoubleWithdraw = {
                DebugLogger.log("首页流程1414","")
                goHomeFlow()
                isTaskCompleted = false
            }
        )
        popupBuilder.asCustom(withdrawDialog)
        withdrawDialog.show()
    }

    override fun onAlipayBindFailed(msg: String?) {
        if (isActivityGone()) return
        EventReporter.reportCashout("Alipay-cashout", "0")
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
        // The pay-bind popup reopens only when currentStep is 4.
        if (currentStep == 4) {
            showPayBindDialog() //没有绑定支付宝。绑定支付宝
        }
    }

    override fun onAlipayBindSuccess() {
        if (isActivityGone()) return
        ToastHelper.show("绑定支付宝成功")
        // Marks Alipay bound on the step's data and re-enters that step's withdraw. Step 4 also
        // reports the elapsed bind time, or 1 when it is not positive. Example: start 10000 ms and
        // success 13500 ms report 3500.
        when (authStep) {
            1 -> {
                if (withdrawMoneyInfo == null) {
                    return
                }
                withdrawMoneyInfo?.setBind_ali(true)

                handleWithdrawInfo(withdrawMoneyInfo)
            }
            2 -> {
                if (taskBean == null) {
                    return
                }
                val userInfo = readMainUserInfo()
                userInfo?.data?.isBind_zfb = true

                processTaskWithdraw(taskBean)
            }
            4 -> {
                val time = TimeFormatter.currentTimeMillis()
                val selectTime: Long = time - cashoutStartTime
                cashoutStartTime = selectTime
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
        // Step 1 falls back to the random withdraw check; step 2 goes to onBindFailedTask.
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

    /** The zero-threshold packet withdrawn (WithdrawPresenter): what the server paid, to its account. */
    override fun onSuccess(bean: EnvelopeWithdrawInfoBean?) {
        if (isActivityGone() || bean == null) return
        // Only money and payType are set, so the payment dialog shows no risk tips. payType 2
        // gives channel 0.
        showWithdrawSuccessDialog(WithdrawResult().apply { money = bean.money; payType = bean.payType })
    }

    /* -------------------------------------------------------------
 *    金币接口回调统一处理
 * -------------------------------------------------------------*/
    override fun onGoldReceived(data: GoldBean?, msg: String) {
        if (isActivityGone()) return

        if (data == null) return


        // The source label takes the first matching flag: zero-threshold, step, random, new
        // random, else the default label.
        val from = if (data.isLmkHongBao) {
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
            lmkHongbaoId = data.did ?: ""
            val userInfo = readMainUserInfo()
            val hasWeChatBound: Boolean = userInfo?.data?.isBind_wx == true
            val hasAliPayBound: Boolean = userInfo?.data?.isBind_zfb == true
            // A withdraw needs at least 0.01 with Alipay bound or 0.30 with WeChat bound. Example:
            // 0.20 with only WeChat bound shows the result dialog, and 0.20 with Alipay bound
            // withdraws.
            val canWithdraw = (balance >= 0.01 && hasAliPayBound) || (balance >= 0.30 && hasWeChatBound)

            // 非最后一个且已绑定可提现账户时直接进入提现
            if (data.isLastOne || !canWithdraw) {
                showLmkGoldResultDialog(data, from)
            } else {
                withdraw()
            }
            DebugLogger.log(logTag, "msg = $msg money = ${data.money} | did = ${data.did}")
        } else if (data.isNewRandomGold) {
            // 迭代新客手气红包
            val gold = data.gold
            showRandomGoldDialog(data, from)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else if (data.isHomeStep) {
            // 首页步数
            val gold = data.gold
            showStepGoldDialog(data, from)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else if (data.isRandomGold) {
            // 红包雨随机
            val gold = data.gold
            showYdGoldDialog(data, from)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        } else {
            val gold = data.gold
            showGoldDialog("$gold", from)
            DebugLogger.log(logTag, "msg = $msg gold = $gold")
        }
        // Cleared after every gold result.
        adTaskId = ""

    }

    override fun onRewardGold(gold: String) {
        // Shows the plain gold dialog with an empty source label.
        showGoldDialog("$gold", "")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showPartWithdrawDialog(money: String?) {
        if (activity == null || isActivityGone()) return

        // -------- 部分提现弹窗 --------
        val builder = DialogUtils.createBuilder(activity!!)
        builder.popupWidth(ScreenUtils.getScreenWidth(activity))
        builder.popupHeight(ScreenUtils.getScreenHeight(activity))
        // Its action reports the event, then reopens the balance dialog as type 4 with the
        // remaining money and video on.
        val dialog = PartWithdrawDialog(
            activity!!,
            money,
            newerWithdrawInfo?.jrqdsy_money) {
            AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "Dailysign-dztc")
            showUserSignInBalanceDialog(4, newerWithdrawInfo?.shengyu_money ?: "0.00", true, adTaskId)
        }
        builder.asCustom(dialog)
        dialog.show()

        AnalyticsReporter.trackWithTitle(AppConfig.PAGE_ID, "id_dailysign-show", "dailysign-show", "部分现金已打款弹窗")
    }

    fun setPosition(position: Int) {
        this.pendingPosition = position
    }

    fun showInterstitialAd() {
        // Returns early when the host is gone or interstitialAdPresenter is null.
        if (isActivityGone() || interstitialAdPresenter == null) return
        if (adShowing) {
            onInterstitialAlreadyShown()
            return
        }

        // Set before the ad shows. The listener runs checkWithdrawGuide on close or complete, and
        // onAdShow does nothing.
        adShowing = true
        DebugLogger.trace("NewUserToAds ", "---显示插屏广告---")
        interstitialAdPresenter!!.showAd(hostActivity, 1001)
        interstitialAdPresenter!!.setAdListener(object : InterstitialAdListener {

            override fun onAdClose() {
                AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "count_show_cp")
                checkWithdrawGuide()
            }

            override fun onAdComplete() {
                checkWithdrawGuide()
            }

            override fun onAdShow() {
            }
        })
    }

    override fun openInnerSplash() {
        val intent = Intent(hostActivity, InnerSplashActivity::class.java)
        // Opens InnerSplashActivity with type 5.
        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 5)
        startActivity(intent)
    }

    /**
     * 跳转面板
     */
    fun showWithdrawPage(random: Boolean) {
        // Random mode queues a progress dialog from twice the current money down to the current
        // money, so 1.5 gives 3.0 to 1.5. It marks the random withdraw as shown both here and in
        // the view.
        if (random) {

            val target = homePresenter?.getView()?.getCurrentData()?.money!! * 2
            val current = homePresenter?.getView()?.getCurrentData()?.money!!

            showQueueDialog(1, target, current)

            isRandomTxShown = true

            NewHomeStepView.setRandomTxShown(true)

        }
        // Every call sets extraAdPending, which opens goHomeFlow's interstitial gate on its next
        // pass. onFinish sets it again.
        extraAdPending = true
        val target = WithdrawFragment.newInstance()
        target.setDismissListener(object : WithdrawFragment.WithdrawDismissListener {
            override fun onDismiss() {
            }

            override fun onFinish() {
                extraAdPending = true

            }
        })
        target.showFragment((hostActivity as FragmentActivity)
            .supportFragmentManager)
    }


    /* ========== 1. 点击“立即签到”后请求 ========== */
    override fun onSignReward(gold: String, state: Boolean) {

        if (homePresenter==null) return
        // Returns unless a presenter exists, the host is alive, the fragment is attached and
        // ClickUtils.isFastClick() returns true.
        if (hostActivity == null || !hostActivity!!.isActivityAlive()
            || !isAdded
            || isDetached
            || !ClickUtils.isFastClick()
        ) return

        // When a reminder can be set and sign tips are off, a successful sign shows the gold
        // dialog at POSITION_HOME_SIGN, and its close starts showSignInDialog through
        // enqueueDialog.
        if (CalendarReminder.canRemind(hostActivity!!)) {
            val signTips = homePresenter!!.getView().getLatestUserInfo()?.data?.isSign_tips == true
            if (!signTips && state) {
                val dialogPopup = ShowGoldDialogFragment.newInstance()
                dialogPopup.setup(gold, RefreshHomeEvent.POSITION_HOME_SIGN, false, "签到结果界面")
                enqueueDialog(dialogPopup)

                return
            }
        }
        // Otherwise the sign gold dialog uses HOME_SIGN on success and HOME_MAIN on failure.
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
        if (isActivityGone()) return

        // 自动提现键
        if (isAutoShow && ((currentStep==1 && b==false) || currentStep==2)) {
            // Auto mode posts SignWithdrawEvent(true) once: on a phase 1 failure or on any phase 2
            // result.
            isAutoShow = false
            EventBus.getDefault().post(SignWithdrawEvent(true))
        }

        if (b == true) {

            when(currentStep) {
                1 -> {

                    currentStep = 2

                    // The captcha is skipped for the 0.01 withdraw on the first day before the
                    // pay-bind popup was shown. Otherwise a required captcha stops here and
                    // returns through onYiDunVerifyEvent step 4 to requestWithdraw.
                    if (dailyGold?.today == 1 && !hasShownPayBind && newerWithdrawInfo?.money?.toFloat()==0.01f) {
                        // 满足条件时跳过图形验证码
                    }else if (newerWithdrawInfo?.is_verify_captcha() == true) {
                        initCaptcha()
                        return
                    }

                    // The phase two request sends currentStep, now 2.
                    homePresenter?.withdraw(newerWithdrawInfo?.money ?: "", newerWithdrawInfo?.type ?: "", "${newerWithdrawInfo?.withdraw_id}", "$currentStep")
                }
                2 -> {

                    if (isActivityGone() ) return

                    homePresenter?.stopAll()

                    AnalyticsReporter.getInstance().track(AppConfig.PAGE_ID, "Dailysign-dztc")


                    // With no remaining money the full-withdraw dialog shows. Otherwise authStep
                    // -1 and isDone end the sign-in steps, and the part-withdraw dialog shows the
                    // paid amount.
                    if ((newerWithdrawInfo?.shengyu_money ?: "0").toFloat() <= 0f) {
                        showSignInAllWithdrawDialog(newerWithdrawInfo?.money)
                        return
                    }
                    authStep = -1
                    isDone = true

                    showPartWithdrawDialog("${resultBean?.money}")
                }
            }

        } else {
            DebugLogger.trace("首页流程1717", "")
            // A failed result continues the flow.
            goHomeFlow()
            isLoadingFinished = false
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: WalkEvent?) {
        if (event == null) return

        // SIGN_IN removes the sign data with status 2. FLOATING_HB requests the floating packet.
        // REFRESH reloads presenter data.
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
