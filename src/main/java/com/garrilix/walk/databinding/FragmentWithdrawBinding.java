/*
 * Typed handle for fragment_withdraw. It exposes two included bindings (topLayout and
 * bottomLayout), a RecyclerView, the root frame, and the tappable close image, rule, record and
 * video-tip texts and submit image. It also holds the clickProxy variable, of type
 * WithdrawFragment.ClickProxy. inflate and bind resolve R.layout.fragment_withdraw through the
 * mapper to FragmentWithdrawBindingImpl, which implements setClickProxy and passes the proxy on to
 * bottomLayout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

/** Binding for the fragment_withdraw layout (in the form data binding generates). */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final LayoutWithdrawBottomBinding bottomLayout;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView submitBtn;
    @NonNull
    public final LayoutWithdrawTopBinding topLayout;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvVideoTip;

    /**
     * Backs BR.clickProxy; the subclass's click handler reads it at tap time.
     */
    @Bindable
    protected WithdrawFragment.ClickProxy mClickProxy;

    /**
     * Parameters follow the fields' alphabetical order, not their place in the layout;
     * FragmentWithdrawBindingImpl picks each from its numbered slot.
     */
    protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutWithdrawBottomBinding bottomLayout, ImageView closeIv, RecyclerView recycler, FrameLayout rootLayout, ImageView submitBtn, LayoutWithdrawTopBinding topLayout, TextView tvRecord, TextView tvRule, TextView tvVideoTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        // Each include is registered as a child right after it is assigned.
        // FragmentWithdrawBindingImpl forwards invalidation, pending checks, the lifecycle owner
        // and execution to both.
        setContainedBinding(this.bottomLayout);
        this.closeIv = closeIv;
        this.recycler = recycler;
        this.rootLayout = rootLayout;
        this.submitBtn = submitBtn;
        this.topLayout = topLayout;
        setContainedBinding(this.topLayout);
        this.tvRecord = tvRecord;
        this.tvRule = tvRule;
        this.tvVideoTip = tvVideoTip;
    }

    public abstract void setClickProxy(@Nullable WithdrawFragment.ClickProxy clickProxy);

    @Nullable
    public WithdrawFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
    }

    public static FragmentWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails in the mapper unless the view is tagged layout/fragment_withdraw_0.
        return (FragmentWithdrawBinding) bind(component, view, R.layout.fragment_withdraw);
    }
}
