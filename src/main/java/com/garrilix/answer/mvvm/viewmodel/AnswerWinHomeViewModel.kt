package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.Callbacks

/** The challenge home (赢千元): its data from the server, and the steps of a cash-out. */
class AnswerWinHomeViewModel : BaseViewModel() {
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
    val energyOverResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()
    val applyWithdrawResult = MutableLiveData<Boolean?>()
    val finalFailResult = MutableLiveData<Boolean?>()

    /** The home data with its withdraw grid, and the result of a challenge that ended since the last look. */
    fun requestHome() {
        api.answerWinWithdrawInfo(Callbacks({ withdrawInfo.value = it }))
        api.answerWinHome(Callbacks({ homeResult.value = ApiResult.success(it) },
            { homeResult.value = ApiResult.error(it, null, "") }))
        api.answerWinResult(Callbacks({ if (it != null) answerQYResult.value = it }))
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
        api.answerWinCaptchaFailed(Callbacks({ energyOverResult.value = it }))
    }

    /** The one-tap check of the phone number (token and operator). */
    fun reportPermission(token: String, operator: String) {
        api.answerWinPhone(token, operator, Callbacks({ phoneVerified.value = true }, { phoneVerified.value = false }))
    }

    // The security check (phone and SMS code) and the choice of a withdraw way.
    fun sendCode(phone: String, onSent: () -> Unit) {
        api.answerWinSendCode(phone, Callbacks({ onSent() }, { ToastHelper.showToast(it) }))
    }

    fun bindPhone(phone: String, code: String) {
        api.answerWinBindPhone(phone, code, Callbacks({ bindPhoneResult.value = true }, { ToastHelper.showToast(it) }))
    }

    /** Applies for the 1000 yuan to the chosen way (1 WeChat, 2 Alipay). */
    fun applyWithdraw(type: Int) {
        api.answerWinApplyWithdraw(type, Callbacks({ applyWithdrawResult.value = true }, { applyWithdrawResult.value = false }))
    }
}
