/*
 * Declares the binding for the tool_fragment_mine layout: it exposes eight views as final fields,
 * among them the included default page binding, a list, an avatar image and name and member texts
 * inside a scroll view. It also holds three layout variables: a head image URL string, a
 * DataReloadable callback and an ApiResult resource. The static inflate and bind overloads all
 * resolve R.layout.tool_fragment_mine through the base class and return a concrete subclass. That
 * subclass implements the three abstract setters and fills every view field through the protected
 * constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DataReloadable;
import com.garrilix.zlwz.R;

public abstract class ToolFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * The included page's own binding, not a plain view. Its variables are reached through this
   * object.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final ShapeRecyclerView rvList;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvMember;

  /**
   * The headUrl, callback and resource fields are protected. Code outside the package or
   * subclasses changes them only through the abstract setters below.
   */
  @Bindable
  protected String headUrl;

  /**
   * Like headUrl, read here through a getter and written only through its setter, which is
   * expected to schedule the rebind.
   */
  @Bindable
  protected DataReloadable callback;

  @Bindable
  protected ApiResult resource;

  /**
   * Every view argument is stored, unlike in the meditation bindings where one text view argument
   * is dropped. _localFieldCount is the number of observable values the subclass tracks.
   */
  protected ToolFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout flStatusBar, LayoutDefaultPageBinding defaultPage,
      ShapeRecyclerView rvList, ShapeableImageView ivAvatar, NestedScrollView scrollView,
      AppCompatTextView tvName, AppCompatTextView tvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.rvList = rvList;
    this.ivAvatar = ivAvatar;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvMember = tvMember;
  }

  /**
   * These abstract setters are the only public way to change the three variables. The getters
   * below only read the stored fields.
   */
  public abstract void setHeadUrl(@Nullable String headUrl);

  public abstract void setCallback(@Nullable DataReloadable callback);

  public abstract void setResource(@Nullable ApiResult resource);

  @Nullable
  public String getHeadUrl() {
    return headUrl;
  }

  @Nullable
  public DataReloadable getCallback() {
    return callback;
  }

  @Nullable
  public ApiResult getResource() {
    return resource;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is left unattached.
   */
  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component end either here or in the two-argument form, and both call
   * inflateInternal with R.layout.tool_fragment_mine.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMineBinding>inflateInternal(inflater, R.layout.tool_fragment_mine, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place the returned root view into a container.
   */
  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMineBinding>inflateInternal(inflater, R.layout.tool_fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ToolFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding looked up by layout id to this type.
    return (ToolFragmentMineBinding)bind(component, view, R.layout.tool_fragment_mine);
  }
}
