/*
 * Exposes the title bar of layout_sleep_title as a typed field and gives static ways to get its
 * binding. inflate builds the view tree from the layout resource, and bind wraps a view already
 * inflated from it. Each short form passes the default binding component on to the deprecated form
 * that takes a component explicitly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.hjq.bar.TitleBar;

public abstract class LayoutSleepTitleBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the title bar has
     * already been found by the subclass before this runs.
     */
    protected LayoutSleepTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutSleepTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSleepTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_sleep_title, attaches it to root only if attachToRoot is
        // true, and returns the binding for that layout.
        return ViewDataBinding.<LayoutSleepTitleBinding>inflateInternal(inflater, R.layout.layout_sleep_title, root, attachToRoot, component);
    }

    public static LayoutSleepTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSleepTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for layout_sleep_title on this view and casts it to this type.
        return (LayoutSleepTitleBinding) bind(component, view, R.layout.layout_sleep_title);
    }
}
