package com.garrilix.zlwz_main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz_main.databinding.ToolFragmentBmiCalculateBindingImpl;
import com.garrilix.zlwz_main.databinding.ToolFragmentMainWeightBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TOOLFRAGMENTBMICALCULATE = 1;

  private static final int LAYOUT_TOOLFRAGMENTMAINWEIGHT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_bmi_calculate, LAYOUT_TOOLFRAGMENTBMICALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_weight, LAYOUT_TOOLFRAGMENTMAINWEIGHT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLFRAGMENTBMICALCULATE: {
          if ("layout/tool_fragment_bmi_calculate_0".equals(tag)) {
            return new ToolFragmentBmiCalculateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_bmi_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINWEIGHT: {
          if ("layout/tool_fragment_main_weight_0".equals(tag)) {
            return new ToolFragmentMainWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_weight is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/tool_fragment_bmi_calculate_0", R.layout.tool_fragment_bmi_calculate);
      sKeys.put("layout/tool_fragment_main_weight_0", R.layout.tool_fragment_main_weight);
    }
  }
}
