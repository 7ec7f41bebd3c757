package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.TaskRewardBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.Callbacks

/**
 * The challenge home (赢千元) and its dialogs: the home's data from the server, the steps of a cash-out, the
 * rank lists, the game tasks with their rewards, and the phone check.
 */
class AnswerHomeViewModel : BaseViewModel() {
    private val api = ApiClient()

    val homeResult = MutableLiveData<ApiResult<AnswerWinHomeBean>?>()
    val withdrawInfo = MutableLiveData<WithdrawInfoBean?>()
    val bmStatus = MutableLiveData<String?>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()
    val answerQYResult = MutableLiveData<AnswerQYResultBean.Result?>()
    val bindPhoneResult = MutableLiveData<Boolean?>()
    val alipayAuthResult = MutableLiveData<AlipayAuthBean.Result?>()
    val phoneVerified = MutableLiveData<Boolean?>()
    val yiDunResult = MutableLiveData<YiDunVerifyBean.Result?>()
    val captchaErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()
    val applyWithdrawResult = MutableLiveData<Boolean?>()
    val finalFailResult = MutableLiveData<Boolean?>()

    /**
     * The home data with its withdraw grid, and the result of a challenge that ended since the last look: the home
     * is asked once the result has answered, so that it shows the state the result left.
     */
    fun requestHome() {
        api.answerWinWithdrawInfo(Callbacks({ withdrawInfo.value = it }))
        api.answerWinResult(Callbacks({
            if (it != null) answerQYResult.value = it
            loadHome()
        }, { loadHome() }))
    }

    private fun loadHome() {
        api.answerWinHome(Callbacks({ homeResult.value = ApiResult.success(it) },
            { homeResult.value = ApiResult.error(it, null, "") }))
    }

    fun refreshHome() = requestHome()

    /** Whether the user is enrolled ("1"). */
    fun refreshBm() {
        api.answerWinBmStatus(Callbacks({ bmStatus.value = it }))
    }

    /** The withdraw grid and its rolling list, then the enrollment. */
    fun refreshWithdraw() {
        api.answerWinWithdrawInfo(Callbacks({ withdrawInfo.value = it }))
        refreshBm()
    }

    fun requestWithdraw(step: String, withdrawId: String, type: String) {
        api.answerWinWithdraw(step, withdrawId, type, Callbacks({ withdrawResult.value = it }, { ToastHelper.showToast(it) }))
    }

    fun requestAlipayAuth() {
        api.answerWinAlipayAuth(Callbacks({ alipayAuthResult.value = it }))
    }

    fun takeLives() {
        api.answerWinTakeLives(Callbacks({ takeLivesResult.value = it }, { takeLivesResult.value = null }))
    }

    fun onFinalFail() {
        api.answerWinFinalFail(Callbacks({ finalFailResult.value = true }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        api.answerWinCaptcha(validate, captchaId, Callbacks({ yiDunResult.value = it }))
    }

    fun onCaptchaFailed() {
        api.answerWinCaptchaFailed(Callbacks({ captchaErrorResult.value = it }))
    }

    /** The one-tap check of the phone number (token and operator). */
    fun reportPermission(token: String, operator: String) {
        api.answerWinPhone(token, operator, Callbacks({ phoneVerified.value = true }, { phoneVerified.value = false }))
    }

    /** Applies for the 1000 yuan to the chosen way (1 WeChat, 2 Alipay). */
    fun applyWithdraw(type: Int) {
        api.answerWinApplyWithdraw(type, Callbacks({ applyWithdrawResult.value = true }, { applyWithdrawResult.value = false }))
    }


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

    /** Binds the phone with its code on the server: the home hears it (bindPhoneResult); a refusal is told. */
    fun submit(phone: String, code: String) {
        api.answerWinBindPhone(phone, code, Callbacks({ bindPhoneResult.value = true }, { ToastHelper.showToast(it) }))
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
