/*
 * Binds fragment_sleep_recording. The constructor maps seven slots, builds one click forwarder
 * with id 1 and marks all bindings pending. The first executeBindings after invalidateAll attaches
 * that forwarder to alarmButton. A tap reaches _internalCallbackOnClick, which calls
 * showAlarmDialog on the current click variable. vm is kept for getVm but drives no view here.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment;
import com.garrilix.walk.sleep.viewmodel.RecordViewModel;

import unnamed.ClickForwarder;

public class FragmentSleepRecordingBindingImpl extends FragmentSleepRecordingBinding implements ClickForwarder.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 (alarmButton) and slot 0 (the root) are not listed by id; both are views whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.clock_text, 3);
        sViewsWithIds.put(R.id.remain_text, 4);
        sViewsWithIds.put(R.id.wakeup_tip, 5);
        sViewsWithIds.put(R.id.sleep_button, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * -1 until the constructor's invalidateAll sets 0x4, the bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentSleepRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSleepRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (FrameLayout) bindings[2], (TextView) bindings[5]);
        this.alarmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and reused, so re-running bindings never makes a new listener. Its id 1 is
        // the sourceId passed to _internalCallbackOnClick.
        mCallback1 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, and executeBindings attaches the listener only when
            // it is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((SleepRecordingFragment.ProxyClick) variable);
        } else if (BR.vm == variableId) {
            setVm((RecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, notifies observers of BR.click and schedules a rebind. The alarm listener
     * itself needs no rebind, because it reads mClick on each tap.
     */
    public void setClick(@Nullable SleepRecordingFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Only stored: no dirty bit, no notification, no rebind.
     */
    public void setVm(@Nullable RecordViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets fresh
        // bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only an invalidateAll pass sets the listener; once set, it stays on the view across
        // later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.alarmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // click.showAlarmDialog()
        SleepRecordingFragment.ProxyClick click = mClick;
        // A tap before setClick, or after click is set to null, does nothing.
        if (click != null) {
            click.showAlarmDialog();
        }
    }
}
