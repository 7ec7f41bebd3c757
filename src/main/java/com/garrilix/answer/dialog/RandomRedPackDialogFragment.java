/*
 * Shows a top-anchored, non-cancellable red-pack dialog with an open button, a close button that
 * may be held back for a few seconds, optional video hints and an embedded ad. A caller creates it
 * with newInstance, sets a RedPackCallback, then calls showDialog. The title and showVideo that
 * showDialog stores are read when onCreateView calls bindViews and loadAd. Clicks go through
 * onClick, which wraps them in a RandomRedPackClickAction for VoiceAspect; the static handleClick
 * then reports to the callback and, for close, dismisses. The showing flag is raised in bindViews
 * and lowered by dismissSafely and onDismiss.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.AdLoader;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.DebugLogger;
import unnamed.VoiceAspect;

public class RandomRedPackDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once by the static initializer; onClick
     * combines it with each clicked view to form the join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private String title;
    private Activity activity;
    /**
     * Defaults to true, so the video hint views show unless showDialog passes false.
     */
    private boolean showVideo = true;

    private Dialog dialog;
    /**
     * True from bindViews until dismissSafely or onDismiss; isShowing reports it.
     */
    private boolean showing;

    private View closeView;
    private CountDownTimer countDownTimer;
    /**
     * Guards startCloseTimer so a second call while a countdown runs does not start another;
     * cancelTimer clears it.
     */
    private boolean timerRunning;


    /**
     * Set by setListener and may stay null; handleClick checks it before each call.
     */
    private RedPackCallback listener;

    private String tag = "RandomRedPackDialogFragment";

    static {
        initStaticParts();
    }

    // Builds the join point used to route onClick through the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("RandomRedPackDialogFragment.java", RandomRedPackDialogFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.RandomRedPackDialogFragment", "android.view.View",
                "v", "", "void"), 201);
    }

    /**
     * Clears the guard and stops any countdown; when no timer exists it only clears the flag,
     * which startCloseTimer relies on before building a new one.
     */
    private void cancelTimer() {
        DebugLogger.log(tag, "cancelTimerOut");
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Hides the close button for 3.5 seconds, then shows it. Returns early when the views are not
     * bound yet or while a countdown is already running.
     */
    private void startCloseTimer(){
        if (closeView == null) return;
        if (timerRunning) return;
        cancelTimer();
        timerRunning = true;
        // INVISIBLE rather than GONE keeps the button's layout space, so the dialog does not shift
        // when the button appears.
        closeView.setVisibility(View.INVISIBLE);
        // 3500 ms in total with 1000 ms ticks; the ticks do nothing, so only onFinish matters. For
        // example, the close button appears 3.5 s after bindViews starts the timer.
        countDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Once the button is visible, cancelTimer clears timerRunning and drops the
                // finished timer.
                closeView.setVisibility(View.VISIBLE);
                cancelTimer();
            }
        };
        countDownTimer.start();
    }


    /**
     * Attaches an empty argument Bundle; title and showVideo reach the fragment through
     * showDialog, not through arguments.
     */
    public static RandomRedPackDialogFragment newInstance() {
        RandomRedPackDialogFragment dialog = new RandomRedPackDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Cancels the countdown first so that onFinish cannot touch closeView after dismissal.
     * Dismissal errors are printed, and showing is cleared either way.
     */
    private void dismissSafely() {
        cancelTimer();
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * Runs as the proceed target of RandomRedPackClickAction. openLay only notifies the callback
     * and leaves the dialog up; closeIv notifies and then dismisses; any other id is ignored.
     */
    static final void handleClick(RandomRedPackDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.openLay) {
            RedPackCallback listener = fragment.listener;
            if (listener != null) listener.onOpenClicked();
        } else if (id == R.id.closeIv) {
            RedPackCallback listener = fragment.listener;
            if (listener != null) listener.onCloseClicked();
            fragment.dismissSafely();
        }
    }

    @Override
    public void onClick(View v) {
        // The fragment is both this and target, and v is the only argument, matching the onClick
        // signature recorded in clickStaticPart.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        // handleClick runs when VoiceAspect's around advice proceeds the wrapped action.
        aspect.onClickAround(new RandomRedPackClickAction(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        this.activity = getActivity();
        // Window setup is skipped when no dialog or activity is attached; the layout is still
        // inflated.
        if (dialog != null && this.activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor back cancel the dialog. Together with the key listener
            // below, within this class only the close button leads to dismissSafely.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.TOP;
            // Attributes are applied once for gravity and again after the width is set to -1
            // (match parent), so the dialog spans the full width at the top.
            window.setAttributes(lp);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            lp.width = -1;
            window.setAttributes(lp);
        }

        View view = inflater.inflate(R.layout.dialog_random_red_pack_answer, container, false);
        // bindViews reads the title and showVideo stored by showDialog, so those values must be
        // set before the view is created.
        bindViews(view);
        loadAd(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot close the dialog; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that do not go through dismissSafely, so isShowing still turns false.
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment first, in its own committed transaction, lets show add it again.
        // Any exception from either step falls back to showByReflection.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    /**
     * Stores title and showVideo before show so bindViews can read them; a null or empty title
     * keeps the layout's own text.
     */
    public void showDialog(FragmentManager manager, String tag,String title,boolean showVideo) {
        this.title = title;
        this.showVideo = showVideo;
        show(manager, tag);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setListener(RedPackCallback listener) {
        this.listener = listener;
    }

    private void bindViews(View view) {
        // Raised when the view is built, not when show is called.
        showing = true;
        closeView = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        View openView = view.findViewById(R.id.openLay);
        ImageView videoIv = view.findViewById(R.id.dialogVideoIv);
        TextView videoDesTv = view.findViewById(R.id.videoDesTv);

        closeView.setOnClickListener(this);
        openView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) titleTv.setText(title);

        videoDesTv.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        videoIv.setVisibility(showVideo ? View.VISIBLE : View.GONE);

        // With delayed close enabled, the close button starts hidden and appears through
        // startCloseTimer; otherwise it is visible at once.
        if(!AppConfig.INSTANCE.isCloseDelayed()){
            closeView.setVisibility(View.VISIBLE);
        }else {
            startCloseTimer();
        }

        openView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim));

        // Starts an ad preload on every view creation, independent of the disabled check in
        // loadAd.
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preloadAd();
    }

    private void loadAd(View view) {
        // Returns before touching the container when ads are disabled in AppConfig.
        if(AppConfig.INSTANCE.isAdDisabled()) return;
        FrameLayout containerLay = view.findViewById(R.id.adContainerFly);
        AdLoader adLoader = AdLoader.getInstance(activity);
        // setup is called before load, with true and a fixed label, and the ad goes into
        // adContainerFly.
        adLoader.setup(true, "答题闯关红包", "");
        adLoader.load(activity, containerLay);
    }

    /**
     * 使用反射强行 show DialogFragment
     */
    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // Clears mDismissed and sets mShownByMe, the flags DialogFragment's own show sets.
            // Each is set in its own try, so a missing field does not stop the other.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }

        // commitAllowingStateLoss lets the add go through even after the host has saved its state;
        // the change is then lost if that state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public interface RedPackCallback {
        /**
         * Fired on open clicks; the dialog stays up.
         */
        void onOpenClicked();
        /**
         * Fired before the dialog is dismissed.
         */
        void onCloseClicked();
    }
}
