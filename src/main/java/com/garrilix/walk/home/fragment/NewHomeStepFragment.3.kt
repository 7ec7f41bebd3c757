package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.MsdkAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawInfoBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.SwitchUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowRandomGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.sleep.ui.dialog.SleepRecordDialogFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.ApiClient
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.RequestCallback
import unnamed.SettingsStore
import unnamed.WechatLoginHelper

/**
 * UI 展示，通知 presenter 处理业务
 */
class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver, DialogCallback, HomeStepEvents, HomeStepListener, CashoutCallback {
    private var activity: Activity? = null
    private var homePresenter: HomePresenter? = null
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null

    private var isDone = false

    private var signInData: SignInDataHomeBean? = null

    private var adPresenter: BestInterFullRewardAdPresenter? = null

    private var isAdShowing = false

    private var bindAccount: String? = null

    private var activityTag: String? = null

    /**
     * 新用户红包信息
     */
    private var newerWithdrawInfo: NewerSignInWithdrawInfoBean? = null

    private var retryCount = 0

    private var adPresenter2: MsdkAdPresenter? = null

    private var callback: WechatLoginHelper? = null

    private var authStep = 0

    private var currentStep: Int? = null

    private var isGuideShown = false
    private var countDownDialog: CountDownDialogFragment? = null // 倒计时弹窗实例
    private var isCountDownShown: Boolean = false

    private var energyOverPopup: BasePopupView? = null

    private var lastDialogType = 0

    private var guideLauncher: ActivityResultLauncher<Intent>? = null

    private var lastEventId: String? = null

    private var isLoadingFinished = false

    private var cgFlowShown = false

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment.
         */
        var flowFinished = false

        var flowStarted = false
            /**
             * flowStarted can be written only inside this class.
             */
            private set

