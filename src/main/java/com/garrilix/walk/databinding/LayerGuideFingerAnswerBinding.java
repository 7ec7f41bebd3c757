/*
 * Exposes the tips text and root layout of the finger guide layer, and provides the static entry
 * points that create the binding. The inflate overloads build the tree from
 * R.layout.layer_guide_finger_answer, and the bind overloads wrap a root that is already inflated.
 * Overloads lacking a component pass DataBindingUtil's default one to the deprecated forms. The
 * layout declares no variables, so callers only read the two view fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class LayerGuideFingerAnswerBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView cashRedTipsText;
    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Also receives the mapped guide finger animation and bottom marker, but keeps only the tips
     * text and the root as fields.
     */
    protected LayerGuideFingerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomPosition, ShapeTextView cashRedTipsTv, ConstraintLayout rootLayout, LottieAnimationView guideFingerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashRedTipsText = cashRedTipsTv;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's parent and attach flag decide whether the new root is added to a view
        // group.
        return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, root, attachToRoot, component);
    }

    public static LayerGuideFingerAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerGuideFingerAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of layer_guide_finger_answer, since the result is cast to this
        // type.
        return (LayerGuideFingerAnswerBinding) bind(component, view, R.layout.layer_guide_finger_answer);
    }

    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the tree comes back detached, and the caller must
        // add its root view itself.
        return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, null, false, component);
    }
}
