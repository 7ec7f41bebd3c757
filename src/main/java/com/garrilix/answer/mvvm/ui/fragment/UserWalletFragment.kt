/*
 * Drives a wallet screen that loads the user's balance and a list of withdrawal rules from
 * UserWalletViewModel, then walks a tapped rule through a chain of checks before submitting it.
 * Each async step reports back through a LiveData observer or an EventBus subscription, and most
 * handlers re-enter checkBindAndWithdraw or submitWithdraw. The flow is therefore a loop over
 * shared state: selectedRule, selectedPosition, withdrawResult, withdrawType and withdrawStarted.
 * A tap on a payable rule checks balance, account binding and optional phone or captcha
 * verification, then submits in two phases, "1" then "2", with an optional reward ad between them.
 * Rules not yet payable send the user to an answering screen through goNextStep, gated by
 * bmCgStatus and lives, while needRefresh defers a reload to the next onResume.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthManager
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.CloseNewWithdrawEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DataReloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AlipayBindHelper
import unnamed.ActivityHelper
import unnamed.BottomADParam
import unnamed.CashoutCallback
import unnamed.DebugLogger
import unnamed.DensityUtils
import unnamed.AdEventHelper
import unnamed.RewardAdCallback
import unnamed.RewardAdRequest
import unnamed.SingleClick
import unnamed.StatusBarHelper
import unnamed.ViewPaddingUtils
import unnamed.click

/**
 * Implements DataReloadable so reloadData reloads the wallet info, and unnamed.CashoutCallback so
 * walletHelper can report bind results back through onBindZfbSuccess and onBindZfbFailed.
 */
