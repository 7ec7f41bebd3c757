/*
 * Typed handle for fragment_sleep_record_ready: a start button, a status-bar frame and the
 * included layout_sleep_title binding. It also holds the clickProxy variable, of type
 * SleepRecordReadyFragment.ClickHandler. Static inflate and bind resolve
 * R.layout.fragment_sleep_record_ready through the mapper to FragmentSleepRecordReadyBindingImpl,
 * which supplies setClickProxy.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;

public abstract class FragmentSleepRecordReadyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStart;

    @NonNull
    public final LayoutSleepTitleBinding includeTitle;

    @NonNull
    public final FrameLayout statusBar;

    /**
     * Backs BR.clickProxy (22); getClickProxy reads it back.
     */
    @Bindable
    protected SleepRecordReadyFragment.ClickHandler mClickProxy;

    protected FragmentSleepRecordReadyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStart, LayoutSleepTitleBinding includeTitle, FrameLayout statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.includeTitle = includeTitle;
        // Registers the included binding as a child of this one.
        // FragmentSleepRecordReadyBindingImpl also forwards invalidateAll, hasPendingBindings and
        // executeBindings to it.
        setContainedBinding(this.includeTitle);
        this.statusBar = statusBar;
    }

    public abstract void setClickProxy(@Nullable SleepRecordReadyFragment.ClickHandler clickProxy);

    @Nullable
    public SleepRecordReadyFragment.ClickHandler getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, root, attachToRoot, component);
    }

    public static FragmentSleepRecordReadyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepRecordReadyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must carry the tag layout/fragment_sleep_record_ready_0, or
        // DataBinderMapperImpl throws.
        return (FragmentSleepRecordReadyBinding) bind(component, view, R.layout.fragment_sleep_record_ready);
    }
}
