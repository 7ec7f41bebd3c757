/*
 * Wires the three clickable views of the limited-time dialog to the handler's dismiss, play and
 * cancel callbacks. The constructor collects the layout's views into an array, clears their tags
 * and schedules a first bind. Setting the handler later marks the binding dirty and schedules
 * another bind. Each bind clears the dirty state and, when a handler exists, replaces the three
 * click listeners with lambdas that call the handler captured at that moment.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id: flipper goes to array slot 4 and
        // image_view to slot 5. Slots 1 to 3 are located through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flipper, 4);
        sViewsWithIds.put(R.id.image_view, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Any
     * nonzero value means a bind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLimitedTimeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three tagged views at 1 to 3, and the two id-mapped views
        // at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogLimitedTimeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (ViewFlipper) bindings[4], (ImageView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to find these views during mapBindings, so they are reset to
        // null here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.animImage.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setter can mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickHandler == variableId) {
            setClickHandler((LimitedActivityDialog.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable LimitedActivityDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being tested, so any pending change rebinds all three
            // listeners.
            mDirtyFlags = 0;
        }
        final LimitedActivityDialog.ClickHandler handler = mClickHandler;
        // With a null handler, the listeners from an earlier bind stay in place; setting the
        // handler back to null does not remove them.
        if (handler == null) return;
        mboundView1.setOnClickListener(v -> handler.onDismissClick());
        animImage.setOnClickListener(v -> handler.onPlayClick());
        mboundView3.setOnClickListener(v -> handler.onCancelClick());
    }
}
