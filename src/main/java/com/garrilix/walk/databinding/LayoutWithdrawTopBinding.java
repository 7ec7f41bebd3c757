/*
 * Exposes the money text view of layout_withdraw_top as a typed field. inflate builds the layout,
 * and bind wraps an existing view of it. The shorter overloads delegate to the deprecated ones
 * with the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for the layout_withdraw_top layout (in the form data binding generates). */
public abstract class LayoutWithdrawTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMoney;

    /**
     * tvMoney comes from slot 1 of the subclass's binding array.
     */
    protected LayoutWithdrawTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
    }

    @NonNull
    public static LayoutWithdrawTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWithdrawTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_withdraw_top and returns the binding the data binding library creates
        // for it.
        return ViewDataBinding.<LayoutWithdrawTopBinding>inflateInternal(inflater, R.layout.layout_withdraw_top, root, attachToRoot, component);
    }

    public static LayoutWithdrawTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWithdrawTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view and layout_withdraw_top to this type.
        return (LayoutWithdrawTopBinding) bind(component, view, R.layout.layout_withdraw_top);
    }
}
