/*
 * Builds the concrete binding for the idiom-thousand answer fragment. mapBindings fills 25 slots
 * from the view-id table; 24 of them, together with four nulls, go to the base constructor, and
 * slot 0, the root FrameLayout, is kept here. The viewModel and fragment variables can be set
 * through setVariable or their setters, but both only store references, and executeBindings
 * touches no view.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;

/**
 * Dirty bits: 0x1 viewModel, 0x2 fragment, 0x4 full refresh. The layout has no expressions: the fragment
 * fills the views itself. The four spare views of the base constructor are not in the layout.
 */
public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 24 in table order; with the root in slot 0 that gives the 25 slots asked
        // of mapBindings, so adding an id here means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer_container, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.option_list, 4);
        sViewsWithIds.put(R.id.word_list, 5);
        sViewsWithIds.put(R.id.pinyin_text, 6);
        sViewsWithIds.put(R.id.explain_text, 7);
        sViewsWithIds.put(R.id.sound_image, 8);
        sViewsWithIds.put(R.id.close_image, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.spare_image2, 12);
        sViewsWithIds.put(R.id.result_list, 13);
        sViewsWithIds.put(R.id.animation_view, 14);
        sViewsWithIds.put(R.id.divider_view, 15);
        sViewsWithIds.put(R.id.share_image, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.coin_image, 18);
        sViewsWithIds.put(R.id.progress_text, 19);
        sViewsWithIds.put(R.id.part_progress_view, 20);
        sViewsWithIds.put(R.id.score_text, 21);
        sViewsWithIds.put(R.id.root_layout, 22);
        sViewsWithIds.put(R.id.refresh_layout, 23);
        sViewsWithIds.put(R.id.loading_bar, 24);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAnswerIdiomThousandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerIdiomThousandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 reserves no observed-field slots, as onFieldChange handles none.
        // Arguments follow the base constructor's parameter order, so each index must match the
        // slot of that view's id above, for example spare_image2 is slot 12 and result_list slot
        // 13.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ImageView) null
            , (android.widget.ImageView) null
            );
        // Slot 0 holds the root; clearing the tag mapBindings read and then tagging root with this
        // binding lets the binding be found from the view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so exactly one pass is
                // pending until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id: viewModel and fragment are stored through their setters and
        // return true, and any other id returns false. A value of the wrong type under those ids
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AnswerIdiomThousandViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((AnswerIdiomThousandFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnswerIdiomThousandViewModel ViewModel) {
        // Writes only the inherited field; no dirty bit is set and no rebind is requested, so the
        // views do not change from this call.
        this.viewModel = ViewModel;
    }
    @Override
    public void setFragment(@Nullable AnswerIdiomThousandFragment Fragment) {
        // Same as setViewModel: the reference is stored and nothing is scheduled.
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write to views, so a pass only clears every
            // pending bit, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Although declared last, this initializer runs right after the super call and before the
     * constructor body calls invalidateAll, so the all-ones start is always overwritten.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
