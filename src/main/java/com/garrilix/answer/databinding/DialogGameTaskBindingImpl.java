/*
 * Binds the game-task dialog's tab views to two of its four variables. setType and setClickHandler
 * each set one dirty bit (0x1 and 0x2) under the lock and request a rebind. executeBindings takes
 * and clears the bits, marks the tab selected for the type and wires the tab clicks to the
 * handler. The view model and result are stored but not read here.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so these
        // views take slots 1-4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_first, 1);
        sViewsWithIds.put(R.id.tv_tab_second, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x3, the only two
     * bits this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (PullRefreshLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has already been read by the mapper; it is cleared before
        // setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 is the type bit 0x1 plus the handler bit 0x2, so the next pass redoes both.
            mDirtyFlags = 0x3L;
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
        // No observable fields are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not use, such as BR.item. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AnswerHomeViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GameTaskDialog.TabClickHandler) variable);
        } else if (BR.result == variableId) {
            setResult((ApiResult<GameTaskBean.Result>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel viewModel) {
        // No dirty bit is set, because executeBindings never reads mViewModel; the same holds for
        // setResult.
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setResult(@Nullable ApiResult<GameTaskBean.Result> result) {
        this.mResult = result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock. A setter that runs during the pass
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns null into 0, which deselects both tabs. For example, type 2 gives
            // first false and second true.
            int type = safeUnbox(mType);
            tvTabFirst.setSelected(type == 1);
            tvTabSecond.setSelected(type == 2);
        }
        final GameTaskDialog.TabClickHandler clickHandler = mClickHandler;
        // A null handler leaves any listeners from an earlier handler in place. The lambdas
        // capture the local copy, so a new handler takes effect only after a rebind.
        if ((dirtyFlags & 0x2L) != 0 && clickHandler != null) {
            tvTabFirst.setOnClickListener(v -> clickHandler.onFirstTabClick());
            tvTabSecond.setOnClickListener(v -> clickHandler.onSecondTabClick());
        }
    }
}
