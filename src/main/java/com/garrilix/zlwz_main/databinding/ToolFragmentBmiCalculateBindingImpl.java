/*
 * Wires the BMI layout's views and connects the calculate button to the ProxyClick held by the
 * binding. The constructor maps five view slots, registers the included title bar, creates a
 * ClickForwarder with id 1 and marks everything dirty. executeBindings attaches that forwarder to
 * the button on a full refresh. Clicks come back through _internalCallbackOnClick, which reads
 * mProxyClick at click time, so a ProxyClick set after binding still receives them. The dirty
 * flags are read and written under synchronized(this).
 */
package com.garrilix.zlwz_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.zlwz_main.BR;
import com.garrilix.zlwz_main.R;

import unnamed.ClickForwarder;

/**
 * Dirty bits: 0x1 proxyClick, 0x2 full refresh. Clicks on the calculate button (mboundView4) arrive in
 * _internalCallbackOnClick with id 1.
 */
public class ToolFragmentBmiCalculateBindingImpl extends ToolFragmentBmiCalculateBinding implements ClickForwarder.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the included title bar, 2 and 3 the pickers, 4 the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar include fills slot 1 inside the root (slot 0), so mapBindings puts a
        // LayoutTitleBarBinding in bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The pickers are found by id into slots 2 and 3, matching the casts of bindings[2] and
        // bindings[3] in the constructor.
        sViewsWithIds.put(R.id.heightPicker, 2);
        sViewsWithIds.put(R.id.weightPicker, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentBmiCalculateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBmiCalculateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garrilix.common.databinding.LayoutTitleBarBinding) bindings[1]
            , (me.simple.picker.widget.TextPickerView) bindings[2]
            , (me.simple.picker.widget.TextPickerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers titleBar as a child binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each also forward to it explicitly.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        mCallback1 = new ClickForwarder(this, 1);
        // Sets 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; executeBindings
                // does no work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included title bar has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id, for example BR.viewModel (22), returns false, so the caller learns that
        // the variable is not in this layout.
        if (BR.proxyClick == variableId) {
            setProxyClick((com.garrilix.zlwz_main.ui.fragment.ToolBmiCalculateFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.zlwz_main.ui.fragment.ToolBmiCalculateFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x1 does not drive any view update in executeBindings, because the proxy is read
            // only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2 and the listener is attached; after
        // only a setProxyClick they are 0x1 and no view here is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        // The title bar's pending bindings run on every pass, whatever the flags are.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same object even if setProxyClick
        // runs meanwhile; sourceId is not checked, since 1 is the only callback.
        com.garrilix.zlwz_main.ui.fragment.ToolBmiCalculateFragment.ProxyClick proxyClick = mProxyClick;
        if (proxyClick != null) {

            proxyClick.toCalculator();
        }
    }
    /**
     * All bits set means pending from the start, until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyClick
        flag 1 (0x2L): null
    flag mapping end*/
}
