package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.HomeData
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.plays.activity.HbyActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.ApiClient
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepObserver
import unnamed.RequestCallback
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.SettingsStore

/**
 * The home step tab's presenter: builds [NewHomeStepView], loads the home data from the server and hands
 * it back to the view (the header first, then one item per row of the task list, by the row's kind).
 */
class HomePresenter(
    private val activity: Activity,
    private var observer: HomeStepObserver,
    private val callback: DialogCallback,
    private val events: HomeStepEvents
) {
    private val apiClient = ApiClient()
    private val view = NewHomeStepView(activity, this, callback)
    private var savedState: Bundle? = null
    private var viewCreated = false
    private var flowState = 0
    private var rtaState = 0
    private var initialized = false
    /** The red-packet rain's page: the url of the home data's rain task (rule 3). */
    private var hbyUrl: String? = null
    /** The account (1 WeChat, 2 Alipay) the task withdrawal's first step went to. */
    private var taskBindType = ""

    fun bindView(observer: HomeStepObserver) {
        this.observer = observer
    }

    fun onRestore(bundle: Bundle?) {
        savedState = bundle
    }

    fun getHomeView(): View? {
        if (!viewCreated) {
            viewCreated = true
            view.createView(savedState)
        }
        return view.getRootView()
    }

    fun getView(): NewHomeStepView = view

    fun getStepView(): NewHomeStepView = view

    /** Asks the server for the home data; the answer goes to the view, or its error to the view's error state. */
    fun loadData() {
        apiClient.getHomeData(object : ApiClient.ResultCallback<HomeData> {
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                view.onLoadError(errMsg)
            }

            override fun onSuccess(bean: HomeData?, status: Int, msg: String?) {
                if (bean == null) {
                    view.onLoadError(msg)
                    return
                }
                bean.config?.let { AdConfig.appConfig = it }
                val header = NewHomeMainUserInfo()
                header.data = bean.user_info
                header.stepSum = SettingsStore.getInt("KEY_XXL_STEP", 0)
                header.taskBeanList = bean.head_tasks
                val items = arrayListOf<Any?>(header)
                bean.rows?.forEach { row ->
                    val type = rowTypes[row.get("kind")?.asString] ?: return@forEach
                    items.add(gson.fromJson(row, type))
                }
                view.refreshData(items)
                hbyUrl = items.flatMap { (it as? HomeTask)?.data?.list.orEmpty() + listOfNotNull(it as? HomeTask.DataBean.ListBean) }
                    .firstOrNull { it.rule_id == 3 }?.url
                view.onHeadTasksLoaded(bean.head_tasks)
                // The seven-day sign-in is kept for the home flow, which starts once the first data is in.
                bean.seven_sign_in?.let { callback.showNewerSignInDialog(it, false) }
                view.onHomeAction()
            }
        })
    }

    fun refresh() = loadData()

    fun refreshData() = loadData()

    /** Back on the home: the data refreshed, and a flow that waited for a page (flow state 1) goes on. */
    fun onResume() {
        view.onResumeRefresh()
        page?.resumeHomeFlow()
    }

    fun onVisible() {}

    fun onPause() {}

    fun pause() {}

    fun onStart() {}

    fun onStop() {}

    fun onDestroyView() {
        view.onDestroyView()
        apiClient.release()
    }

    fun getFlowState(): Int = flowState

    fun setFlowState(state: Int) {
        flowState = state
    }

    fun getRtaState(): Int = rtaState

    fun setRtaState(state: Int) {
        rtaState = state
    }

    fun isInitialized(): Boolean = initialized

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    /** The fragment that hosts the tab: the withdraw results go to its handlers. */
    private val page get() = observer as? NewHomeStepFragment

    /** Hands the server's answer to [done], or shows its refusal and runs [failed]; then reloads the home data. */
    private fun <T> reply(failed: () -> Unit = {}, done: (T?) -> Unit) = RequestCallback<T>(
        { done(it); loadData() },
        { ToastHelper.show(it.msg ?: ""); failed(); loadData() })

    /** A red packet or gold reward opened on the server; the gold goes to the page's gold dialog. */
    private fun openGold(gold: String, position: Int) =
        apiClient.openRedPacket(gold, position, reply { events.onGoldReceived(it, "") })

    fun receiveGold(gold: String) = openGold(gold, 0)

    fun onRandomCoin() = openGold("0", YunDongEvent.POSITION_RANDOM_COIN)

    fun onLmkDouble(did: String?) = openGold("0", YunDongEvent.POSITION_MONEY_RED)

    /** A reward video watched at [position]: the server credits its packet. */
    fun onRewardVideo(position: Int) = openGold("0", position)

    /** The packet's reward video is played; once it closes, the server credits the packet at [position]. */
    private fun playRewardVideo(position: Int, taskId: String) {
        val request = RewardAdRequest(activity, 21000).setParams(position, taskId, "")
            .setCallback(object : RewardAdRequest.Listener {
                override fun onRewardRequest(msg: String?) {
                    onRewardVideo(position)
                }
            })
        BestInterFullRewardAdPresenter.factory(activity).load(activity, request, RewardAdCallback(request))
    }

    fun showRedAd(taskId: String, type: String) =
        playRewardVideo(if (type == "2") YunDongEvent.POSITION_RED_TWICE else YunDongEvent.POSITION_RED, taskId)

    fun showStepAd(taskId: String) = playRewardVideo(YunDongEvent.POSITION_STEP, taskId)

    fun showMoneyRedAd(ecpm: String) = playRewardVideo(YunDongEvent.POSITION_MONEY_RED, "")

    fun onWatchVideoDone() = openGold("0", 0)

    fun onAdTaskDone(adTaskId: String) =
        apiClient.rewardVideoTask(adTaskId, reply { it?.gold?.let { gold -> callback.onRewardGold(gold) } })

    fun onCalendarRemind() = loadData()

    fun onDailyTaskVideo() = loadData()

    fun onPendingAction(action: String) = loadData()

    fun onRecordVideo(task: HomeTask.DataBean.ListBean?) = loadData()

    fun onWithdrawFinished() = loadData()

    /** An RTA user's start (flow state rtaState 1): the server's seven-day sign-in is kept, then the RTA gift or the flow. */
    fun requestRtaSevenSignIn() = sevenSignIn(false) { page?.getRtaIsTargetSuccess() }

    /** The server's seven-day sign-in handed to the page (its dialog shown when [show]), then [then]. */
    private fun sevenSignIn(show: Boolean, then: () -> Unit = {}) = apiClient.getHomeData(RequestCallback<HomeData>({ home ->
        home?.seven_sign_in?.let { callback.showNewerSignInDialog(it, show) }
        then()
    }, { ToastHelper.show(it.msg ?: "") }))

    fun removeSignIn(status: Int) = loadData()

    /** The red-packet rain's first guide: its page opens, and the home flow waits for the home's return. */
    fun showHbyGuide() {
        flowState = 1
        activity.startActivity(Intent(activity, HbyActivity::class.java).putExtra("url", hbyUrl).putExtra("Title", ""))
    }

    fun stopAll() {}

    /** The day's newer sign-in: the server credits its money, and the answer is the sign-in withdrawal's first step. */
    fun requestSignIn(day: String) = apiClient.newerSignIn(day,
        reply({ page?.handleSignWithdrawResult(false, null) }) { page?.handleSignWithdrawResult(true, it) })

    fun onDailyGoldSignIn(day: String) = requestSignIn(day)

    /** Today's daily sign-in: the server credits its gold, and the reward goes to the view's sign dialog. */
    fun dailySignIn() = apiClient.dailySignIn(reply { it?.let(view::onSignReward) })

    /** The newer sign-in withdrawal (to Alipay), step by step. */
    fun submitWithdraw(money: String, type: String, withdrawId: String, step: String) =
        apiClient.withdrawSubmit(money, withdrawId, type, step, "2",
            reply({ page?.handleSignWithdrawResult(false, null) }) { result ->
                page?.handleSignWithdrawResult(true, NewerSignInWithdrawResultBean().also { it.money = result?.money?.toString() })
            })

    fun withdraw(money: String, type: String, withdrawId: String, step: String) = submitWithdraw(money, type, withdrawId, step)

    /** The new user's red packet is withdrawn through the seven-day sign-in: its dialog, with the server's sign-in. */
    fun requestNewerWithdraw() = sevenSignIn(true)

    /** A task's withdrawal, step by step, to WeChat (bind type 1) or Alipay (2). */
    fun requestTaskWithdraw(bindType: String, step: String, ruleId: String, money: String, withdrawId: String, type: String?) =
        apiClient.withdrawSubmit(money, withdrawId, type ?: "", step, bindType.also { taskBindType = it },
            reply({ page?.handleWithdrawResult(false, null) }) { page?.handleWithdrawResult(true, it) })

    /** The task withdrawal's next step for the page's flow [authStep], to the account its first step chose. */
    fun requestWithdraw(authStep: String, step: String, ruleId: String, money: String, withdrawId: String, type: String) =
        requestTaskWithdraw(taskBindType, step, ruleId, money, withdrawId, type)

    /** The home balance's withdrawal to WeChat (channel 1) or Alipay (2); the result is posted as WithdrawResultEvent. */
    fun submitWithdraw(money: String, channel: String) = apiClient.withdrawSubmit(money, "", "", "", channel,
        RequestCallback({ EventBus.getDefault().post(WithdrawResultEvent(it, true)) },
            { EventBus.getDefault().post(WithdrawResultEvent(null, false)) }))

    /** The home balance as the withdraw dialog shows it: the server's balance and bound accounts. */
    fun refreshWithdraw() = apiClient.withdrawInfo("", "home", "", RequestCallback({ info ->
        view.onWithdrawInfo(HomeWithdrawMoneyInfo().apply {
            money = info?.money?.toDoubleOrNull() ?: 0.0
            bind_ali = info?.bindZfb == true
            bind_wx = info?.bindWx == true
            is_verify_phone = info?.verifyPhone == true
        })
    }, { ToastHelper.show(it.msg ?: "") }))

    fun verifyCaptcha(validate: String, captchaId: String) =
        apiClient.withdrawVerify(mapOf("kind" to "captcha", "validate" to validate, "captcha_id" to captchaId),
            RequestCallback({ EventBus.getDefault().post(YiDunVerifyEvent(true)) }, { onCaptchaFail() }))

    fun onCaptchaFail() = EventBus.getDefault().post(YiDunVerifyEvent(false))

    /** The one-tap phone check's token checked by the server. */
    fun requestReward(taskId: String, status: String) =
        apiClient.withdrawVerify(mapOf("kind" to "phone", "token" to taskId, "mobile" to status), RequestCallback(
            { EventBus.getDefault().post(YiDunPhoneVerifyEvent(true, 0, "")) },
            { EventBus.getDefault().post(YiDunPhoneVerifyEvent(false, it.code, it.msg ?: "")) }))

    private companion object {
        val gson = Gson()
        val rowTypes = mapOf(
            "title" to HomeTaskCategoryTitle::class.java,
            "single" to NewHomeSingleTask::class.java,
            "double" to NewHomeDoubleTask::class.java,
            "single_image" to HomeSingleImageTask::class.java,
            "image" to HomeImageTask::class.java,
            "lottery" to HomeLotteryTask::class.java,
            "tool" to HomeToolImageTask::class.java,
            "divider" to HomeMeDivider::class.java,
            "video" to VideoTaskInfo::class.java,
            "atm" to ATMTaskInfo::class.java,
            "list" to HomeTask::class.java,
            "task" to HomeTask.DataBean.ListBean::class.java,
        )
    }
}
