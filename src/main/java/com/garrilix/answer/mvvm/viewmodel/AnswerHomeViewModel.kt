package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.TaskRewardBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.Callbacks

/** The challenge's dialogs: the rank lists, the game tasks with their rewards, and the phone check. */
class AnswerHomeViewModel : BaseViewModel() {
    private val api = ApiClient()

    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<SendCodeBean.Result?>()
    val rankResult = MutableLiveData<ApiResult<RankBean.Result>>()

    private val gameTaskList = MutableLiveData<ApiResult<GameTaskBean.Result>>()
    private val taskReward = MutableLiveData<TaskRewardBean.Result?>()
    private val recordList = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()

    /** The code is sent to [phone]; a refusal answers null. */
    fun sendCode(phone: String) {
        api.answerWinSendCode(phone, Callbacks({ sendCodeResult.value = SendCodeBean.Result(phone) }, {
            ToastHelper.showToast(it)
            sendCodeResult.value = null
        }))
    }

    /** Binds the phone with its code on the server; a refusal is told. */
    fun submit(phone: String, code: String) {
        api.answerWinBindPhone(phone, code, Callbacks({}, { ToastHelper.showToast(it) }))
    }

    fun getRank(type: String) {
        api.answerRank(type, Callbacks({ rankResult.value = ApiResult.success(it) },
            { rankResult.value = ApiResult.error(it, null, "") }))
    }

    /** The tasks of tab [type] (1 or 2); an empty list answers EMPTY. */
    fun fetchGameTaskList(type: String) {
        api.answerGameTasks(type, Callbacks({
            gameTaskList.value = if (it.taskList.isNullOrEmpty()) ApiResult(Status.EMPTY, it, null, null) else ApiResult.success(it)
        }, { gameTaskList.value = ApiResult.error(it, null, "") }))
    }

    /** The tasks last shown of each tab. */
    fun getRecordList(): MutableMap<Int?, List<GameTaskBean.Result.TaskItemBean>?> = recordList

    fun getGameTaskListLiveData(): MutableLiveData<ApiResult<GameTaskBean.Result>> = gameTaskList

    fun receiveTaskReward(id: String) {
        api.answerTaskReward(id, Callbacks({ taskReward.value = it }, { ToastHelper.showToast(it) }))
    }

    fun getTaskRewardLiveData(): MutableLiveData<TaskRewardBean.Result?> = taskReward
}
