/*
 * Declares the typed binding for the BMI calculation layout. It exposes the included title bar
 * binding, the height and weight pickers, and the proxyClick variable that the implementation
 * reads when the button is clicked. inflate and bind both go through the default binding component
 * with R.layout.tool_fragment_bmi_calculate, so DataBinderMapperImpl routes them to
 * ToolFragmentBmiCalculateBindingImpl.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutTitleBarBinding;
import com.garrilix.zlwz_main.R;
import com.garrilix.zlwz_main.ui.fragment.ToolBmiCalculateFragment;

import me.simple.picker.widget.TextPickerView;

/** Binding for tool_fragment_bmi_calculate: the title bar include, the two pickers and the calculate button. */
public abstract class ToolFragmentBmiCalculateBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextPickerView heightPicker;

  @NonNull
  public final TextPickerView weightPicker;

  /**
   * Written only through the abstract setProxyClick; the getter returns it as is, null until it is
   * set.
   */
  @Bindable
  protected ToolBmiCalculateFragment.ProxyClick mProxyClick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 1.
   */
  protected ToolFragmentBmiCalculateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding titleBar, TextPickerView heightPicker,
      TextPickerView weightPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.heightPicker = heightPicker;
    this.weightPicker = weightPicker;
  }

  public abstract void setProxyClick(@Nullable ToolBmiCalculateFragment.ProxyClick proxyClick);

  @Nullable
  public ToolBmiCalculateFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static ToolFragmentBmiCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentBmiCalculateBinding>inflateInternal(inflater, R.layout.tool_fragment_bmi_calculate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentBmiCalculateBinding bind(@NonNull View view) {
    // The view's tag must be "layout/tool_fragment_bmi_calculate_0": a view without a tag throws
    // RuntimeException, a different tag throws IllegalArgumentException.
    return (ToolFragmentBmiCalculateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_bmi_calculate);
  }
}
