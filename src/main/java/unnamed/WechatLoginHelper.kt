package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean

/**
 * Binds the user's WeChat account for withdrawals: WeChat's authorisation gives a code, which the
 * server binds. WeChat's SDK is not in this build, so a login fails with that message; a code that
 * arrives (BindWXEvent) is bound by the server.
 */
class WechatLoginHelper(private val activity: Activity, private val listener: HomeStepListener) {

    fun login(position: String) {
        DebugLogger.d("WechatLoginHelper", "login from $position")
        listener.onWechatBindFailed("未安装微信")
    }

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
class AlipayBindHelper(private val activity: Activity, private val listener: HomeStepListener) {

    fun startBind() = bindAlipay()

    fun bindAlipay() {
        listener.onAlipayBindFailed("未安装支付宝")
    }
}
