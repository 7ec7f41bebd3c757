package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.MsdkAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.utils.CalendarReminder
import com.lxj.xpopup.core.BasePopupView
import java.util.LinkedList
import java.util.Queue
import unnamed.AdConfig
import unnamed.ActivityHelper
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.SettingsStore

class NewHomeStepFragment : BaseFragment(), CountDownListener<Long> ,
    HomeStepObserver,
    DialogCallback,HomeStepEvents, HomeStepListener,
    CashoutCallback {

    companion object {
        fun newInstance(): NewHomeStepFragment = NewHomeStepFragment()

        fun isNewerFlagSet(): Boolean = newerFlagSet

        fun setRandomTxShown(z: Boolean) {
            randomTxShown = z
        }

        fun isFirstStartDone(): Boolean = firstStartDone
    }

    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null

    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var msdkAdPresenter: MsdkAdPresenter? = null
    private var dailyGoldPopup: BasePopupView? = null;

    private var newerWithdrawNoticeDialog: BasePopupView? = null

    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null

    private var cgActivityTag: String? = null
    private var cgFlowShown = false
    private var cgCounter: CountDownDialogFragment? = null

    private var hongBaoDialog: NewBYHongBaoDialogFragment? = null
    private var yundongRedDialog: NewYunDongRedDialogFragment? = null
    private var helpDialog: HelpDialogFragment? = null
    private var currentDialog: BaseDialogFragment? = null
    private var signInData: SignInDataHomeBean? = null

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null

    private var isAutoSignIn: Boolean = false

    private var isVisibleToUser: Boolean = false

    private var guideShown: Boolean = false

    private var firstLaunch:Boolean  = false;

    private var isLoading: Boolean = false

    private var isTaskCompleted: Boolean = false

    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    private var isAutoShow  =false;

    private var sevenSignInBean: NewerSevenSignInBean? = null

    private var bindAccount:String? = null

    private var refreshBubbleTag: String? = null

    private var retryCount = 0

    private var isAdLoaded = false

    private var dialogPosition = 0

    private var defaultDialogType:Int? = null

    private var isGuideRequired = false

    private var lastDialogType = 0;

    /**
     * 显示新人提现弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showNewerWithdrawNoticeDialog() {
        // Nothing is built once the host activity is missing or gone, since the builder and dialog
        // both need it.
        if (activity == null || isActivityGone()) {
            return
        }

        // Marks the user as no longer new before the dialog is built, so this happens even if the
        // dialog is never acted on.
        AdConfig.appConfigBean?.userData?.setIsNew(0)

        // 关闭之前的弹窗
        newerWithdrawNoticeDialog?.ᤋ()

        // 创建弹窗Builder
        val builder = DialogUtils.createPopupBuilder(activity!!)
            .ᛳ(true)
            .ἔ(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(80))

        // 创建弹窗实例
        val dialog = NewerWithdrawNoticeDialog(
            context = activity!!,
            userType = if (AdConfig.appConfigBean?.isLogin_page_switch == false) 1 else defaultDialogType,
            action = { isPullUp ->
                if (isPullUp) {
                    // With pull-up chosen, the withdraw request waits until the transition ad
                    // closes. Without it, the request is sent at once.
                    ADTransitionDialog.show(
                        hostActivity,
                        onCloseADCallBack = { homePresenter?.requestNewerWithdraw() }
                    )
                } else {
                    homePresenter?.requestNewerWithdraw()
                }
            },
            cancelAction = {
                SettingsStore.putBoolean("KEY_NOT_TAKE_NEWER_RED", true)
                DebugLogger.log("首页流程156156", "")

                view?.postDelayed({
                    // Runs 400 ms later on the fragment's view. If the view is already gone, step
                    // 10030 is never dispatched.
                    dispatchWithdrawStep(10030)
                }, 400)
            }
        )

        builder.ᵣ(dialog)

        // 显示弹窗
        dialog.ೱ()

        // 保存弹窗引用
        newerWithdrawNoticeDialog = dialog

        ActivityHelper.record(ActivityHelper.current())
    }

    /**
     * 显示用户每日签到余额弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showUserSignInBalanceDialog(
        type: Int?,
        balance: String?,
        watchVideo: Boolean?,
        ruleLink: String?
    ) {
        if (activity == null || isUnavailable()) {
            return
        }

        // Any earlier daily popup is dealt with before building a new one, because dailyGoldPopup
        // is overwritten below.
        dailyGoldPopup?.let {
            if (it.ῥ()) {
                it.ᤋ()
            }
        }

        // Formats to two decimals in the default locale, so "3.456" becomes "3.46", or "3,46"
        // where a comma is the decimal mark. A balance that is not a number throws here, and a
        // null balance is printed as "null".
        val formatBalance = String.format("%.2f", balance?.toFloat())

        val dialogBuilder = DialogUtils.createPopupBuilder(activity!!)
            .ἔ(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(50))
            .ණ(ScreenUtils.getScreenHeight(activity))

        val dialog = UserSignInBalanceDialog(
            activity!!,
            type,
            formatBalance,
            watchVideo,
            ruleLink,
            sevenSignInBean?.yue_text,
            { type ->
                if (dailyGold == null && !isLoading) {
                    return@UserSignInBalanceDialog
                }

                DebugLogger.log("首页流程564565", "$type")

                when (type) {
                    1 -> {
                        // 继续提现
                        AnalyticsReporter.onEventValue(
                            AppConfig.appContext,
                            "id_dailysign-show",
                            "dailysign-click",
                            "剩余可提现金额弹窗-继续提现"
                        )

                        isGuideRequired = true

                        if (watchVideo == true) {
                            // 打开广告
                            ADTransitionDialog.show(
                                hostActivity,
                                onCloseADCallBack = {
                                    if (isLoading) {
                                        // While loading, the home data is refreshed instead of
                                        // signing in. The same rule applies whether or not an ad
                                        // plays first.
                                        refreshHomeData()
                                    } else {
                                        homePresenter?.requestSignIn(dailyGold?.day.toString())
                                    }
                                }
                            )
                        } else {
                            if (isLoading) {
                                refreshHomeData()
                            } else {
                                homePresenter?.requestSignIn(dailyGold?.day.toString())
                            }
                        }
                    }

                    3 -> {
                        // 明日再来
                        AnalyticsReporter.onEventValue(
                            AppConfig.appContext,
                            "id_dailysign-show",
                            "dailysign-click",
                            "明日可提现弹窗-明日再来"
                        )
                        DebugLogger.log("首页流程1515", "")

                        // The home flow is started before the completion flag is cleared, and the
                        // same order is used in the close callback.
                        startHomeFlow()
                        isTaskCompleted = false
                    }

                    4 -> {
                        ADTransitionDialog.show(
                            hostActivity,
                            onCloseADCallBack = { showHelpDialog() }
                        )
                    }
                }
            },
            {
                if (it == 1) {
                    if (sevenSignInBean?.signed_finish == false) {
                        // Chooses type 2 when no calendar reminder is set yet and type 3 when one
                        // is. The hostActivity!! throws if the host is gone by the time the dialog
                        // closes.
                        val bookingType = if (!CalendarReminder.isReminderSet(hostActivity!!)) 2 else 3
                        // Falls back to "0.00" when there is no newer-withdraw info, so the
                        // two-decimal format above still gets a number.
                        val shengyuMoney = getNewerWithdrawInfo()?.shengyu_money ?: "0.00"

                        // Re-enters this method. The popup held in dailyGoldPopup is handled at
                        // the top before a new one replaces it, so each call keeps a single
                        // reference.
                        showUserSignInBalanceDialog(
                            bookingType,
                            shengyuMoney,
                            false,
                            ruleLink
                        )
                    }
                } else if (it == 2 || it == 3) {
                    DebugLogger.log("首页流程1616", "")

                    startHomeFlow()
                    isTaskCompleted = false
                } else if (it == 4) {
                    dispatchWithdrawStep(10025)
                }
            }
        )

        dialogBuilder.ᵣ(dialog)
        dailyGoldPopup = dialog

        dailyGoldPopup?.ೱ()

        // Analytics follow the type passed in. Type 2 is the reminder popup, types 3 and 4 share
        // one event, and every other value, including null, counts as the remaining-balance popup.
        when (type) {
            2 -> AnalyticsReporter.onEventValue(
                AppConfig.appContext,
                "id_dailysign-show",
                "dailysign-show",
                "提醒我弹窗"
            )

            3, 4 -> AnalyticsReporter.getInstance()
                .onEvent(AppConfig.appContext, "Dailysign-mrktx")

            else -> AnalyticsReporter.onEventValue(
                AppConfig.appContext,
                "id_dailysign-show",
                "dailysign-show",
                "剩余可提现金额弹窗"
            )
        }
    }

    /**
     * 显示提现弹窗
     */
    override fun showWithdrawMoneyDialog(withdrawInfo: HomeWithdrawMoneyInfo?) {
        // A null info is ignored and leaves the previously stored info in place.
        if (withdrawInfo == null) {
            return
        }

        this.withdrawMoneyInfo = withdrawInfo

        // The dialog and its listener are created once and reused. The listener reads the
        // withdrawMoneyInfo field, so it always sees the info from the latest call.
        if (moneyWithdrawDialog == null) {
            moneyWithdrawDialog = MoneyWithdrawDialogFragment.newInstance()

            moneyWithdrawDialog?.setOnWithdrawListener(object : MoneyWithdrawDialogFragment.Listener {
                override fun onWithdrawMoney() {
                    AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "hbtx_qbtx_click")

                    if (withdrawSelectDialog == null) {
                        withdrawSelectDialog = WithdrawSelectDialogFragment.newInstance()
                    }

                    // The select listener is attached again on each open while the dialog is not
                    // showing. The transfer type is written onto whatever info is current at
                    // selection time.
                    if (withdrawSelectDialog?.isShowing() != true) {
                        withdrawSelectDialog?.setOnSelectListener { transferType ->
                            if (withdrawMoneyInfo != null) {
                                withdrawMoneyInfo?.setTxType(transferType)
                                // dialogPosition is set before verification starts and before the
                                // info update, so later steps can tell the flow came from the
                                // select dialog.
                                dialogPosition = 1
                                YiDunAuthManager.getInstance().verify(
                                    hostActivity!!,
                                    {}
                                )
                                updateWithdrawMoneyInfo(withdrawMoneyInfo)
                            }
                        }
                        withdrawSelectDialog?.showDialog(
                            childFragmentManager,
                            withdrawMoneyInfo
                        )
                    }
                }

                override fun onWithdrawRecord() {
                    // The record screen opens only while a host activity is attached.
                    if (hostActivity != null) {
                        startActivity(
                            Intent(
                                hostActivity,
                                NewWithDrawDataActivity::class.java
                            )
                        )
                    }
                }
            })
        }

        // Showing is skipped while the dialog is already up, so repeated calls do not stack it.
        if (moneyWithdrawDialog?.isShowing() != true) {
            moneyWithdrawDialog?.showDialog(
                childFragmentManager,
                withdrawMoneyInfo
            )
        }
    }
}
