/*
 * Typed binding for the target-selection layout. It exposes the title bar and the step, distance
 * and calorie pickers as public final fields. It declares no variables, so a caller uses it only
 * to reach those views. inflate and bind both resolve R.layout.tool_fragment_select_target through
 * the default component.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz_main.R;
import com.hjq.bar.TitleBar;

import me.simple.picker.widget.TextPickerView;

/** Binding for tool_fragment_select_target: the title bar and the step, distance and calorie pickers. */
public abstract class ToolFragmentSelectTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextPickerView consumptionPicker;

  @NonNull
  public final TextPickerView distancePicker;

  @NonNull
  public final TextPickerView stepPicker;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three pickers share the type TextPickerView, so their order must match the
   * implementation's bindings[4], [3] and [2]; a swap compiles but mixes up the pickers.
   */
  protected ToolFragmentSelectTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextPickerView consumptionPicker, TextPickerView distancePicker,
      TextPickerView stepPicker, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionPicker = consumptionPicker;
    this.distancePicker = distancePicker;
    this.stepPicker = stepPicker;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolFragmentSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentSelectTargetBinding>inflateInternal(inflater, R.layout.tool_fragment_select_target, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentSelectTargetBinding bind(@NonNull View view) {
    // The root's tag must be "layout/tool_fragment_select_target_0", or DataBinderMapperImpl
    // throws.
    return (ToolFragmentSelectTargetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_select_target);
  }
}
