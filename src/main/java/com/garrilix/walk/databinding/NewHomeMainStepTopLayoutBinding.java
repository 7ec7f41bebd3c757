/*
 * Exposes the views of the home step top layout and provides the static entry points that create
 * its binding. The inflate overloads build the tree from R.layout.new_home_main_step_top_layout,
 * and the bind overloads wrap a root that is already inflated. Forms without a component pass
 * DataBindingUtil's default one to the deprecated forms. The protected constructor receives every
 * mapped view, including guidelines, spacers and decorative images. It copies into final fields
 * only those callers reach. The layout declares no variables, so these fields are the whole
 * interface.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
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

public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {

    /**
     * Like every field here, this is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView topIconLeft;
    @NonNull
    public final ImageView topIconRight;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;
    @NonNull
    public final ImageView imageFive;
    /**
     * Nothing in this binding starts or stops the animation, so callers drive its playback.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout;
    @NonNull
    public final ShapeImageView shapeImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textOne;
    /**
     * Ad container from the common widget package, held as a plain view with no binding logic
     * here.
     */
    @NonNull
    public final TuiAAdView adView;
    @NonNull
    public final RelativeLayout relativeOne;
    @NonNull
    public final RelativeLayout relativeTwo;
    @NonNull
    public final ConstraintLayout constraintOne;
    @NonNull
    public final ConstraintLayout constraintTwo;
    @NonNull
    public final ShapeTextView shapeTextOne;
    @NonNull
    public final ShapeTextView shapeTextTwo;
    @NonNull
    public final ShapeTextView shapeTextThree;
    @NonNull
    public final ShapeTextView shapeTextFour;
    /**
     * A plain TextView, distinct from the two GoldFlipTextView counters declared after it.
     */
    @NonNull
    public final TextView goldTextView;
    @NonNull
    public final GoldFlipTextView goldFlipOne;
    @NonNull
    public final GoldFlipTextView goldFlipTwo;
    @NonNull
    public final ViewFlipper noticeFlipper;
    @NonNull
    public final ShapeLinearLayout shapeLinearTwo;
    @NonNull
    public final ShapeTextView shapeTextFive;
    @NonNull
    public final ShapeTextView shapeTextSix;


    /**
     * The argument order must match the slot order the subclass passes. Many parameters share a
     * type, so a swapped pair would still compile and store the wrong view in a field.
     */
    protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View space, ImageView topIconLeft, ImageView topIconRight, ConstraintLayout rootLayout, View divider, FrameLayout frameOne, View space2, FrameLayout frameTwo, View view3, FrameLayout frameThree, View view4, FrameLayout frameFour, View view5, LinearLayout linearLayout, Guideline guideline, ConstraintLayout innerLayout, ImageView imageFour, ShapeLinearLayout shapeLinearLayout, ImageView imageFive, LottieAnimationView lottieView, ImageView imageSix, Guideline guideline2, ShapeConstraintLayout shapeConstraintLayout, ShapeImageView shapeImage, View dividerView, TextView textOne, ConstraintLayout constraintThree, TuiAAdView adView, TextView textTwo, TextView shapeTextTwo, ImageView imageSeven, TextView textFour, TextView textFive, ImageView imageEight, TextView shapeTextThree, TextView shapeTextFour, ImageView imageNine, TextView textSeven, TextView shapeTextFive, ImageView imageTen, RelativeLayout relativeOne, RelativeLayout relativeTwo, ConstraintLayout constraintOne, ConstraintLayout constraintTwo, ShapeTextView shapeTextOne, ShapeTextView shapeTextTwo2, ShapeTextView shapeTextThree2, ShapeTextView shapeTextFour2, StatusBarHeightView statusBarHeight, TextView goldTextView, GoldFlipTextView goldFlipOne, GoldFlipTextView goldFlipTwo, View spaceTwo, ViewFlipper noticeFlipper, ShapeLinearLayout shapeLinearTwo, ShapeTextView shapeTextFive2, ShapeTextView shapeTextSix) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters that are not stored (space, divider, guidelines, the extra text views, images
        // and statusBarHeight) are only accepted so the argument list lines up with the mapped
        // slots.
        this.topIconLeft = topIconLeft;
        this.topIconRight = topIconRight;
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.linearLayout = linearLayout;
        this.innerLayout = innerLayout;
        this.shapeLinearLayout = shapeLinearLayout;
        this.imageFive = imageFive;
        this.lottieView = lottieView;
        this.imageSix = imageSix;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.shapeImage = shapeImage;
        this.dividerView = dividerView;
        this.textOne = textOne;
        this.adView = adView;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.shapeTextOne = shapeTextOne;
        // The field takes the ShapeTextView parameter shapeTextTwo2, not the TextView parameter
        // named shapeTextTwo. The same holds for shapeTextThree, shapeTextFour and shapeTextFive
        // below.
        this.shapeTextTwo = shapeTextTwo2;
        this.shapeTextThree = shapeTextThree2;
        this.shapeTextFour = shapeTextFour2;
        this.goldTextView = goldTextView;
        this.goldFlipOne = goldFlipOne;
        this.goldFlipTwo = goldFlipTwo;
        this.noticeFlipper = noticeFlipper;
        this.shapeLinearTwo = shapeLinearTwo;
        this.shapeTextFive = shapeTextFive2;
        this.shapeTextSix = shapeTextSix;
    }

    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged. With attachToRoot true, the inflated root
        // is added to the parent; with false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null. The layout id tells inflateInternal which layout to inflate
        // and which binding type to return.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, root, attachToRoot, component);
    }

    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of new_home_main_step_top_layout.
        return (NewHomeMainStepTopLayoutBinding) bind(component, view, R.layout.new_home_main_step_top_layout);
    }

    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false flag return a detached tree whose root layout parameters come
        // from no parent.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
    }
}
