/*
 * Builds the concrete binding for the answer-win home layout. mapBindings fills 15 slots: slot 0
 * is the root LinearLayout, slot 1 the status-bar container that hosts the include, slot 2 the
 * included top binding, and slots 3 to 14 the id'd views. The included binding is registered as a
 * child, and each invalidate, pending check and execute pass is forwarded to it. The two variables
 * are only stored, and this class writes no view.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment;
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

public class FramentAnswerWinHomeBindingImpl extends FramentAnswerWinHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 15 slots; the include of layout_answer_win_top sits inside the container in
        // slot 1 and its binding goes to slot 2, which is why the id table starts at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"layout_answer_win_top"},
            new int[] {2},
            new int[] {R.layout.layout_answer_win_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_refresh, 3);
        sViewsWithIds.put(R.id.tv_pass_tip, 4);
        sViewsWithIds.put(R.id.tpb_pass_progressbar, 5);
        sViewsWithIds.put(R.id.tv_remain_tip, 6);
        sViewsWithIds.put(R.id.vf_rolling_info, 7);
        sViewsWithIds.put(R.id.rv_withdraw, 8);
        sViewsWithIds.put(R.id.stv_scroll_tip, 9);
        sViewsWithIds.put(R.id.cl_go_answer, 10);
        sViewsWithIds.put(R.id.iv_answer, 11);
        sViewsWithIds.put(R.id.scl_music_switch, 12);
        sViewsWithIds.put(R.id.iv_music, 13);
        sViewsWithIds.put(R.id.stv_rule, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public FramentAnswerWinHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FramentAnswerWinHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot in the base. Views follow the base's
        // parameter order, so clGoAnswer comes from slot 10, flStatusBar from slot 1 and
        // includedTop from slot 2.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[1]
            , (LayoutAnswerWinTopBinding) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[8]
            , (FrameLayout) bindings[12]
            , (PullRefreshLayout) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ViewFlipper) bindings[7]
            );
        // flStatusBar is the include's parent and is not in the id table, so it was found by its
        // tag; that tag is cleared as the root's is.
        this.flStatusBar.setTag(null);
        // Makes includedTop send its rebind requests through this binding, so both update in one
        // pass.
        setContainedBinding(this.includedTop);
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
        // The child is invalidated too, so the rebind requested next also refreshes the top
        // section.
        includedTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the included binding has work, even if this binding's own flags
        // are clear.
        return includedTop.hasPendingBindings();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((AnswerWinHomeFragment) variable);
        } else if (BR.data == variableId) {
            // Unchecked cast: at runtime only the ApiResult class is checked, not its
            // AnswerWinHomeBean type argument.
            setData((ApiResult<AnswerWinHomeBean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable AnswerWinHomeFragment Click) {
        this.mClick = Click;
    }

    @Override
    public void setData(@Nullable ApiResult<AnswerWinHomeBean> Data) {
        // Stores the value only; no dirty bit is set and no rebind is requested, so this call
        // leaves the views unchanged.
        this.mData = Data;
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
        // Own flags are cleared first, then the included binding's pending work runs in the same
        // pass.
        executeBindingsOn(includedTop);
    }
}
