/*
 * Holds the extra row and the included task layout's binding for layout_withdraw_bottom, plus a
 * click-proxy variable that the subclass stores when setClickProxy is called. Unlike the other
 * bindings here, inflate and bind take no component argument and always use the default one.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

/** Binding for the layout_withdraw_bottom layout (in the form data binding generates). */
public abstract class LayoutWithdrawBottomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llExtra;
    @NonNull
    public final LayoutWithdrawTaskBinding taskLayout;

    @Bindable
    protected WithdrawFragment.ClickProxy mClickProxy;

    protected LayoutWithdrawBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llExtra, LayoutWithdrawTaskBinding taskLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llExtra = llExtra;
        this.taskLayout = taskLayout;
        // Links the included binding to this one so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.taskLayout);
    }

    /**
     * The subclass stores the proxy, marks it dirty and requests a rebind; a null proxy makes
     * clicks on the extra row do nothing.
     */
    public abstract void setClickProxy(@Nullable WithdrawFragment.ClickProxy clickProxy);

    @NonNull
    public static LayoutWithdrawBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutWithdrawBottomBinding>inflateInternal(inflater, R.layout.layout_withdraw_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutWithdrawBottomBinding bind(@NonNull View view) {
        // Casts the binding found for this view and layout_withdraw_bottom to this type.
        return (LayoutWithdrawBottomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_withdraw_bottom);
    }
}
