/*
 * Abstract binding for the item_meditation layout: it exposes the ShapeableImageView image and
 * holds the bindable item, and the generated Impl fills them in. Every static factory ends in one
 * of the deprecated overloads, which inflate R.layout.item_meditation or bind an existing view to
 * it with a given binding component. The plain overloads pass DataBindingUtil's default component.
 */
package com.garrilix.zlwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.ToolMeditationBean;
import com.garrilix.zlwz.R;

public abstract class ItemMeditationBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  /**
   * Changed through setItem, which the subclass implements to also set a dirty bit and request a
   * rebind. Assigning the field alone refreshes no view.
   */
  @Bindable
  protected ToolMeditationBean.MeditationItem mItem;

  protected ItemMeditationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable ToolMeditationBean.MeditationItem item);

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the layout params of the root element are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMeditationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeditationBinding>inflateInternal(inflater, R.layout.item_meditation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMeditationBinding>inflateInternal(inflater, R.layout.item_meditation, null, false, component);
  }

  @Deprecated
  public static ItemMeditationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building an ItemMeditationBinding for this layout, which
    // DataBinderMapperImpl does for the item_meditation_0 tag.
    return (ItemMeditationBinding)bind(component, view, R.layout.item_meditation);
  }
}
