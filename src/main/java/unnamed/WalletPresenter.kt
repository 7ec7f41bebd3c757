package unnamed

import com.garrilix.answer.view.UserWalletView
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean

/**
 * The cash-withdraw screen's server side: loads the wallet, withdraws, binds WeChat and checks the
 * captcha and phone through the server, and hands each answer to the view.
 */
class WalletPresenter {
    private val api = ApiClient()
    var view: UserWalletView? = null

    fun loadWallet() {
        api.cashWallet(RequestCallback<UserWalletBean>({ it?.let { bean -> view?.onWalletLoaded(bean) } },
            { com.garrilix.common.helper.ToastHelper.show(it.msg ?: "") }))
    }

    /** type "1" a user's attempt, "2" the confirmation after a prepay answer. */
    fun withdraw(withdrawId: String, type: String) {
        api.cashWithdraw(withdrawId, type, RequestCallback<UserWithdrawResultBean>(
            { it?.let { bean -> view?.onWithdrawResult(bean) } },
            { view?.onWithdrawError(it.code, it.msg) }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        api.withdrawVerify(mapOf("kind" to "captcha", "validate" to validate, "captcha_id" to captchaId),
            RequestCallback({ view?.onYiDunVerifySuccess() }, { view?.onYiDunVerifyError(YiDunVerifyErrorBean(false, it.msg)) }))
    }

    fun onCaptchaFailed() {
        view?.onCaptchaHidden()
        view?.onYiDunVerifyError(YiDunVerifyErrorBean(false, "验证失败，请重试"))
    }

    /** Binds WeChat for withdrawals (the WeChat sign-in stand-in: the user agrees). */
    fun bindWechat() {
        api.withdrawBind("wechat", RequestCallback({ view?.onWechatBound(it) }, { view?.onWechatBindFailed() }))
    }

    fun submitPhoneCode(smsCode: String, token: String) {
        api.withdrawVerify(mapOf("kind" to "phone", "token" to token, "code" to smsCode),
            RequestCallback({ view?.onPhoneVerifySuccess() }, { view?.onVerifyError(it.msg, it.code) }))
    }
}
