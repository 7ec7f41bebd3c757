/*
 * Shows a centred, non-cancellable dialog with the title and HTML content of a RuleBean, a retry
 * button and two close controls. A caller creates it with newInstance, sets a TxFailCallback, then
 * calls showDialog. showDialog keeps the RuleBean both in a field and in the arguments, so
 * onCreate can restore it. Clicks go through onClick, which wraps them in a TxFailClickAction for
 * VoiceAspect. handleClick then calls onAgainClicked only for the retry button before dismissing.
 * The showing flag is raised in bindViews and lowered by dismissSafely and onDismiss.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.RuleBean;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.TxFailCallback;
import unnamed.VoiceAspect;

public class TxFailDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once by the static initializer; onClick
     * combines it with each clicked view to form the join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    /**
     * Must be set before the view is created, because bindViews dereferences it.
     */
    private RuleBean ruleBean;
    private Activity activity;

    private Dialog dialog;
    private boolean showing;

    private ImageView closeView;

    /**
     * May stay null; handleClick checks it before calling onAgainClicked.
     */
    private TxFailCallback listener;

    static {
        initStaticParts();
    }

    // Builds the join point used to route onClick through the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TxFailDialogFragment.java", TxFailDialogFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.TxFailDialogFragment", "android.view.View", "v",
                "", "void"), 133);
    }

    /**
     * Attaches an empty Bundle so showDialog has arguments to store the RuleBean in.
     */
    public static TxFailDialogFragment newInstance() {
        TxFailDialogFragment dialog = new TxFailDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Dismissal errors are only printed, and showing is cleared regardless, so isShowing turns
     * false even if dismissal throws.
     */
    public void dismissSafely(){
        try {
            this.dismissAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * closeIv and closeTv dismiss without telling the listener; againTv calls onAgainClicked first
     * and then dismisses; any other id does nothing.
     */
    static final void handleClick(TxFailDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id != R.id.closeIv && id != R.id.closeTv) {
            if (id == R.id.againTv) {
                TxFailCallback listener = fragment.listener;
                if(listener != null) listener.onAgainClicked();
                fragment.dismissSafely();
            }
        } else {
            fragment.dismissSafely();
        }
    }

    @Override
    public void onClick(View v) {
        // The fragment is both this and target, and v is the only argument, matching the signature
        // in clickStaticPart.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        VoiceAspect aspect = VoiceAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        // handleClick runs when VoiceAspect's around advice proceeds the wrapped action.
        aspect.onClickAround(new TxFailClickAction(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog reads its rule back from the arguments that showDialog filled.
        if (ruleBean == null && getArguments() != null) ruleBean = (RuleBean) getArguments().getSerializable("ruleBean");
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
            // Outside touches and the framework's own back cancel are off; back is handled by the
            // key listener below instead.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        View view = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        bindViews(view);
        // Back is not consumed. For every back key event the listener closes through dismissSafely
        // without notifying the listener, then returns false.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissSafely();
                    return false;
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
        // Removing this fragment first lets show add it again; any exception from either step
        // falls back to showByReflection.
        try{
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch (Exception e){
            showByReflection(manager,tag);
        }

    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * ruleBean must be non-null, because bindViews reads its title and content when the view is
     * built. It is kept in the arguments too, so a recreated dialog still has it.
     */
    public void showDialog(FragmentManager manager, String tag, RuleBean ruleBean) {
        this.ruleBean = ruleBean;
        if (getArguments() != null) getArguments().putSerializable("ruleBean", ruleBean);
        show(manager, tag);
    }

    public void setListener(TxFailCallback listener) {
        this.listener = listener;
    }

    private void bindViews(View view) {
        // Raised when the view is built, not when show is called.
        showing = true;
        closeView = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.ruleContentTv);
        TextView bottomLeftTv = view.findViewById(R.id.againTv);
        TextView bottomRightTv = view.findViewById(R.id.closeTv);

        // All three controls route to onClick, which handleClick then tells apart by id.
        closeView.setOnClickListener(this);
        bottomRightTv.setOnClickListener(this);
        bottomLeftTv.setOnClickListener(this);

        titleTv.setText(ruleBean.getTitle());

        // Content is parsed as HTML, so tags in it render as styled text. Concatenating with an
        // empty string makes a null content render as the text null.
        contentTv.setText(Html.fromHtml(ruleBean.getContent() + ""));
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

        // commitAllowingStateLoss lets the add go through after the host has saved its state; the
        // change is then lost if that state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
