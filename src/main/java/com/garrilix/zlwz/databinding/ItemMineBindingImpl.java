/*
 * Fills the item_mine layout from a MineItem. The icon gets its img URL with a placeholder and the
 * text view gets its text. The badge view mboundView3 is made visible only when the id is 18 and
 * the notice is non-empty. Dirty bits 0x1 (new item) and 0x2 (invalidate all) trigger a pass.
 * Inside executeBindings the id test adds a local bit, 0x8 for id 18 and 0x4 otherwise, and only
 * 0x8 leads to reading the notice.
 */
package com.garrilix.zlwz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.common.bean.ToolMineBean;
import com.garrilix.zlwz.BR;
import com.garrilix.zlwz.R;

public class ItemMineBindingImpl extends ItemMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ShapeView mboundView3;
  // combined state variables
  private long mDirtyFlags = -1L;

  public ItemMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 tagged views: the root at index 0, the icon at 1, the text at 2 and the badge at 3,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ShapeView) bindings[3];
    this.mboundView3.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidate bit, which passes the 0x3 mask just as a new item does.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.item returns false, and a value of another type fails the cast.
    if (BR.item == variableId) {
      setItem((ToolMineBean.MineItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ToolMineBean.MineItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mboundView4 = null;
    java.lang.Integer itemId = null;
    java.lang.String mboundView2OText = null;
    boolean mboundView2MPayload3Boolean1MOpen = false;
    java.lang.String item = null;
    // Read once into a local so that the whole pass uses one item even if setItem runs meanwhile.
    com.garrilix.common.bean.ToolMineBean.MineItem item_1 = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      if (item_1 != null) {
        // read item.text
        mboundView2OText = item_1.getText();
      }
      if (item_1 != null) {
        // read item.img
        mboundView4 = item_1.getImg();
      }
      if (item_1 != null) {
        // read item.id
        itemId = item_1.getId();
      }
          // read ((itemId) == (18))
      mboundView2MPayload3Boolean1MOpen = ((androidx.databinding.ViewDataBinding.safeUnbox(itemId)) == (18));
      if ((dirtyFlags & 0x3L) != 0) {
          if(mboundView2MPayload3Boolean1MOpen) {
                  dirtyFlags |= 0x8L;
          } else {
                  dirtyFlags |= 0x4L;
          }
      }
    }
    boolean ItemNoticeMboundView4AndroidStringEmptyItemNotice = false;
    // The notice getter is called only for id 18; for any other item it is never read and the flag
    // keeps its false default.
    if ((dirtyFlags & 0x8L) != 0) {
          if (item_1 != null) {
              // read item.notice
              item = item_1.getNotice();
          }
      // read !TextUtils.isEmpty(item.notice)
      ItemNoticeMboundView4AndroidStringEmptyItemNotice = !TextUtils.isEmpty(item);
    }
    // Example: id 18 with a null or zero-length notice gives false and hides the badge, while id
    // 18 with any non-empty notice gives true.
    if ((dirtyFlags & 0x3L) != 0) {
      // the notice badge only shows for the item with id 18
      if(!mboundView2MPayload3Boolean1MOpen) {
            ItemNoticeMboundView4AndroidStringEmptyItemNotice = false;
      }
      unnamed.ImageBindingAdapter.loadImageWithPlaceholder(this.icon, mboundView4, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.bg_pic_default));
      unnamed.ViewClickExt.setVisible(this.mboundView3, ItemNoticeMboundView4AndroidStringEmptyItemNotice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, mboundView2OText);
    }
  }
}
