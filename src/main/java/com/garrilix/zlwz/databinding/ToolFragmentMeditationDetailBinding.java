/*
 * Declares the binding for the tool_fragment_meditation_detail layout. It exposes the status bar
 * frame, the checkbox, the back image and the time text as final fields, and it holds a click
 * handler from ToolMeditationDetailFragment and a ToolMeditationDetailViewModel as layout
 * variables. The inflate and bind factories resolve R.layout.tool_fragment_meditation_detail
 * through the base class. They return a subclass that implements the two abstract setters and
 * fills the view fields through the protected constructor.
 */
package com.garrilix.zlwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz.R;
import com.garrilix.zlwz.fragment.ToolMeditationDetailFragment;
import com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel;

public abstract class ToolFragmentMeditationDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final AppCompatCheckBox cbSwitch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * In the layout this variable is called controller and viewModel is called vm; the
   * implementation's setVariable maps those ids to these setters.
   */
  @Bindable
  protected ToolMeditationDetailFragment.ClickHandler clickHandler;

  @Bindable
  protected ToolMeditationDetailViewModel viewModel;

  /**
   * The tvTimeTitle argument is accepted but not stored. _localFieldCount is the number of
   * observable values the subclass tracks.
   */
  protected ToolFragmentMeditationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flStatusBar, AppCompatCheckBox cbSwitch,
      AppCompatImageView ivBack, AppCompatTextView tvTime, AppCompatTextView tvTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.cbSwitch = cbSwitch;
    this.ivBack = ivBack;
    this.tvTime = tvTime;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind. Writing the protected
   * field directly does neither.
   */
  public abstract void setClickHandler(@Nullable ToolMeditationDetailFragment.ClickHandler clickHandler);

  public abstract void setViewModel(@Nullable ToolMeditationDetailViewModel viewModel);

  @Nullable
  public ToolMeditationDetailFragment.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public ToolMeditationDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root supplies only
   * layout parameters.
   */
  @NonNull
  public static ToolFragmentMeditationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMeditationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMeditationDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_meditation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMeditationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout's root view is detached and the caller must add it to
   * a container.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMeditationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMeditationDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_meditation_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ToolFragmentMeditationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMeditationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding looked up by layout id to this type.
    return (ToolFragmentMeditationDetailBinding)bind(component, view, R.layout.tool_fragment_meditation_detail);
  }
}
