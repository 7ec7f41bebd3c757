/*
 * Maps this module's five data-binding layouts to their generated binding classes, and turns
 * binding ids into names. A layout resource id is first turned into a small local number by
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. getLayoutId runs the other way, from tag
 * string to resource id. Layouts of other modules are left to the mappers returned by
 * collectDependencies.
 */
package com.garrilix.zlwz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.zlwz.databinding.ItemMeditationBindingImpl;
import com.garrilix.zlwz.databinding.ItemMineBindingImpl;
import com.garrilix.zlwz.databinding.ToolFragmentMeditationBindingImpl;
import com.garrilix.zlwz.databinding.ToolFragmentMeditationDetailBindingImpl;
import com.garrilix.zlwz.databinding.ToolFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ITEMMEDITATION = 1;

  private static final int LAYOUT_ITEMMINE = 2;

  private static final int LAYOUT_TOOLFRAGMENTMEDITATION = 3;

  private static final int LAYOUT_TOOLFRAGMENTMEDITATIONDETAIL = 4;

  private static final int LAYOUT_TOOLFRAGMENTMINE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meditation, LAYOUT_ITEMMEDITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_meditation, LAYOUT_TOOLFRAGMENTMEDITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_meditation_detail, LAYOUT_TOOLFRAGMENTMEDITATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_mine, LAYOUT_TOOLFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so this is an error rather than
      // a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMEDITATION: {
          // Only the "_0" tag is accepted for each layout; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/item_meditation_0".equals(tag)) {
            return new ItemMeditationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meditation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDITATION: {
          if ("layout/tool_fragment_meditation_0".equals(tag)) {
            return new ToolFragmentMeditationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_meditation is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDITATIONDETAIL: {
          if ("layout/tool_fragment_meditation_detail_0".equals(tag)) {
            return new ToolFragmentMeditationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_meditation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMINE: {
          if ("layout/tool_fragment_mine_0".equals(tag)) {
            return new ToolFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id.
    return null;
  }

  /**
   * For a known layout this form only checks that the first view has a tag, then returns null
   * exactly as it does for an unknown one. An empty or null array returns null before any lookup
   * is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0. For example, "layout/item_mine_0" returns
    // R.layout.item_mine.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the table, such as 22 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below, whose lookups cover layouts and ids outside
    // this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new com.garrilix.zlwz_main.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to name for ids 0 through 21. BR declares only seven of these ids, and
   * each uses the same number it has here; for example, item is 10 in both. As a nested class, it
   * is filled only when first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "index");
      sKeys.put(8, "isOpen");
      sKeys.put(9, "isTransparent");
      sKeys.put(10, "item");
      sKeys.put(11, "mBtnType");
      sKeys.put(12, "mIsTransparent");
      sKeys.put(13, "mSeeVideo");
      sKeys.put(14, "mWatchVideo");
      sKeys.put(15, "mWithdrawWay");
      sKeys.put(16, "resource");
      sKeys.put(17, "seeVideo");
      sKeys.put(18, "type");
      sKeys.put(19, "userRankBean");
      sKeys.put(20, "vm");
      sKeys.put(21, "withdrawWay");
    }
  }

  /**
   * Table from tag to resource id, the reverse of the tag checks in getDataBinder. A tag accepted
   * there but missing here would make getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_meditation_0", R.layout.item_meditation);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/tool_fragment_meditation_0", R.layout.tool_fragment_meditation);
      sKeys.put("layout/tool_fragment_meditation_detail_0", R.layout.tool_fragment_meditation_detail);
      sKeys.put("layout/tool_fragment_mine_0", R.layout.tool_fragment_mine);
    }
  }
}
