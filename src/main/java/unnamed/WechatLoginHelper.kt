package unnamed

import android.app.Activity
import android.content.Context
import com.garrilix.common.bean.tx.WechatBean

/**
 * Binds the user's WeChat account for withdrawals: WeChat's authorisation gives a code, which the
 * server binds. WeChat's SDK is not in this build, so a login fails with that message; a code that
 * arrives (BindWXEvent) is bound by the server.
 */
class WechatLoginHelper(private val activity: Activity?, private val listener: HomeStepListener) {

    fun login(position: String = "") {
        DebugLogger.d("WechatLoginHelper", "login from $position")
        listener.onWechatBindFailed("未安装微信")
    }

    fun loginWithCode(code: String?) = onBindCode(code)

    fun onBindCode(code: String?) {
        ApiClient().bindWechat(code ?: "", RequestCallback<WechatBean>(
            { listener.onWechatBound(it) },
            { listener.onWechatBindFailed(it.msg ?: "") }
        ))
    }
}

/**
 * Binds the user's Alipay account for withdrawals through Alipay's authorisation. Alipay's SDK is not
 * in this build, so a bind fails with that message.
 */
class AlipayBindHelper(private val activity: Context?, private val listener: CashoutCallback) {

    fun startBind() = bindAlipay()

    fun bind() = bindAlipay()

    /** With the code of Alipay's authorisation. */
    fun bindAlipay(authCode: String) = bindAlipay()

    /** Tells both kinds of listener: the home pages hear it as HomeStepListener, the wallet as CashoutCallback. */
    fun bindAlipay() {
        (listener as? HomeStepListener)?.onAlipayBindFailed("未安装支付宝")
        listener.onBindZfbFailed("未安装支付宝")
    }
}
