/*
 * Turns a layout resource id and its inflated root view into the matching binding object for
 * eleven layouts of this module, and answers the reverse lookups the data-binding library asks of
 * a mapper. A layout id is first narrowed to a local number from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against that layout's tag string
 * before the binding class is built. getLayoutId goes the other way, from tag string to resource
 * id, and convertBrIdToString names a binding variable id. All tables are static and are filled
 * once, when their class loads.
 */
package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.FragmentWithdrawBindingImpl;
import com.garrilix.walk.databinding.LayoutWithdrawTopBindingImpl;
import com.garrilix.walk.databinding.LayoutWithdrawBottomBindingImpl;
import com.garrilix.walk.databinding.LayoutWithdrawTaskBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordingBindingImpl;
import com.garrilix.walk.databinding.LayoutSleepTitleBindingImpl;
import com.garrilix.walk.databinding.LayerGuideFingerAnswerBindingImpl;
import com.garrilix.walk.databinding.ItemWithdrawTaskNewBindingImpl;
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for a layout missing from the table. Adding a layout therefore needs the next unused
   * number, an entry in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAW = 1;

  private static final int LAYOUT_LAYOUTWITHDRAWTOP = 2;

  private static final int LAYOUT_LAYOUTWITHDRAWBOTTOM = 3;

  private static final int LAYOUT_LAYOUTWITHDRAWTASK = 4;

  private static final int LAYOUT_FRAGMENTSLEEPRECORD = 5;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDREADY = 6;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDING = 7;

  private static final int LAYOUT_LAYOUTSLEEPTITLE = 8;

  private static final int LAYOUT_LAYERGUIDEFINGERANSWER = 9;

  private static final int LAYOUT_ITEMWITHDRAWTASKNEW = 10;

  private static final int LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT = 11;

  /**
   * Maps a layout resource id to its local number; it is sized for the eleven entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each pair here must agree with the tag tested in the matching switch case and with
    // InnerLayoutIdLookup. For example, R.layout.layout_sleep_title maps to 8, case 8 expects the
    // tag layout/layout_sleep_title_0, and that same string maps back to
    // R.layout.layout_sleep_title.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_top, LAYOUT_LAYOUTWITHDRAWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_bottom, LAYOUT_LAYOUTWITHDRAWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_task, LAYOUT_LAYOUTWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record, LAYOUT_FRAGMENTSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record_ready, LAYOUT_FRAGMENTSLEEPRECORDREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_recording, LAYOUT_FRAGMENTSLEEPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_title, LAYOUT_LAYOUTSLEEPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_guide_finger_answer, LAYOUT_LAYERGUIDEFINGERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_task_new, LAYOUT_ITEMWITHDRAWTASKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_home_main_step_top_layout, LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT);
  }

  /**
   * Returns null for any layoutId not in the table. For a known layout, a root with no tag throws
   * RuntimeException, and a root with a different tag throws IllegalArgumentException naming the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get yields 0 for an absent key, so this test alone separates known layouts
    // from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag check keeps a view from some other layout from reaching the slot casts in the
      // binding class's constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWTOP: {
          if ("layout/layout_withdraw_top_0".equals(tag)) {
            return new LayoutWithdrawTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWBOTTOM: {
          if ("layout/layout_withdraw_bottom_0".equals(tag)) {
            return new LayoutWithdrawBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWTASK: {
          if ("layout/layout_withdraw_task_0".equals(tag)) {
            return new LayoutWithdrawTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORD: {
          if ("layout/fragment_sleep_record_0".equals(tag)) {
            return new FragmentSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDREADY: {
          if ("layout/fragment_sleep_record_ready_0".equals(tag)) {
            return new FragmentSleepRecordReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDING: {
          if ("layout/fragment_sleep_recording_0".equals(tag)) {
            return new FragmentSleepRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLEEPTITLE: {
          if ("layout/layout_sleep_title_0".equals(tag)) {
            return new LayoutSleepTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sleep_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERGUIDEFINGERANSWER: {
          if ("layout/layer_guide_finger_answer_0".equals(tag)) {
            return new LayerGuideFingerAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASKNEW: {
          if ("layout/item_withdraw_task_new_0".equals(tag)) {
            return new ItemWithdrawTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task_new is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT: {
          if ("layout/new_home_main_step_top_layout_0".equals(tag)) {
            return new NewHomeMainStepTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_main_step_top_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table; every matched case either returns or throws.
    return null;
  }

  /**
   * Multi-root form. A null or empty array gives null. For a known layout it only insists that the
   * first view has a tag, and it then still returns null, since no switch follows.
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

  /**
   * Reverse of the layout table: a tag such as layout/fragment_withdraw_0 gives
   * R.layout.fragment_withdraw, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when the key was found, so a missing tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id, e.g. 22 gives clickProxy; ids not in InnerBrLookup come back null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so that, under the JVM's lazy class initialisation, the table is built
   * only when a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Five entries, keyed by the same numbers as the fields of BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "click");
      sKeys.put(20, "vm");
      sKeys.put(22, "clickProxy");
      sKeys.put(23, "taskItem");
    }
  }

  /**
   * Same lazy holder pattern. Keys are the root-view tag strings tested in getDataBinder; values
   * are the layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/layout_withdraw_top_0", R.layout.layout_withdraw_top);
      sKeys.put("layout/layout_withdraw_bottom_0", R.layout.layout_withdraw_bottom);
      sKeys.put("layout/layout_withdraw_task_0", R.layout.layout_withdraw_task);
      sKeys.put("layout/fragment_sleep_record_0", R.layout.fragment_sleep_record);
      sKeys.put("layout/fragment_sleep_record_ready_0", R.layout.fragment_sleep_record_ready);
      sKeys.put("layout/fragment_sleep_recording_0", R.layout.fragment_sleep_recording);
      sKeys.put("layout/layout_sleep_title_0", R.layout.layout_sleep_title);
      sKeys.put("layout/layer_guide_finger_answer_0", R.layout.layer_guide_finger_answer);
      sKeys.put("layout/item_withdraw_task_new_0", R.layout.item_withdraw_task_new);
      sKeys.put("layout/new_home_main_step_top_layout_0", R.layout.new_home_main_step_top_layout);
    }
  }
}
