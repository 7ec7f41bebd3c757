/*
 * Drives the answer-result panel of a quiz screen. createView inflates the layout and binds the
 * views. After that, setQuestion, showAnswerResult, updateFromPage and onLifeAdded write server
 * data into the shared questionData and call refreshDisplay, which redraws the lives, the life
 * countdown, the red-packet count and the withdrawal limit. Taps on the bound views go from
 * onClick through VoiceAspect to the static handleClick, which picks an action by view id. A
 * finished countdown and a finished reward animation both end in callback.loadNext(). createView
 * must run before the data methods, because refreshDisplay and bindResult use the views without
 * null checks.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.AdLoader;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.EventPositions;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.CpAdHelper;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.ToastUtil;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ActivityHelper;
import unnamed.AdCallback;
import unnamed.AnswerCallback;
import unnamed.AnswerPresenter;
import unnamed.DebugLogger;
import unnamed.RewardAdCallback;
import unnamed.RewardAdRequestBuilder;
import unnamed.SettingsStore;
import unnamed.TimeFormatter;
import unnamed.VoiceAspect;

public class AnswerDoneView implements View.OnClickListener {
    /**
     * Static descriptor of onClick's execution, built once in initJoinPoints and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Red packets shown in the grid. This field, redAdapter, presenter and selectedRed are
     * package-visible because AnswerRedItemListener reads and writes them.
     */
    List<AnswerRedBean> redList;
    CommonAdapter<AnswerRedBean> redAdapter;
    AnswerPresenter presenter;
    /**
     * Last red packet picked in the grid; AnswerRedItemListener sets it and it is kept across
     * taps.
     */
    AnswerRedBean selectedRed;
    private AnswerCallback callback;
    private FrameLayout doneRootLayout;

    private TextView lifeTimeText;
    private TextView lifeSumText;
    private TextView withdrawMoneyText;
    private FrameLayout topRedPackageLayout;
    private TextView redPackageTipsText;

    private TextView levelText;
    private ImageView explainIcon;

    private View openRedLayout;
    private GridView redGrid;
    private FrameLayout moneyAnimLayout;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyText;

    private ImageView toNextIcon;
    private ImageView toHomeIcon;

    private TextView withdrawTipsText;
    private FrameLayout adContainer;
    private Activity activity;

    private CountDownTimer countDownTimer;
    private QuestionIdiomBean questionData;
    private AnswerResultBean answerResult;
    /**
     * Seconds the next countdown tick will show; onTick shows this value and then lowers it by
     * one, so after the first tick it differs from the server value.
     */
    private int countdownSeconds;
    /**
     * True while a timer runs; startCountdown returns early while it is set, and cancelCountdown
     * clears it.
     */
    private boolean countingDown;
    private LottieAnimationView clickRightAnim;
    private View analyzeLayout;
    private BestInterFullRewardAdPresenter rewardAdPresenter;

    static {
        initJoinPoints();
    }

    /**
     * Only stores its arguments; no views exist until createView runs.
     */
    public AnswerDoneView(Activity activity, AnswerCallback callback, AnswerPresenter presenter) {
        this.activity = activity;
        this.callback = callback;
        this.presenter = presenter;
    }

    /**
     * Redraws the lives area from questionData.getLive(), and does nothing until questionData and
     * its live data are set.
     */
    private void refreshDisplay() {
        if (questionData == null || questionData.getLive() == null) {
            return;
        }

        LiveBean liveBean = questionData.getLive();
        lifeSumText.setText("" + liveBean.getLives());
        int liveCountdown = liveBean.getNext_live_time();

        // A positive next_live_time starts the countdown. A value of zero shows "00:00", and a
        // negative value shows the full-lives text; both stop a running countdown first.
        if (liveCountdown > 0) {
            // A running timer is restarted only when the server value differs from the stored
            // seconds. For example, once a tick has lowered the stored value to 119, a refresh
            // with 120 cancels the timer and restarts it at 120.
            if (this.countdownSeconds != liveCountdown) {
                cancelCountdown();
            }
            startCountdown(liveCountdown);
        } else if (liveCountdown == 0) {
            cancelCountdown();
            lifeTimeText.setText("00:00");
        } else {
            cancelCountdown();
            lifeTimeText.setText("已满");
        }

        // A negative remove_red_num hides the red-packet badge. Zero keeps the icon but makes the
        // count text invisible while it still holds its space. A positive number such as 3 shows
        // "3".
        if (questionData.getRemove_red_num() < 0) {
            topRedPackageLayout.setVisibility(View.GONE);
        } else {
            int remainRedNum = questionData.getRemove_red_num();
            topRedPackageLayout.setVisibility(View.VISIBLE);
            redPackageTipsText.setVisibility(remainRedNum == 0 ? View.INVISIBLE : View.VISIBLE);
            redPackageTipsText.setText("" + remainRedNum);
        }

        // The limit is reformatted by MoneyFormatter.formatLimit on every refresh, so values
        // copied in by updateFromPage show at once.
        withdrawMoneyText.setText(MoneyFormatter.formatLimit(questionData.getWithdrawal_limit()));
    }

    /**
     * Shared end point of the countdown's onFinish and the reward animation's end; it asks the
     * callback to load the next data and does nothing when no callback was given.
     */
    private void onDoneFinished() {
        if (callback != null) {
            callback.loadNext();
        }
    }

    /**
     * With isInter false, a reward ad is shown through a BestInterFullRewardAdPresenter that is
     * kept in rewardAdPresenter after first use. With true, an interstitial is shown whose
     * callbacks are empty, so nothing in this class reacts when it closes, shows or fails.
     */
    private void showAd(boolean isInter, int posId) {
        if (!isInter) {
            if (rewardAdPresenter == null) {
                rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            }
            // The request carries the position id and two empty strings and has no listener set on
            // the builder; RewardAdCallback receives the builder itself.
            RewardAdRequestBuilder builder = new RewardAdRequestBuilder(activity, 5000);
            builder.setParams(posId, "", "");
            builder.setListener(null);
            rewardAdPresenter.show(activity, builder.build(), new RewardAdCallback(builder));
        } else {
            InterFullSinglePresenter.Companion.getInstance(activity).show(posId, new AdCallback() {
                @Override
                public void onAdClose() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdError() {
                }
            }, activity);
        }
    }

    /**
     * A wrong answer swaps the next button to the revive image and hides the explain icon; a right
     * one shows it again. The right/wrong flag also decides whether the tick animation plays.
     */
    private void bindResult(AnswerResultBean result, QuestionsBean questions, UserProfileBean bean) {
        // The level title puts questions.getQuestion_num() between the two characters; for
        // example, 12 gives "第12关".
        levelText.setText("第" + questions.getQuestion_num() + "关");
        if (result.isRight()) {
            toNextIcon.setImageResource(R.mipmap.dialog_answer_next);
            explainIcon.setVisibility(View.VISIBLE);
        } else {
            toNextIcon.setImageResource(R.mipmap.dialog_answer_revive);
            explainIcon.setVisibility(View.GONE);
        }

        // A null or empty withdraw_rule_msg hides the tip. Otherwise the message is parsed as HTML
        // in compact mode, so its markup shows as styled text.
        if (TextUtils.isEmpty(result.getWithdraw_rule_msg())) {
            withdrawTipsText.setVisibility(View.GONE);
        } else {
            withdrawTipsText.setVisibility(View.VISIBLE);
            withdrawTipsText.setText(Html.fromHtml(result.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }

        playClickRightAnim(result.isRight());
    }

    /**
     * Runs once from the static initializer and builds the descriptor that onClick uses for each
     * join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AnswerDoneView.java", AnswerDoneView.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.AnswerDoneView",
                        "android.view.View", "v", "", "void"), 175);
    }

    /**
     * Holds the click logic and is reached through the aspect with the view instance passed as
     * doneView; each branch matches one id registered in bindViews.
     */
    static final void handleClick(AnswerDoneView doneView, View view, JoinPoint joinPoint) {
        // Handling goes on only when ClickUtils.isFastClick() returns true; every other click is
        // dropped here.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();

        // Tapping the open-red overlay itself closes it.
        if (id == R.id.openRedLay) {
            if (doneView.openRedLayout.getVisibility() == View.VISIBLE) {
                doneView.openRedLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.topRedPackageIv) {
            // The red icon works only while remove_red_num is above zero: it closes the overlay if
            // that is open, and otherwise asks the callback for the red dialog. Zero, a negative
            // count or missing data gives a toast instead.
            if (doneView.questionData != null && doneView.questionData.getRemove_red_num() > 0) {
                if (doneView.openRedLayout.getVisibility() == View.VISIBLE) {
                    doneView.openRedLayout.setVisibility(View.GONE);
                } else {
                    if (doneView.callback != null) doneView.callback.showRedDialog();
                }
            } else {
                ToastUtil.show("今日红包已拆完，请明日再来");
            }
        } else if (id == R.id.toTxIv) {
            // Opens the wallet screen by placing a new UserWalletFragment in a
            // BaseReplaceFragmentActivity.
            BaseReplaceFragmentActivity.Companion.start(new UserWalletFragment(), doneView.activity);
        } else if (id == R.id.lifeAddIv) {
            if (doneView.questionData != null && doneView.presenter != null) {
                doneView.presenter.openUrl(doneView.questionData.getTi_li_url());
            }
        } else if (id == R.id.toHomeIv) {
            doneView.hideAnalyzeLayout();
            if (doneView.activity != null && !doneView.activity.isDestroyed()) {
                doneView.activity.finish();
            }
        } else if (id == R.id.toNextIv) {
            // The activity stack is cleared and the analysis panel is hidden before any check, so
            // both happen even when the checks below stop the flow.
            ActivityHelper.INSTANCE.clearStack();
            doneView.hideAnalyzeLayout();

            if (doneView.answerResult != null && doneView.questionData.getUser_profile() != null
                    && doneView.callback != null) {
                // With zero or fewer lives, the presenter shows the life dialog and nothing else
                // runs.
                if (doneView.questionData.getLive() != null && doneView.questionData.getLive().getLives() <= 0) {
                    if (doneView.presenter != null) {
                        doneView.presenter.showLifeDialog(doneView.questionData.getLive());
                    }
                    return;
                }

                if (doneView.answerResult.isRight()) {
                    // A right answer goes straight to the next question and disables the next
                    // button while close_red_num is 0 or 1; from 2 upward, a reward ad at
                    // POS_NEXT_AD is shown instead. A wrong answer shows an interstitial at
                    // POS_REVIVE_AD.
                    if (doneView.questionData.getUser_profile().getClose_red_num() < 2) {
                        doneView.callback.nextQuestion();
                        doneView.callback.setNextEnabled(false);
                    } else {
                        doneView.showAd(false, EventPositions.POS_NEXT_AD);
                    }
                } else {
                    doneView.showAd(true, EventPositions.POS_REVIVE_AD);
                }
            }
        } else if (id == R.id.dialogLay) {
            doneView.hideAnalyzeLayout();
        } else if (id == R.id.toExplainIv) {
            doneView.toggleAnalyzeLayout();
        }
    }

    // The click runs through the aspect, which then calls handleClick.
    @Override
    public void onClick(View view) {
        // The argument array holds this, view and joinPoint in that order, which is the order of
        // handleClick's parameters.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundExecution(new ViewTouchClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Stores the bean and redraws only when it carries questions; a null bean, or one without
     * questions, keeps the earlier data.
     */
    public void setQuestion(QuestionIdiomBean bean) {
        if (isActivityGone()) {
            return;
        }

        if (bean != null && bean.getQuestions() != null) {
            this.questionData = bean;
            refreshDisplay();
        }
    }

    /**
     * Shows or hides the whole inflated root view, not only the red-packet badge, and does nothing
     * before createView.
     */
    public void setTopRedPackageVisible(boolean visible) {
        if (doneRootLayout == null) {
            return;
        }
        if (visible) {
            doneRootLayout.setVisibility(View.VISIBLE);
        } else {
            doneRootLayout.setVisibility(View.GONE);
        }
    }

    public void onPageResume() {
    }

    public void onPagePause() {
    }

    public void onPageStop() {
    }

    private void onPageStart() {
    }

    /**
     * Needs questionData from an earlier setQuestion, without which the result is dropped; result
     * must not be null, because its getters are called directly.
     */
    public void showAnswerResult(AnswerResultBean result) {
        if (isActivityGone()) {
            return;
        }

        if (questionData == null) {
            return;
        }

        this.answerResult = result;

        // Live data from the answer replaces the stored data before the result is bound, so the
        // lives count and countdown match the answer.
        if (result.getUser_live() != null) {
            questionData.setLive(result.getUser_live());
            refreshDisplay();
        }

        bindResult(result, questionData.getQuestions(), questionData.getUser_profile());
        showAdContainer();
    }

    private void showAdContainer() {
        // VIP users get no ad; for everyone else the container is made visible and the shared
        // AdLoader fills it.
        if (AppConfig.Companion.isVip()) {
            return;
        }
        if (adContainer == null) {
            return;
        }

        adContainer.setVisibility(View.VISIBLE);
        AdLoader adLoader = AdLoader.getInstance(activity);
        adLoader.setParams(false, "答题结果页", "");
        adLoader.show(activity, adContainer);
    }

    public void showRedPackets(List<AnswerRedBean> list) {
        if (isActivityGone()) {
            return;
        }
        // Null or empty lists, and calls made before createView, are ignored, so the overlay stays
        // as it was.
        if (list == null || list.isEmpty()) {
            return;
        }

        if (openRedLayout == null) {
            return;
        }
        redList = list;
        openRedLayout.setVisibility(View.VISIBLE);

        // The adapter is created once and bound to the grid, and later calls swap its data with
        // replaceAll. Each item's image is enabled only when its status is 1, so packets the
        // listener has set to 0 show as disabled.
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView ivRed = (ImageView) helper.getView(R.id.redIv);
                    ivRed.setEnabled(item.getStatus() == 1);
                }
            };
            redGrid.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(redList);
        }

        // A new listener holding this view is set on each call, and it reads redList and
        // redAdapter from here.
        redGrid.setOnItemClickListener(new AnswerRedItemListener(this));
    }

    public void createView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the view is not attached to anything; the caller takes
        // it from getRootView and adds it.
        doneRootLayout = (FrameLayout) inflater.inflate(R.layout.view_answer_done, null);
        bindViews(doneRootLayout);
        onPageStart();
    }

    /**
     * Copies the red count and withdrawal limit from the page every time but the live data only
     * when present, then redraws; it needs questionData from setQuestion.
     */
    public void updateFromPage(AnswerPageBean page) {
        if (isActivityGone()) {
            return;
        }

        if (page == null || questionData == null) {
            return;
        }

        questionData.setRemove_red_num(page.getRemove_red_num());
        questionData.setWithdrawal_limit(page.getWithdrawalLimit());

        if (page.getLive() != null) {
            questionData.setLive(page.getLive());
        }

        refreshDisplay();
    }

    public View getRootView() {
        return doneRootLayout;
    }

    public void showRedPacketReward(RedPackageBean bean) {
        if (isActivityGone()) {
            return;
        }

        // bean.getRed() is formatted by MoneyFormatter.formatMoney, and when the animation that
        // follows ends, onDoneFinished loads the next data.
        String formattedMoney = MoneyFormatter.formatMoney(bean.getRed());
        showAddMoney(formattedMoney);
    }

    public void onLifeAdded(LiveBean newLive) {
        if (isActivityGone()) {
            return;
        }

        // The toast shows before any check, even when newLive is null.
        ToastUtil.show("增加体力成功！");

        if (questionData != null && newLive != null) {
            questionData.setLive(newLive);
            refreshDisplay();
        }

        // When CpAdHelper.isEnabled(7) is false and a presenter exists, the presenter is told that
        // the life ad finished and CpAdHelper.getValue() is saved under KEY_CP_AD_LIFE.
        if (!CpAdHelper.isEnabled(7)) {
            if (presenter != null) {
                presenter.onLifeAdFinished();
                SettingsStore.INSTANCE.putString("KEY_CP_AD_LIFE", CpAdHelper.getValue());
            }
        }
    }


    /**
     * Needs all three animation views. The text gets a plus sign, so "0.50" becomes "+0.50", and
     * the overlay stays until the animation's end listener hides it.
     */
    private void showAddMoney(String amount) {
        if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyText == null) {
            return;
        }
        addMoneyText.setText("+" + amount);
        moneyAnimLayout.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    private void startCountdown(int seconds) {
        // Returns while a timer runs, so a new countdown can start only after a cancel.
        if (countingDown) {
            return;
        }
        countdownSeconds = seconds;
        // countdownSeconds is set before cancelCountdown runs; that call clears countingDown and
        // drops any old timer without touching the seconds.
        cancelCountdown();
        countingDown = true;

        // Total time is countdownSeconds * 1000 ms with one tick per second, so 90 gives 90000 ms;
        // because the product is an int, this holds only up to 2147483 seconds.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onFinish() {
                if (isActivityGone()) {
                    return;
                }
                // On finish the timer is cleared so a later refresh can start a new one, the label
                // shows 00:00 and the next data is loaded.
                cancelCountdown();
                lifeTimeText.setText("00:00");
                onDoneFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone() || lifeTimeText == null) {
                    return;
                }
                // Shows the stored seconds and then lowers them, never below zero; starting at 90,
                // the label steps 90, 89, 88 regardless of millisUntilFinished.
                lifeTimeText.setText(TimeFormatter.formatSeconds(countdownSeconds));
                if (countdownSeconds > 0) {
                    countdownSeconds -= 1;
                }
            }
        }.start();
    }

    private void hideAnalyzeLayout() {
        if (analyzeLayout != null && analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag first so that startCountdown can run again, then stops and drops the timer;
     * when no timer exists, only the flag changes.
     */
    private void cancelCountdown() {
        countingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Plays the tick animation for a right answer; for a wrong one it stops and hides the
     * animation so an earlier play does not stay on screen.
     */
    private void playClickRightAnim(boolean shouldPlay) {
        if (clickRightAnim == null) {
            return;
        }

        if (shouldPlay) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.cancelAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view in the inflated layout and registers this as the click listener on eight
     * views, each an id handled in handleClick; views needed only for clicks stay local. The
     * listener calls assume the layout contains these ids.
     */
    private void bindViews(FrameLayout layout) {
        lifeTimeText = layout.findViewById(R.id.lifeTimeTv);
        lifeSumText = layout.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIcon = layout.findViewById(R.id.lifeAddIv);

        withdrawMoneyText = layout.findViewById(R.id.txMoneyTv);
        ImageView toWithdrawIcon = layout.findViewById(R.id.toTxIv);

        topRedPackageLayout = layout.findViewById(R.id.topRedPackageLay);
        ImageView redPackageIcon = layout.findViewById(R.id.topRedPackageIv);
        redPackageTipsText = layout.findViewById(R.id.topRedPackageTipsTv);

        levelText = layout.findViewById(R.id.levelTv);
        ImageView levelIcon = layout.findViewById(R.id.titleIv);

        toHomeIcon = layout.findViewById(R.id.toHomeIv);
        toNextIcon = layout.findViewById(R.id.toNextIv);
        explainIcon = layout.findViewById(R.id.toExplainIv);
        withdrawTipsText = layout.findViewById(R.id.getMoneyTipsTv);

        adContainer = layout.findViewById(R.id.tt_express_container);
        analyzeLayout = layout.findViewById(R.id.questionAnalyzeLay);
        View analyzeBg = layout.findViewById(R.id.dialogLay);

        clickRightAnim = layout.findViewById(R.id.clickRightLav);
        analyzeBg.setOnClickListener(this);
        toHomeIcon.setOnClickListener(this);
        toNextIcon.setOnClickListener(this);
        explainIcon.setOnClickListener(this);

        openRedLayout = layout.findViewById(R.id.openRedLay);
        redGrid = layout.findViewById(R.id.openRedGv);

        moneyAnimLayout = layout.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = layout.findViewById(R.id.addMoneyLav);
        addMoneyText = layout.findViewById(R.id.addMoneyTv);

        openRedLayout.setOnClickListener(this);
        lifeAddIcon.setOnClickListener(this);
        toWithdrawIcon.setOnClickListener(this);
        redPackageIcon.setOnClickListener(this);

        setupRewardAnim();
    }

    /**
     * Loads the reward animation from reward_tips.json, with images from the reward_tips asset
     * folder, and sets a repeat count of 0 so it plays once per showAddMoney.
     */
    private void setupRewardAnim() {
        if (addMoneyAnim == null) {
            return;
        }

        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);

        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the overlay is hidden and onDoneFinished asks for the next data,
                // unless the activity is gone or a view is missing.
                if (isActivityGone() || addMoneyAnim == null || moneyAnimLayout == null) {
                    return;
                }
                addMoneyAnim.cancelAnimation();
                moneyAnimLayout.setVisibility(View.GONE);
                DebugLogger.log("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                onDoneFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Flips the analysis panel; the home, next and background taps use hideAnalyzeLayout instead,
     * so they can only close it.
     */
    private void toggleAnalyzeLayout() {
        if (analyzeLayout == null) {
            return;
        }

        if (analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        } else {
            analyzeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guard used by the public entry points and by the timer and animation callbacks, which may
     * fire after the activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
