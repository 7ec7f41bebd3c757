/*
 * Binds fragment_sleep_record_ready. The constructor maps four slots from the view tree, and every
 * invalidate, pending check and execute pass is also carried to the included title binding.
 * clickProxy is only stored: setting it marks nothing dirty and starts no rebind.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;

public class FragmentSleepRecordReadyBindingImpl extends FragmentSleepRecordReadyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root LinearLayout, 1 the included title, and 2 and 3 are status_bar
        // and btn_start, found by id. setIncludes(0, ...) says the include sits inside view 0 and
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_sleep_title"}, new int[] {1}, new int[] {R.layout.layout_sleep_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks everything pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSleepRecordReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSleepRecordReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sIncludes and sViewsWithIds: slot 3 goes to btnStart, slot 1 to
        // includeTitle and slot 2 to statusBar, in the superclass's parameter order.
        super(bindingComponent, root, 1, (TextView) bindings[3], (LayoutSleepTitleBinding) bindings[1], (FrameLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The title binding is invalidated along with this one, so its views are redone on the
        // same pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flag is set or the title binding has work of its own.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickProxy is accepted. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.clickProxy == variableId) {
            setClickProxy((SleepRecordReadyFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable SleepRecordReadyFragment.ClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has no views of its own to update, so the pass only runs the title binding.
        executeBindingsOn(includeTitle);
    }
}
