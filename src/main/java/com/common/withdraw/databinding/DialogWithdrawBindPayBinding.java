/*
 * Base binding for the bind-pay dialog, holding its five id-carrying views: three texts, a confirm
 * text and an icon. inflate and bind both end in the module's mapper, which checks the root tag
 * and builds DialogWithdrawBindPayBindingImpl. The fields are set once in the constructor and
 * never reassigned.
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

/** Binding for the dialog_withdraw_bind_pay layout (in the form data binding generates). */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
    /**
     * The fields follow name order, while the Impl fills them by the slot of each view id. For
     * example, bindView comes from slot 5 (bind_view) and iconView from slot 1.
     */
    @NonNull
    public final TextView bindView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the Impl passes 0.
     */
    protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindView, TextView confirmView, ImageView iconView, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindView = bindView;
        this.confirmView = confirmView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, component);
    }

    public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawBindPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws IllegalArgumentException when the view's tag is not this layout's "_0"
        // tag, so the cast only ever sees this type.
        return (DialogWithdrawBindPayBinding) bind(component, view, R.layout.dialog_withdraw_bind_pay);
    }
}
