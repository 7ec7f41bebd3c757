/*
 * Maps the 57 views of new_home_main_step_top_layout into the fields of its parent binding and
 * does no other binding work. sViewsWithIds gives 56 view ids the slots 1 to 56, and mapBindings
 * fills a 57-element array with the root at slot 0. The private constructor casts each slot to its
 * view type and passes them in slot order, except that the root ConstraintLayout from slot 0 is
 * passed fourth. After that, invalidateAll sets a single dirty bit and executeBindings clears it;
 * neither changes any view.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

/** The new_home_main_step_top_layout binding: views only, no variables. */
public class NewHomeMainStepTopLayoutBindingImpl extends NewHomeMainStepTopLayoutBinding {

    /**
     * The layout has no include tags, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index cast in the private constructor; for example,
        // R.id.ad_view goes to 27, which the constructor casts to TuiAAdView. Adding a view means
        // a new slot here, a larger array size in the public constructor and a new argument in the
        // parent's constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.top_icon_left, 2);
        sViewsWithIds.put(R.id.top_icon_right, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.frame_one, 5);
        sViewsWithIds.put(R.id.space2, 6);
        sViewsWithIds.put(R.id.frame_two, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.frame_three, 9);
        sViewsWithIds.put(R.id.view4, 10);
        sViewsWithIds.put(R.id.frame_four, 11);
        sViewsWithIds.put(R.id.view5, 12);
        sViewsWithIds.put(R.id.linear_layout, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.inner_layout, 15);
        sViewsWithIds.put(R.id.image_four, 16);
        sViewsWithIds.put(R.id.shape_linear_layout, 17);
        sViewsWithIds.put(R.id.image_five, 18);
        sViewsWithIds.put(R.id.lottie_view, 19);
        sViewsWithIds.put(R.id.image_six, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(R.id.shape_constraint_layout, 22);
        sViewsWithIds.put(R.id.shape_image, 23);
        sViewsWithIds.put(R.id.divider_view, 24);
        sViewsWithIds.put(R.id.text_one, 25);
        sViewsWithIds.put(R.id.constraint_three, 26);
        sViewsWithIds.put(R.id.ad_view, 27);
        sViewsWithIds.put(R.id.text_two, 28);
        sViewsWithIds.put(R.id.shape_text_two, 29);
        sViewsWithIds.put(R.id.image_seven, 30);
        sViewsWithIds.put(R.id.text_four, 31);
        sViewsWithIds.put(R.id.text_five, 32);
        sViewsWithIds.put(R.id.image_eight, 33);
        sViewsWithIds.put(R.id.shape_text_three, 34);
        sViewsWithIds.put(R.id.shape_text_four, 35);
        sViewsWithIds.put(R.id.image_nine, 36);
        sViewsWithIds.put(R.id.text_seven, 37);
        sViewsWithIds.put(R.id.shape_text_five, 38);
        sViewsWithIds.put(R.id.image_ten, 39);
        sViewsWithIds.put(R.id.relative_one, 40);
        sViewsWithIds.put(R.id.relative_two, 41);
        sViewsWithIds.put(R.id.constraint_one, 42);
        sViewsWithIds.put(R.id.constraint_two, 43);
        sViewsWithIds.put(R.id.shape_text_one, 44);
        sViewsWithIds.put(R.id.shape_text_two2, 45);
        sViewsWithIds.put(R.id.shape_text_three2, 46);
        sViewsWithIds.put(R.id.shape_text_four2, 47);
        sViewsWithIds.put(R.id.status_bar_height, 48);
        sViewsWithIds.put(R.id.gold_text_view, 49);
        sViewsWithIds.put(R.id.gold_flip_one, 50);
        sViewsWithIds.put(R.id.gold_flip_two, 51);
        sViewsWithIds.put(R.id.space_two, 52);
        sViewsWithIds.put(R.id.notice_flipper, 53);
        sViewsWithIds.put(R.id.shape_linear_two, 54);
        sViewsWithIds.put(R.id.shape_text_five2, 55);
        sViewsWithIds.put(R.id.shape_text_six, 56);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewHomeMainStepTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 slots: the root plus ids 1 through 56; an id not found under the root leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private NewHomeMainStepTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments is the parent constructor's order, not strictly the slot order:
        // slots 1 to 3, then the root from slot 0, then 4 onward. A cast that doesn't match a
        // view's real type throws ClassCastException as soon as the binding is built.
        super(bindingComponent, root, 0,
                (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0],
                (View) bindings[4], (FrameLayout) bindings[5], (View) bindings[6], (FrameLayout) bindings[7],
                (View) bindings[8], (FrameLayout) bindings[9], (View) bindings[10], (FrameLayout) bindings[11],
                (View) bindings[12], (LinearLayout) bindings[13], (Guideline) bindings[14], (ConstraintLayout) bindings[15],
                (ImageView) bindings[16], (ShapeLinearLayout) bindings[17], (ImageView) bindings[18], (LottieAnimationView) bindings[19],
                (ImageView) bindings[20], (Guideline) bindings[21], (ShapeConstraintLayout) bindings[22], (ShapeImageView) bindings[23],
                (View) bindings[24], (TextView) bindings[25], (ConstraintLayout) bindings[26], (TuiAAdView) bindings[27],
                (TextView) bindings[28], (TextView) bindings[29], (ImageView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[32], (ImageView) bindings[33], (TextView) bindings[34], (TextView) bindings[35],
                (ImageView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (ImageView) bindings[39],
                (RelativeLayout) bindings[40], (RelativeLayout) bindings[41], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[43],
                (ShapeTextView) bindings[44], (ShapeTextView) bindings[45], (ShapeTextView) bindings[46], (ShapeTextView) bindings[47],
                (StatusBarHeightView) bindings[48], (TextView) bindings[49], (GoldFlipTextView) bindings[50], (GoldFlipTextView) bindings[51],
                (View) bindings[52], (ViewFlipper) bindings[53], (ShapeLinearLayout) bindings[54], (ShapeTextView) bindings[55],
                (ShapeTextView) bindings[56]);
        // rootLayout is the field the parent received from slot 0. Clearing its layout tag and
        // then calling setRootTag records this binding on the root so bind can return it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, unlike the other variable-less bindings here, which return
        // true, so a caller setting a variable on this one is told it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // when these are called from different threads.
            mDirtyFlags = 0;
        }
    }
}
