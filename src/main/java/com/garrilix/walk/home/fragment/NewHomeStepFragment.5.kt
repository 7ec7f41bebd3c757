package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.LmkHongBaoDoubleEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.MusicTaskEvent
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.event.CalendarRemindSubsidyEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.CpShowEvent
import com.garrilix.common.event.DailyTaskSeeVideoEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.ExtraDialogDismissEvent
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.event.MessageAuthEvent
import com.garrilix.common.event.MusicMuseCloseEvent
import com.garrilix.common.event.VideoRewardEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.MusicMuseUnLockDialog
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.HomeRewardVideoModel
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoaderCallback
import unnamed.AlipayBindHelper
import unnamed.AppSession
import unnamed.CloseDialogFragmentEvent
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.RewardVideoCallback
import unnamed.SettingsStore
import unnamed.WechatLoginHelper

class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver,
        DialogCallback, AdLoaderCallback, HomeStepListener, HomeStepEvents {
    private val logTag: String = NewHomeStepFragment::class.java.simpleName
    private var adPresenter2: AdPresenter? = null

    private var authStep: Int = 0
    private var isCountDownShown = false
    private var activity: Activity? = null
    private var guideShown = false
    private var currentDialog: BaseDialogFragment? = null
    private var guideActive = false

    private var isLoadingFinished = false
    private var extraAdPending = false
    private var extraDialogDismissed = false
    private var baiYuanTimestamp = -1L

    private var activityTag: String? = null

    private var homePresenter: HomePresenter? = null
    private var signInData: SignInDataHomeBean? = null
    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    private var bindAccount: String? = null
    private var lastEventId: String? = null
    private var adTaskId: String? = null
    private var helpDialog: HelpDialogFragment? = null
    private var guideLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.postDelayed({ onDelayedRefresh() }, 2000)
        // The subscription lasts from onCreate to onDestroy, which is longer than the view's life.
        // Handlers that touch the activity therefore check isUnavailable or isActivityGone first.
        EventBus.getDefault().register(this)
        // The AndroidX result API only allows launchers to be registered before the fragment is
        // created, so all three registrations stay in onCreate rather than in onCreateView.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleGuideResult(it)
        }
        guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }
        permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
        ) { onHongBaoTxEvent(it) }
    }

    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    private var adHelper: AlipayBindHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()
        // If the fragment is not attached to an activity, nothing is built and no view is
        // returned.
        activity?.let {
            val root = inflater.inflate(R.layout.home_main_fragment, container, false)
            val frameLayout = root.findViewById<FrameLayout>(R.id.fragment_root)
            homePresenter = HomePresenter(it, this, this, this)
            callback = WechatLoginHelper(it, this)
            adHelper = AlipayBindHelper(it, this)
            homePresenter?.bindView(this)
            // The presenter is bound before it restores state. savedInstanceState is null on first
            // creation.
            homePresenter!!.onRestore(savedInstanceState)
            YiDunAuthManager.getInstance().checkAuth(activity!!) {
                openMessageAuth("","")
            }
            val homeView = homePresenter?.getHomeView()
            // When the presenter has no home view, the fragment_root frame stays empty.
            if (homeView != null) {
                frameLayout.addView(homeView)
            }
            adPresenter2 = AdPresenter.get(it)

            return root
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The presenter is released here in onDestroy, at the same time as the EventBus
        // subscription, not when the view is destroyed.
        homePresenter?.onDestroyView()
        GuideHomeHelper.get(activity).release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onBackHomeShowCpEvent(event: CpShowEvent?) {
        if (isUnavailable()) {
            return
        }
        if (event != null && event.isShow && getActivity() != null) {
            val presenter = InterFullSinglePresenter.getInstance(getActivity()!!)
            presenter.showAd(1017, getActivity()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanTKEvent(event: BaiYuanTKEvent?) {
        if (event != null && event.data != null) {
            showBaiYuanHongBao(event.data!!)
            // This toggles on each event that carries data. The first event records the current
            // time, the second resets the value to -1, the third records the time again, and so
            // on.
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
            // This is re-posted as LmkHongBaoDoubleEvent, which this same fragment handles in
            // onLmkHongBaoDoubleEvent and passes on to homePresenter.onLmkDouble.
            if (it.position == EventPositions.TX_DONE && !TextUtils.isEmpty(event.did)) {
                EventBus.getDefault().post(LmkHongBaoDoubleEvent(event.did))
            }
            if (it.isTaskEvent() && (it.position == EventPositions.WECHAT_BIND || it.position == EventPositions.TASK_COMPLETE)) {
                // Once bindAccount holds "index_videoInstall", later events no longer overwrite
                // bindAccount or lastEventId.
                if(!("index_videoInstall" == bindAccount)){
                    bindAccount = event.type
                    lastEventId = event.source
                }

                // An "ad" event with a pending adTaskId is reported to the presenter instead of
                // opening the gold dialog. The "" fallback is there because adTaskId is a mutable
                // property and cannot be smart-cast.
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
        if (isUnavailable()) {
            return
        }
        if (event != null && !TextUtils.isEmpty(event.code)) {
            // The code is routed by the position string: the withdraw presenter gets it first,
            // then the WeChat or Alipay bind helper. Any other position is ignored.
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.onWechatCode(event.code)
            } else if (TextUtils.equals(event.position, EventPositions.WECHAT_BIND.toString())
                    || TextUtils.equals(event.position, EventPositions.ALIPAY_BIND.toString())) {
                callback?.onBindCode(event.code)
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
        // The home flow restarts only after a successful auth while authStep is 4.
        if (event != null && event.success && authStep == 4) {
            DebugLogger.logEvent("首页流程66", "")
            guideShown = false
            startHomeFlow()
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
        if (event.type == 1) {
            val data = readMainUserInfo()?.data
            GuideFingerHelper.setHongBaoRecorded(data != null && data.isXjhb_record)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtraDialogDismissEvent(event: ExtraDialogDismissEvent) {
        // The flag is set before the flow restarts, so startHomeFlow can see that the extra dialog
        // is gone.
        extraDialogDismissed = true
        Log.e("testuser", "弹窗消失消息----")
        startHomeFlow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        event ?: return
        if (event.status == HomeGuideEvent.Status.END) {
            if (event.isNext) {
                // event.position indexes the guide type list, so it must be inside that list's
                // range. The withdraw guide posts position 0, and other guides move on to position
                // + 1.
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
                // Closing the withdraw guide without continuing records it as skipped.
                if (GuideMainUtils.getGuideTypes()[event.position] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    GuideMainUtils.setWithdrawGuideSkipped(true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRewardVideoTaskEvent(event: HomeRewardVideoTaskEvent?) {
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
            // Type 1 loads the reward task and refreshes only if the load succeeds. Type 2
            // refreshes at once. Any other type only logs.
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
        if (event != null && signInData != null) {
            // Code 1051 clears the sign-in data, and only when some sign-in data is already held.
            if (event.code == 1051) {
                clearSignInData(1)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChangeEvent(event: GoldChangeEvent) {
        // While moneyChangeEnabled is false, gold changes are dropped instead of being queued.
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
        // The unlock dialog shows unless either the stored flag or the global unlock allows
        // opening the music list directly.
        if (!SettingsStore.getBoolean("KEY_MUSIC_MUSE_UNLOCK", false) && !AppConfig.instance.isAllUnlocked()) {
            MusicMuseUnLockDialog.show(activity!!)
        } else {
            BaseReplaceFragmentActivity.start(ToolMusicListFragment(), activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        event ?: return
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

    private var callback:WechatLoginHelper? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogFragmentEvent(event: CloseDialogFragmentEvent?) {
        if (isUnavailable()) return
        val status: String? = event?.tag
        when (status) {
            WithdrawFragment.tag -> {
                // Closing the withdraw page restarts the flow only after loading has finished.
                // guideShown is reset either way.
                if (isLoadingFinished) {
                    DebugLogger.logEvent("首页流程1818", "")
                    startHomeFlow()
                    guideShown = false
                }
            }
            NewBYHongBaoDialogFragment.tag -> {
                DebugLogger.logEvent("首页流程1919", "")
                guideShown = false
                // guideShown is cleared even when moneyChangeEnabled stops the flow from
                // restarting.
                if (!moneyChangeEnabled) {
                    return
                } else {
                    startHomeFlow()
                }
            }
            NineLotteryFragment.tag -> {
                // A lottery close with a result restarts the flow unless the countdown was shown.
                // The flag is cleared on every close, so it holds back one restart at most.
                if (event?.result != null && !isCountDownShown) {
                    startHomeFlow()
                }
                isCountDownShown = false
            }
        }
    }
}
