/*
 * Typed handle for the fragment_sleep_record layout, whose only exposed view is the FrameLayout
 * fragmentContainer. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_sleep_record, which the mapper resolves to FragmentSleepRecordBindingImpl.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class FragmentSleepRecordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * _localFieldCount is the number of observable fields a subclass watches;
     * FragmentSleepRecordBindingImpl passes 0.
     */
    protected FragmentSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, root, attachToRoot, component);
    }

    public static FragmentSleepRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, tagged layout/fragment_sleep_record_0, or the
        // mapper throws.
        return (FragmentSleepRecordBinding) bind(component, view, R.layout.fragment_sleep_record);
    }
}
