/*
 * Exposes the views of the withdraw task item layout plus one bindable click handler, and provides
 * the static entry points that create the binding. The inflate overloads build the view tree from
 * R.layout.item_withdraw_task_new, and the bind overloads wrap a view that was already inflated
 * from it. Overloads without a component forward to the deprecated ones, passing DataBindingUtil's
 * default component. The concrete subclass supplies setTaskItem and the binding logic.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class ItemWithdrawTaskNewBinding extends ViewDataBinding {

    /**
     * Handler behind the item's click. The subclass reads it only when a click arrives, so it
     * stays null until setTaskItem runs.
     */
    @Bindable
    protected WithdrawFragment.ClickProxy mTaskItem;

    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Receives every view the subclass maps from the layout, in slot order, and stores five of
     * them as fields. The super call registers zero observable local fields.
     */
    protected ItemWithdrawTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, TextView contentText, TextView title, ImageView leftIcon, ProgressBar progressBar, ConstraintLayout rootLayout, ShapeView shapeBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentText = contentText;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    /**
     * The subclass implementation also marks the binding dirty and requests a rebind.
     */
    public abstract void setTaskItem(@Nullable WithdrawFragment.ClickProxy taskItem);

    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's root and attach flag pass through unchanged. The two-argument forms instead
        // pass null and false.
        return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, root, attachToRoot, component);
    }

    public static ItemWithdrawTaskNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWithdrawTaskNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_withdraw_task_new, because the result is cast to this
        // type.
        return (ItemWithdrawTaskNewBinding) bind(component, view, R.layout.item_withdraw_task_new);
    }

    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, null, false, component);
    }
}
