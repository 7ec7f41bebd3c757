package com.common.withdraw.tixian

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.RouterUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The steps of a withdraw dialog (BaseWithdrawDialogFragment): an unbound account asks for the bind
 * prompt; then the verify dialog when a check is asked for; then the phone-state permission; then a
 * reward video, whose close (CommonEvent 999) resumes the withdraw, which the server pays out.
 */
abstract class WithdrawBaseViewModel : BaseViewModel() {
    protected val api = ApiClient()
    protected var activity: Activity? = null
    var request: WithdrawRequest? = null
    protected var mode = 0

    private val payBind = MutableLiveData<Int>()
    private val verify = MutableLiveData<Boolean?>()
    private val permissionCheck = MutableLiveData<Boolean?>()
    private val placeholder = MutableLiveData<Boolean?>()
    private val rewardAd = MutableLiveData<Boolean?>()
    private val success = MutableLiveData<WithdrawRequest?>()

    fun initActivity(activity: Activity) {
        this.activity = activity
    }

    fun payBindEvent(): LiveData<Int> = payBind
    fun verifyEvent(): LiveData<Boolean?> = verify
    fun permissionCheckEvent(): LiveData<Boolean?> = permissionCheck
    fun placeholderEvent(): LiveData<Boolean?> = placeholder
    fun rewardAdEvent(): LiveData<Boolean?> = rewardAd
    fun successEvent(): LiveData<WithdrawRequest?> = success

    fun withdrawRequest(): WithdrawRequest? = request
    fun withdrawMode(): Int = mode
    fun successDialogType(): Any? = success.value?.withdrawType

    /** Starts [request]: the bind prompt for its account (2: Alipay, 1: WeChat) when unbound, else the checks. */
    protected fun begin(request: WithdrawRequest, mode: Int) {
        this.request = request
        this.mode = mode
        val bound = if (request.channel == 2) request.bindZfb else request.bindWx
        if (bound) verify.value = request.needVerify() else payBind.value = request.channel
    }

    /**
     * After the verify dialog: the check asked for, kept by the server: the captcha (stand-in solved at once),
     * or the phone code on the app's SMS page, whose pass goes on here (onUserVerityEvent).
     */
    fun startWithdraw() {
        val request = request
        if (request == null || !request.needVerify()) {
            permissionCheck.value = true
            return
        }
        if (!request.isVerifyCaptcha) {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundleOf("position" to "WithdrawBaseViewModel"))
            return
        }
        api.withdrawVerify(mapOf("kind" to "captcha", "validate" to "captcha-${request.captchaId}"), RequestCallback({
            request.isVerifyCaptcha = false
            startWithdraw()
        }, { ToastHelper.showToast(it.errMsg) }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        if (event.position != "WithdrawBaseViewModel" || !event.isSuccess) return
        EventBus.getDefault().unregister(this)
        request?.isVerifyPhone = false
        startWithdraw()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    fun onPermissionChecked() {
        rewardAd.value = true
    }

    fun bindPayTypeTwo() = bind("alipay")

    fun bindOtherPayType() = bind("wechat")

    private fun bind(account: String) {
        api.withdrawBind(account, RequestCallback({
            request?.let {
                if (account == "alipay") it.bindZfb = true else it.bindWx = true
                verify.value = it.needVerify()
            }
        }, { ToastHelper.showToast(it.errMsg) }))
    }

    fun continueWithdraw(request: WithdrawRequest?) = submit(request)

    fun continueModeOneWithdraw(request: WithdrawRequest?) = submit(request)

    /** The server pays [request] out (both steps); the answer goes to [onWithdrawn], a refusal to a toast. */
    private fun submit(request: WithdrawRequest?) {
        request ?: return
        val money = request.money.toString()
        api.withdrawSubmit(money, request.withdrawId, request.type, "1", request.channel.toString(), RequestCallback({
            api.withdrawSubmit(money, request.withdrawId, request.type, "2", request.channel.toString(), RequestCallback({ result ->
                request.isWithdrawn = true
                request.amount = result?.money ?: request.money
                request.withdrawType = request.channel
                request.tips = result?.getWithdraw_tips2() ?: ""
                request.payMessage = result?.getDetx_btn_text()
                onWithdrawn(request)
                success.value = request
            }, { ToastHelper.showToast(it.errMsg) }))
        }, { ToastHelper.showToast(it.errMsg) }))
    }

    protected open fun onWithdrawn(request: WithdrawRequest) {}
}
