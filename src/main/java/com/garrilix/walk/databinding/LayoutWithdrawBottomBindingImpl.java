/*
 * Binds layout_withdraw_bottom. It maps the root, the extra row and the included task layout,
 * routes clicks on the extra row to the click proxy, and drives the nested task binding.
 * mDirtyFlags holds two bits: 0x1 means the click proxy changed, and 0x2 means everything was
 * invalidated. The constructor's invalidateAll sets 0x2, so the first executeBindings attaches the
 * listener. Each later click reaches _internalCallbackOnClick, which reads whichever proxy is set
 * at that moment. Calls to invalidate, check pending work and execute are passed on to the task
 * binding too.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.Callback;

public class LayoutWithdrawBottomBindingImpl extends LayoutWithdrawBottomBinding implements Callback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root, the extra row, and the included task binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 1 (the extra row) contains one include, layout_withdraw_task, whose
        // binding is placed in slot 2.
        sIncludes.setIncludes(1,
                new String[]{"layout_withdraw_task"},
                new int[]{2},
                new int[]{R.layout.layout_withdraw_task});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor, so the same listener object is attached on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    /**
     * -1 marks all bits dirty until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public LayoutWithdrawBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutWithdrawBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LayoutWithdrawTaskBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llExtra.setTag(null);
        setRootTag(root);
        // Passes this object as the Callback.Listener with source id 6; the click handler below
        // does not look at the id.
        mCallback6 = new Callback(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its views are redone in the same pass.
        taskLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the task binding has any.
        return taskLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.clickProxy is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((WithdrawFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable WithdrawFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // Sets only 0x1. executeBindings does nothing for 0x1 because the proxy is read at
            // click time rather than copied into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set while the pass runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. For example, flags of 0x1 from
        // setClickProxy alone skip this, since the listener is already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llExtra.setOnClickListener(mCallback6);
        }
        // Runs the task binding's pending work within this same pass.
        executeBindingsOn(taskLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local. If no proxy is set, the click is ignored; the source
        // id and the view are unused.
        WithdrawFragment.ClickProxy clickProxy = mClickProxy;
        if (clickProxy != null) {
            clickProxy.onVideoClick();
        }
    }
}
