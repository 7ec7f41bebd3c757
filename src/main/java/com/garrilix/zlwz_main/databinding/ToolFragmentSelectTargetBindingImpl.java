/*
 * Finds the title bar and the three pickers by id and hands them to the base class. There are no
 * variables or included layouts, so the binding pass only clears the dirty flags. The constructor
 * maps five slots (the root plus four ids), then invalidateAll sets the full-refresh bit.
 * executeBindings clears that bit without touching any view.
 */
package com.garrilix.zlwz_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz_main.R;

/** No variables: the views by id only. Dirty bit 0x1 is the full refresh. */
public class ToolFragmentSelectTargetBindingImpl extends ToolFragmentSelectTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: 1 titleBar, 2 stepPicker, 3 distancePicker, 4 consumptionPicker; the super
        // call takes them in the reverse order, 4 down to 1.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stepPicker, 2);
        sViewsWithIds.put(R.id.distancePicker, 3);
        sViewsWithIds.put(R.id.consumptionPicker, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolFragmentSelectTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSelectTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (me.simple.picker.widget.TextPickerView) bindings[4]
            , (me.simple.picker.widget.TextPickerView) bindings[3]
            , (me.simple.picker.widget.TextPickerView) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, BR.viewModel and BR.proxyClick included, because this layout
        // declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
