package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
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
import com.garrilix.walk.home.model.HomeData
import com.garrilix.walk.home.view.NewHomeStepView
import com.google.gson.Gson
import unnamed.AdConfig
import unnamed.ApiClient
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepObserver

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
                header.taskBeanList = bean.head_tasks
                val items = arrayListOf<Any?>(header)
                bean.rows?.forEach { row ->
                    val type = rowTypes[row.get("kind")?.asString] ?: return@forEach
                    items.add(gson.fromJson(row, type))
                }
                view.refreshData(items)
                view.onHeadTasksLoaded(bean.head_tasks)
                // The seven-day sign-in is kept for the home flow, which starts once the first data is in.
                bean.seven_sign_in?.let { callback.showNewerSignInDialog(it, false) }
                view.onHomeAction()
            }
        })
    }

    fun refresh() = loadData()

    fun refreshData() = loadData()

    fun refreshWithdraw() = loadData()

    fun onResume() = view.onResumeRefresh()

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

    // The reward, sign-in and withdraw actions (issues 9 and 10): each asks the server for the home data
    // again, which carries the user's figures after the action.
    fun receiveGold(gold: String) = loadData()

    fun onAdTaskDone(adTaskId: String) = loadData()

    fun onCalendarRemind() = loadData()

    fun onCaptchaFail() = loadData()

    fun onDailyGoldSignIn(day: String) = loadData()

    fun onDailyTaskVideo() = loadData()

    fun onLmkDouble(did: String?) = loadData()

    fun onPendingAction(action: String) = loadData()

    fun onRandomCoin() = loadData()

    fun onRecordVideo(task: HomeTask.DataBean.ListBean?) = loadData()

    fun onWatchVideoDone() = loadData()

    fun onWithdrawFinished() = loadData()

    fun requestNewerWithdraw() = loadData()

    fun requestReward(taskId: String, status: String) = loadData()

    fun requestRtaSevenSignIn() = loadData()

    fun requestSignIn(day: String) = loadData()

    fun removeSignIn(status: Int) = loadData()

    fun requestTaskWithdraw(bindType: String, step: String, ruleId: String, money: String, withdrawId: String, type: String?) = loadData()

    fun requestWithdraw(bindType: String, step: String, ruleId: String, money: String, withdrawId: String, type: String) = loadData()

    fun showHbyGuide() = loadData()

    fun showMoneyRedAd(ecpm: String) = loadData()

    fun showRedAd(taskId: String, type: String) = loadData()

    fun showStepAd(taskId: String) = loadData()

    fun stopAll() {}

    fun submitWithdraw(money: String, channel: String) = loadData()

    fun submitWithdraw(money: String, type: String, withdrawId: String, step: String) = loadData()

    fun withdraw(money: String, type: String, withdrawId: String, step: String) = submitWithdraw(money, type, withdrawId, step)

    fun verifyCaptcha(validate: String, captchaId: String) = loadData()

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
