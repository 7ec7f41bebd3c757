/*
 * Builds and runs the home step page: a multi-type recycler list filled by the presenter,
 * pull-to-refresh with an empty-view retry, two floating icons and a bound step-counting service.
 * createView registers on EventBus, inflates the layout, wires the views and asks the presenter to
 * load. Results arrive in refreshData, which copies them into items; the first entry must be a
 * NewHomeMainUserInfo header. Repeating timers and the step service then change the objects held
 * in items in place and ask the adapter to redraw those positions. While the header's money or
 * gold text is locked, several of these redraws are delayed by two seconds or skipped. Animation
 * and guide switches live in the companion object and are shared by every instance.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.DialogResumeEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.GoldChangeEvent
import com.garrilix.common.event.SignShowClickEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.binder.AtmTaskViewBinder
import com.garrilix.walk.home.view.binder.DoubleTaskViewBinder
import com.garrilix.walk.home.view.binder.ImageTaskViewBinder
import com.garrilix.walk.home.view.binder.LotteryTaskViewBinder
import com.garrilix.walk.home.view.binder.MeDividerViewBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskListViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.SingleImageTaskViewBinder
import com.garrilix.walk.home.view.binder.SingleTaskViewBinder
import com.garrilix.walk.home.view.binder.TaskCategoryTitleViewBinder
import com.garrilix.walk.home.view.binder.TaskListItemViewBinder
import com.garrilix.walk.home.view.binder.ToolImageTaskViewBinder
import com.garrilix.walk.home.view.binder.VideoTaskViewBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.RepeatingTimer
import com.garrilix.walk.widget.FloatingWidget
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AnalyticsReporter
import unnamed.DebugLogger
import unnamed.DelayedTask
import unnamed.DialogCallback
import unnamed.HandlerUtils
import unnamed.HomeStepContract
import unnamed.HomeStepEvents
import unnamed.NumberUtils
import unnamed.SettingsStore
import unnamed.SingleClick
import unnamed.singleClick

/**
 * mContext is kept as mActivity and is used both to inflate and start pages and to start and bind
 * the step service; mListener receives the clicks and dialog requests that this view passes on
 * instead of handling.
 */
