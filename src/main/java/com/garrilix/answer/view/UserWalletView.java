/*
 * Drives a wallet screen: createView inflates the layout, wires it and asks the WalletPresenter to
 * load the wallet, whose rules fill a normal amount grid and a level list. A withdrawal goes
 * through requestWithdraw and checkWithdrawConditions, which either sends it or starts a side step
 * (status dialog, WeChat binding, captcha or phone check) whose success callback calls
 * requestWithdraw again. The presenter answers through the public on… methods, most of which
 * return early on a finishing or destroyed activity. selectedRule, normalRuleList,
 * normalRuleAdapter, presenter and activity are shared with this package's adapters and listeners.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.auth.yidun.YiDunAuthManager;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.EventPositions;
import com.garrilix.common.utils.AdUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.RouterUtils;
import com.garrilix.common.utils.ToastUtil;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.DebugLogger;
import unnamed.SettingsStore;
import unnamed.WalletPresenter;
import unnamed.WalletViewCallback;

/**
 * 现金提现
 */
public class UserWalletView implements View.OnClickListener {

    /**
     * Starts true. While it is true, a captcha-guarded rule is sent straight to the presenter as
     * type 1 with no captcha. A prepay response clears it, so the retry takes the captcha path. It
     * becomes true again only when a type-1 request passes checkWithdrawConditions.
     */
    private boolean canAutoWithdraw = true;
    private String logTag = "UserWalletView";

    private FrameLayout rootLayout;

    private TextView titleTv;
    private TextView subtitleTv;

    private TextView goldTv;
    private TextView normalWithdrawTv;
    private RecyclerView ruleGridView;
    private RecyclerView speedRecyclerView;

    private TextView normalTitleTv;
    private TextView levelTitleTv;
    private TextView levelDescTv;

    private View speedLayout;
    private StrokeTextView withdrawBtn;
    private PullRefreshLayout refreshLayout;

    Activity activity;

    private UserWalletBean walletBean;

    private List<UserWalletRuleListBean> levelRuleList;
    /**
     * Package-visible because NormalRuleClickAspect changes the select flags of these rules and
     * then refreshes normalRuleAdapter.
     */
    List<UserWalletRuleListBean> normalRuleList;
    CommonRecyclerAdapter<UserWalletRuleListBean> normalRuleAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedAdapter;

    WalletPresenter presenter;
    private WalletViewCallback viewCallback;
    private CaptchaListener captchaListener;

    /**
     * The rule the next withdrawal uses. NormalRuleAdapter sets it while binding a selected cell,
     * and ViewLongPressAspect sets it on a level-row click. The captcha and verify callbacks read
     * it and clear its verify flags.
     */
    UserWalletRuleListBean selectedRule;

    public UserWalletView(Activity activity, WalletPresenter presenter, WalletViewCallback viewCallback) {
        this.activity = activity;
        this.presenter = presenter;
        this.viewCallback = viewCallback;
    }

    /**
     * Returns null where Kotlin expects Unit, so it fits a Kotlin function-type callback; it sends
     * the user to the real-name auth screen.
     */
    private Unit retryOnBindVerify() {
        onAuthRequired("", "");
        return null;
    }


    /**
     * An empty token or source falls back to the auth screen. Otherwise the pair is passed on to
     * submitVerifyCode in this order.
     */
    private Unit onPhoneVerifyResult(String token, String source) {
        if ((token.isEmpty()) || (source.isEmpty())) {
            onAuthRequired("", "");
        } else {
            submitVerifyCode(token, source);
        }
        return null;
    }

    private Unit retryOnYiDunVerify() {
        onAuthRequired("", "");
        return null;
    }

    private void requestWalletInfo() {
        if (presenter != null) {
            presenter.loadWallet();
        }
    }

    /**
     * The spinner stops after a fixed 4 seconds whether or not the load has finished, because
     * onWalletLoaded does not stop it.
     */
    private void onRefresh() {
        requestWalletInfo();

        refreshLayout.postDelayed(this::stopRefreshing, 4000);
    }