class UserWalletFragment :
    BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    DataReloadable,
    unnamed.CashoutCallback {

    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * The rule the user last tapped to withdraw. Its flags (jlsp_num, is_verify_phone,
     * is_verify_captcha) are cleared in place as each step passes, so re-entering
     * checkBindAndWithdraw skips steps already done.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * Adapter position of selectedRule; stays -1 until the first withdraw tap.
     */
    private var selectedPosition: Int = -1
    private var captchaListener: CaptchaListener? = null
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * False while the first submit phase is pending. onWithdrawResult sets it on the first
     * non-null result, after which submitWithdraw sends status "2" instead of "1" and a further
     * non-null result counts as completed.
     */
    private var withdrawStarted = false
    /**
     * Set to 1 or 2 in checkBindAndWithdraw from the bind flags and rule price, then sent as the
     * submit type and passed to the account dialog; -1 before any choice.
     */
    private var withdrawType = -1
    private var walletHelper: AlipayBindHelper? = null
    /**
     * Set before leaving for another screen so onResume reloads the wallet info once on return,
     * then clears it.
     */
    private var needRefresh = false
    /**
     * Last wallet info received, cached so click handlers can read balance, bind flags, bmCgStatus
     * and lives without waiting for a reload; several handlers patch it locally after a step
     * succeeds.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Built once on first use and reused on later shows, like energyOverDialog below.
     */
    private var limitedActivityDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // Runs from initView; whenever the verify callback fires while the fragment is still
        // usable, the message-auth screen is opened.
        activity ?: return
        YiDunAuthManager.getInstance().verify(activity!!) {
            if (!isInvalid()) {
                launchMessageAuth()
            }
        }
    }

    private fun setupStatusBar() {
        StatusBarHelper.setTransparent(activity)
        StatusBarHelper.setLightMode(activity)
        // Pads flStatusBar by the status bar height so content does not sit under the transparent
        // bar.
        ViewPaddingUtils.setPaddingTop(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvTask.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp(13), 0, false))
            adapter = withdrawTaskAdapter
            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
            // Only stv_status_btn is registered as a child click view, and withdraw_status picks
            // the action: 1 leaves to earn progress and flags a reload on return, 2 starts a
            // withdraw from the tapped rule. Other statuses do nothing.
            withdrawTaskAdapter.setOnItemChildClickListener { _, view, position ->
                val item = withdrawTaskAdapter.getItem(position)
                when (view.id) {
                    R.id.stv_status_btn -> {
                        when (item.withdraw_status) {
                            1 -> { // 去完成
                                needRefresh = true
                                goNextStep()
                            }

                            2 -> { // 去提现
                                // Reset so the first submit for this rule goes out as phase "1"
                                // even if an earlier rule reached phase "2".
                                withdrawStarted = false
                                selectedRule = item
                                selectedPosition = position
                                checkBindAndWithdraw()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initClickEvents() {
        mDatabind.apply {
            ivBack.click {
                if (activity != null && !activity!!.isDestroyed) {
                    activity?.finish()
                }
            }
            tvWithdrawDetail.click {
                RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
            }
            tvBtnWithdraw.click {
                if (activity == null) return@click
                // Tags the navigation with this fragment's name; onFinishNewWithdrawEvent reloads
                // only for close events carrying the same tag.
                RouterUtils.navigate(
                    "/b_walk_feed/NewWithDrawActivity",
                    bundleOf(Pair("skip_from_new_withdraw_dialog", "UserWalletFragment"))
                )
            }
            refreshLayout.setOnRefreshListener {
                loadWithdrawData()
                // Stops the spinner after 4 s even if no result arrives; handleWithdrawInfo
                // normally stops it earlier.
                mDatabind.root.postDelayed({
                    if (!isInvalid()) refreshLayout.setRefreshing(false)
                }, 4_000)
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // Each ViewModel stream is routed to one handler, with the fragment itself as
            // lifecycle owner.
            resultLive.observe(this@UserWalletFragment) { r -> handleWithdrawInfo(r) }
            withdrawResultLive.observe(this@UserWalletFragment) { r -> onWithdrawResult(r) }
            bmStatusLive.observe(this@UserWalletFragment) { onBmStatusResult(it) }
            freeEnergyLive.observe(this@UserWalletFragment) { onFreeEnergyResult(it) }
            bindWxLive.observe(this@UserWalletFragment) { onBindWxResult(it) }
            verifyPhoneLive.observe(this@UserWalletFragment) { onVerifyPhoneResult(it) }
            yiDunLive.observe(this@UserWalletFragment) { onYiDunVerifyResult(it) }
            captchaErrorLive.observe(this@UserWalletFragment) { onCaptchaVerifyError(it) }
        }
    }

    override fun initData() {
        mDatabind.apply {
            // Exposes the fragment to the layout binding as its click variable.
            click = this@UserWalletFragment
        }
        loadWithdrawData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so the subscribers below only run
        // while the view exists.
        EventBus.getDefault().register(this)
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        // This fragment is the CashoutCallback that receives the bind outcome.
        walletHelper = AlipayBindHelper(context, this)

        setupStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initClickEvents()
    }

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isInvalid()) return
        if (event == null || TextUtils.isEmpty(event.code)) {
            return
        }
        // Only codes tagged with BIND_WX are used; position is compared as a string, so BIND_WX is
        // turned into one first.
        if (TextUtils.equals(event.position, "" + EventPositions.BIND_WX)) {
            mViewModel.bindWx(event.code)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNewWithdrawEvent(event: CloseNewWithdrawEvent?) {
        if (isInvalid() || event == null) {
            return
        }
        if (TextUtils.equals(event.from, "UserWalletFragment")) {
            DebugLogger.log("UserWalletFragment", "close_new_withdraw_dialog  ${event.from}")
            loadWithdrawData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoinEvent(event: RefreshWithdrawCoinEvent?) {
        if (isInvalid() || event == null) {
            return
        }
        DebugLogger.log("UserWalletFragment", "refresh_coin_from_withdraw_page")
        loadWithdrawData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 is the request code used by requestPhonePermissions. The token request runs whether
        // or not the permission was granted, and an empty token or operator falls back to
        // launchMessageAuth.
        if (requestCode == 1000) {
            YiDunAuthManager.getInstance().requestPermission { token, operator ->
                if (token.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isInvalid()) mViewModel.bindPhone(token, operator)
                } else if (!isInvalid()) {
                    launchMessageAuth()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadWithdrawData()
            needRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isInvalid()) return
        if (event == null) {
            return
        }
        // After a successful user verification, reload and resume the current rule's submit;
        // withdrawStarted decides which phase goes out.
        if (event.isSuccess) {
            loadWithdrawData()
            submitWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: WithdrawEvent?) {
        if (event == null) return
        // REWARD_AD is the position showRewardAd sets on its request. Clearing jlsp_num on both
        // copies keeps a later pass from showing the ad again, and submitWithdraw() without
        // checkCaptcha sends the next phase directly.
        if (event.position == EventPositions.REWARD_AD) {
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
            submitWithdraw()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unnamed.ActivityHelper.setup()
    }

    private fun handleWithdrawInfo(apiResult: ApiResult<AnswerWithdrawBean.Result>?) {
        mDatabind.apply {
            // setApiResult and stopping the spinner run before the guard below, so they happen
            // even for a null result or a fragment that is going away.
            setApiResult(apiResult)
            refreshLayout.setRefreshing(false)
        }
        if (isInvalid() || apiResult == null) return
        // Replaced for every status, so a non-success result overwrites the cached info with
        // whatever data it carries.
        withdrawResult = apiResult.data
        mDatabind.tvWithdrawMoney.text = withdrawResult?.money
        when (apiResult.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.apply {
                    tvLevelTitle.text = levelWithdraw?.title
                    tvLevelDesc.setText(levelWithdraw?.desc)
                    // The rule container and tvNoData use the same emptiness test, so on success
                    // exactly one of them is visible: an empty or null rule_list shows tvNoData.
                    val isShowRule = !levelWithdraw?.rule_list.isNullOrEmpty()
                    flRuleContainer.visibility = if (isShowRule) View.VISIBLE else View.GONE
                    withdrawTaskAdapter.setNewData(levelWithdraw?.rule_list)
                    tvNoData.visibility =
                        if (levelWithdraw?.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }

            else -> mDatabind.tvNoData.gone()
        }
    }

    override fun reloadData() = loadWithdrawData()

    private fun loadWithdrawData() {
        mViewModel.requestWithdrawInfo()
    }

    override fun onBindZfbSuccess() {
        if (isInvalid()) return
        ToastHelper.show("绑定支付宝成功")
        if (selectedRule == null) {
            return
        }
        // If the bind was started from a rule tap, bind_zfb is marked locally and the check
        // re-runs, now taking the bind_zfb-true branch with withdrawType 2 instead of binding
        // again.
        withdrawResult?.bind_zfb = true
        checkBindAndWithdraw()
    }

    override fun onBindZfbFailed(errorMsg: String) {
        if (isInvalid()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    private fun checkPermissionThenRequest() {
        if (isInvalid()) return
        // When ClickUtils.canRequestPermission refuses, the request is dropped silently.
        if (!ClickUtils.canRequestPermission()) return
        requestPhonePermissions()
    }

    private fun launchMessageAuth() {
        try {
            // The target activity is looked up by class name at run time, so a missing class or a
            // failed start is caught and only printed. BIND_WX is the same position onBindWxEvent
            // filters on.
            val intent = Intent(
                activity,
                Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            intent.putExtra("position", EventPositions.BIND_WX)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermissions() {
        val permissions = mutableListOf<String>()
        if (context == null) return
        // From Build.VERSION_CODES.R on, the phone number permission is READ_PHONE_NUMBERS;
        // earlier versions use READ_PHONE_STATE.
        val stateName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.Manifest.permission.READ_PHONE_NUMBERS
            } else {
                android.Manifest.permission.READ_PHONE_STATE
            }
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    stateName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(stateName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Already granted: request the token now. Otherwise ask the system with code 1000, and
        // onRequestPermissionsResult runs the same token request.
        if (permissions.isEmpty()) {
            YiDunAuthManager.getInstance().requestPermission { token, operator ->
                if (token.isNotEmpty() && operator.isNotEmpty()) {
                    if (!isInvalid()) mViewModel.bindPhone(token, operator)
                } else {
                    if (!isInvalid()) {
                        launchMessageAuth()
                    }
                }
            }
        } else {
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkBindAndWithdraw() {
        // Balance check first. A null balance counts as 0, so any rule with money above 0 is
        // refused; for example rule money 0.5 against balance "0.3" shows the insufficient-balance
        // toast and stops.
        val ruleMoney = selectedRule?.money ?: 0F
        val userMoney = withdrawResult?.money?.toFloat()
        if (ruleMoney > userMoney ?: 0F) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb
        val rulePrice = selectedRule?.money ?: 0F
        activity ?: return
        when {
            // Taken unless both bind flags are false; a null flag counts as not false. Example:
            // bind_zfb false, bind_wx true, money 0.2 gives withdrawType 2 and starts
            // walletHelper.bind(); the same flags with money 1.0 give withdrawType 1 and go on to
            // verification. bind_zfb true gives withdrawType 2 whatever the price.
            !(bindZfb == false && bindWx == false) -> {
                if (bindZfb == false) {
                    if (rulePrice < 0.3) {
                        withdrawType = 2
                        AppConfig.setVerifying(true)
                        walletHelper?.bind()
                        return
                    } else {
                        withdrawType = 1
                        if (bindWx == false) {
                            AppConfig.setVerifying(true)
                            mViewModel.withdraw(activity!!)
                            return
                        }
                    }
                } else {
                    withdrawType = 2
                }
                // Phone verification runs only when is_verify_phone is 1; onVerifyPhoneResult
                // clears it and submits, so it is asked once per rule.
                val verifyPhone = selectedRule?.is_verify_phone?.toInt()
                if (verifyPhone == 1) {
                    verifyBeforeWithdraw()
                } else {
                    submitWithdraw()
                }
            }

            else -> {
                // Neither flag bound: below 0.3 the bind goes through walletHelper, otherwise
                // through mViewModel.withdraw. withdrawType is left as it was, and
                // onBindZfbSuccess and onBindWxResult both re-enter this method after marking
                // their flag.
                AppConfig.setVerifying(true)
                if (rulePrice < 0.3) {
                    walletHelper?.bind()
                } else {
                    mViewModel.withdraw(activity!!)
                }
            }
        }
    }

    private fun onWithdrawResult(it: WithdrawResultBean.Result?) {
        if (isInvalid()) return
        // First phase: a non-null result moves to phase 2, through the reward ad when jlsp_num is
        // 1, else through submitWithdraw(true), which may stop at a captcha. A null first result
        // leaves withdrawStarted false, so the next attempt starts at phase 1 again.
        if (!withdrawStarted) {
            withdrawStarted = it != null
            if (it != null) {
                val isJlspNum = selectedRule?.jlsp_num?.toInt() == 1
                if (isJlspNum) {
                    showRewardAd()
                } else {
                    submitWithdraw(true)
                }
            }
        } else {
            if (it != null) {
                // Second phase succeeded: show the account dialog for the chosen withdrawType and
                // reload the balance now; needRefresh also reloads on the next resume.
                needRefresh = true
                showWithdrawAccountDialog(withdrawType)
                loadWithdrawData()
            } else {
                if (!TextUtils.isEmpty(null)) {
                    ToastHelper.show("")
                }
            }
        }
    }

    private fun submitWithdraw(checkCaptcha: Boolean = false) {
        // With checkCaptcha set, a rule needing a captcha detours: big rules show the verify
        // dialog in captcha mode, others go straight to showCaptcha, and onYiDunVerifyResult later
        // resumes the flow.
        if (checkCaptcha && selectedRule?.is_verify_captcha == true) {
            if (selectedRule?.is_big == true) {
                showVerifyDialog(2)
            } else {
                showCaptcha()
            }
            return
        }
        mViewModel.submitWithdraw(
            submitStatus = if (!withdrawStarted) "1" else "2",
            ruleId = selectedRule?.withdraw_id.toString(),
            type = withdrawType.toString()
        )
    }

    /**
     * captchaState 2 sends the verify button to the captcha; any other value sends it to the
     * phone-permission path.
     */
    private fun showVerifyDialog(captchaState: Int) {
        if (isInvalid() || activity == null) {
            return
        }
        val dialog = CommonDialog(activity, true).apply {
            setCanceledOnTouchOutside(true)
        }
        View.inflate(activity, R.layout.dialog_new_withdraw_verify, null).apply {
            val tvMsg = findViewById<TextView>(R.id.tv_msg)
            val verifyBtn = findViewById<Button>(R.id.verify_btn)
            val closeIv = findViewById<ImageView>(R.id.closeIv)
            val flAdContainer = findViewById<FrameLayout>(R.id.fl_ad_container)
            //加载广告

            if (AdConfig.config.isDialog_bottom_ad_switch) {
                //广告引流强开，则请求广告
                unnamed.AdEventHelper.showBottomAd(
                    activity, flAdContainer,
                    unnamed.BottomADParam(position = "安全验证弹窗底部")
                )
            } else {
                //广告引流不强开，则隐藏对应的广告布局

                flAdContainer.gone()
            }
            tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
            // The body is the HTML in withdrawResult.yzsm, made scrollable inside the dialog.
            tvMsg.text = Html.fromHtml(
                withdrawResult?.yzsm,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            verifyBtn.setOnClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    if (captchaState == 2) {
                        showCaptcha()
                    } else {
                        checkPermissionThenRequest()
                    }
                }
            })
            closeIv.setOnClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
            dialog.setView(this)
            if (!dialog.isShowing) dialog.show()
        }
    }

    private fun verifyBeforeWithdraw() {
        // Big rules explain the phone check in a dialog first; others request the permission
        // directly.
        if (selectedRule?.is_big == true) {
            showVerifyDialog(1)
        } else {
            checkPermissionThenRequest()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun onVerifyPhoneResult(result: Boolean) {
        if (isInvalid()) return
        // true clears is_verify_phone on the adapter item and selectedRule and submits; false
        // retries through verify, which falls back to message auth.
        if (result) {
            // Both the adapter item and selectedRule are updated, since a reload between tap and
            // result can leave them as different objects.
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            ToastHelper.show("手机号认证成功")
            submitWithdraw()
        } else {
            YiDunAuthManager.getInstance().verify(activity!!) {
                if (isInvalid()) return@verify
                launchMessageAuth()
            }
        }
    }

    private fun onBindWxResult(result: Boolean) {
        // On success bind_wx is marked locally and the checks re-run with the same selectedRule.
        if (result) {
            ToastHelper.show("绑定微信成功")
            withdrawResult?.bind_wx = true
            checkBindAndWithdraw()
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    private fun onYiDunVerifyResult(yiDunVerifyBean: YiDunVerifyBean.Result) {
        if (isInvalid()) return
        // A passed captcha clears is_verify_captcha on both copies so submitWithdraw(true) no
        // longer detours, then re-runs the check chain from the balance test; a failed result is
        // ignored here.
        if (yiDunVerifyBean.result == true) {
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_captcha = false
            selectedRule?.is_verify_captcha = false
            checkBindAndWithdraw()
        }
    }

    private fun handleLimitedStatus(): Boolean {
        // bmCgStatus 1 blocks goNextStep and shows the limited-activity dialog; true tells the
        // caller to stop.
        if (withdrawResult?.bmCgStatus == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    private fun showCaptcha() {
        com.garrilix.common.app.AppConfig.setVerifying(true)
        // The listener is built once and reused across shows. A non-empty validate token is sent
        // with the rule's captcha_id to the ViewModel, whose answer arrives in
        // onYiDunVerifyResult; an empty one reports failure through captchaFailed.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType === Captcha.CloseType.USER_CLOSE) {
                        // 弹出验证码后，用户手动关闭验证码弹窗时候，回调这个方法
                        DebugLogger.log("UserWalletFragment", "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        // 验证通过后，SDK自己消失，流程自动关闭，回调这个方法
                        DebugLogger.log("UserWalletFragment", "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType === Captcha.CloseType.TIP_CLOSE) {
                        DebugLogger.log("UserWalletFragment", "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    DebugLogger.log("UserWalletFragment", "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLogger.log("UserWalletFragment", "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLogger.log(
                        "UserWalletFragment",
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLogger.log("UserWalletFragment", "YiDunVerify 验证成功 ")
                        selectedRule?.let {
                            mViewModel.verifyCaptcha(
                                validate,
                                selectedRule?.captcha_id ?: ""
                            )
                        }
                    } else {
                        // 验证失败
                        DebugLogger.log("UserWalletFragment", "YiDunVerify 验证失败 ")
                        mViewModel.captchaFailed()
                    }
                }
            }
        }
        // Without a selectedRule or captcha_id nothing is shown.
        if (selectedRule == null || TextUtils.isEmpty(selectedRule?.captcha_id)) {
            return
        }
        // 绑定验证码
        val captchaId = selectedRule?.captcha_id
        // verify_mode must equal the string form of MODE_CAPTCHA to get the visible captcha; any
        // other value, null included, uses MODE_INTELLIGENT_NO_SENSE.
        val isModeCaptcha =
            CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode
        DebugLogger.log(
            "UserWalletFragment",
            "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
        )
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000) // 10s后超时
            .debug(com.garrilix.common.app.AppConfig.isDebug())
            .build(activity)
        Captcha.getInstance().init(configuration).validate()
    }

    private fun onCaptchaVerifyError(captchaErrorBean: YiDunVerifyErrorBean.Result?) {
        if (isInvalid()) return
        captchaErrorBean?.let {
            // captcha_verify_out true tears down the captcha instance; any captcha_verify_out_text
            // is shown as a toast.
            if (it.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.show(it.captcha_verify_out_text.toString())
            }
        }
    }

    private fun showRewardAd() {
        // The presenter is created once per fragment and reused for later ads.
        if (adPresenter == null) {
            adPresenter =
                BestInterFullRewardAdPresenter.create(requireActivity())
        }
        val request = RewardAdRequest(requireActivity(), 1014)
        // REWARD_AD is the position onUserWalletWithdrawEvent waits for before submitting the next
        // phase.
        request.setParams(EventPositions.REWARD_AD, "", "")
        request.setListener(null)
        adPresenter?.show(
            requireActivity(),
            request.getAdListener(),
            RewardAdCallback(request)
        )
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // onPlay asks the ViewModel for a reward ad; onCancel opens ctivity_rules_link in
        // WebActivity with web_titlebar_bg_is_alpha set, or toasts when the link is empty.
        if (limitedActivityDialog == null && activity != null) {
            limitedActivityDialog = createPopupBuilder()
                .popupWidth(ScreenUtils.screenWidth(context))
                .asCustom(
                    LimitedActivityDialog(
                        activity!!,
                        object : LimitedActivityDialog.LimitedActivityListener {
                            override fun onPlay() {
                                mViewModel.requestRewardAd()
                            }

                            override fun onCancel() {
                                val ctivityRulesLink = withdrawResult?.ctivity_rules_link
                                if (!TextUtils.isEmpty(ctivityRulesLink)) {
                                    val intent = Intent(context, WebActivity::class.java)
                                    intent.putExtras(
                                        bundleOf(
                                            Pair("web_url", ctivityRulesLink),
                                            Pair("web_titlebar_bg_is_alpha", true)
                                        )
                                    )
                                    activity?.startActivity(intent)
                                } else {
                                    ToastHelper.show("暂无链接")
                                }
                            }

                            override fun onDismiss() {
                            }
                        })
                )
        }
        limitedActivityDialog?.show()
    }

    private fun onBmStatusResult(result: String?) {
        if (isInvalid()) return
        // A "1" from bmStatusLive closes the limited dialog and sets bmCgStatus to 2 locally, so
        // goNextStep skips the lives check and opens AnswerQYActivity.
        if (TextUtils.equals(result, "1")) {
            limitedActivityDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            goNextStep()
        }
    }

    private fun goNextStep() {
        // Example: bmCgStatus 0 and lives 3 open AnswerIdiomNewFragment; bmCgStatus 0, lives 0 and
        // video_day_num 2 show the energy dialog; the same with video_day_num 0 only shows a
        // toast.
        if (handleLimitedStatus()) return
        if (withdrawResult?.bmCgStatus != 2) {
            val lives = withdrawResult?.lives ?: 0
            if (lives <= 0) {
                val video_day_num = withdrawResult?.video_day_num ?: 0
                if (video_day_num > 0) {
                    showEnergyOverDialog()
                } else {
                    ToastHelper.show("可领取的体力值已领取完毕！")
                }
                return
            }
        }
        // bmCgStatus 2 has skipped the lives check above and goes to AnswerQYActivity instead.
        if (withdrawResult?.bmCgStatus != 2) {
            BaseReplaceFragmentActivity.replaceFragment(AnswerIdiomNewFragment(),activity)
        }else{
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog == null) {
            // Its confirm button asks the ViewModel for free energy, and onFreeEnergyResult closes
            // it.
            energyOverDialog = createPopupBuilder()
                .popupWidth(ScreenUtils.screenWidth(context) - DensityUtils.dp(40))
                .asCustom(EnergyOverDialog(context = activity!!,
                    sureBlock = {
                        mViewModel.getFreeEnergy()
                    }))
        }
        energyOverDialog?.show()
    }

    private fun onFreeEnergyResult(result: TakeLivesBean.Result?) {
        // Dismissed for any result, null included; only a non-null result shows the success toast.
        energyOverDialog?.dismiss()
        if (result != null) {
            ToastHelper.show("免费领能量成功")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(status: Int?) {
        if (activity == null) return
        // A new dialog each time, fed with the latest withdrawResultLive value and withdrawType;
        // its callback flags a reload and continues to goNextStep like a status-1 tap.
        val popupView = createPopupBuilder()
            .popupWidth(ScreenUtils.screenWidth(context))
            .asCustom(
                WithdrawAccountDialog(
                    activity!!,
                    mViewModel.withdrawResultLive.value,
                    status
                ) {
                    needRefresh = true
                    goNextStep()
                }
            )
        popupView.show()
    }
}
