/*
 * Declares the typed binding for the step page layout. It holds final fields for the banner, the
 * three CircularProgressBars, the layout containers and the modifyObjective button, plus two
 * bindable variables: the ToolMainStepViewModel and the TargetProxyClick. Both variables are
 * written through abstract setters, and the getters return whatever was last set, or null. inflate
 * and bind use the default component and R.layout.tool_fragment_main_step. The root's tag must
 * match "layout/tool_fragment_main_step_0", and then DataBinderMapperImpl builds
 * ToolFragmentMainStepBindingImpl.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz_main.R;
import com.garrilix.zlwz_main.ui.fragment.ToolMainStepFragment;
import com.garrilix.zlwz_main.viewmodel.ToolMainStepViewModel;
import com.hjq.shape.view.ShapeTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.youth.banner.Banner;

/**
 * Binding for tool_fragment_main_step: the banner, the three rings (primary calories, secondary distance,
 * tertiary steps) and the button that changes the targets.
 */
public abstract class ToolFragmentMainStepBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircularProgressBar primaryProgressBar;

  @NonNull
  public final CircularProgressBar secondaryProgressBar;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final LinearLayoutCompat llXh;

  @NonNull
  public final CircularProgressBar tertiaryProgressBar;

  @NonNull
  public final ShapeTextView modifyObjective;

  /**
   * Registered under BR.viewModel (22), an id outside the range listed in BR's own comment.
   */
  @Bindable
  protected ToolMainStepViewModel mViewModel;

  /**
   * Held for setProxy; getProxy returns it unchanged.
   */
  @Bindable
  protected ToolMainStepFragment.TargetProxyClick mProxy;

  /**
   * A subclass must pass the views in exactly this order; three parameters are CircularProgressBar
   * and three are LinearLayoutCompat, so a swap still compiles but assigns the wrong view to a
   * field.
   */
  protected ToolFragmentMainStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, Banner banner, CircularProgressBar primaryProgressBar,
      CircularProgressBar secondaryProgressBar, Guideline guideline2,
      LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3,
      LinearLayoutCompat llXh, CircularProgressBar tertiaryProgressBar, ShapeTextView modifyObjective) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.banner = banner;
    this.primaryProgressBar = primaryProgressBar;
    this.secondaryProgressBar = secondaryProgressBar;
    this.guideline2 = guideline2;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.llXh = llXh;
    this.tertiaryProgressBar = tertiaryProgressBar;
    this.modifyObjective = modifyObjective;
  }

  public abstract void setViewModel(@Nullable ToolMainStepViewModel viewModel);

  @Nullable
  public ToolMainStepViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProxy(@Nullable ToolMainStepFragment.TargetProxyClick proxy);

  @Nullable
  public ToolMainStepFragment.TargetProxyClick getProxy() {
    return mProxy;
  }

  @NonNull
  public static ToolFragmentMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ToolFragmentMainStepBinding>inflateInternal(inflater, R.layout.tool_fragment_main_step, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentMainStepBinding bind(@NonNull View view) {
    // Throws if the view was not inflated from this layout, because DataBinderMapperImpl checks
    // the root's tag.
    return (ToolFragmentMainStepBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_main_step);
  }
}
