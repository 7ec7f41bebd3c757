/*
 * Shows one rolling message in its text view. setItem, or setVariable under the item's id, stores
 * the item and marks it dirty, and the rebind that follows writes the name and message into the
 * text. No views carry ids, so mapBindings returns a one-slot array whose only entry is the root,
 * and that root is the text view itself. invalidateAll sets a flag bit of its own, so either path
 * leaves work pending until executeBindings clears it.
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
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

public class ItemRollingInfoDialogBindingImpl extends ItemRollingInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRollingInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRollingInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and it is passed as rollingText because the layout's root view is
        // the text view.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.rollingText.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false. The value is cast without a check, so it
        // must be an item or null.
        if (BR.item == variableId) {
            setItem((AnswerRollingBean.Item) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AnswerRollingBean.Item item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 means the item changed, apart from the 0x2 that invalidateAll sets; the text
            // is rebuilt either way.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AnswerRollingBean.Item item = mItem;
        // The text is written on every pass, whatever the flags say. A null item clears it;
        // otherwise the name and message are joined by one space, so "A" and "won 5" give "A won
        // 5". A null name or message reads as the word null.
        rollingText.setText(item == null ? null : item.getName() + " " + item.getMsg());
    }
}