    /**
     * Clearing the phone flag on the chosen rule lets the retried requestWithdraw(1) get past that
     * check. With no rule chosen, it only reloads the wallet and prompts the user to continue.
     */
    public void onPhoneVerifySuccess() {
        if (isActivityInvalid()) return;
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtil.showToast("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * Marks the captcha as showing and builds the listener once for reuse. Validation starts only
     * when the selected rule has a captcha id. A non-empty validate string goes to the presenter
     * for the server-side check, whose answer arrives in onYiDunVerifySuccess or
     * onYiDunVerifyError; an empty one is reported as failed.
     */
    final void showYiDunCaptcha() {
        AppConfig.config.setCaptchaShowing(true);

        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                // 验证码关闭监听
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        DebugLogger.log(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                // 验证码发生错误时回调
                @Override
                public void onError(int code, String msg) {
                    DebugLogger.log(logTag, "YiDunVerify " + "code = " + code + " msg = " + msg);
                }

                // 验证码SDK弹出验证码窗口
                @Override
                public void onReady() {
                    DebugLogger.log(logTag, "YiDunVerify " + "onReady");
                }

                // 验证结果回调
                @Override
                public void onValidate(String result, String validate, String msg) {
                    DebugLogger.log(logTag, "YiDunVerify " + "result = " + result + " validate = " + validate + " msg = " + msg);
                    if (!TextUtils.isEmpty(validate)) {
                        // 验证成功后, 服务器端进行二次验证, 验证结果由二次校验接口返回.
                        DebugLogger.log(logTag, "YiDunVerify " + "验证成功 ");
                        if (presenter != null && selectedRule != null) {
                            presenter.verifyCaptcha(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        DebugLogger.log(logTag, "YiDunVerify " + "验证失败 ");
                        if (presenter != null)
                            presenter.onCaptchaFailed();
                    }
                }
            };
        }
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            // 只有 verify_mode 为 MODE_CAPTCHA 时使用滑动块，否则使用智能无感知模式
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            DebugLogger.log(logTag, "YiDunVerify " + "captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            // The configuration is rebuilt on each call, so a new captcha id or mode on the rule
            // takes effect next time; the timeout is 10000 ms.
            CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .build(activity);
            Captcha.getInstance().init(captchaConfiguration).validate();
        }
    }

    /**
     * Shown for big captcha-guarded withdrawals. The verify button dismisses it and opens the
     * captcha. The close icon only dismisses it, so no withdrawal is sent.
     */
    private void showWithdrawVerifyDialog() {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);

        TextView msgTv = dialogView.findViewById(R.id.tv_msg);
        Button verifyBtn = dialogView.findViewById(R.id.verify_btn);
        ImageView closeIv = dialogView.findViewById(R.id.closeIv);

        // The zysm text is rendered as HTML; when it is empty, the layout's own text stays.
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            msgTv.setText(Html.fromHtml(walletBean.getZysm()));
        }

        verifyBtn.setOnClickListener(new VerifyButtonClickListener(this, dialog));
        closeIv.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });

        dialog.setView(dialogView);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * On each non-empty load the first rule is selected, so the first bind sets selectedRule
     * through NormalRuleAdapter. The adapter is created once, and later loads replace its data.
     */
    private void setupNormalRuleList() {
        if (normalRuleList != null && !normalRuleList.isEmpty()) {
            normalRuleList.get(0).setSelect(true);
        }
        if (normalRuleAdapter == null) {
            normalRuleAdapter = new NormalRuleAdapter(this, activity, R.layout.item_wallet_normal, normalRuleList);
            ruleGridView.setAdapter(normalRuleAdapter);
        } else {
            normalRuleAdapter.replaceAll(normalRuleList);
        }
    }

