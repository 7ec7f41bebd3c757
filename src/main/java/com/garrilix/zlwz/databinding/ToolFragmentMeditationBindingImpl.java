/*
 * Implements the meditation screen binding by passing its callback and resource variables down
 * into the included default page binding. Each setter stores its value, sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings then takes the bits, forwards only the
 * changed values to defaultPage and runs the page's own pending bindings. invalidateAll resets the
 * bits to the full-refresh bit 0x8, and it also invalidates the included page. A change reported
 * by the included page sets bit 0x1, which is enough to make hasPendingBindings true and to
 * schedule another pass.
 */
package com.garrilix.zlwz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.zlwz.BR;

/**
 * Dirty bits: 0x1 included page changed, 0x2 callback, 0x4 resource, 0x8 full refresh.
 */
public class ToolFragmentMeditationBindingImpl extends ToolFragmentMeditationBinding  {

    /**
     * Five binding slots in all. The include declared on the root view, slot 0, places
     * layout_default_page in slot 1, and mapBindings creates that page's binding there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Slots 2 to 4 hold views found by id. Together with slots 0 and 1 they account for the
        // count of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.zlwz.R.id.fl_status_bar, 2);
        sViewsWithIds.put(com.garrilix.zlwz.R.id.tv_title, 3);
        sViewsWithIds.put(com.garrilix.zlwz.R.id.rv_list, 4);
    }

    public ToolFragmentMeditationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMeditationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included defaultPage binding, which onFieldChange watches.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Registers the included page as a child, so its changes come back through onFieldChange
        // with local field id 0.
        setContainedBinding(this.defaultPage);
        setRootTag(root);
        // Forces a first pass, so the included page receives callback and resource even if
        // neither is ever set, as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included page as well makes its next pass rebind everything, not only
        // the values forwarded from here.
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
        // Pending work in the included page counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than callback or resource, so callers can tell that
     * this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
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
        // Passes the same owner down, so any LiveData observed by the included page follows this
        // screen's lifecycle.
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.DataReloadable Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass forwards callback alone unless other bits are
            // pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.ApiResult Resource) {
        this.resource = Resource;
        synchronized(this) {
            // Bit 0x4 alone causes only the resource to be forwarded. For example, after
            // setCallback followed by setResource the bits are 0x6, and one pass forwards both
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a full-change notification (BR._all) is acted on. Any other field id returns false and
     * schedules nothing. Bit 0x1 is not tested in executeBindings, but it keeps the dirty state
     * nonzero until the next pass.
     */
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once into locals, so both forwards in this pass use a single
        // snapshot.
        com.garrilix.common.network.DataReloadable callback = this.callback;
        com.garrilix.common.network.ApiResult resource = this.resource;
        // 0xa is 0x8 | 0x2: a full refresh or a new callback.
        if ((dirtyFlags & 0xaL) != 0) {

            this.defaultPage.setCallback(callback);
        }
        // 0xc is 0x8 | 0x4: a full refresh or a new resource.
        if ((dirtyFlags & 0xcL) != 0) {

            this.defaultPage.setResource(resource);
        }
        // Runs last, so the included page binds with the callback and resource just forwarded in
        // this pass.
        executeBindingsOn(defaultPage);
    }
    /**
     * The all-ones starting value lasts only until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): callback
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
