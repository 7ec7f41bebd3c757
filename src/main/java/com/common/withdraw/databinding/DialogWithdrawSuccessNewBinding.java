/*
 * Base binding for the withdraw-success dialog, holding six views: a close image, a money text, an
 * icon shown as a TextView, a content text, and a confirm FrameLayout with its own confirm button
 * text. inflate and bind go through the module's mapper. The mapper checks the root tag and builds
 * DialogWithdrawSuccessNewBindingImpl.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Binding for the dialog_withdraw_success_new layout (in the form data binding generates). */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
    /**
     * The fields follow name order, while the Impl fills them by slot. For example, closeView is
     * slot 1 and moneyText is slot 2.
     */
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView confirmButton;
    /**
     * confirmView is the FrameLayout, and confirmButton is the TextView; they are two separate
     * ids.
     */
    @NonNull
    public final FrameLayout confirmView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView iconView;
    @NonNull
    public final TextView moneyText;

    /**
     * The Impl passes 0 for _localFieldCount, as it observes no fields.
     */
    protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeView, TextView confirmButton, FrameLayout confirmView, TextView contentText, TextView iconView, TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.confirmButton = confirmButton;
        this.confirmView = confirmView;
        this.contentText = contentText;
        this.iconView = iconView;
        this.moneyText = moneyText;
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, component);
    }

    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper rejects a view whose tag is not "layout/dialog_withdraw_success_new_0" with
        // IllegalArgumentException, so this cast never meets another binding type.
        return (DialogWithdrawSuccessNewBinding) bind(component, view, R.layout.dialog_withdraw_success_new);
    }
}
