/*
 * Fills the item_meditation layout from a MeditationItem. The image gets the item's mb3_img2 URL
 * with a default placeholder drawable, and the text view gets its level. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, and pushes values to the views only when bit 0x1 or 0x2 is set.
 */
package com.garrilix.zlwz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ToolMeditationBean;
import com.garrilix.zlwz.BR;
import com.garrilix.zlwz.R;

public class ItemMeditationBindingImpl extends ItemMeditationBinding {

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
  private final AppCompatTextView mboundView2;
  // combined state variables
  private long mDirtyFlags = -1L;

  /**
   * mDirtyFlags starts at -1 with every bit set. Bit 0x1 marks a new item and 0x2 a full
   * invalidate.
   */
  public ItemMeditationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the count of tagged views: the root at index 0, the image at 1 and the level text at 2,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMeditationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces a pending item bit. Still, 0x2 alone passes the
        // 0x3 mask and refreshes both views.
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
    // Only BR.item, which is 10, is accepted; any other id returns false. A value that is not a
    // MeditationItem makes the cast throw.
    if (BR.item == variableId) {
      setItem((ToolMeditationBean.MeditationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ToolMeditationBean.MeditationItem Item) {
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
      // Copying and zeroing under the lock means a setItem arriving during the pass leaves a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mboundView2OLevelGetLevel = null;
    java.lang.String mboundView1M3Img2 = null;
    com.garrilix.common.bean.ToolMeditationBean.MeditationItem item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both strings stay null, so loadImage receives a null URL and the text
      // view is given null text.
      if (item != null) {
        // read item.mb3_img2
        mboundView1M3Img2 = item.getMb3_img2();
        // read item.level
        mboundView2OLevelGetLevel = item.getLevel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      unnamed.ImageBindingAdapter.loadImage(this.image, mboundView1M3Img2, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.bg_pic_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2OLevelGetLevel);
    }
  }
}