    /**
     * Uses the same pattern for the level list: create the adapter once, replace its data on later
     * loads.
     */
    private void setupSpeedList() {
        if (speedAdapter == null) {
            speedAdapter = new SpeedAdapter(this, activity, R.layout.item_wallet_speed, levelRuleList);
            speedRecyclerView.setAdapter(speedAdapter);
        } else {
            speedAdapter.replaceAll(levelRuleList);
        }
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The activity class is looked up by name. If it cannot be loaded, the exception is only
     * printed and no screen opens.
     */
    private void openMessageAuthActivity() {
        Intent intent;
        try {
            intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", EventPositions.MESSAGE_AUTH);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guard used by the presenter callbacks so that no dialog, toast or screen is opened on a
     * finishing or destroyed activity.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Reuses the rule dialog with a fixed title to show a failed transfer's reason; without a
     * viewCallback nothing is shown.
     */
    final void showTransferError(String content) {
        if (viewCallback != null) {
            RuleBean ruleBean = new RuleBean();
            ruleBean.setTitle("转账失败");
            ruleBean.setContent(content);

            viewCallback.showRuleDialog(ruleBean);
        }
    }

    /**
     * Type 1 is the normal request and type 2 the follow-up after a prepay response. The presenter
     * is called only when checkWithdrawConditions returns true. canAutoWithdraw is reset for type
     * 1 only after that check, so the check still sees the old value.
     */
    final void requestWithdraw(int requestType) {
        if (checkWithdrawConditions() && presenter != null) {
            if (requestType == 1) {
                canAutoWithdraw = true;
            }
            // selectedRule cannot be null here, because checkWithdrawConditions returns false when
            // it is null.
            presenter.withdraw("" + selectedRule.getWithdraw_id(), "" + requestType);
        }
    }

    private void initViews(FrameLayout rootLayout) {
        ImageView backIv = rootLayout.findViewById(R.id.backIv);
        titleTv = rootLayout.findViewById(R.id.titleTv);
        subtitleTv = rootLayout.findViewById(R.id.subtitleTv);

        goldTv = rootLayout.findViewById(R.id.goldTv);
        normalWithdrawTv = rootLayout.findViewById(R.id.normalTxTv);
        ruleGridView = rootLayout.findViewById(R.id.gridView);
        speedRecyclerView = rootLayout.findViewById(R.id.recyclerView);

        normalTitleTv = rootLayout.findViewById(R.id.des2Tv);
        levelTitleTv = rootLayout.findViewById(R.id.des3Tv);
        levelDescTv = rootLayout.findViewById(R.id.des4Tv);

        speedLayout = rootLayout.findViewById(R.id.speedTxLay);
        withdrawBtn = rootLayout.findViewById(R.id.tv_btn_withdraw);
        refreshLayout = rootLayout.findViewById(R.id.pull_refresh_layout);

        // Three columns for the amount grid.
        XGridLayoutManager layoutManager = new XGridLayoutManager(activity, 3);
        ruleGridView.setLayoutManager(layoutManager);
        speedRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        titleTv.setText("我的钱包");
        subtitleTv.setText("提现规则");

        refreshLayout.setOnRefreshListener(this::onRefresh);

        backIv.setOnClickListener(this);
        subtitleTv.setOnClickListener(this);
        normalWithdrawTv.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);

        // Starts YiDun authentication once the views exist; the callback passed here opens the
        // real-name auth screen.
        YiDunAuthManager.INSTANCE.getManager().authenticate(activity, this::retryOnYiDunVerify);

    }

    /**
     * Handles the four clicks wired in initViews: back, the rule link, the normal withdraw button,
     * and the button that routes to another withdraw screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {
            if (activity != null) activity.onBackPressed();
        } else if (id == R.id.subtitleTv) {
            if (viewCallback != null && walletBean != null) {
                viewCallback.openRuleUrl(walletBean.getWithdraw_rule_url());
            }
        } else if (id == R.id.normalTxTv) {
            requestWithdraw(1);
        } else if (id == R.id.tv_btn_withdraw) {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity",null);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first that fails: missing data (status 2),
     * no rules (2), amount above balance (1), WeChat not bound (0), captcha required, phone check
     * required, account status 2 (5). Each failure shows its dialog or starts its side step and
     * returns false. E.g. a 5.0 rule with a 3.0 balance shows status 1 and never reaches the
     * captcha.
     */
    private boolean checkWithdrawConditions() {
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showStatus(2);
            return false;
        }

        boolean canWithdraw = true;
        List<UserWalletRuleListBean> ruleList = walletBean.getNormal_withdraw().getRule_list();
        double txMoney = selectedRule.getMoney();
        if (ruleList == null || ruleList.isEmpty()) {
            canWithdraw = false;
            showStatus(2);
        } else if (txMoney > walletBean.getMoney()) {
            canWithdraw = false;
            showStatus(1);//余额不足
        } else if (!walletBean.isBind_wx()) {
            canWithdraw = false;
            //需要绑定微信
            showStatus(0);
        } else if (selectedRule.isIs_verify_captcha()) {
            // While canAutoWithdraw is true, a captcha-guarded rule is first sent directly as type
            // 1. Once a prepay response has cleared the flag, big rules get the explaining dialog
            // and others go straight to the captcha. If the server has reported the captcha limit
            // reached, its text is toasted instead.
            if (canAutoWithdraw) {
                if (presenter != null)
                    presenter.withdraw("" + selectedRule.getWithdraw_id(), "1");
            } else if (!walletBean.isCaptcha_verify_out()) {
                if (selectedRule.isIs_big()) {
                    showWithdrawVerifyDialog();
                } else {
                    showYiDunCaptcha();
                }
            } else {
                ToastUtil.showToast(walletBean.getCaptcha_verify_out_text());
            }
            // The result is false even after the direct send, so requestWithdraw does not send a
            // second request.
            canWithdraw = false;
        } else if (selectedRule.getIs_verify_phone() != 0) {
            canWithdraw = false;
            startPhoneVerify();
        } else if (walletBean.getStatus() == 2) {
            canWithdraw = false;
            showStatus(5);
        }

        return canWithdraw;
    }

    /**
     * Returns quietly on a dead activity or a repeat click that comes too fast. Otherwise it
     * registers onPhoneVerifyResult for the phone verification result.
     */
    private void startPhoneVerify() {
        if (isActivityInvalid()) return;

        // 点击过快时不继续
        if (!ClickUtils.canProceed()) {
            return;
        }
        YiDunAuthManager.INSTANCE.getManager().setPhoneVerifyListener(this::onPhoneVerifyResult);
    }


    /**
     * Expects normal_withdraw and level_withdraw to be non-null. An empty or null level list hides
     * the speed section, and a later list shows it again.
     */
    private void bindWalletData() {
        // onWalletLoaded assigns walletBean before calling this, so it is set here.
        goldTv.setText(MoneyFormatter.format(walletBean.getMoney()));

        UserWalletItemBean normal_withdraw = walletBean.getNormal_withdraw();
        UserWalletItemBean level_withdraw = walletBean.getLevel_withdraw();
        normalTitleTv.setText(normal_withdraw.getTitle());
        levelTitleTv.setText(level_withdraw.getTitle());
        levelDescTv.setText(level_withdraw.getDesc());

        // Kept on the view so NormalRuleClickAspect can change the select flags of these rule
        // objects.
        normalRuleList = normal_withdraw.getRule_list();
        setupNormalRuleList();

        levelRuleList = level_withdraw.getRule_list();
        if (levelRuleList != null && !levelRuleList.isEmpty()) {
            speedLayout.setVisibility(View.VISIBLE);
            setupSpeedList();
        } else {
            speedLayout.setVisibility(View.GONE);
        }
    }

    // ========================================
    // 微信响应
    // ========================================

    public void onWechatBound(WechatBean wechatBean) {
        // With wallet data loaded, WeChat is marked bound locally and the withdrawal is retried at
        // once. Without it, the wallet is only reloaded and a success toast shown.
        if (isActivityInvalid()) return;
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            requestWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtil.showSuccessToast("绑定成功！");
        }
    }

