/*
 * Declares the data-binding class for layout_title_bar and exposes its TitleBar view as the final
 * field titleBar. inflate and bind use the library's default component with that layout id, and
 * the concrete subclass does the view mapping.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.hjq.bar.TitleBar;

/** Binding for layout_title_bar, the title bar that pages include. */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  /**
   * No bindable variables are declared, so this view reference is the only thing a caller gets.
   */
  @NonNull
  public final TitleBar titleBar;

  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return (LayoutTitleBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_bar);
  }
}
