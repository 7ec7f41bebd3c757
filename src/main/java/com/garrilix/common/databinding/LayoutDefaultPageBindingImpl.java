/*
 * Drives the default page from its ApiResult. Setting the resource or the callback marks a dirty
 * bit and requests a rebind; executeBindings later reads and clears the bits under the object's
 * lock, then shows or hides the loading bar and error block and fills the two texts. The retry
 * button gets a ViewClickListener made with this binding as its ClickCallback. onClick reads the
 * current DataReloadable at click time and calls reload.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DataReloadable;
import com.garrilix.common.network.Status;

import unnamed.ViewClickListener;

/**
 * Dirty bits: 0x1 callback, 0x2 resource, 0x4 full refresh. The page shows while loading or failed and
 * hides once the data is there.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 the loading bar, 2 the error block, 3 its message, 4 its hint and 5
        // the retry button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the retry button is looked up by its id, into slot 5; mapBindings fills the other
        // slots from views without ids.
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always answers false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings sets the retry listener and applies
        // the current resource, even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x4 already covers everything the other
                // two bits trigger in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((DataReloadable) variable);
        }
        else if (BR.resource == variableId) {
            setResource((ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable DataReloadable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Set under the lock that executeBindings takes to read and clear the flags, so a
            // change made during a rebind survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable ApiResult Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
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
        ApiResult resource = mResource;
        Status resourceStatus = null;
        String resourceMessage = null;
        String resourceDesc = null;
        boolean loading = false;
        boolean error = false;

        // Bits 0x2 and 0x4 both count here; a callback change alone (0x1) leaves the views
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                if (resource != null) {
                    // read resource.status, resource.message, resource.desc
                    resourceStatus = resource.getStatus();
                    resourceMessage = resource.getMessage();
                    resourceDesc = resource.getDesc();
                }
                // With a null resource both flags stay false. Example: status LOADING gives
                // loading true and error false, ERROR gives the reverse, and any other status
                // gives both false.
                loading = resourceStatus == Status.LOADING;
                error = resourceStatus == Status.ERROR;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // LOADING shows the root and the bar and hides the error block. ERROR shows the root
            // and the error block and hides the bar. Otherwise the whole page is GONE and takes no
            // space.
            this.mboundView0.setVisibility(loading || error ? View.VISIBLE : View.GONE);
            this.mboundView1.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(error ? View.VISIBLE : View.GONE);
            // Message and desc are written on every resource rebind, whatever the status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resourceMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resourceDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; it never needs changing, because onClick looks up
            // the callback itself.
            this.btnRetry.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read into a local once, so the null check and the reload call use the same object; with
        // no callback, a click does nothing.
        DataReloadable callback = mCallback;
        if (callback != null) {

            callback.reload();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
