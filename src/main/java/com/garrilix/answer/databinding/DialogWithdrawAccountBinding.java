/*
 * Declares the views of the withdrawal-result dialog, including an ad container and a
 * normal-content view, and two bindable variables: an action handler and an Integer amount. The
 * subclass shows a text chosen from the amount and attaches the handler's close, continue and
 * contact callbacks. Callers inflate the dialog_withdraw_account layout, with or without a parent,
 * or bind a root that already exists. They then set both variables to trigger a bind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog;

/** Binding for the dialog_withdraw_account layout (in the form data binding generates). */
public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    /**
     * Typed as a plain View, so code that needs layout-specific methods must cast it.
     */
    @NonNull
    public final View layoutNormal;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Provides the dismiss, continue and contact-service callbacks attached in the subclass.
     */
    @Bindable
    protected WithdrawAccountDialog.ActionHandler mHandler;
    /**
     * The subclass compares this value with 2 to choose the result text; no view shows the number
     * itself.
     */
    @Bindable
    protected Integer mAmount;

    protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnConfirm, ImageView ivClose, View layoutNormal, TextView tvDesc, TextView tvMoney, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.layoutNormal = layoutNormal;
        this.tvDesc = tvDesc;
        this.tvMoney = tvMoney;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Handler and amount share one dirty bit in the subclass, so setting either one rebinds both
     * the text and the listeners.
     */
    public abstract void setHandler(@Nullable WithdrawAccountDialog.ActionHandler handler);

    @Nullable
    public WithdrawAccountDialog.ActionHandler getHandler() {
        return mHandler;
    }

    public abstract void setAmount(@Nullable Integer amount);

    @Nullable
    public Integer getAmount() {
        return mAmount;
    }

    @NonNull
    public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument overload with a null root and attachToRoot false.
     */
    @NonNull
    public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of this layout; the result is cast to this binding type.
     */
    public static DialogWithdrawAccountBinding bind(@NonNull View view) {
        return (DialogWithdrawAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_account);
    }
}
