/*
 * Binds the withdraw task item: it maps the layout's views into seven slots, passes them to the
 * base constructor, and wires the action button's click to the task item's onVideoClick. State
 * lives in mDirtyFlags, a bit set guarded by this object's lock. setTaskItem sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings consumes both. The click handler reads mTaskItem
 * at click time, so a new item takes effect without rebinding the listener.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.Callback;

public class ItemWithdrawTaskNewBindingImpl extends ItemWithdrawTaskNewBinding implements Callback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * A single listener is created once in the constructor and reused on every bind pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so pending work is reported until the constructor's invalidateAll
     * narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the ids of views without expressions to their slots. Slot 0 (the root) and slot 1
        // (the action button) are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        ItemWithdrawTaskNewBindingImpl.sViewsWithIds.put(R.id.item_task_title_tv, 2);
        ItemWithdrawTaskNewBindingImpl.sViewsWithIds.put(R.id.shape_bg, 3);
        ItemWithdrawTaskNewBindingImpl.sViewsWithIds.put(R.id.left_icon, 4);
        ItemWithdrawTaskNewBindingImpl.sViewsWithIds.put(R.id.item_content_tv, 5);
        ItemWithdrawTaskNewBindingImpl.sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public ItemWithdrawTaskNewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, ItemWithdrawTaskNewBindingImpl.sIncludes, ItemWithdrawTaskNewBindingImpl.sViewsWithIds));
    }

    private ItemWithdrawTaskNewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[1], (TextView) objects[5], (TextView) objects[2], (ImageView) objects[4], (ProgressBar) objects[6], (ConstraintLayout) objects[0], (ShapeView) objects[3]);
        this.actionButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback1 = (View.OnClickListener) new Callback((Callback.Listener) this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x2 attaches the listener, so setTaskItem (bit 0x1) alone never reattaches it.
        // The first pass after the constructor, with flags at 2, attaches it. Reading and clearing
        // under the lock keeps any bit set meanwhile for the next pass.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            final ImageView actionButton = this.actionButton;
            actionButton.setOnClickListener(this.mCallback1);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Returns false for any id other than BR.taskItem, telling the caller that the variable
        // was not taken.
        if (BR.taskItem == n) {
            this.setTaskItem((WithdrawFragment.ClickProxy) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setTaskItem(@Nullable final WithdrawFragment.ClickProxy mTaskItem) {
        // The field is written before the dirty bit and rebind request, so the pending pass sees
        // the new value.
        this.mTaskItem = mTaskItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final WithdrawFragment.ClickProxy mTaskItem = this.mTaskItem;
        // A click that arrives before any task item is set, or after null was set, does nothing.
        final boolean b = mTaskItem != null ? true : false;
        if (b) {
            mTaskItem.onVideoClick();
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
