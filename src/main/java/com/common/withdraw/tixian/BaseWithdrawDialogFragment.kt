/*
 * Hosts a data-bound withdraw dialog that subclasses fill in with a layout and a ViewModel type.
 * onCreateView prepares the window and inflates the binding, then onViewCreated creates the
 * ViewModel and runs initView, createObserver and initData in that order. LiveData events from the
 * ViewModel open the pay-binding popup, the verification dialog, the phone-state permission
 * request or a reward ad, and each of these reports back through a ViewModel call. An EventBus
 * CommonEvent with code 999, the same task id given to the reward ad, resumes the withdrawal.
 * Network-state observation starts once, shortly after the first resume.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.CommonEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DismissListener
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest

/**
 * 提现Dialog Fragment基类
 * [VM] ViewModel类型
 * [DB] DataBinding类型
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Called by notifyDismissListener from both dismiss() and dismissWithResult(); while null, no
     * one is told about a dismissal.
     */
    private var dismissListener: DismissListener? = null
    private var dismissResult: Any? = null

    //是否跳过onDismiss里的super.onDismiss
    private var dismissSkipped = false
    /**
     * Assigned in onViewCreated before initView runs, so reading it (or viewModel) earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    /**
     * Fetched on the first showRewardAd call and reused after that.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    //权限回调
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set in onCreateView; it is not valid before that point.
     */
    lateinit var mDatabind: DB
    /**
     * Holds only the delayed network-observer post from onVisible; onDestroy clears its queue so
     * that post cannot run after destruction.
     */
    private val handler = Handler()
    /**
     * Reset to true for each new view and cleared once the network observer is registered; it
     * gates both onVisible and dispatchNetState.
     */
    private var firstVisible = true


    //显示位置，默认居中
    private var gravity: Int = Gravity.CENTER

    /**
     * 创建ViewModel
     */
    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this fragment's store, and getVmClazz
        // supplies the VM class.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 是否跳过真正的dismiss执行
     */
    open fun isDismissSkipped(): Boolean = dismissSkipped

    /**
     * The listener is notified before the real dismissal, while the fragment is still attached.
     */
    public override fun dismiss() {
        //通知关闭监听器
        notifyDismissListener()
        super.dismiss();
    }

    /**
     * 获取布局文件ID
     */
    abstract fun layoutId(): Int

    /**
     * 初始化view
     */
    open fun initView(savedInstanceState: Bundle?) {
        //避免重复注册
        if (!EventBus.getDefault().isRegistered(this))
            // initView runs for every new view while onDestroyView unregisters, so this check only
            // stops a second registration on the same view.
            EventBus.getDefault().register(this)
        // requireActivity is safe here because onViewCreated only runs while attached.
        mViewModel.initActivity(requireActivity())
        //注册权限回调
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->

            onPermissionResult(this, result)
        }

    }

    /**
     * The result map is not inspected, so a denial also reports onPermissionChecked and the
     * ViewModel decides what to do next.
     */
    private fun onPermissionResult(
        fragment: BaseWithdrawDialogFragment<VM, DB>,
        result: Map<String, Boolean>?
    ) {
        fragment.mViewModel.onPermissionChecked()
    }

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 创建事件观察者
     */
    open fun createObserver() {
        // Registers six observers with the fragment as owner; a subclass that overrides this must
        // call super or these flows stop reacting.
        Log.e("WithdrawTag", "base-createObserver")

        mViewModel.payBindEvent().observe(this@BaseWithdrawDialogFragment, Observer { type ->
            onPayBindEvent(this@BaseWithdrawDialogFragment, type)
        })
        mViewModel.verifyEvent().observe(this@BaseWithdrawDialogFragment, Observer { needVerify ->
            onVerifyStateChanged(this@BaseWithdrawDialogFragment, needVerify)
        })
        mViewModel.permissionCheckEvent().observe(this@BaseWithdrawDialogFragment, Observer {
            onPermissionCheckRequested(this@BaseWithdrawDialogFragment, it)
        })
        mViewModel.placeholderEvent().observe(this@BaseWithdrawDialogFragment, Observer {
            onPlaceholderEvent(it)
        })

        // Any emission shows the ad; the Boolean value is not read.
        mViewModel.rewardAdEvent().observe(this@BaseWithdrawDialogFragment, Observer { should ->
            onRewardAdRequested(this@BaseWithdrawDialogFragment, should)
        })
        mViewModel.successEvent().observe(this@BaseWithdrawDialogFragment, Observer { requestAny ->
            onSuccessDialogType(this@BaseWithdrawDialogFragment, requestAny)
        })

    }

    private fun onSuccessDialogType(
        fragment: BaseWithdrawDialogFragment<VM, DB>,
        it: WithdrawRequest?
    ) {
        Log.e("WithdrawTag", "successDialogType:" + fragment.mViewModel.successDialogType())
        fragment.mViewModel.successDialogType()
    }

    private fun onRewardAdRequested(fragment: BaseWithdrawDialogFragment<VM, DB>, it: Boolean?) {
        val activity = fragment.requireActivity()
        // Task id 999 is the same code onContinueEvent waits for, which links the ad's completion
        // to resuming the withdrawal.
        fragment.showRewardAd(activity, 999)
    }

    /**
     * True when there is no activity, the activity is finishing or destroyed, or the fragment is
     * not added or is detached.
     */
    open fun isActivityGone(): Boolean {
        val act: Activity? = getActivity()
        return act == null || act.isFinishing || act.isDestroyed || !isAdded || isDetached
    }

    /**
     * Delay in milliseconds that onVisible waits before it starts observing network state;
     * subclasses may override it.
     */
    open fun lazyLoadTime(): Long = 300L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment has already built its dialog while it got the layout inflater, so the
        // window is normally available here.
        setupWindow()
        // attachToParent is false because DialogFragment places the root view into the dialog
        // itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData expressions in the layout update against this fragment's lifecycle.
        mDatabind.lifecycleOwner = this@BaseWithdrawDialogFragment
        return mDatabind.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-arms the one-time network observation for each new view.
        firstVisible = true
        // The ViewModel must exist before initView calls initActivity and before createObserver
        // observes its events.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but onVisible returns early after the first time.
        onVisible()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues a removal of this instance ahead of show's add, so an instance that is
            // already added is taken out before it is re-added. Exceptions, such as a commit after
            // state is saved, are printed and the dialog is simply not shown.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this@BaseWithdrawDialogFragment)
            ft.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending observeNetworkState post if the fragment is destroyed within
        // lazyLoadTime.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听器设置
     */
    fun setDismissListenerSetter(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    /**
     * 跳过标记为true时不执行super.onDismiss
     */
    override fun onDismiss(dialog: DialogInterface) {
        // When isDismissSkipped() returns true, DialogFragment's own dismissal handling is
        // bypassed.
        if (!isDismissSkipped()) {
            super.onDismiss(dialog)
        }
    }


    /**
     * Hook that only receives states delivered after the first observation has been set up.
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    open fun showVerifyDialog(verifyContent: String) {
        val verifyDialog = CommonDialog(getActivity(), true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val contentView: View = View.inflate(getActivity(), R.layout.dialog_withdraw_verify, null)

        val msgV: TextView = contentView.findViewById<TextView>(R.id.tv_msg)
        val btnVerify: TextView = contentView.findViewById<TextView>(R.id.verify_btn)
        val closeIv: ImageView = contentView.findViewById<ImageView>(R.id.closeIv)
        // Html.fromHtml lets verifyContent carry markup such as bold or coloured spans.
        msgV.text = Html.fromHtml(verifyContent)

        btnVerify.setOnClickListener { v -> onVerifyConfirmClick(verifyDialog, this, v) }

        closeIv.setOnClickListener { v -> onVerifyCancelClick(verifyDialog, v) }

        verifyDialog.setView(contentView)
        // Avoids calling show on a dialog that is already visible.
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
    }

    private fun onVerifyConfirmClick(
        verifyDialog: CommonDialog,
        fragment: BaseWithdrawDialogFragment<VM, DB>,
        v: View
    ) {
        verifyDialog.dismiss()
        // The dialog closes first, then the withdrawal proceeds.
        fragment.mViewModel.startWithdraw()
    }


    private fun onVerifyCancelClick(verifyDialog: CommonDialog, v: View) {
        verifyDialog.dismiss()
    }

    /**
     * 设置可见
     */
    private fun onVisible() {
        //只在首次可见时初始化
        if (lifecycle.currentState != Lifecycle.State.STARTED || !firstVisible) {
            return
        }
        // With the default of 300, network observation starts 300 ms after the first resume.
        handler.postDelayed({ observeNetworkState(this@BaseWithdrawDialogFragment) }, lazyLoadTime())
    }

    private fun observeNetworkState(fragment: BaseWithdrawDialogFragment<VM, DB>) {
        // The post can fire after the activity has finished, so a gone host skips registration.
        if (fragment.isActivityGone()) {
            return
        }

        // Any state delivered before firstVisible is cleared on the next statement is dropped by
        // dispatchNetState.
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(
            fragment
        ) { netState -> dispatchNetState(fragment, netState) }
        fragment.firstVisible = false
    }

    private fun dispatchNetState(fragment: BaseWithdrawDialogFragment<VM, DB>, netState: NetState) {
        if (!fragment.firstVisible) {
            fragment.onNetworkStateChanged(netState)
        }
    }


    private fun setupWindow() {
        val dialog = dialog
        val window: Window? = dialog?.window
        val act: Activity? = getActivity()


        // Without an activity or a window, no style is applied and the dialog keeps its defaults.
        if (act == null || window == null) return
        // Neither a touch outside nor the back key closes the dialog, so closing goes through
        // dismiss or dismissWithResult.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = gravity
        //透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // 设置背景变暗程度
        window.setDimAmount(0.82f)
        // Full screen width, placed by the gravity field (centre by default).
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT


        // The attributes are edited as a copy and take effect only when passed back here.
        window.setAttributes(layoutParams)
    }


    private fun onPayBindEvent(fragment: BaseWithdrawDialogFragment<VM, DB>, type: Int) {
        Log.e("WithdrawTag", "base-收到事件")
        fragment.showPayBindDialog(type)
    }

    /**
     * 该事件不做处理
     */
    private fun onPlaceholderEvent(should: Boolean?) {}

    /**
     * UI事件：权限检查请求
     */
    private fun onPermissionCheckRequested(fragment: BaseWithdrawDialogFragment<VM, DB>, should: Boolean?) {
        fragment.requestPhoneStatePermission()
    }

    /**
     * UI事件：验证状态变化
     */
    private fun onVerifyStateChanged(fragment: BaseWithdrawDialogFragment<VM, DB>, needVerify: Boolean?) {
        // The Boolean from the event is ignored; the ViewModel's current request decides. A null
        // request or needVerify() false starts the withdrawal at once, otherwise the verification
        // dialog is shown.
        val verifyInfo: WithdrawRequest? = fragment.mViewModel.withdrawRequest()
        if (verifyInfo == null || !verifyInfo.needVerify()) {
            fragment.mViewModel.startWithdraw()
        } else {
            // 显示验证弹窗
            val msg: String? = fragment.mViewModel.withdrawRequest()?.verifyContent()
            // Throws if the request needs verification but verifyContent() is null.
            fragment.showVerifyDialog(msg!!)
        }
    }

    /**
     * UI事件：显示支付绑定弹窗
     */
    private fun showPayBindDialog(type: Int) {
        val act: FragmentActivity? = getActivity()
        if (act == null) return
        val xPopup: XPopup.Builder = XPopup.Builder(act)
        val customDialog: PayBindDialog =
            PayBindDialog(act, type, { it ->
                if (it == 2) {
                    mViewModel.bindPayTypeTwo()
                } else {
                    mViewModel.bindOtherPayType()
                }
            })
        xPopup.asCustom(customDialog)
        customDialog.show()
    }

    /**
     * 请求并申请READ_PHONE_STATE权限
     */
    private fun requestPhoneStatePermission() {
        val act: Activity? = getActivity()
        if (act == null) return
        val toRequest: ArrayList<String> = ArrayList()

        // Only READ_PHONE_STATE is checked, so the list holds zero or one entry.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            toRequest.add(Manifest.permission.READ_PHONE_STATE)

        // If it is already granted, the ViewModel is told at once, just as the launcher callback
        // would tell it after a prompt.
        if (toRequest.size == 0) {
            mViewModel.onPermissionChecked()
            return
        }
        // If initView has not registered the launcher yet, nothing is requested and
        // onPermissionChecked is not called.
        if (permissionLauncher != null) {
            permissionLauncher!!.launch(toRequest.toTypedArray<String>())
        }
    }

    fun showRewardAd(activity: Activity, taskId: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val adRequest: RewardAdRequest = RewardAdRequest(activity, 5000)
        adRequest.setup(taskId, "", "")
        adRequest.setCallback(null)
        // The outcome comes back through RewardAdCallback and, for this flow, through the
        // CommonEvent handled in onContinueEvent.
        adPresenter?.showAd(activity, adRequest.config(), RewardAdCallback(adRequest))
    }


    /**
     * The result is stored and the listener notified before closing. dismissAllowingStateLoss
     * still works after onSaveInstanceState, and any other exception is printed instead of thrown.
     */
    open fun dismissWithResult(result: Any? = null) {
        dismissResult = result
        notifyDismissListener()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyDismissListener() {
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }


    /**
     * 接收奖励广告回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(registerEvent: CommonEvent?) {
        if (registerEvent == null) return
        // Events with any code other than 999 are ignored, because other senders share this bus.
        val what: Int? = registerEvent.code()
        if (what != 999) return
        // Mode 0 calls continueWithdraw and mode 1 calls continueModeOneWithdraw, both with the
        // current request; any other mode does nothing.
        val flow: Int = mViewModel.withdrawMode()
        if (flow == 0) {
            mViewModel.continueWithdraw(mViewModel.withdrawRequest())
        } else if (flow == 1) {
            mViewModel.continueModeOneWithdraw(mViewModel.withdrawRequest())
        }
    }
}
