/*
 * Binds fragment_withdraw. The constructor maps ten slots, including the top and bottom included
 * bindings, and creates five click forwarders numbered 1 to 5. An invalidateAll pass attaches them
 * to closeIv, tvRule, tvRecord, tvVideoTip and submitBtn, and each tap comes back through
 * _internalCallbackOnClick, which picks a ClickProxy method by number. setClickProxy stores the
 * proxy, and the next pass hands it to bottomLayout. Dirty state is a bit mask guarded by
 * synchronized(this): 0x1 marks a new clickProxy and 0x2 marks invalidate-all.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.Callback;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements Callback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. 0 is rootLayout and 1 the inner LinearLayout that holds both includes, top at
        // slot 2 and bottom at slot 3. Slots 4 to 6, 8 and 9 are the clickable views, and 7 is the
        // recycler, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_withdraw_top", "layout_withdraw_bottom"},
                new int[]{2, 3},
                new int[]{R.layout.layout_withdraw_top, R.layout.layout_withdraw_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 7);
    }

    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * -1 until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 3 to bottomLayout, 4 to closeIv, 7 to recycler, 0 to rootLayout, 9 to
        // submitBtn, 2 to topLayout, 6 to tvRecord, 5 to tvRule and 8 to tvVideoTip.
        super(bindingComponent, root, 0, (LayoutWithdrawBottomBinding) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[7], (FrameLayout) bindings[0], (ImageView) bindings[9], (LayoutWithdrawTopBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.closeIv.setTag(null);
        this.rootLayout.setTag(null);
        this.submitBtn.setTag(null);
        this.tvRecord.setTag(null);
        this.tvRule.setTag(null);
        this.tvVideoTip.setTag(null);
        setRootTag(root);
        // Ids 1 to 5 are the sourceId values that _internalCallbackOnClick switches on;
        // executeBindings pairs each forwarder with its view.
        mCallback1 = new Callback(this, 1);
        mCallback2 = new Callback(this, 2);
        mCallback3 = new Callback(this, 3);
        mCallback4 = new Callback(this, 4);
        mCallback5 = new Callback(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Both includes are invalidated as well, so they are redone on the same pass.
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include has work.
        return topLayout.hasPendingBindings() || bottomLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((WithdrawFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 so the next executeBindings passes the proxy on to bottomLayout. The five
     * forwarders need no rebind, since they read mClickProxy on each tap.
     */
    @Override
    public void setClickProxy(@Nullable WithdrawFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to both includes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter running during the pass sets
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawFragment.ClickProxy clickProxy = mClickProxy;
        // Mask 0x3 covers both a new proxy and invalidate-all, so bottomLayout gets the proxy on
        // the first pass and after each setClickProxy. The proxy handed over may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            bottomLayout.setClickProxy(clickProxy);
        }
        // Listeners are attached only on invalidate-all; a new proxy alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIv.setOnClickListener(mCallback1);
            this.tvRule.setOnClickListener(mCallback2);
            this.tvRecord.setOnClickListener(mCallback3);
            this.tvVideoTip.setOnClickListener(mCallback4);
            this.submitBtn.setOnClickListener(mCallback5);
        }
        // The includes run after this binding's own views.
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WithdrawFragment.ClickProxy clickProxy = mClickProxy;
        // A tap before any proxy is set, or after it is set to null, is ignored.
        if (clickProxy == null) {
            return;
        }
        // By forwarder id: 1 (closeIv) calls onNoRuleClick, 2 (tvRule) onTxRuleClick, 3 (tvRecord)
        // onDataClick, 4 (tvVideoTip) onCoinClick and 5 (submitBtn) onEarnClick. Any other id does
        // nothing.
        switch (sourceId) {
            case 1:
                clickProxy.onNoRuleClick();
                break;
            case 2:
                clickProxy.onTxRuleClick();
                break;
            case 3:
                clickProxy.onDataClick();
                break;
            case 4:
                clickProxy.onCoinClick();
                break;
            case 5:
                clickProxy.onEarnClick();
                break;
        }
    }
}
