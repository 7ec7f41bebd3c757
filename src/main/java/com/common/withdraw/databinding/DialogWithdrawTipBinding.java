/*
 * Base binding for the withdraw tip dialog, holding four views: a title, a message, an action text
 * and a close image. inflate and bind go through the module's mapper, which builds
 * DialogWithdrawTipBindingImpl once the root tag matches.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Binding for the dialog_withdraw_tip layout (in the form data binding generates). */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
    /**
     * The fields follow name order, while the Impl fills them by slot. For example, actionView is
     * slot 4 and closeView is slot 1.
     */
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * The Impl passes 0 for _localFieldCount because it watches no observable fields.
     */
    protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, ImageView closeView, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.closeView = closeView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, component);
    }

    public static DialogWithdrawTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws IllegalArgumentException unless the view's tag is
        // "layout/dialog_withdraw_tip_0", so the cast only ever sees this type.
        return (DialogWithdrawTipBinding) bind(component, view, R.layout.dialog_withdraw_tip);
    }
}