    public void onWechatBindFailed() {
        if (isActivityInvalid()) return;
        ToastUtil.showErrorToast("绑定失败！");
    }

    // ========================================
    // 提现响应
    // ========================================
    public void onWithdrawResult(UserWithdrawResultBean resultBean) {
        // A prepay of "1" is handled only once: canAutoWithdraw is cleared and requestWithdraw(2)
        // runs, which for a captcha-guarded rule now reaches the captcha branch. Later prepay
        // responses are ignored.
        if (isActivityInvalid()) return;
        if ("1".equals(resultBean.getPrepay())) {
            if (canAutoWithdraw) {
                canAutoWithdraw = false;
                requestWithdraw(2);
            }
            return;
        }

        // Risk 2 shows the non-cancelable status 4 dialog, whose button exits the app. Any other
        // result marks the rule as status 5, shows status 8 or 2 depending on contact_tips, and
        // posts a withdraw success event.
        if ((resultBean.getRisk() == 2)) {
            showStatusDialog(4, resultBean.getRisk_tips());
        } else {
            if (selectedRule != null && speedAdapter != null) {
                // Status 5 disables the level-row button and shows the in-transfer style on the
                // next bind.
                selectedRule.setWithdraw_status(5);
                speedAdapter.notifyDataSetChanged();
            }
            if (resultBean.getContact_tips() == 1) {
                showStatus(8);
            } else {
                showStatus(2);
            }

            EventBus.getDefault().post(new withDrawSuccessEvent());
        }
    }

