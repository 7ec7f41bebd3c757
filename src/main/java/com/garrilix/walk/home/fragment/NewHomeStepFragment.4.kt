package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.event.EventPositions
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowRandomGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.model.HomeModel
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.CaptchaListener
import java.util.LinkedList
import java.util.Queue
import unnamed.AlipayBindHelper
import unnamed.AnalyticsReporter
import unnamed.CashoutCallback
import unnamed.CountDownListener
import unnamed.DebugLogger
import unnamed.DialogCallback
import unnamed.HomeStepEvents
import unnamed.HomeStepListener
import unnamed.HomeStepObserver
import unnamed.SettingsStore

/**
 * Dialogs reach the screen one at a time through dialogQueue; currentDialog is the one open, and
 * HomeActivity.dialogType is 4 while it is open and 0 after it closes.
 */
class NewHomeStepFragment : BaseFragment(), CountDownListener<Long>, HomeStepObserver, DialogCallback,
    HomeStepEvents, HomeStepListener, CashoutCallback {

    companion object {
        /**
         * Shared by every instance; resetFlags clears it for all of them.
         */
        var isFlag = false

        var globalFlag = false
            private set

        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
    }

    private var txGuideDialog: TxGuideDialogFragment? = null
    private var currentDialog: BaseDialogFragment? = null
    private var loadingPopup: BasePopupView? = null
    private var adPresenter2: AdPresenter? = null
    private var isAdLoaded = false
    private var cgFlowShown = false
    private var isAutoShow = false
    private var isAdShowing = false

    private var defaultDialogType: Int? = null

    private var authStep = 0

    private var taskBean: HomeTask.DataBean.ListBean? = null
    private var goldAnimationShown = false
    private var guideLauncher: ActivityResultLauncher<Intent>? = null
    private var cashoutStartTime: Long = 0L
    private var retryCount = 0
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    private var pendingPosition: Int = 0

    private var adTaskId: String? = null
    private var hasShownPayBind = false
    private var isDone = false
    private var extraAdPending = false
    private var isGuideShown = false
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    private var hbyFlowShown = false
    private var extraDialogDismissed = false

    private var dailyGold: NewerSevenSignInBean.DailyGold? = null
    private var lastEventId: String? = null
    private val logTag = ""
    private var bindAccount: String = ""
    private var isFirstLaunch: Boolean = false
    private var guideActive = false
    private var captchaListener: CaptchaListener? = null
    private var countDownDialog: CountDownDialogFragment? = null
    private var activityTag: String? = null
    private var isVisibleToUser = false
    private var isHandled = false
    private var homeModel: HomeModel? = null
    private var adHelper: AlipayBindHelper? = null
    private var payBindPopup: BasePopupView? = null
    private var activity: Activity? = null

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestPhonePermission() {
        val permissions = ArrayList<String>()
        // With no activity nothing is checked or requested.
        val context = activity ?: return
        // From API 30 the phone number is gated by READ_PHONE_NUMBERS rather than
        // READ_PHONE_STATE.
        val permissionName = if (Build.VERSION.SDK_INT >= 30) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissionName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(permissionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissions.size == 0) {
            // An empty operator or mobile falls back to message auth with empty arguments.
            YiDunAuthManager.getInstance().verifyPhone { operator, mobile ->
                if (operator.isNotEmpty() && mobile.isNotEmpty()) {
                    requestReward(operator, mobile)
                } else {
                    openMessageAuth("", "")
                }
            }
        } else {
            // The result arrives in onRequestPermissionsResult with request code 1000.
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    private fun showGoldDialog(type: String, title: String?, desc: String?) {
        DebugLogger.d(logTag, "showGoldDialog isVisible = $visibleFlag")
        // Once the activity is usable the method returns whether or not the gold gate passed; the
        // "return" log below appears only for a missing or closing activity.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded) {
            if (ClickUtils.isGoldAllowed()) {
                // Clearing currentDialog lets enqueueDialog show the queue head now rather than
                // after the open dialog's dismiss.
                currentDialog = null
                val goldDialog = GoldDialogFragment.newInstance()
                goldDialog.setParams(
                    type,
                    lastEventId,
                    EventPositions.HOME_STEP,
                    title,
                    desc,
                    RefreshHomeEvent.POSITION_HOME_MAIN,
                    "运动界面弹窗"
                )
                enqueueDialog(goldDialog)
            }
            return
        }
        DebugLogger.d(logTag, "showGoldDialog return ")
    }

    private fun showLmkGoldResultDialog(
        goldBean: GoldBean,
        sourcePosition: String
    ) {
        if (isActivityGone()) {
            return
        }
        // This source position skips the frequency gate.
        if (ClickUtils.isLmkAllowed() || sourcePosition == "零门槛红包领取") {
            val lmkGoldResultDialog = NewLmkGoldResultDialogFragment.newInstance()
            lmkGoldResultDialog.setData(goldBean, RefreshHomeEvent.POSITION_HOME_MAIN, sourcePosition)
            lmkGoldResultDialog.setResultCallback { position ->
                this.onLmkResult(goldBean, position)
            }
            enqueueDialog(lmkGoldResultDialog)
        }
    }

    private fun showTxGuideDialog() {
        if (ClickUtils.isTxGuideAllowed()) {
            // A single instance is reused, so isShowing stops a second show while it is open.
            if (txGuideDialog == null) {
                txGuideDialog = TxGuideDialogFragment.newInstance()
            }
            if (!txGuideDialog!!.isShowing()) {
                DebugLogger.i("NewUserToAds ", "---提现引导弹窗---")
                val today = DateUtils.getCurrentDate()
                // Today's date is saved each time the guide is shown.
                SettingsStore.putString("KEY_STEP_TX_DIALOG", today)
                txGuideDialog!!.show(childFragmentManager, "TxGuideDialog")
                AnalyticsReporter.get().report(AppConfig.instance, "count_show_tx_yd")
            }
            // Set on every allowed call, even when the dialog was already showing.
            txGuideDialog!!.setPositionCallback { position -> handlePermissionResult(position) }
        }
    }

    private fun isActivityGone(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded || isDetached
    }

    private fun requestFloatingHb() {
        if (homeModel == null) {
            // Created once and reused; later calls only send a new request.
            val listener = object : HomeStepEvents {
                override fun onRewardRequest(errMsg: String) {
                    // Replies can arrive after the fragment is gone, so both callbacks stop early
                    // then.
                    if (isUnavailable()) {
                        return
                    }
                    DebugLogger.d(
                        logTag,
                        "FloatingHbModel errMsg = $errMsg"
                    )
                }

                override fun onGoldReceived(goldBean: GoldBean, msg: String) {
                    if (isUnavailable()) {
                        return
                    }
                    val gold: Int = goldBean.gold
                    showGoldResult(gold.toString() + "")
                }
            }
            homeModel = HomeModel(listener)
        }
        homeModel!!.request()
    }

    // 重置状态的方法
    private fun resetFlags() {
        cgFlowShown = false
        goldAnimationShown = false
        isDone = false
        hbyFlowShown = false
        extraAdPending = false
        // Unlike the others, isFirstLaunch and isAdLoaded are set to true here.
        isFirstLaunch = true
        isAdLoaded = true
        hasShownPayBind = false
        isAdShowing = false
        isAutoShow = false
        isFlag = false
    }

    private fun initWithdrawWay(savedInstanceState: Bundle?) {
        // getInt returns 1 when the key is absent, so this is null only when there are no
        // arguments.
        defaultDialogType = arguments?.getInt("newer_red_packet_withdraw_way", 1)
        // The saved state is read only when the fragment has no arguments.
        if (savedInstanceState != null && defaultDialogType == null) {
            defaultDialogType = savedInstanceState.getInt("newer_red_packet_withdraw_way", 1)
        }
        if (defaultDialogType == null) {
            defaultDialogType = 1
        }
    }

    private fun showWithdrawFragment(needSign: Boolean) {
        val fragment = WithdrawFragment.newInstance()
        fragment.setDismissListener(HomeDismissListener())
        // Outside HomeActivity a null manager is passed.
        fragment.showFragment(if (activity is HomeActivity) (activity as HomeActivity?)!!.supportFragmentManager else null)
    }

    /**
     * 添加弹窗到队列按顺序显示
     */
    private fun enqueueDialog(dialog: BaseDialogFragment?) {
        // Null adds nothing and only tries to show the next queued dialog; the dismiss callback
        // uses this.
        if (dialog != null) {
            dialogQueue.offer(dialog)
            DebugLogger.i(logTag, "加入队列 size = " + dialogQueue.size)
        }
        DebugLogger.i(
            logTag,
            "addDialogToFifoShow  currentDialog = $currentDialog isOnSaveStatus = $guideActive"
        )
        // Nothing leaves the queue while a dialog is open or guideActive is true; on an empty
        // queue currentDialog stays null.
        if (currentDialog == null && !guideActive) {
            currentDialog = dialogQueue.poll()
            DebugLogger.i(logTag, "读取队列 size = " + dialogQueue.size)
            val shownDialog = currentDialog
            if (shownDialog != null) {
                // shownDialog is kept because currentDialog is reassigned before this callback
                // runs.
                shownDialog.setDismissCallback {
                    // After these reward dialogs close, queued ad dialogs of type 1 are dropped
                    val dropQueuedAds = if (shownDialog is ShowGoldDialogFragment) {
                        // Closing a sign-position gold dialog opens the sign-in dialog, and queued
                        // ad dialogs are kept.
                        if (shownDialog.getPosition() == RefreshHomeEvent.POSITION_HOME_SIGN) {
                            showSignInDialog()
                        }
                        false
                    } else {
                        shownDialog is NewLmkGoldResultDialogFragment ||
                            shownDialog is ShowYDGoldDialogFragment && !shownDialog.isAdRequested() ||
                            shownDialog is ShowRandomGoldDialogFragment && !shownDialog.isAdRequested
                    }
                    if (dropQueuedAds) {
                        // dialogQueue is created as a LinkedList, so this cast holds; the iterator
                        // lets entries be removed while looping.
                        val iterator = (dialogQueue as LinkedList<BaseDialogFragment>).iterator()
                        while (iterator.hasNext()) {
                            val queuedDialog = iterator.next()
                            if (queuedDialog is QueueDialogFragment && queuedDialog.type == 1) {
                                iterator.remove()
                            }
                        }
                    }
                    DebugLogger.i(logTag, "$shownDialog 关闭弹窗监听")
                    HomeActivity.dialogType = 0
                    // Cleared before the re-entry so the next queued dialog can be shown.
                    currentDialog = null
                    enqueueDialog(null)
                    DebugLogger.i("GoldDialogFragment", "关闭弹窗监听")
                }
                if (currentDialog is GoldDialogFragment) {
                    DebugLogger.i(logTag, "显示GoldDialogFragment弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    (currentDialog as GoldDialogFragment).show(childFragmentManager, logTag)
                } else if (currentDialog is ShowGoldDialogFragment) {
                    DebugLogger.i(logTag, "显示ShowGoldDialogFragment弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    (currentDialog as ShowGoldDialogFragment).show(childFragmentManager, logTag)
                } else {
                    DebugLogger.i(logTag, "显示" + currentDialog!!.javaClass.simpleName + "弹窗")
                    HomeActivity.dialogType = 4 // HomeActivity的状态
                    currentDialog!!.show(childFragmentManager, logTag)
                }
            }
        }
    }

    private fun showQueueDialog(codeId: Int) {
        // When dialogs are blocked the ad dialog is never queued.
        if (AppConfig.instance.isDialogBlocked()) {
            return
        }
        val fragment: QueueDialogFragment = QueueDialogFragment.newInstance()
        val callback: QueueDialogFragment.ViewCallback = object : QueueDialogFragment.ViewCallback {
            override fun getLayout(): Int {
                return R.layout.dialog_empty_layout
            }

            override fun bindView(dialog: Dialog, view: View) {
                view.setOnClickListener {
                    // Failures while dismissing on tap are ignored.
                    try {
                        fragment.dismissDialog(true)
                    } catch (e: Exception) {
                    }
                }
                // The ad is requested only when the dialog view is bound, that is, once this
                // dialog reaches the front of the queue.
                AdPresenter.get(activity).show(
                    activity,
                    codeId,
                    AdFailListener(fragment)
                )
            }
        }
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        fragment.setViewCallback(callback)
        fragment.setCancelable(true)
        enqueueDialog(fragment)
    }

    private fun showQueueDialogWithAd(codeId: Int) {
        // Checked when queued, not when shown; requireActivity below throws if the fragment has
        // been detached by the time the view is bound.
        if (isActivityGone()) {
            return
        }
        val fragment: QueueDialogFragment = QueueDialogFragment.newInstance()
        val callback: QueueDialogFragment.ViewCallback = object : QueueDialogFragment.ViewCallback {
            override fun getLayout(): Int {
                return R.layout.dialog_empty_layout
            }

            override fun bindView(dialog: Dialog, view: View) {
                // As above, the ad starts only when this queued dialog is actually shown.
                InterFullSinglePresenter.getInstance(requireActivity()).showAd(
                    codeId,
                    AdErrorListener(codeId, this@NewHomeStepFragment, fragment),
                    requireActivity()
                )
                view.setOnClickListener {
                    runCatching {
                        fragment.dismissDialog(true)
                    }
                }
            }
        }
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        fragment.setViewCallback(callback)
        fragment.setCancelable(true)
        enqueueDialog(fragment)
    }
}
