/*
 * Declares the binding for the tool_fragment_meditation layout: it exposes the layout's views as
 * final fields and holds two layout variables, a DataReloadable callback and an ApiResult
 * resource. The static inflate and bind methods all end in the base class's inflate or bind with
 * that layout id, and they return an instance of a concrete subclass that implements the abstract
 * setters. The subclass fills the view fields through the protected constructor.
 */
package com.garrilix.zlwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DataReloadable;
import com.garrilix.zlwz.R;

public abstract class ToolFragmentMeditationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Read through getCallback and written only by the subclass's setCallback, which also marks the
   * value dirty and requests a rebind. Assigning the field directly skips that rebind.
   */
  @Bindable
  protected DataReloadable callback;

  @Bindable
  protected ApiResult resource;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * tvTitle argument is accepted but not kept in a field.
   */
  protected ToolFragmentMeditationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout flStatusBar,
      LayoutDefaultPageBinding defaultPage, RecyclerView rvList, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.rvList = rvList;
  }

  public abstract void setCallback(@Nullable DataReloadable callback);

  public abstract void setResource(@Nullable ApiResult resource);

  @Nullable
  public DataReloadable getCallback() {
    return callback;
  }

  @Nullable
  public ApiResult getResource() {
    return resource;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root is used only for layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ToolFragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a component lands here or in the two-argument form, and both
   * go to inflateInternal with R.layout.tool_fragment_meditation.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMeditationBinding>inflateInternal(inflater, R.layout.tool_fragment_meditation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ToolFragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMeditationBinding>inflateInternal(inflater, R.layout.tool_fragment_meditation, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  public static ToolFragmentMeditationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMeditationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id, and the cast narrows it to this
    // type.
    return (ToolFragmentMeditationBinding)bind(component, view, R.layout.tool_fragment_meditation);
  }
}