    public void onWithdrawError(int code, String msg) {
        if (isActivityInvalid()) return;
        // Code 11007 gets the same exit-app dialog as risk 2, 11004 the daily-limit dialog with
        // the server's message, and any other code a toast.
        if (code == 11007) {
            showStatusDialog(4, msg);
        } else if (code == 11004) {
            showStatusDialog(6, msg);//提现达到上限
        } else {
            ToastUtil.showErrorToast(msg);
        }
    }

    // ========================================
    // 实名认证响应
    // ========================================


    public void onAuthRequired(String minAge, String maxAge) {
        // The retry callbacks in this class call this with empty strings; it opens the auth screen
        // while the activity is alive.
        if (isActivityInvalid()) return;
        openMessageAuthActivity();
    }

    public void onVerifyError(String message, int errorCode) {
        if (isActivityInvalid()) return;
        // Restarts YiDun authentication with retryOnBindVerify as its callback, then toasts the
        // message.
        YiDunAuthManager.INSTANCE.getManager().authenticate(activity, this::retryOnBindVerify);

        ToastUtil.showErrorToast(message);
    }

    public void submitVerifyCode(String smsCode, String token) {
        if (isActivityInvalid()) return;
        if (presenter != null) {
            presenter.submitPhoneCode(smsCode, token);
        }
    }

    // ========================================
    //  易盾验证
    // ========================================
    public void onYiDunVerifySuccess() {
        // Logged before the activity check, so the server's pass is recorded even on a dead
        // screen. Clearing is_verify_captcha lets the retried requestWithdraw(1) pass the captcha
        // branch.
        DebugLogger.log(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) return;

        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }

    public void onYiDunVerifyError(YiDunVerifyErrorBean errorBean) {
        // Stores the captcha-out flag and text on the wallet, so checkWithdrawConditions later
        // toasts the text instead of opening the captcha again. When the captcha is out, its
        // instance is destroyed, and any error from that is only printed.
        DebugLogger.log(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) return;

        if (errorBean != null && walletBean != null) {
            boolean captchaVerifyOut = errorBean.isCaptchaVerifyOut();
            walletBean.setCaptcha_verify_out(captchaVerifyOut);
            if (captchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(errorBean.getCaptchaVerifyOutText())) {
                String tips = errorBean.getCaptchaVerifyOutText();
                walletBean.setCaptcha_verify_out_text(tips);
                ToastUtil.showToast(tips);
            }
            DebugLogger.log(logTag, "YiDunVerify " + "isCaptchaVerifyOut = " + captchaVerifyOut + " tips = " + errorBean.getCaptchaVerifyOutText());
        }
    }

    public void onCaptchaHidden() {
        // Clears the flag set by showYiDunCaptcha; unlike the other callbacks, it has no activity
        // check.
        AppConfig.config.setCaptchaShowing(false);
    }

