/*
 * Writes one withdrawal line into the item's root text view from the bound list entry. setData, or
 * setVariable under the data id, stores the entry and sets dirty bit 0x1; it then notifies
 * observers of the data property and asks for a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then rebuilds the text if either bit
 * was set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.common.bean.xyjb.WithdrawInfoBean;

public class ItemWithdrawInfoBindingImpl extends ItemWithdrawInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root of the layout has no id, so it is reached through slot 0 of the mapped array and
     * held privately.
     */
    @NonNull
    private final TextView mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemWithdrawInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((WithdrawInfoBean.Lb_list) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable WithdrawInfoBean.Lb_list Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the data property are told of the new entry before the view is
        // rebound.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setData that runs during this pass
        // then sets its bit again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null entry clears the text. Otherwise nickname and money fill the two arguments of the
        // withdraw_info_line string, in that order.
        WithdrawInfoBean.Lb_list item = mData;
        // 0x3 covers both bits. After the constructor the flags hold 0x2, and 0x2 & 0x3 is
        // nonzero, so the text is written even before any entry is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:text="@{@string/withdraw_info_line(data.nickname, data.money)}"
            this.mboundView0.setText(item == null ? null
                    : mboundView0.getResources().getString(com.garrilix.answer.R.string.withdraw_info_line, item.getNickname(), item.getMoney()));
        }
    }
}
