/*
 * Binds the ranking dialog's tabs, close button and own-name text from three variables, each with
 * its own dirty bit: type 0x1, clickHandler 0x2, selfRank 0x4. The setters for those three set
 * their bit and request a rebind; dialog, viewModel and result are only stored. executeBindings
 * reads and clears the flags under the lock, then updates only the views whose bit was set. So a
 * type change touches tab selection but leaves the listeners and the name alone.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView;
import com.garrilix.answer.mvvm.ui.dialog.RankDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

public class DialogRankBindingImpl extends DialogRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All twelve non-root views are found by id into slots 1 to 12. None is located through a
        // binding tag, so only the root's tag is cleared.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_tab_level, 2);
        sViewsWithIds.put(R.id.tv_tab_gold, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.gp_rank, 5);
        sViewsWithIds.put(R.id.second_three, 6);
        sViewsWithIds.put(R.id.first_three, 7);
        sViewsWithIds.put(R.id.third_three, 8);
        sViewsWithIds.put(R.id.rv_rank, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.tv_my_name, 11);
        sViewsWithIds.put(R.id.tv_my_rank, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not the slot numbers. For example,
        // firstThree is slot 7 while secondThree is slot 6.
        super(bindingComponent, root, 0, (FirstThreeView) bindings[7], (LinearLayout) bindings[5], (ImageView) bindings[1],
                (PullRefreshLayout) bindings[4], (RecyclerView) bindings[9], (FirstThreeView) bindings[6],
                (FirstThreeView) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three variable bits, so the first bind applies tab selection, listeners
            // and the name together.
            mDirtyFlags = 0x7L;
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
        // Returns true for all six known ids, including setters that schedule no rebind, and false
        // for any other id.
        if (BR.dialog == variableId) {
            setDialog((RankDialog) variable);
        } else if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AnswerHomeViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((RankDialog.TabClickHandler) variable);
        } else if (BR.result == variableId) {
            setResult((ApiResult<RankBean.Result>) variable);
        } else if (BR.selfRank == variableId) {
            setSelfRank((RankBean.Result.RankItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialog(@Nullable RankDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.mType = type;
        synchronized (this) {
            // The new type reaches the tabs at the next executeBindings, not immediately.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickHandler(@Nullable RankDialog.TabClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setResult(@Nullable ApiResult<RankBean.Result> result) {
        this.mResult = result;
    }

    @Override
    public void setSelfRank(@Nullable RankBean.Result.RankItemBean selfRank) {
        this.mSelfRank = selfRank;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means a setter that runs during the bind
            // sets its bit again and gets a later pass; the change is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns a null type into 0. Example: type 1 selects tvTabGold and deselects
            // tvTabLevel; type 2 selects neither tab.
            int type = safeUnbox(mType);
            tvTabLevel.setSelected(type == 0);
            tvTabGold.setSelected(type == 1);
        }
        final RankDialog.TabClickHandler clickHandler = mClickHandler;
        // When the handler bit is set but the handler is null, the listeners from an earlier bind
        // stay attached.
        if ((dirtyFlags & 0x2L) != 0 && clickHandler != null) {
            tvTabLevel.setOnClickListener(v -> clickHandler.onLevelTabClick());
            tvTabGold.setOnClickListener(v -> clickHandler.onGoldTabClick());
            ivClose.setOnClickListener(v -> clickHandler.onCloseClick());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RankBean.Result.RankItemBean selfRank = mSelfRank;
            // mSelfRank is read once into a local; a null entry passes null text, which leaves
            // tvMyName empty.
            TextViewBindingAdapter.setText(tvMyName, selfRank == null ? null : selfRank.getUname());
        }
    }
}
