/*
 * Builds the concrete wallet-fragment binding: mapBindings fills 14 slots, slot 1 receiving the
 * binding of the included title bar and the rest the views, two of which, the root and the
 * include's container, are kept privately. The title bar is registered as a child, and
 * invalidation, pending checks and each execute pass are forwarded to it so it refreshes with this
 * binding. The two variables are only stored, so setting them changes no view.
 */
package com.garrilix.answer.databinding;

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

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.databinding.LayoutTitleBarBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 14 slots. setIncludes says the container in slot 13 holds one include of
        // layout_title_bar whose binding goes to slot 1, using the layout id from the common
        // module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(13, new String[] {"layout_title_bar"}, new int[] {1},
                new int[] {com.garrilix.common.R.layout.layout_title_bar});
        // Ids take slots 2 to 12, after the root in slot 0 and the included binding in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tv_withdraw_money, 6);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 7);
        sViewsWithIds.put(R.id.tv_level_title, 8);
        sViewsWithIds.put(R.id.tv_level_desc, 9);
        sViewsWithIds.put(R.id.fl_rule_container, 10);
        sViewsWithIds.put(R.id.rv_task, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView13;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 sizes the base's observer table to one slot, though onFieldChange
        // handles no field. Views go in field order, for example titleBar from slot 1 and
        // tvWithdrawMoney from slot 6.
        super(bindingComponent, root, 1, (FrameLayout) bindings[10], (FrameLayout) bindings[2], (ImageView) bindings[3],
                (PullRefreshLayout) bindings[5], (RecyclerView) bindings[11], (LayoutTitleBarBinding) bindings[1],
                (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[12],
                (TextView) bindings[4], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 is the include's parent, which is not in the id table and was found by its tag;
        // its tag is cleared as the root's is.
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        // Registering titleBar as contained makes its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated before requestRebind so the coming pass, which runs
        // executeBindingsOn(titleBar), finds the title bar's flags set too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the title bar's are non-zero, so work only
        // inside the title bar still counts.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((UserWalletFragment) variable);
        } else if (BR.apiResult == variableId) {
            // Unchecked cast: at runtime only the ApiResult class is checked, not its type
            // argument.
            setApiResult((ApiResult<AnswerWithdrawBean.Result>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable UserWalletFragment click) {
        // Stores the handler only; no dirty bit is set and no rebind is requested.
        this.mClick = click;
    }

    @Override
    public void setApiResult(@Nullable ApiResult<AnswerWithdrawBean.Result> apiResult) {
        this.mApiResult = apiResult;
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
        // Own flags are cleared first, then the title bar's pending bindings run within the same
        // pass.
        executeBindingsOn(titleBar);
    }
}
