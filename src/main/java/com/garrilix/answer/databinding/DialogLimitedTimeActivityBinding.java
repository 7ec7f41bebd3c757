/*
 * Declares the views and the one click-handler variable of the limited-time activity dialog, plus
 * factory methods that build a binding from the dialog_limited_time_activity layout. The
 * constructor fills the three public view fields once, and they never change after that. The
 * subclass setter stores the handler and the getter returns it. Callers inflate the layout, with
 * or without a parent, or wrap a root that is already inflated with bind. They then set the
 * handler so the subclass can attach its click listeners.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

/** Binding for the dialog_limited_time_activity layout (in the form data binding generates). */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
    @NonNull
    public final View animImage;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ImageView imageView;

    /**
     * Holds the last handler passed to setClickHandler. It is null until one is set, and
     * getClickHandler returns it unchanged.
     */
    @Bindable
    protected LimitedActivityDialog.ClickHandler mClickHandler;

    protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View animImage, ViewFlipper flipper, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animImage = animImage;
        this.flipper = flipper;
        this.imageView = imageView;
    }

    public abstract void setClickHandler(@Nullable LimitedActivityDialog.ClickHandler clickHandler);

    @Nullable
    public LimitedActivityDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Inflates the layout under root. With attachToRoot false, root only supplies layout
     * parameters and the caller adds the view itself.
     */
    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument overload with a null root and attachToRoot false, so the view is
     * created without a parent.
     */
    @NonNull
    public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of this layout; the result is cast to this binding type.
     */
    public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
        return (DialogLimitedTimeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_time_activity);
    }
}