class NewHomeStepView(
    mContext: Activity,
    mPresenter: HomePresenter,
    private val mListener: DialogCallback
) : HomeStepContract,
    HomeStepEvents,
    PullRefreshLayout.OnRefreshListener {

    private val mActivity: Activity = mContext
    private val mPresenter: HomePresenter = mPresenter
    private var mRootView: RelativeLayout? = null

    private var refreshLayout: PullRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var loadingBar: ProgressBar? = null


    /**
     * One adapter holds every row kind, and the class of each entry in items selects its binder,
     * so any class placed in items needs a matching register call in initViews.
     */
    private var mAdapter: MultiTypeAdapter? = null//================多布局
    private var rvLayoutManager: XLinearLayoutManager? = null//================多布局

    /**
     * Header data from the previous and the newest load; refreshData compares their money fields
     * to decide whether to post GoldChangeEvent.
     */
    private var oldUserData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    private var currentData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null

    private var feedbackIcon: ImageView? = null
    private val TAG: String = "HomeStepView"
    /**
     * userInfo is the header this view reads from and changes; newUserInfo is the latest header
     * received, and it replaces userInfo only while canShowGoldAnimation is true.
     */
    private var userInfo: NewHomeMainUserInfo? = null
    private var newUserInfo: NewHomeMainUserInfo? = null
    /**
     * The same list object is handed to the adapter on every load, so the timers and syncStepCount
     * can change its entries and then notify by index; index 0 is the header.
     */
    private val items = arrayListOf<Any?>()//================多布局
    private var animationLayout: LinearLayout? = null
    private var floatWidget: FloatingWidget? = null
    private var thousandsWidget: FloatingWidget? = null
    /**
     * Set by onLoadError and cleared by refreshData; onResumeRefresh reloads only while it is set.
     */
    private var mHasLoadError = false
    /**
     * The countdown timers are started by refreshData or onHeadTasksLoaded and are all cancelled
     * in onDestroyView.
     */
    private var videoCountDownTimer = RepeatingTimer()//视频广告倒计时
    private var taskCountDownTimer = RepeatingTimer()//任务倒计时
    private var hbCountDownTimer = RepeatingTimer()//红包倒计时

    private var stepService: ISportStepInterface? = null
    private var stepConnection: ServiceConnection? = null
    /**
     * Last step count read from the service, with AppConfig.stepOffset added; the step timer
     * compares against it so the header is only redrawn when the count changes.
     */
    private var mStepSum: Int = 0

    private var stepCountDownTimer = RepeatingTimer()

    /**
     * Precondition: mRootView must already be inflated, because it is dereferenced with !! below.
     * Binders are registered before the adapter is attached to the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // 初始化多布局
        mAdapter = MultiTypeAdapter()
            .apply {
                // 1.1
                register(NewHomeMainUserInfo::class.java, NewMainStepItemViewBinder(mActivity, this@NewHomeStepView))
                // 1.2 --- 单个任务 图片样式
                register(HomeSingleImageTask::class.java, SingleImageTaskViewBinder())
                // 1.3 --- 单个任务 单行样式
                register(NewHomeSingleTask::class.java, SingleTaskViewBinder())
                // 1.4 --- 双任务
                if (mActivity is FragmentActivity) {
                    // Only registered when the host is a FragmentActivity; otherwise
                    // NewHomeDoubleTask entries have no binder in this adapter.
                    register(NewHomeDoubleTask::class.java, DoubleTaskViewBinder(mActivity))
                }
                // 1.5 --- （大转盘 和 随机红包）
                register(HomeLotteryTask::class.java, LotteryTaskViewBinder())
                // 1.6 --- 任务轮播图
                register(HomeImageTask::class.java, ImageTaskViewBinder())
                // 1.7 --- 工具栏图片
                register(HomeToolImageTask::class.java, ToolImageTaskViewBinder {
                    // The tool image row reports back through notifyListener, which forwards to
                    // mListener.onNotify.
                    notifyListener()
                })
                // 1.8 --- 间隔头
                register(HomeMeDivider::class.java, MeDividerViewBinder())
                // 1.9
                register(HomeTaskCategoryTitle::class.java, TaskCategoryTitleViewBinder())
                // 2.0 --- 视频任务
                register(VideoTaskInfo::class.java, VideoTaskViewBinder())
                // 2.1 --- 提现任务
                register(ATMTaskInfo::class.java, AtmTaskViewBinder())
                // 2.2 --- 普通任务
                register(HomeTask.DataBean.ListBean::class.java, TaskListItemViewBinder(EventPositions.HOME, 0, this@NewHomeStepView))
                // Both a whole HomeTask and its single ListBean rows can appear in items, and
                // startTaskCountdown ticks both kinds.
                register(HomeTask::class.java, NewHomeTaskListViewBinder(EventPositions.HOME, this@NewHomeStepView))
            }

        mRootView!!.run {
            recyclerView = findViewById(R.id.recycler_view)
            emptyView = findViewById(R.id.empty_view)
            loadingBar = findViewById(R.id.loading_bar)
            refreshLayout = findViewById(R.id.pull_refresh_layout)
            animationLayout = findViewById(R.id.animationLay)
            feedbackIcon = findViewById(R.id.feedback_iv)
        }

        rvLayoutManager = XLinearLayoutManager(mActivity).apply {
            orientation = LinearLayout.VERTICAL
        }
        recyclerView?.run {
            layoutManager = rvLayoutManager
            // With no item animator, the notifyItemChanged calls made on every timer tick redraw
            // rows in place without a change animation.
            itemAnimator = null
            adapter = mAdapter
        }

        emptyView?.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                if (ClickUtils.isValidClick())
                    retryLoad()
            }
        })

        refreshLayout?.setOnRefreshListener(this@NewHomeStepView)

        floatWidget = mRootView!!.findViewById(R.id.floatingWidget)
        floatWidget?.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                mListener.onFloatClick()
            }
        })
        // This layout opens CashRedEnvelopeActivity; refreshData shows it only when the header
        // data's isBaiyuan_guide is true.
        animationLayout?.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                val intent =
                    Intent(mActivity, CashRedEnvelopeActivity::class.java)
                mActivity.startActivity(intent)
            }
        })

        mRootView?.run {
            thousandsWidget = findViewById(R.id.fw_thousands_yuan_pass)
        }
        thousandsWidget?.singleClick {
            AnalyticsReporter.getInstance().onEvent(AppConfig.context, "homepg_1000yuanicon_click")
            // The user type parameter takes one of two fixed labels, chosen by AdConfig's
            // userData.isOld.
            AnalyticsReporter.onEventWithParam(
                AppConfig.context,
                "1000yuan-icon-click",
                "1000yuan-icon-click-usertype",
                if (AdConfig.instance.userData.isOld) "老用户数" else "新用户数"
            )
            mListener.onThousandsClick()
        }

        feedbackIcon?.singleClick {
            // kf_url comes from userInfo; refreshData hides this icon when that url is empty, and
            // the check below also guards a click made before a load.
            Log.e("hometrace", "url:${getLatestUserInfo()?.data?.kf_url}")
            if (!ClickUtils.isValidClick()) {
                return@singleClick
            }
            if (!TextUtils.isEmpty(getLatestUserInfo()?.data?.kf_url)) {
                // The page gets the url plus fixed extras under the keys Url, Task, Title and
                // isShowClose.
                val intent = Intent(mActivity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", getLatestUserInfo()?.data?.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            }
        }
    }

    /**
     * Order matters: EventBus is registered before loading so events posted during the first load
     * are received, the root view is inflated before initViews uses it, and loading starts before
     * the step service is bound.
     */
    override fun createView(bundle: Bundle?) {
        EventBus.getDefault().register(this)
        val inflater = LayoutInflater.from(mActivity)
        mRootView = inflater.inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initViews()
        SettingsStore.getInt(
            "KEY_TO_MAIN_ACTIVITY",
            1
        )

        ClickUtils.init()
        resetAndReload()
        // Any exception from starting or binding the service is swallowed here, leaving
        // stepService null, so step polling never runs and view creation still completes.
        runCatching { bindStepService() }
    }

    override fun getRootView(): View? {
        return mRootView
    }

    override fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogResumeEvent(event: DialogResumeEvent?) {
        // Writes the flag into the companion object, so it changes behaviour for every instance; a
        // true value reloads, and the next refreshData can then compare old and new totals.
        canShowGoldAnimation = event?.canShowGoldAnimation!!
        Log.e("hometrace", "DialogNoShowHomeAnimationEvent-canShowGoldAnimation:$canShowGoldAnimation")
        if (canShowGoldAnimation) {
            mPresenter.loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event == null) return
        // Gold is stored only on the header, which can only be at index 0.
        if (items.isEmpty()) return
        val userInfo = items[0]
        //刷新首页金币
        if (userInfo is NewHomeMainUserInfo) {
            // The value comes from SettingsStore under KEY_USER_GOLD, defaulting to "0", and is
            // converted by NumberUtils.parseGold.
            userInfo.data?.gold = NumberUtils.parseGold(SettingsStore.getString("KEY_USER_GOLD", "0"))
            // While the header text is locked the redraw is posted for 2000 ms later,
            // unconditionally, unlike refreshData, which checks that the header is still the same
            // object.
            if (isTextUnlocked()) {
                mAdapter?.notifyItemChanged(0)
            } else {
                HandlerUtils.postDelayed(object : DelayedTask() {
                    override fun run() {
                        mAdapter?.notifyItemChanged(0)
                    }
                }, 2000)
            }
        }
    }

    /**
     * 广播
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignShowClickEvent(event: SignShowClickEvent?) {
        // Looks for the first header task of type "signed"; with no such task, or with
        // today_finish true, a toast is shown, otherwise the sign dialog opens with true as its
        // second argument (onHeadTasksLoaded passes false).
        event?.let { event ->
            var list = userInfo?.taskBeanList?.filter {
                TextUtils.equals(it?.type, "signed")
            }

            val sign_data = list?.firstOrNull()?.sign_data
            if (sign_data == null || sign_data?.today_finish == true) {
                ToastHelper.show("今日签到已完成!")
            } else {
                // 显示签到弹框
                mListener.showSignDialog(sign_data, true)
            }
        }
    }

    /**
     * 广播
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) return

        // Scrolls the nested scroll view to the top when the forced-withdraw money guide starts,
        // and also for the guide position 10000 below.
        if (event.position == GuideMainUtils.getGuidePosition(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)) {
            if (event.status == HomeGuideEvent.Status.START) {
                mRootView?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
            }
        }


        if (event.position == 10000) {
            mRootView?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }
    }

    /**
     * Only a previous load error triggers a reload on resume; a successful earlier load is left as
     * it is.
     */
    override fun onResumeRefresh() {
        DebugLogger.i("刷新首页555", mHasLoadError.toString())
        if (mHasLoadError) {
            mHasLoadError = false
            resetAndReload()
        }
    }

    private fun resetAndReload() {
        // NewMainStepItemViewBinder's shared current position is set to -1 before every fresh
        // load; retryLoad does the same.
        NewMainStepItemViewBinder.setCurrentPosition(-1)
        mPresenter.loadData()
    }

    fun onTabSelected() {
    }

    fun onHomeShow() {
    }

    fun onHomeHide() {

    }

    /**
     * The registration check keeps a repeated call harmless. All four timers are cancelled so none
     * of them touches the adapter after the view is gone, and the step service is unbound.
     */
    override fun onDestroyView() { // 释放资源
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        taskCountDownTimer.cancel()
        videoCountDownTimer.cancel()
        hbCountDownTimer.cancel()
        stepCountDownTimer.cancel()
        stepConnection?.let { mActivity.unbindService(it) }
        stepConnection = null
    }

    /**
     * The refreshing indicator started by the pull is cleared later, in refreshData or
     * onLoadError.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())//广播首页底部tab
        mPresenter.loadData()
    }

    /**
     * 显示空白图的时候点击屏幕重试
     */
    fun retryLoad() {
        // The empty view is hidden before reloading; refreshData or onLoadError shows it again if
        // the adapter still has no rows.
        hideLoading()
        hideEmptyView()
        NewMainStepItemViewBinder.setCurrentPosition(-1)
        mPresenter.loadData()
    }

    override fun onEmptyRefresh() {
    }

    override fun onHomeAction() {
        mListener.onHomeAction()
    }

    override fun onTaskClick(maintaskBean: MainHeaderTaskBean?) {
        mListener.onTaskClick(maintaskBean)
    }

    /**
     * Steps: clear loading state, reject empty or headerless results, compare the old and new
     * headers to lock text and post gold animations, update the floating icons, start any
     * countdowns the new rows need, then swap the rows in and redraw now or after two seconds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<Any?>?) {
        hideLoading()
        mHasLoadError = false
        refreshLayout?.isRefreshing = false

        if (mAdapter == null) return

        // An empty result keeps the rows already shown; the empty view appears only when the
        // adapter has nothing at all.
        if (dataList == null || dataList.isEmpty()) {
            if (mAdapter!!.items.isEmpty()) {
                // 没有数据 显示空白图
                showEmptyView()
            }
            return
        }

        // The first entry must be the header; if it is not, the empty view is shown over whatever
        // rows are already present and nothing else changes.
        if (dataList[0] == null || dataList[0] !is NewHomeMainUserInfo) {
            showEmptyView()
            return
        }

        // Head tasks are captured from the old header before it is replaced, because they arrive
        // separately through onHeadTasksLoaded; they are copied back further down when the new
        // header has none.
        val taskBeanList = userInfo?.taskBeanList
        newUserInfo = dataList[0] as NewHomeMainUserInfo
        //前一个数据
        oldUserData = userInfo?.data
        currentData = newUserInfo?.data


        Log.e("hometrace", "canShowGoldAnimation:$canShowGoldAnimation")
        DebugLogger.i("刷新首页666", "$canShowGoldAnimation ${currentData}  ${oldUserData}")
        // Lock flags carry over from the old data to the new. Example: money going from 100 to 150
        // locks the gold text and posts GoldChangeEvent(1, 150, 100), and xjhb_money going from 2
        // to 3 locks the money text and posts GoldChangeEvent(2, 3, 2).
        if (currentData != null && oldUserData != null && canShowGoldAnimation) {
            if (oldUserData!!.lockMoneyText) {
                currentData!!.lockMoneyText = true
            }
            if (oldUserData!!.lockGoldText) {
                currentData!!.lockGoldText = true
            }
            if (currentData!!.money > oldUserData!!.money) {
                currentData!!.lockGoldText = true
                // When the fragment's flag and canShowGuide are both true, no gold event is posted
                // and NewHomeStepFragment.enabled is set to false instead.
                if (NewHomeStepFragment.flag && canShowGuide) {
                    //屏蔽显示
                    NewHomeStepFragment.enabled = false
                } else {
                    DebugLogger.i("刷新首页888", "${currentData?.money}   ${oldUserData?.money}")
                    EventBus.getDefault().post(GoldChangeEvent(1, currentData!!.money, oldUserData!!.money))
                }
            }
            if (currentData!!.xjhb_money > oldUserData!!.xjhb_money) {
                DebugLogger.i("刷新首页1010", "${currentData?.xjhb_money}   ${oldUserData?.xjhb_money}")
                currentData!!.lockMoneyText = true
                EventBus.getDefault().post(GoldChangeEvent(2, currentData!!.xjhb_money, oldUserData!!.xjhb_money))
            }
        }

        Log.e("hometrace", "刷新-finishHomeFlow：${NewHomeStepFragment.flowFlag}")
        // When animations are off, userInfo keeps the previous header object, so the checks and
        // fields read below come from it, while the rows still take the new list.
        if (canShowGoldAnimation) {
            userInfo = newUserInfo
        }


        feedbackIcon?.run {
            visibility = if (TextUtils.isEmpty(userInfo?.data?.kf_url)) View.GONE else View.VISIBLE
        }

        if (taskBeanList != null && userInfo?.taskBeanList == null) {
            userInfo?.taskBeanList = taskBeanList
        }
        // With no header data the view shows the empty view and returns before items change, so
        // the old rows stay.
        val data = userInfo?.data ?: run {
            showEmptyView()
            return
        }

        // Icon work is skipped once the activity is finishing or destroyed. An empty pfhb_icon
        // stops the float widget; otherwise the image loads, with a local fallback on error,
        // before the widget is attached and started.
        if (floatWidget != null && !isActivityGone()) {
            val floatUrl = data.pfhb_icon
            DebugLogger.d(TAG, "floatUrl = $floatUrl")

            if (TextUtils.isEmpty(floatUrl)) {
                floatWidget!!.stop()
                DebugLogger.d(TAG, "floatingWidget stop ")
            } else {
                floatWidget?.init()
                Glide.with(AppConfig.context)
                    .load(floatUrl)
                    .error(R.mipmap.home_icon_piao)
                    .into(floatWidget!!)
                floatWidget!!.attachActivity(mActivity)
                floatWidget!!.setFloatVisibility(View.GONE)
                floatWidget!!.start()
                DebugLogger.d(TAG, "floatingWidget start ")
            }
        }

        if (!isActivityGone() && thousandsWidget != null) {
            val cgpfrk_icon = data.cgpfrk_icon
            if (TextUtils.isEmpty(cgpfrk_icon)) {
                thousandsWidget?.stop()
            } else {
                AnalyticsReporter.getInstance().onEvent(AppConfig.context, "homepg_1000yuanicon_show")
                // The show event is reported at once, but the icon itself is set up 800 ms later
                // through the root view's message queue.
                mRootView?.postDelayed({ showFloatWidget(cgpfrk_icon) }, 800L)
            }
        }
        // Only the first VideoTaskInfo after the header is checked, and its timer starts only when
        // remain_time is above 1; the loop ends at that first video entry either way.
        for (i in 1 until dataList.size) {
            val obj = dataList[i]
            if (obj is VideoTaskInfo) {
                if (obj.data != null && obj.data.remain_time > 1) {
                    startVideoCountdown()
                }
                break
            }
        }


        // The task timer starts at the first row with a running countdown: a ListBean whose
        // countdown is above 0, or a HomeTask with any listed task above 0. A ListBean at 0 does
        // not end the search.
        for (i in 1 until dataList.size) {
            val obj = dataList[i]
            if (obj is HomeTask.DataBean.ListBean) {
                if (obj.countdown > 0) {
                    startTaskCountdown()
                    break
                }

            }
            if (obj is HomeTask && obj.data?.list.orEmpty().any { it.countdown > 0 }) {
                startTaskCountdown()
                break
            }
        }
        // flag becomes true when any NewHomeSingleTask has a non-empty list, and it is broadcast
        // so the list title can be shown or hidden.
        var flag = false
        for (i in dataList) {
            if (i is NewHomeSingleTask) {
                var list = i.data.list
                if (list != null && !list.isEmpty()) {
                    flag = true
                    break
                }
            }
        }


        EventBus.getDefault().post(HomeShowListTitleEvent(flag))

        if (animationLayout != null) {
            //判断是否显示白圆底部提现引导
            animationLayout!!.visibility = if (data.isBaiyuan_guide) View.VISIBLE else View.GONE
        }

        hideEmptyView()

        // items is cleared and refilled rather than replaced, so the adapter and the running
        // timers keep working on the same list object.
        items.clear()
        items.addAll(dataList)
        mAdapter?.items = items

        // While text is locked the full redraw waits 2000 ms and runs only if userInfo is still
        // the same object then; if another load has replaced userInfo in the meantime, that later
        // load handles its own redraw.
        val userInfoOld = userInfo
        if (isTextUnlocked()) {
            mAdapter?.notifyDataSetChanged()
        } else {
            HandlerUtils.postDelayed(object : DelayedTask() {
                override fun run() {
                    if (userInfoOld == getLatestUserInfo()) {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }, 2000)
        }
        // A positive yundong_red_time starts the red envelope countdown; a missing header or data
        // counts as 0.
        val hasHb = userInfo?.data?.yundong_red_time ?: 0
        if (hasHb > 0) {
            startHbCountdown()
        }
    }

    /**
     * True only when neither lockMoneyText nor lockGoldText is set; with no header or no data both
     * count as false, so the text is unlocked.
     */
    private fun isTextUnlocked(): Boolean {
        return !(userInfo?.data?.lockMoneyText ?: false) && !(userInfo?.data?.lockGoldText ?: false)
    }

    /**
     * 监听刷新回调
     * */
    fun requestRefresh() {
        mListener.onRequestRefresh()
    }

    private fun isActivityGone(): Boolean {
        return mActivity.isFinishing || mActivity.isDestroyed
    }

    /**
     * 启动视频广告定时器
     */
    private fun startVideoCountdown() {
        // Every tick lowers remain_time by one for each video row until it reaches 0. While the
        // text is locked the values still drop but are not redrawn until a later tick or a full
        // refresh.
        videoCountDownTimer.start(0, 1100) {
            if (mAdapter == null || items.isEmpty()) return@start
            for (i in 0 until items.size) {
                if (items[i] != null && items[i] is VideoTaskInfo) {
                    val info: VideoTaskInfo = items[i] as VideoTaskInfo
                    if (info.data.remain_time > 0) {
                        info.data.remain_time = info.data.remain_time - 1
                        if (isTextUnlocked()) {
                            mAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * 启动任务倒计时定时器
     */
    private fun startTaskCountdown() {
        // Each tick lowers every running task countdown by one, both on single ListBean rows and
        // inside HomeTask lists; these redraws ignore the text lock.
        taskCountDownTimer.start(0, 1100) {
            if (mAdapter == null || items.isEmpty()) return@start
            for (i in 0 until items.size) {
                if (items[i] != null && items[i] is HomeTask.DataBean.ListBean) {
                    val item = items[i] as HomeTask.DataBean.ListBean
                    if (item.countdown > 0) {
                        item.countdown -= 1
                        mAdapter?.notifyItemChanged(i)
                    }
                }
                // A list of tasks ticks each of its tasks.
                val listed = (items[i] as? HomeTask)?.data?.list.orEmpty().filter { it.countdown > 0 }
                listed.forEach { it.countdown -= 1 }
                if (listed.isNotEmpty()) mAdapter?.notifyItemChanged(i)
            }
        }
    }

    /**
     * 启动计步时间定时器
     * */
    public fun startStepTimer() {
        // Polls the service and adds AppConfig.stepOffset; the header is updated only when the sum
        // differs from mStepSum. Until the service connects, stepService is null and each tick
        // does nothing.
        stepCountDownTimer.start(0, 3000) {
            if (stepService != null) {
                var step = 0
                // 更新步数
                try {
                    step = stepService!!.currentTimeSportStep + AppConfig.stepOffset
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    // A failed read keeps the last count until the next tick.
                    return@start
                }
                DebugLogger.i(TAG, "----initSetp----onServiceConnected step = $step")
                if (mStepSum != step) {
                    mStepSum = step
                    syncStepCount()
                }
            }
        }
    }

    /**
     * 启动红包定时器
     * */
    private fun startHbCountdown() {
        // Each tick lowers the times of every header task above 0 and the header's
        // yundong_red_time by one, then redraws the header row only when something changed and the
        // text is unlocked.
        hbCountDownTimer.start(0, 1100) {
            if (mAdapter == null || items.isEmpty()) return@start
            var hasDown = false
            for (i in 0 until items.size) {
                if (items[i] != null && items[i] is NewHomeMainUserInfo) {
                    val item = items[i] as NewHomeMainUserInfo

                    for (task in (item.taskBeanList ?: emptyList())) {
                        if (task?.times ?: 0 > 0) {
                            task?.run {
                                times = times - 1
                                hasDown = true
                            }
                        }
                    }
                    if (item.data?.yundong_red_time ?: 0 > 0) {
                        item.data?.run {
                            yundong_red_time = yundong_red_time - 1
                        }
                        hasDown = true
                    }

                    if (hasDown) {
                        if (isTextUnlocked()) {
                            mAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the step service with the notification setting from KEY_SHOW_NOTIFICATION_BAR
     * (default true), then binds to it; the connection is kept so onDestroyView can unbind it.
     */
    private fun bindStepService() {
        TodayStepManager.init(AppConfig.context)
        val intent = Intent(mActivity, TodayStepService::class.java)
        val enableNotification = SettingsStore.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true)
        intent.putExtra("enableNotification", enableNotification)
        try {
            // A failure to start the service is ignored, and binding below still goes ahead with
            // BIND_AUTO_CREATE.
            mActivity.startService(intent)
        } catch (ignored: Exception) {
        }
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                stepService = ISportStepInterface.Stub.asInterface(service)
                try {
                    // The first reading is taken on connect; if it throws, mStepSum keeps its old
                    // value, no sync happens, and the timer below starts anyway.
                    mStepSum = (stepService?.currentTimeSportStep ?: 0) + AppConfig.stepOffset
                    syncStepCount()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                DebugLogger.i(
                    TAG,
                    "----initSetp----onServiceConnected 服务已启动"
                )
                startStepTimer()

            }

            // Nothing is cleared on disconnect, so stepService stays set and later timer reads can
            // throw RemoteException, which each tick skips.
            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        mActivity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        stepConnection = connection
    }

    /**
     * Before the first load items is empty, so the count is only kept in mStepSum. Once the header
     * exists, the count is written to it, redrawn when unlocked, and saved under KEY_XXL_STEP.
     */
    private fun syncStepCount() {
        DebugLogger.i(TAG, "----initSetp----onServiceConnected mStepSum = +$mStepSum")
        if (items.isEmpty()) return
        val userInfo = items[0]
        //刷新首页步数
        if (userInfo is NewHomeMainUserInfo) {
            userInfo.stepSum = mStepSum
            if (isTextUnlocked()) {
                mAdapter?.notifyItemChanged(0)
            }
            SettingsStore.putInt("KEY_XXL_STEP", mStepSum)
        }
    }

    fun onSignReward(rewardBean: SignRewardBean) {
        //签到获得金币弹窗
        DebugLogger.i(
            "NewUserToAds ",
            "---签到获得奖励，金币弹窗---"
        )
        mListener.showGoldReward(rewardBean.gold, true)
    }

    /**
     * 同步头部任务
     */
    fun onHeadTasksLoaded(taskBeans: List<MainHeaderTaskBean?>?) {
        // Marks the header's head tasks as loaded and opens the sign dialog for the first "signed"
        // task with false as its second argument, before the list is stored on the header.
        var mainTaskBean: List<MainHeaderTaskBean?>? = null
        userInfo?.isHeadTaskLoaded = true
        mainTaskBean = taskBeans?.filter {
            TextUtils.equals("signed", it?.type)
        }

        mainTaskBean?.takeIf { it.isNotEmpty() }?.let {
            mListener.showSignDialog(it[0]?.sign_data, false)
        }

        // The new list replaces the header's tasks; refreshData later copies it onto a new header
        // that arrives without one.
        userInfo?.taskBeanList = taskBeans

        userInfo?.taskBeanList?.let { taskBeanList ->
            if (isTextUnlocked()) {
                mAdapter?.notifyItemChanged(0)
            }

            // Any task with times above 0 starts the red envelope countdown, which then ticks
            // those times down.
            if (taskBeanList.any { it != null && it.times > 0 }) {
                startHbCountdown()
            }
        }

    }

    override fun onSignTask(task: HomeSignTask?) {

    }

    fun getLatestUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    override fun onError(errMsg: String) {
        DebugLogger.d(
            TAG,
            "errMsg = $errMsg"
        )
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        //提现金币弹窗
        mListener.showWithdrawMoneyDialog(withdrawMoneyInfo)
    }

    fun getCurrentData(): NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? {
        return currentData
    }

    fun onFlowReward(data: FlowRewardBean) {
        //流量领取弹窗
        mListener.showGoldReward(data.gold, false)
    }

    override fun onGoldReceived(goldBean: GoldBean, msg: String) {
        //收下金币弹窗
        mListener.showGold(goldBean.gold.toString() + "")

    }

    /**
     * Sets the error flag so onResumeRefresh retries, resets the HomeActivity tab index to 0, and
     * keeps any rows already shown; the empty view appears only when there are none.
     */
    fun onLoadError(s: String?) {
        DebugLogger.i(TAG, s)
        mHasLoadError = true
        hideLoading()
        HomeActivity.tabIndex = 0
        refreshLayout?.isRefreshing = false
        if (mAdapter != null) {
            if (mAdapter!!.items.isEmpty()) {
                // 没有数据 显示空白图
                showEmptyView()
                return
            }
            hideEmptyView()
        }
    }

    private fun hideLoading() {
        if (loadingBar != null) {
            // The bar is hidden through its own message queue, so the change runs on the UI thread
            // after the current message.
            loadingBar!!.post {
                loadingBar?.visibility = View.GONE
            }
        }
    }

    private fun showEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
    }

    private fun notifyListener() {
        mListener.onNotify()
    }

    fun showWithdrawAll() {

    }

    /**
     * 展示千元图标
     */
    private fun showFloatWidget(iconUrl: String?) {
        // Runs 800 ms after refreshData asks for it; the image loads with a local fallback on
        // error, and the widget is attached to the activity before it starts.
        thousandsWidget?.run {
            init()
            Glide.with(AppConfig.context)
                .load(iconUrl)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsWidget!!)
            attachActivity(mActivity)
            setFloatVisibility(View.GONE)
            // 启动定时器
            start()
        }
    }

    companion object {
        /**
         * These switches belong to the companion object, so every instance and every caller sees
         * the same values; canShowGoldAnimation controls both the gold comparison in refreshData
         * and whether a new header replaces userInfo.
         */
        private var canShowGuide = true
        private var canShowGoldAnimation = true
        private var resumed = false
        private var refreshEnabled = true
        private var randomTxShown = false

        // Set by the home fragment.
        fun setResumed(value: Boolean) {
            resumed = value
        }

        fun setRefreshEnabled(value: Boolean) {
            refreshEnabled = value
        }

        fun setRandomTxShown(value: Boolean) {
            randomTxShown = value
        }

        /**
         * 主界面设置能否显示引导页
         * */
        fun setCanShowGuide(canShow: Boolean) {
            canShowGuide = canShow
        }

        /**
         * 主界面设置能否显示金币动画
         * */
        fun setCanShowGoldAnimation(canShow: Boolean) {
            canShowGoldAnimation = canShow
        }

        fun isCanShowGoldAnimation(): Boolean {
            return canShowGoldAnimation
        }

        private var stepPaused = false

        /** Pauses the home step view's updates while a page (the withdraw page) covers it. */
        fun setStepPaused(paused: Boolean) {
            stepPaused = paused
        }

        fun isStepPaused(): Boolean = stepPaused


    }
}
