/*
 * Binds the mine page: an avatar image, an included default page and six views found by id. Each
 * setter for headUrl, callback or resource stores the value, sets its dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and applies only what
 * changed. The avatar loads headUrl with a default drawable, callback and resource pass down to
 * the included page, and that page is bound last. invalidateAll sets the full-refresh bit and
 * invalidates the included page, so every binding runs again.
 */
package com.garrilix.zlwz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.zlwz.BR;
import com.garrilix.zlwz.R;

import unnamed.ImageBindingAdapter;

/**
 * Dirty bits: 0x1 included page changed, 0x2 headUrl, 0x4 callback, 0x8 resource, 0x10 full refresh.
 */
public class ToolFragmentMineBindingImpl extends ToolFragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included default page, and 2 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes layout_default_page, and that page's binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Each view id maps to its slot in the bindings array, and the private constructor casts
        // the array slot by slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_member, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }

    public ToolFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the root view, using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included page, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.ivAvatar.setTag(null);
        this.rootLayout.setTag(null);
        // Makes the included page a child binding of this one, so it rebinds together with this
        // binding.
        setContainedBinding(this.defaultPage);
        setRootTag(root);
        // Everything starts pending, so the first pass loads the avatar and fills the default page
        // even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page also counts as pending here.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that is not one of the three leaves variableSet false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.headUrl == variableId) {
            setHeadUrl((java.lang.String) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.common.network.DataReloadable) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHeadUrl(@Nullable java.lang.String HeadUrl) {
        this.headUrl = HeadUrl;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload the avatar; the other two setters do the same
            // with 0x4 and 0x8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headUrl);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.garrilix.common.network.DataReloadable Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.ApiResult Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included page, is observed; any other id changes
                // nothing.
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only a BR._all change of the included binding sets 0x1 and counts as handled; a change
        // to a single field of it returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass uses one consistent set.
        java.lang.String headUrl = this.headUrl;
        com.garrilix.common.network.DataReloadable callback = this.callback;
        com.garrilix.common.network.ApiResult resource = this.resource;
        // 0x12 is 0x10 | 0x2: a full refresh or a new headUrl (the avatar's url).
        if ((dirtyFlags & 0x12L) != 0) {

            ImageBindingAdapter.loadImage(this.ivAvatar, headUrl, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.bg_pic_default));
        }
        // 0x14 is 0x10 | 0x4, meaning a full refresh or a new callback.
        if ((dirtyFlags & 0x14L) != 0) {

            this.defaultPage.setCallback(callback);
        }
        // 0x18 is 0x10 | 0x8. For example, after setResource alone the bits are 0x8, so this
        // branch is the only one that runs.
        if ((dirtyFlags & 0x18L) != 0) {

            this.defaultPage.setResource(resource);
        }
        // The included page binds its own pending work last, after it has received callback and
        // resource.
        executeBindingsOn(defaultPage);
    }
    /**
     * Every bit starts set, so everything is dirty until the constructor's invalidateAll narrows
     * the bits to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): headUrl
        flag 2 (0x4L): callback
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    flag mapping end*/
}
