/*
 * Base binding for the pay-type selection dialog, holding six views: a cancel and a confirm text,
 * plus an alipay row and a wx row, each with its own ImageView. The inflate and bind overloads
 * reach the module's mapper. The mapper checks the root tag and builds
 * DialogWithdrawSelectPayTypeCommonBindingImpl.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Binding for the dialog_withdraw_select_pay_type_common layout (in the form data binding generates). */
public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {
    /**
     * The fields follow name order, but the Impl fills them by slot. For example, alipayPanel
     * comes from slot 3 and wxView from slot 4.
     */
    @NonNull
    public final ImageView alipayPanel;
    @NonNull
    public final LinearLayout alipayView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final ImageView wxPanel;
    @NonNull
    public final LinearLayout wxView;

    /**
     * The Impl passes 0 for _localFieldCount and watches no fields.
     */
    protected DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView alipayPanel, LinearLayout alipayView, TextView cancelView, TextView confirmView, ImageView wxPanel, LinearLayout wxView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayPanel = alipayPanel;
        this.alipayView = alipayView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.wxPanel = wxPanel;
        this.wxView = wxView;
    }

    @NonNull
    public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, root, attachToRoot, component);
    }

    public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // A view whose tag is not this layout's "_0" tag makes the mapper throw
        // IllegalArgumentException before this cast runs. This holds even when the tag belongs to
        // another layout of the module.
        return (DialogWithdrawSelectPayTypeCommonBinding) bind(component, view, R.layout.dialog_withdraw_select_pay_type_common);
    }
}
