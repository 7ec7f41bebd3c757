/*
 * Typed handle for fragment_sleep_recording. It exposes six views: the alarm and sleep buttons,
 * the clock, remaining-time and wake-up texts, and a status-bar frame. It also holds two
 * variables, click of type SleepRecordingFragment.ProxyClick and vm of type RecordViewModel.
 * Inflate and bind go through the mapper with R.layout.fragment_sleep_recording and yield
 * FragmentSleepRecordingBindingImpl, which implements the abstract setters.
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
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

public abstract class FragmentSleepRecordingBinding extends ViewDataBinding {
    @NonNull
    public final TextView alarmButton;

    @NonNull
    public final TextView clockText;

    @NonNull
    public final TextView remainText;

    @NonNull
    public final TextView sleepButton;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextView wakeupTip;

    /**
     * The subclass's click handler reads this field at tap time, so the alarm button reaches
     * whichever ProxyClick is set when it is tapped.
     */
    @Bindable
    protected SleepRecordingFragment.ProxyClick mClick;

    /**
     * Stored for BR.vm; getVm returns it.
     */
    @Bindable
    protected RecordViewModel mVm;

    /**
     * Views arrive in parameter order; FragmentSleepRecordingBindingImpl takes each one from its
     * slot in the mapped bindings array.
     */
    protected FragmentSleepRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alarmButton, TextView clockText, TextView remainText, TextView sleepButton, FrameLayout statusBar, TextView wakeupTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmButton = alarmButton;
        this.clockText = clockText;
        this.remainText = remainText;
        this.sleepButton = sleepButton;
        this.statusBar = statusBar;
        this.wakeupTip = wakeupTip;
    }

    public abstract void setClick(@Nullable SleepRecordingFragment.ProxyClick click);

    @Nullable
    public SleepRecordingFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable RecordViewModel vm);

    @Nullable
    public RecordViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepRecordingBinding>inflateInternal(inflater, R.layout.fragment_sleep_recording, root, attachToRoot, component);
    }

    public static FragmentSleepRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails in the mapper unless the view is tagged layout/fragment_sleep_recording_0.
        return (FragmentSleepRecordingBinding) bind(component, view, R.layout.fragment_sleep_recording);
    }
}