    public void onWalletLoaded(UserWalletBean walletBean) {
        if (isActivityInvalid()) return;
        // Replaces the whole wallet and rebinds both lists. selectedRule is not reset here; the
        // grid sets it again when it binds a selected cell.
        this.walletBean = walletBean;
        bindWalletData();
    }

    public View getRootView() {
        return rootLayout;
    }

    public void createView(Bundle bundle) {
        // Must run before the view is used: it inflates the layout, wires the views and starts the
        // first wallet load. getRootView returns null until then.
        if (activity == null) return;
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        initViews(rootLayout);
        requestWalletInfo();
    }


    public void showStatus(int type) {
        showStatusDialog(type, "");
    }

    /**
     * Type codes are 0 bind WeChat, 1 low balance, 2 and unknown codes submit failed, 3 task not
     * done, 4 abnormal account with app exit, 5 abnormal account on withdraw, 6 daily limit, 8
     * submitted. Only type 4 ignores back and outside touches.
     */
    public void showStatusDialog(int type, String message) {
        CommonDialog dialog = new CommonDialog(activity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_status, null);

        TextView titleView = dialogView.findViewById(R.id.titleTv);
        TextView contentView = dialogView.findViewById(R.id.contentTv);
        ImageView closeView = dialogView.findViewById(R.id.close_btn);
        TextView submitView = dialogView.findViewById(R.id.submitBtnTv);

        if (type == 0) {
            submitView.setText("立即绑定");
            contentView.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            submitView.setText("做任务");
            contentView.setText("账户余额不足");
        } else if (type == 3) {
            submitView.setText("做任务");
            contentView.setText("请先完成任务");
        } else if (type == 2) {
            submitView.setText("知道了");
            contentView.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("温馨提示");
            submitView.setText("退出App");
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(message)) {
                contentView.setText("系统检测账号状态异常");
            } else {
                contentView.setText(message);
            }
        } else if (type == 5) {
            submitView.setText("知道了");
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitView.setText("好的");
            contentView.setText(TextUtils.isEmpty(message) ? "今日提现次数超过限制！请明日再来" : message);
        } else if (type == 8) {
            submitView.setText("知道了");
            contentView.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitView.setText("知道了");
            contentView.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        // The button's action depends on type: ViewFocusAspect binds WeChat for 0, exits the app
        // for 4, goes back for 8, and for the rest only dismisses.
        submitView.setOnClickListener(new ViewFocusAspect(this, type, dialog));

        closeView.setOnClickListener(new ButtonClickAspect(this, dialog));

        dialog.setView(dialogView);
        // The dialog is built first but shown only while the activity is alive.
        if (isActivityInvalid()) return;
        dialog.show();
    }

    public void onAdShow() {
        handleAdCount();
    }

    //广告
    private void handleAdCount() {
        // KEY_AD_USERWALLETVIEW_NUM starts at 1, and every call raises it by one. The ad is shown
        // only when AdUtils.shouldShowAd(6) holds and the count is 2 at the call, e.g. counts 1,
        // 2, 3 show no ad, an ad, then no ad. When shouldShowAd(6) is false, the ad cache is also
        // saved.
        if (!AdUtils.shouldShowAd(6)) {
            SettingsStore.putInt("KEY_AD_USERWALLETVIEW_NUM", SettingsStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1));
            SettingsStore.putString("KEY_AD_USERWALLETVIEW", AdUtils.getAdCache());
        }

        //第2次时展示广告
        if (AdUtils.shouldShowAd(6)) {
            if (SettingsStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2) {
                viewCallback.showAd();
                SettingsStore.putInt("KEY_AD_USERWALLETVIEW_NUM", SettingsStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
                return;
            }
        }

        //其余
        SettingsStore.putInt("KEY_AD_USERWALLETVIEW_NUM", SettingsStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
    }

    public void requestWithdrawNow() {
        // Public entry for a normal type-1 withdrawal using the current selectedRule.
        requestWithdraw(1);
    }

    /** The click as its closure proceeds to it: the listener's own onClick. */
    static void handleClick(UserWalletView owner, View view, JoinPoint joinPoint) {
        owner.onClick(view);
    }
}
