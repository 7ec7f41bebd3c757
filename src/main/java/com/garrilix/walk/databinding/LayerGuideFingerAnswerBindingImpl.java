/*
 * Concrete binding for the finger guide layer: it maps four view slots, passes them to the base
 * constructor, and keeps a dirty bit set that only records whether a pass is pending. No variable
 * or expression is bound, so executeBindings just clears the flags and setVariable stores nothing.
 * Flag reads and writes share this object's lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public class LayerGuideFingerAnswerBindingImpl extends LayerGuideFingerAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root layout, found by tag. These ids fill slots 1 to 3, matching the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        LayerGuideFingerAnswerBindingImpl.sViewsWithIds.put(R.id.guideFingerView, 1);
        LayerGuideFingerAnswerBindingImpl.sViewsWithIds.put(R.id.bottomPosition, 2);
        LayerGuideFingerAnswerBindingImpl.sViewsWithIds.put(R.id.cashRedTipsTv, 3);
    }

    public LayerGuideFingerAnswerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, LayerGuideFingerAnswerBindingImpl.sIncludes, LayerGuideFingerAnswerBindingImpl.sViewsWithIds));
    }

    private LayerGuideFingerAnswerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0, (View) objects[2], (ShapeTextView) objects[3], (ConstraintLayout) objects[0], (LottieAnimationView) objects[1]);
        // The root was located by its tag during mapping, so that tag is cleared before the root
        // tag is set.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
