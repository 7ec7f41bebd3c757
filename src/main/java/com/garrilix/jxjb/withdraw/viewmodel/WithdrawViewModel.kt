package com.garrilix.jxjb.withdraw.viewmodel

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.utils.RouterUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.ApiClient
import unnamed.EventReporter
import unnamed.RequestCallback
import unnamed.UserManager

/**
 * The withdraw page's data and steps: the user's withdraw info and extra task from the server, the
 * two-step submit, the account binds, the captcha and phone checks, and the videos that a rule asks for.
 * Each answer is posted to the LiveData that WithdrawFragment observes; a refusal goes to withdrawResult
 * as a RequestFailModel.
 */
class WithdrawViewModel : BaseViewModel() {
    private val api = ApiClient()

    /** The submit step, "1" (prepay) or "2". */
    val payTypeLive = MutableLiveData("1")
    val selectedRuleLive = MutableLiveData<WithdrawNoteRuleBean?>()
    val userInfoLive = MutableLiveData<WithdrawUserInfo?>()
    val ewjlList = MutableLiveData<List<EwjlBean>?>()
    val ewjlTask = MutableLiveData<String?>()
    val verifyTrigger = MutableLiveData<Boolean?>()
    val wechatBind = MutableLiveData<Any?>()
    val alipayBind = MutableLiveData<Any?>()
    val goldTrigger = MutableLiveData<Boolean?>()
    /** The earn button's ad screen posts "coin" here: the gold dialog then offers its video (goldTrigger). */
    val withdrawResult = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            if (value == "coin") goldTrigger.value = true
        }
    }
    val permissionResult = MutableLiveData<List<String>>()
    val phoneVerify = MutableLiveData<Any?>()
    val payBindTrigger = MutableLiveData<String?>()
    val rulesRefresh = MutableLiveData<Boolean?>()
    // Not posted (nor dismissFlag set true): the page submits only its selected rule and resumes each step
    // itself; the extra task is paid by WithdrawExtraDialogFragment; noopSignal's observer does nothing.
    val dismissFlag = MutableLiveData<Boolean>()
    val noopSignal = MutableLiveData<Any?>()
    val startWithdrawTrigger = MutableLiveData<Boolean?>()

    private var needRefresh = false

    fun init(context: Context) {
        needRefresh = false
    }

    fun initRule(activity: Activity) {
        payTypeLive.value = "1"
    }

    private fun failTo(live: MutableLiveData<Any?>) = { fail: RequestFailModel -> live.value = fail }

    fun requestWithdrawInfo(uid: String, type: String, refresh: String, then: () -> Unit = {}) {
        api.withdrawInfo(uid, type, refresh, RequestCallback({
            userInfoLive.value = it
            then()
        }, failTo(withdrawResult)))
    }

    /**
     * The extra task; its withdrawals left today (remainNum) are the config's sytxcs that opens it.
     * ewjlTask then names the task that arrived (its withdrawId).
     */
    fun loadTaskList(type: String) {
        api.withdrawTasks(type, RequestCallback({
            it?.firstOrNull()?.let { task -> AdConfig.appConfig.sytxcs = task.remainNum }
            ewjlList.value = it
            ewjlTask.value = it?.firstOrNull()?.withdrawId
        }, failTo(withdrawResult)))
    }

    /** The same rule (by id) in the new info, or null when it is gone. */
    fun refreshRule(rule: WithdrawNoteRuleBean?, info: WithdrawUserInfo?): WithdrawNoteRuleBean? =
        info?.withdrawNoteRules?.firstOrNull { it.withdrawId == rule?.withdrawId }

    fun getTaskTitle(): String? = ewjlList.value?.firstOrNull()?.let { "看${it.needNum}个视频提现${it.money}元" }

    /**
     * A reward video for [position] (the ad stand-in shows and closes it, unpaid); the server counts it,
     * for the rules' quota or the extra task, and the page reloads. A rule's video then goes on with the
     * withdraw once its quota is met (rulesRefresh), else shows the task's progress again (payBindTrigger);
     * the gold dialog's video refreshes the extra task and shows its gold (verifyTrigger).
     */
    fun trackEvent(activity: Activity, position: Int) {
        val kind = if (position == EventPositions.WITHDRAW_TASK) "task" else "extra"
        api.withdrawVideo(kind, RequestCallback({
            if (kind == "task") requestWithdrawInfo(UserManager.getInstance().readUid(), "1", "userInfo") {
                val rule = refreshRule(selectedRuleLive.value, userInfoLive.value)
                if (rule != null && (rule.dayVideo ?: 0) >= (rule.needVideo ?: 0)) rulesRefresh.value = true
                else payBindTrigger.value = kind
            } else {
                loadTaskList("1")
                if (position == EventPositions.WITHDRAW_GOLD) verifyTrigger.value = true
            }
        }, failTo(withdrawResult)))
    }

    /** The Alipay sign-in (stand-in: the user agrees); the server keeps the account. Posts 200 when bound. */
    fun bindAlipay() {
        api.withdrawBind("alipay", RequestCallback({ alipayBind.value = 200 }, { alipayBind.value = it }))
    }

    /** The WeChat sign-in (stand-in: the user agrees); posts the bound account's WechatBean. */
    fun bindWechat(position: Int) {
        api.withdrawBind("wechat", RequestCallback({ wechatBind.value = it }, { wechatBind.value = it }))
    }

    /** The captcha (NetEase captcha stand-in: solved at once); the server checks its validate token. */
    fun startCaptchaVerify(activity: Activity, rule: WithdrawNoteRuleBean?) {
        api.withdrawVerify(mapOf("kind" to "captcha", "validate" to "captcha-${rule?.withdrawId}"),
            RequestCallback({ withdrawResult.value = YiDunVerifyBean() }, failTo(withdrawResult)))
    }

    /** The phone check starts with the one-tap tokens; empty ones fall back to the phone-code check. */
    fun startPhoneBind(activity: Activity) {
        YiDunAuthManager.getInstance().requestAuthToken { token, accessToken ->
            permissionResult.value = if (token.isNotEmpty() && accessToken.isNotEmpty()) listOf(token, accessToken) else listOf()
        }
    }

    fun verifyPermission(token: String, accessToken: String) {
        api.withdrawVerify(mapOf("kind" to "phone", "token" to token, "access_token" to accessToken),
            RequestCallback({ withdrawResult.value = YIDunAuthBean() }, failTo(withdrawResult)))
    }

    /** The phone-code check on the app's SMS page, which the server keeps; its pass posts phoneVerify. */
    fun startPhoneVerify(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundleOf("position" to "WithdrawViewModel"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        if (event.position != "WithdrawViewModel" || !event.isSuccess) return
        EventBus.getDefault().unregister(this)
        phoneVerify.value = true
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    fun doWithdraw(money: String, withdrawId: String, type: String, step: String, payType: String) {
        api.withdrawSubmit(money, withdrawId, type, step, payType,
            RequestCallback({ withdrawResult.value = it }, failTo(withdrawResult)))
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /** Reports the task the success dialog sends the user to. */
    fun startTask(activity: Activity, taskId: Int) {
        EventReporter.report("withdraw_task", taskId.toString())
    }
}
