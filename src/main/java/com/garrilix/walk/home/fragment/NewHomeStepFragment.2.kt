package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.MsdkAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppManager
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.GoldDialogCloseEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.jxjb.ui.dialog.RemindMeDialog
import com.garrilix.walk.R
import com.garrilix.walk.dialog.AtmWithDrawAddKFDialogFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.model.HomeModel
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.utils.CalendarReminder
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindHelper
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.WechatLoginHelper

class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>,
    HomeStepObserver, DialogCallback, HomeStepEvents, HomeStepListener, CashoutCallback {

    companion object {
        /**
         * Held in the companion, so every instance of this fragment shares this flag.
         */
        private var homePageVisible = false
    }

    private var homeModel: HomeModel? = null
    private var activity: Activity? = null
    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null
    private var taskBean: HomeTask.DataBean.ListBean? = null
    private var isDone: Boolean = false
    private var retryCount: Int = 0
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    private val logTag = javaClass.simpleName
    private var adPresenter2: MsdkAdPresenter? = null
    private var isLoadingFinished = false
    private var callback: WechatLoginHelper? = null
    private var isVisibleToUser = false
    private var lastDialogType = 0
    private var isAutoShow = false
    private var cashoutStartTime = 0L
    private var counDown: CountDownDialogFragment? = null
    private var energyOverPopup: BasePopupView? = null
    private var adHelper: AlipayBindHelper? = null
    private var balance = 0.0
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null
    private var sevenSignInBean: NewerSevenSignInBean? = null
    private var captchaListener: CaptchaListener? = null
    private var isAdShowing: Boolean = false
    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    private var currentStep: Int? = 0
    private var authStep = 0 // 1 提现信息  2 任务提现  4 新手签到提现
    private var didTaskId = ""
    private var isAutoSignIn = false
    private var pendingPosition: Int = 0
    private var bindAccount: String? = null
    private var lastStepCount = 0
    private var homePresenter: HomePresenter? = null
    private var activityTag: String? = null
    private var currentDialog: BaseDialogFragment? = null
    private var guideShown = false
    private var hbyFlowShown = false
    private var isFirstLaunch = false
    private var isTaskCompleted = false

    @SuppressLint("SetTextI18n")
    private fun showErrorDialog(errorInfo: String?) {
        val dialog = CommonDialog(activity, true)
        // Neither back nor an outside touch can dismiss it, so the user must press the button or
        // the close icon.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val view = View.inflate(activity, R.layout.dialog_withdraw, null)
        val title = view.findViewById<TextView>(R.id.title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val ivType = view.findViewById<ImageView>(R.id.iv_type)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val btnClose = view.findViewById<Button>(R.id.three_bei_btn)
        title.setVisibility(View.VISIBLE)
        title.setText("温馨提示")
        btnClose.setText("退出App")
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Null and empty both fall back to the default message.
        if (TextUtils.isEmpty(errorInfo)) {
            tvMsg.setText("系统检测账号状态异常")
        } else {
            tvMsg.setText(errorInfo)
        }
        ivType.setBackgroundResource(R.mipmap.tx_icon_remind)
        btnClose.setBackgroundResource(R.drawable.bg_shape_896433_r30)
        btnClose.setOnClickListener { v -> onTxGuideConfirmClick(dialog, this, v) }
        // Closing via the icon exits the whole app, not just the dialog.
        closeIv.setOnClickListener { v: View? -> onCloseDialogClick(dialog, this, v) }
        dialog.setView(view)
        dialog.show()
    }

    // 关闭弹窗并退出应用
    private fun onCloseDialogClick(dialog: CommonDialog, fragment: NewHomeStepFragment, view: View?) {
        dialog.dismiss()
        AppManager.getInstance().exitApp(fragment.activity)
    }

    private fun showGoldDialog(goldBean: GoldBean?, from: String?) {
        // Showing a dialog on a finishing, destroyed or detached host would fail, so the call is
        // dropped instead.
        if ((activity == null) || activity!!.isFinishing || activity!!.isDestroyed || !this.isAdded || this.isDetached) {
            return
        }
        // A call within the click throttle window is dropped silently, so the gold dialog does not
        // show at all.
        if (!ClickUtils.canClick()) return

        val instance: ShowYDGoldDialogFragment = ShowYDGoldDialogFragment.getInstance()
        instance.setData(
            goldBean,
            RefreshHomeEvent.POSITION_HOME_MAIN, from
        )
        instance.setOnDialogCloseListener(object : ShowYDGoldDialogFragment.OnDialogCloseListener {
            override fun onDialogClose(dialogType: Int) {
                // Types 0 and 1 only broadcast the close. Type 2 starts the double-reward video.
                // Any other type does nothing.
                when (dialogType) {
                    1 -> {
                        EventBus.getDefault().post(GoldDialogCloseEvent())
                    }

                    2 -> {
                        DebugLogger.log(
                            "刷新首页444",
                            isFirstLaunch.toString()
                        )
                        startRewardVideo(
                            RewardVideoParam()
                                .apply {
                                    taskId = ""
                                    did = ""
                                    position = YunDongEvent.POSITION_RED_TWICE
                                    type = 21000
                                })
                    }

                    0 -> {
                        EventBus.getDefault().post(GoldDialogCloseEvent())
                    }
                }

            }
        })
        enqueueDialog(instance)
    }


    private fun processTaskWithdraw(createBean: HomeTask.DataBean.ListBean?) {
        if (createBean == null) return

        // 解析绑定状态
        lastStepCount = -1
        val userInfo: NewHomeMainUserInfo? = readMainUserInfo()
        // The bind flags are nullable and compared with == false, so a missing flag or missing
        // cached user info counts as bound and takes the final else branch (lastStepCount = 2).
        val isBindAliPay = userInfo?.data?.isBind_zfb
        val isBindWeChat = readMainUserInfo()?.data?.isBind_wx
        val wxWithdrawMoney: Double = createBean.money
        // 支付宝和微信都未绑定
        if (isBindAliPay == false && isBindWeChat == false) {
            AppConfig.setExternalFlow(true)

            // 判断大小额提现（0.3元为分水岭）
            if (wxWithdrawMoney < 0.3) {
                adHelper?.bindAlipay()
            } else {
                callback?.login(EventPositions.BIND_WECHAT.toString())
            }
            // Returns without a withdraw request; the request can only be sent by a later call
            // once an account is bound.
            return
        } else if (isBindAliPay == false) {
            // With Alipay unbound, small amounts still need Alipay. Only amounts of 0.3 or more
            // can continue through WeChat, and only if WeChat is bound.
            if (wxWithdrawMoney < 0.3) {
                AppConfig.setExternalFlow(true)
                lastStepCount = 2
                adHelper?.bindAlipay()
                return
            }
            lastStepCount = 1
            val info = readMainUserInfo()
            if (info != null && info.data != null && info.data!!.isBind_wx == false) {
                AppConfig.setExternalFlow(true)
                callback?.login(EventPositions.BIND_WECHAT.toString())
                return
            }

        } else {
            lastStepCount = 2
        }
        // 优先检查是否需要手机验证
        if (createBean.is_verify_phone) {
            requestPhonePermission()
            return
        }
        // 请求任务提现
        pendingPosition = createBean.rule_id
        // Here lastStepCount can only be 1 or 2, because every -1 path has returned.
        homePresenter?.requestTaskWithdraw(
            lastStepCount.toString(),
            currentStep.toString(),
            pendingPosition.toString(),
            createBean.money.toString(),
            createBean.withdraw_id.toString(),
            createBean.type
        )
    }

    private fun handleLmkHongbaoResult(bean: GoldBean, type: Int) {
        if (isPageInvalid()) {
            return
        }
        // requireActivity throws when the fragment has no activity, so it runs after the validity
        // check.
        val fragmentActivity: FragmentActivity = requireActivity()
        // On the last red packet, the reminder dialog shows until a calendar reminder exists;
        // after that an interstitial ad shows instead.
        if (bean.isLastOne) {
            if (!CalendarReminder.isReminderSet(fragmentActivity)) {
                RemindMeDialog.show(fragmentActivity) {}
            } else {
                InterFullSinglePresenter.getInstance(fragmentActivity).showAd(1019, fragmentActivity)
            }
        } else {
            showNextHongbao()
        }
    }

    private fun initCaptcha() {
        AppConfig.setExternalFlow(true)
        if (captchaListener == null) {
            // Created once and reused on later calls, so every callback reads authStep as it is
            // when the callback fires, not when the listener was built.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    DebugLogger.log(
                        logTag,
                        "Guide 8874 onClose 用户关闭验证码 ",
                    )
                    // For the newer sign-in withdrawal (authStep 4), any close other than a
                    // successful verification restarts the home flow with the task marked
                    // incomplete.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        if (authStep == 4) {
                            DebugLogger.log("首页流程33", "")
                            isTaskCompleted = false
                            startHomeFlow()
                        }
                    }

                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            DebugLogger.log(logTag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // A captcha error with authStep 4 resets the task and restarts the home flow,
                    // the same as a non-success close.
                    if (authStep == 4) {
                        isTaskCompleted = false
                        startHomeFlow()
                        DebugLogger.log("首页流程22", "")
                    }
                    DebugLogger.log(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLogger.log(logTag, "YiDunVerify onReady")
                }


                override fun onValidate(result: String, validate: String, msg: String) {

                    DebugLogger.log(
                        logTag, "YiDunVerify result = $result " +
                                "validate = $validate msg = $msg"
                    )

                    // An empty validate token counts as failure. A non-empty token is sent to the
                    // server with the captcha_id of the bean selected by authStep.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLogger.log(logTag, "YiDunVerify 验证成功 ")
                        when (authStep) {
                            1 -> {
                                if (withdrawMoneyInfo == null) {
                                    // With no bean for the current step, the token is dropped: no
                                    // server call is made and nothing reports failure.
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    withdrawMoneyInfo?.captcha_id.toString()
                                )
                            }

                            2 -> {
                                if (taskBean == null) {
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    taskBean?.captcha_id
                                        ?: ""
                                )
                            }

                            4 -> {
                                if (newerWithdrawInfo == null) {
                                    return
                                }
                                homePresenter?.verifyCaptcha(
                                    validate,
                                    newerWithdrawInfo?.captcha_id
                                        ?: ""
                                )
                            }

                            else -> {
                            }
                        }
                    } else {
                        DebugLogger.log(logTag, "YiDunVerify 验证失败 ")
                        homePresenter?.onCaptchaFail()
                    }


                }
            }
        }

        // authStep selects the source: 1 uses withdrawMoneyInfo, 2 uses taskBean, 4 uses
        // newerWithdrawInfo. Any other step yields "", which skips verification.
        val captchaId: String? = when (authStep) {
            1 -> {
                if (withdrawMoneyInfo != null) {
                    withdrawMoneyInfo?.captcha_id
                } else {
                    ""
                }
            }

            2 -> {
                if (taskBean != null) {
                    taskBean?.captcha_id
                } else {
                    ""
                }
            }

            4 -> {
                // Null when newerWithdrawInfo is null. TextUtils.isEmpty treats null as empty, so
                // no captcha is started.
                newerWithdrawInfo?.captcha_id
            }

            else -> {
                ""
            }
        }

        // Full captcha mode is used only when verify_mode equals the MODE_CAPTCHA name exactly.
        // Any other value, including null, uses the no-sense intelligent mode.
        val isModeCaptcha: Boolean = when (authStep) {
            1 -> {
                if (withdrawMoneyInfo != null) {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawMoneyInfo?.verify_mode
                } else {
                    false
                }
            }

            2 -> {
                if (taskBean != null) {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == taskBean?.verify_mode
                } else {
                    false
                }
            }


            4 -> {
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == newerWithdrawInfo?.verify_mode
            }

            else -> {
                false
            }
        }
        // With no captcha id, validation never starts and no listener callback fires, so none of
        // the authStep 4 recovery above runs.
        if (!TextUtils.isEmpty(captchaId)) {
            DebugLogger.log(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // The timeout is in milliseconds: 10000 is 10 seconds.
            val captchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activity)
            Captcha.getInstance().init(captchaConfiguration).validate()

        }
    }

    private fun showWithdrawKf(msg: String?) {
        val wxData = CacheHomeDataUtil.getMainUserInfo()
        // Shown only when both the withdraw info and the cached user info are present; otherwise
        // the call does nothing.
        withdrawMoneyInfo?.let { info ->
            wxData?.let { data ->
                val userInfoBean = AtmWithDrawAddKFDialogFragment.newInstance()
                if (!userInfoBean.isShowing()) {
                    // The nickname falls back to "" when the cached data has none.
                    userInfoBean.show(
                        childFragmentManager,
                        logTag,
                        MoneyFormatter.format(info.money),
                        data.data?.nickname ?: "",
                        msg
                    )
                }
                userInfoBean.setOnConfirmListener { finishActivity(this@NewHomeStepFragment) }
                userInfoBean.setOnCloseListener {
                    onKfDialogClose()
                }
            }
        }
    }

}
