package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The idiom wallet (UserWalletFragment): its data, the two-phase submit, the WeChat and phone binds,
 * the captcha check, the limited activity's enrolment and the free energy. Each answer goes to the
 * LiveData the fragment observes; a refusal is shown as a toast.
 */
class UserWalletViewModel : BaseViewModel() {
    private val api = ApiClient()

    val resultLive = MutableLiveData<ApiResult<AnswerWithdrawBean.Result>?>()
    val withdrawResultLive = MutableLiveData<WithdrawResultBean.Result?>()
    val bmStatusLive = MutableLiveData<String?>()
    val freeEnergyLive = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxLive = MutableLiveData<Boolean>()
    val verifyPhoneLive = MutableLiveData<Boolean>()
    val yiDunLive = MutableLiveData<YiDunVerifyBean.Result>()
    val captchaErrorLive = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun requestWithdrawInfo() {
        api.walletInfo(RequestCallback({ resultLive.value = ApiResult(Status.SUCCESS, it, null, null) },
            { resultLive.value = ApiResult.error(it.msg ?: "", null, "") }))
    }

    /** Phase "1" checks the withdrawal, phase "2" pays it; type 1 WeChat, 2 Alipay. A refusal posts null. */
    fun submitWithdraw(submitStatus: String, ruleId: String, type: String) {
        api.walletSubmit(submitStatus, ruleId, type, RequestCallback({ withdrawResultLive.value = it }, {
            ToastHelper.show(it.msg ?: "")
            withdrawResultLive.value = null
        }))
    }

    /** Binds WeChat for withdrawals (the WeChat sign-in stand-in: the user agrees). */
    fun withdraw(activity: Activity) = bindWx("")

    fun bindWx(code: String?) {
        api.withdrawBind("wechat", RequestCallback({ bindWxLive.value = true }, { bindWxLive.value = false }))
    }

    fun bindPhone(token: String, operator: String) {
        api.withdrawVerify(mapOf("kind" to "phone", "token" to token, "operator" to operator),
            RequestCallback({ verifyPhoneLive.value = true }, { verifyPhoneLive.value = false }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        api.withdrawVerify(mapOf("kind" to "captcha", "validate" to validate, "captcha_id" to captchaId),
            RequestCallback({ yiDunLive.value = YiDunVerifyBean.Result(true) },
                { captchaErrorLive.value = YiDunVerifyErrorBean.Result(false, it.msg) }))
    }

    fun captchaFailed() {
        captchaErrorLive.value = YiDunVerifyErrorBean.Result(false, "验证失败，请重试")
    }

    /** The limited activity's enrolment (after its video): posts "1" once enrolled. */
    fun requestRewardAd() {
        api.walletEnroll(RequestCallback({ bmStatusLive.value = "1" }, { bmStatusLive.value = null }))
    }

    fun getFreeEnergy() {
        api.takeLives(RequestCallback({ freeEnergyLive.value = it }, {
            ToastHelper.show(it.msg ?: "")
            freeEnergyLive.value = null
        }))
    }
}
