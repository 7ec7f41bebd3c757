/*
 * Exposes the five views of layout_withdraw_task (the task row, two icons, a progress bar and a
 * title) as typed fields, with static inflate and bind entry points. The short forms pass the
 * default binding component to the deprecated forms that take one. The binding is also what
 * layout_withdraw_bottom holds for its included task layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for the layout_withdraw_task layout (in the form data binding generates). */
public abstract class LayoutWithdrawTaskBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clTask;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes these from its binding array in a different order than the slots. For
     * example, the title comes from slot 3 but is the last parameter, and the progress bar comes
     * from slot 4.
     */
    protected LayoutWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clTask, ImageView leftIcon, ProgressBar progressBar, ImageView statusIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTask = clTask;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_withdraw_task and returns its binding; when attachToRoot is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LayoutWithdrawTaskBinding>inflateInternal(inflater, R.layout.layout_withdraw_task, root, attachToRoot, component);
    }

    public static LayoutWithdrawTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for layout_withdraw_task on this view and casts it to this type.
        return (LayoutWithdrawTaskBinding) bind(component, view, R.layout.layout_withdraw_task);
    }
}
