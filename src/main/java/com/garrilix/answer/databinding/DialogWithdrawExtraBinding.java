/*
 * Exposes the three views of the extra-withdraw dialog layout as final fields and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Both
 * paths hand off to the data binding runtime, which builds the concrete subclass and passes the
 * located views to the protected constructor.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding for the dialog_withdraw_extra layout (in the form data binding generates). */
public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView coinButton;

    /**
     * Called by the concrete binding with views it has already found in the inflated tree; each
     * field is set once here and, being final, never changes.
     */
    protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView closeButton, ImageView coinButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.coinButton = coinButton;
    }

    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_withdraw_extra with the given parent and attach flag,
        // then returns the binding the runtime creates for that layout id.
        return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, root, attachToRoot, component);
    }

    public static DialogWithdrawExtraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from dialog_withdraw_extra; the cast relies on
        // the runtime mapping that layout id to this type.
        return (DialogWithdrawExtraBinding) bind(component, view, R.layout.dialog_withdraw_extra);
    }
}
