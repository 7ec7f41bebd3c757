/*
 * Declares the binding of the item_withdraw_info layout, which has no views with ids and one
 * variable, the list entry held in mData. Subclasses set the entry through setData, and getData
 * reads it back. Both inflate overloads use the default binding component, and the one-argument
 * form neither gives a parent nor attaches the view.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.bean.xyjb.WithdrawInfoBean;

/** Binding for the item_withdraw_info layout (in the form data binding generates). */
public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
    @Bindable
    protected WithdrawInfoBean.Lb_list mData;

    /**
     * No view fields are taken, since the only view the subclass needs is the root, which it keeps
     * itself.
     */
    protected ItemWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable WithdrawInfoBean.Lb_list data);

    @Nullable
    public WithdrawInfoBean.Lb_list getData() {
        return mData;
    }

    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
