package unnamed

import android.app.Activity
import android.content.Context
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventPositions
import org.greenrobot.eventbus.EventBus

/**
 * Binds the user's WeChat account for withdrawals: WeChat's authorisation gives a code, which the
 * server binds. WeChat's SDK is not in this build: a login hands back a code at once, as the WeChat app
 * does on its return (a BindWXEvent with the login's position; the challenge home logs in without one).
 */
class WechatLoginHelper(private val activity: Activity?, private val listener: HomeStepListener) {

    fun login(position: String = EventPositions.WIN_HOME_BIND_WX.toString()) {
        DebugLogger.d("WechatLoginHelper", "login from $position")
        EventBus.getDefault().post(BindWXEvent("wx-" + System.currentTimeMillis(), position))
    }

    fun loginWithCode(code: String?) = onBindCode(code)

    /** A code whose position is ALIPAY_BIND is Alipay's and binds Alipay. */
    fun onBindCode(code: String?, position: String? = null) {
        if (position == EventPositions.ALIPAY_BIND.toString()) {
            ApiClient().withdrawBind("alipay", RequestCallback<WechatBean>(
                { listener.onAlipayBindSuccess() }, { listener.onAlipayBindFailed(it.msg) }))
            return
        }
        ApiClient().bindWechat(code ?: "", RequestCallback<WechatBean>(
            { listener.onWechatBound(it) },
            { listener.onWechatBindFailed(it.msg ?: "") }
        ))
    }
}

/**
 * Binds the user's Alipay account for withdrawals through Alipay's authorisation. Alipay's SDK is not
 * in this build: the user agrees at once and the server binds the account.
 */
class AlipayBindHelper(private val activity: Context?, private val listener: CashoutCallback) {

    fun startBind() = bindAlipay()

    fun bind() = bindAlipay()

    /** With the code of Alipay's authorisation. */
    fun bindAlipay(authCode: String) = bindAlipay()

    /** Tells both kinds of listener: the home pages hear it as HomeStepListener, the wallet as CashoutCallback. */
    fun bindAlipay() {
        ApiClient().withdrawBind("alipay", RequestCallback<WechatBean>({
            (listener as? HomeStepListener)?.onAlipayBindSuccess()
            listener.onBindZfbSuccess()
        }, {
            (listener as? HomeStepListener)?.onAlipayBindFailed(it.msg)
            listener.onBindZfbFailed(it.msg ?: "")
        }))
    }
}