        @JvmStatic
        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
    }

    private var isFirstStartDone = false

    private var hbyFlowShown = false
    private var firstLaunch = false
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null
    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null

    private var adHelper: AlipayBindHelper? = null
    private fun checkNewerRedPacket(): Boolean {
        if (isActivityGone()) return false
        // A missing isNew counts as 0, meaning not new. Returns true only when the notice dialog
        // was requested.
        val shouldShow = (AdConfig.config?.userData?.isNew ?: 0) != 0 && !SettingsStore.getBoolean("KEY_NOT_TAKE_NEWER_RED", false)
        if (shouldShow) {
            showNewerWithdrawNoticeDialog()
        }
        return shouldShow
    }
    private fun readMainUserInfo(): NewHomeMainUserInfo? {
        return homePresenter?.getView()?.getLatestUserInfo()
    }
    private fun showQueueDialog(step: Int, fromMoneyTxProgress: Double, toMoneyTxProgress: Double) {
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded || isDetached) return
        val dialog = QueueDialogFragment.newInstance()
        val queueListener = object : QueueDialogFragment.QueueListener {
            override fun onQueueFinish() {
                dialog.dismiss()
            }
        }
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        dialog.setCallback(queueListener, 1)
        dialog.isCancelable = true
        enqueueDialog(dialog)
    }
    private fun requestWithdraw() {
        if (newerWithdrawInfo == null) return
        // authStep is set before any early return, so the bind and phone-verify paths also see
        // step 4.
        authStep = 4
        val userInfo = readMainUserInfo()?.data
        // The checks run in order: bind first, then phone verification, then submit. When user
        // info is null, the bind check is skipped.
        if (userInfo != null && !userInfo.isBind_zfb) {
            showPayBindDialog()
            return
        }
        if (newerWithdrawInfo?.is_verify_phone == true) {
            requestPhonePermission()
            return
        }
        // Kotlin's toString on a null withdraw_id or currentStep yields the text "null", which is
        // passed as-is.
        homePresenter?.submitWithdraw(newerWithdrawInfo?.money ?: "", newerWithdrawInfo?.type ?: "", newerWithdrawInfo?.withdraw_id.toString(), currentStep.toString())
    }
    private fun addSleepRecordDialog() {
        if (isActivityGone()) return
        val sleepDialog = SleepRecordDialogFragment.newInstance()
        // When shouldShowRecord is true, the record page opens directly and no dialog is queued.
        if (sleepDialog.shouldShowRecord()) {
            BaseReplaceFragmentActivity.startFragment(SleepRecordFragment(), requireActivity())
            isGuideShown = true
        } else {
            sleepDialog.show("睡眠记录入口弹窗") { clickBtn ->
                if (isFragmentGone()) return@show
                if (clickBtn == 1) {
                    BaseReplaceFragmentActivity.startFragment(SleepRecordFragment(), requireActivity())
                    isGuideShown = true
                } else {
                    // Any button other than 1 goes to step position 1015 instead of the record
                    // page.
                    setStepPosition(1015)
                }
            }
            enqueueDialog(sleepDialog)
        }
    }

    private fun showYdGoldDialog(bean: GoldBean?, from: String?) {
        val hostActivity = activity ?: return
        // The dialog is also skipped when ClickUtils.canClick() returns false.
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded || isDetached || !ClickUtils.canClick()) return
        val dialog = ShowYDGoldDialogFragment.newInstance()
        dialog.setData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, from)
        dialog.setButtonListener(object : ShowYDGoldDialogFragment.ButtonListener {
            override fun click(from: String?) {
                dialog.dismiss()
            }
        })
        enqueueDialog(dialog)
    }

    private fun showRandomGoldDialog(bean: GoldBean?, from: String?) {
        if (!isActivityGone() && bean != null && ClickUtils.canClick()) {
            val dialog = ShowRandomGoldDialogFragment.newInstance()
            // The third argument is the inverse of the bean's finish flag.
            dialog.setData(bean, RefreshHomeEvent.POSITION_HOME_MAIN, !bean.isIs_finish, from)
            enqueueDialog(dialog)
        }
    }

    private fun checkWithdrawGuide() {
        val hostActivity = activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed || !isAdded) {
            return
        }
        // When switch 47 is open, the first-withdraw guide and the user-info check are skipped
        // entirely.
        if (SwitchUtils.isOpen(47)) {
            checkRandomTxDialog()
            return
        }
        val userInfo = readMainUserInfo()?.data
        // When user info is null or the switch is off, the flow falls through to the random
        // withdraw dialog.
        if (userInfo != null && userInfo.isFirst_tx_switch) {
            showTxGuideDialog()
            return
        }
        DebugLogger.log("NewUserToAds ", "---提现引导弹窗，已引导---")
        checkRandomTxDialog()
    }

    /**
     * 初始化首页引导
     */
    private fun showHomeGuide() {
        // Status 1 hands the launcher to the guide helper. Any other value marks the guide flag as
        // shown and shows an interstitial ad instead.
        if (AdConfig.config?.userData?.bmCgStatus == 1) {
            activity?.let { GuideHomeHelper.getInstance(it).setLauncher(guideLauncher) }
        } else {
            SettingsStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            showInterstitialAd()
        }
    }

    /**
     * 展示倒计时弹窗，处理重复弹出逻辑
     * @param totalMillis 总倒计时毫秒数
     * @param dialogTitle 弹窗标题
     */
    private fun showCountDown(totalMillis: Long, dialogTitle: String) {
        // 判空：Fragment未附加到Activity或Activity已销毁，直接返回
        activity?.let {
            // The return inside let leaves the whole method. let yields Unit when the host is
            // still usable, so the elvis return runs only when activity is null.
            if (it.isFinishing || it.isDestroyed || !isAdded) return
        } ?: return

        if (ClickUtils.canClickWithinInterval()) {
            if (countDownDialog == null) {
                countDownDialog = CountDownDialogFragment.newInstance()
                countDownDialog?.show(childFragmentManager, "CountDownFragment", totalMillis, dialogTitle)
            } else if (!countDownDialog!!.isShowing()) {
                countDownDialog!!.show(childFragmentManager, "CountDownFragment", totalMillis, dialogTitle)
            }
            // 监听倒计时
            countDownDialog!!.setListener(this)
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWeChat() {
        if (activity == null) return
        try {
            // The flag is set before the launch attempt, so it stays true even when the launch
            // fails.
            AppConfig.instance.wechatShared = true
            val intent = activity!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // 未安装微信时没有启动 Intent
            startActivity(intent ?: throw ActivityNotFoundException())
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The share event is reported whatever the launch outcome was, including the not-installed
        // case.
        AnalyticsReporter.getInstance().report(activity, "count_share")
    }

    /**
     * 显示闯关活动弹窗
     */
    private fun showActivityRulesDialog() {
        val hostActivity = activity ?: return
        val builder: XPopup.Builder = DialogUtils.createBuilder(hostActivity)
        builder.ἔ(ScreenUtils.getScreenWidth(activity))

        val popupView: BasePopupView = LimitedActivityDialog(
            hostActivity,
            object : LimitedActivityDialog.LimitedActivityListener {
                override fun onCancel() {
                    var cash_rules_link = AdConfig.config?.ctivity_rules_link
                    // An empty or null link shows a toast and returns from onCancel without
                    // opening any page.
                    cash_rules_link = if (TextUtils.isEmpty(cash_rules_link)) {
                        ToastHelper.showToast("暂无链接")
                        return
                    } else {
                        cash_rules_link
                    }
                    val intent = Intent(activity, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("web_url", cash_rules_link)
                    bundle.putString("web_title", "闯关活动规则")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                override fun onPlay() {
                    //通知切换界面
                    EventBus.getDefault().ᛳ(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    AnalyticsReporter.reportEvent(
                        AppConfig.instance, "cg-popup-show", "cg-popup-click", "点击去玩玩"
                    )
                }

                override fun onDismiss() {
                    AnalyticsReporter.reportEvent(
                        AppConfig.instance, "cg-popup-show", "cg-popup-click", "点击关闭"
                    )
                }
            })
        builder.asCustom(popupView)
        popupView.show()

        val userData = AdConfig.config?.userData
        // Each user-type event is reported at most once, guarded by its stored flag. When isOld is
        // null, neither event is sent.
        if (userData?.isOld == false && !SettingsStore.getBoolean("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", false)) {
            AnalyticsReporter.reportEvent(
                AppConfig.instance, "cg-popup-show", "cg-popup-usertype", "新用户"
            )
            SettingsStore.putBoolean("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", true)
        } else if (userData?.isOld == true && !SettingsStore.getBoolean("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", false)) {
            AnalyticsReporter.reportEvent(
                AppConfig.instance, "cg-popup-show", "cg-popup-usertype", "老用户"
            )
            SettingsStore.putBoolean("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", true)
        }
    }

    /**
     * 清空签到数据
     */
    private fun clearSignInData(tradeStatus: Int) {
        // signInData is cleared only when a presenter exists. Otherwise it is kept, so a later
        // call can still remove it.
        if (signInData != null) {
            val presenter = homePresenter
            if (presenter != null) {
                presenter.removeSignIn(tradeStatus)
                signInData = null
            }
        }
    }

    /**
     * 能量耗尽弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // The popup is built once and cached. Later calls re-show the same instance, so its width
        // and click action are fixed at first use.
        if (energyOverPopup == null) {
            // getActivity()!! throws if the fragment is not attached when the popup is first
            // built.
            val builder: XPopup.Builder =
                DialogUtils.createBuilder(getActivity()!!)
            // For example, a 1080 px wide screen at 3x density gives 1080 - 120 = 960 px.
            val screenWidth: Int = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(40)
            builder.ἔ(screenWidth)
            val energyOverDialog = EnergyOverDialog(getActivity()!!) {
                // 调用接口
                ApiClient().request(RequestCallback({ }, { }))
            }
            builder.asCustom(energyOverDialog)
            energyOverPopup = energyOverDialog
        }
        energyOverPopup?.show()
    }
}
