/*
 * Binds the meditation detail screen to its view model's three LiveData values: displayText goes
 * to an image view, running to the checkbox in both directions, and elapsedSeconds, formatted, to
 * the time text. A tap on the ShapeTextView calls the click handler's closeActivity. Setters and
 * LiveData notifications each set a dirty bit under the instance lock and request a rebind.
 * executeBindings takes the bits, re-reads and re-registers only the LiveData whose bits or the
 * view model bit (0x10) or full-refresh bit (0x20) are set, and then updates the matching views.
 * Listeners are installed only on a full refresh.
 */
package com.garrilix.zlwz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.TimeFormatter;
import com.garrilix.zlwz.BR;
import com.garrilix.zlwz.R;

import unnamed.ImageBindingAdapter;
import unnamed.ViewClickListener;

public class ToolFragmentMeditationDetailBindingImpl extends ToolFragmentMeditationDetailBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes. Slots 5 to 7 are id-only views, and the remaining slots
        // below 5 come from bound views, for 8 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_time_title, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView4;
    /**
     * Built once in the constructor and attached to mboundView4 on the first full refresh. It
     * reports taps to this binding's onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    // Writes the checkbox state back into viewModel.running
    private androidx.databinding.InverseBindingListener cbSwitchandroidChe = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = cbSwitch.isChecked();
            com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel viewModel = ToolFragmentMeditationDetailBindingImpl.this.viewModel;
            boolean viewModelRunningJavaLangObjectNull = false;
            viewModelRunningJavaLangObjectNull = (viewModel) != (null);
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRunning = null;
            if (viewModelRunningJavaLangObjectNull) {

                viewModelRunning = viewModel.getRunning();

                boolean viewModelRunningJavaLangObjectNull1 = false;
                viewModelRunningJavaLangObjectNull1 = (viewModelRunning) != (null);
                if (viewModelRunningJavaLangObjectNull1) {

                    viewModelRunning.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ToolFragmentMeditationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMeditationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is displayText, 1 is running and 2 is elapsedSeconds, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags on the bound views after mapBindings has read them.
        this.cbSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach to mboundView4.
        mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every block in executeBindings still runs, because each of
                // its masks includes 0x20.
                mDirtyFlags = 0x20L;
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
        // The layout variable ids controller and vm map to setClickHandler and setViewModel. An
        // unknown id returns false.
        if (BR.controller == variableId) {
            setClickHandler((com.garrilix.zlwz.fragment.ToolMeditationDetailFragment.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.zlwz.fragment.ToolMeditationDetailFragment.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings acts on bit 0x8 alone, which fits because onClick reads
            // clickHandler at tap time rather than caching it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x31, 0x32 and 0x34, so a new view model re-reads all
            // three LiveData and moves their observations to it. It does not fall inside 0x20, so
            // the listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelElapsedSeconds((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on BR._all, marking bit 0x1 so the next pass reloads the image from the new value.
     */
    private boolean onChangeViewModelDisplayText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads only to the checkbox update. When the inverse listener writes running, this
     * notification comes back and sets the checkbox to the value it already shows.
     */
    private boolean onChangeViewModelRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to re-formatting the time text.
     */
    private boolean onChangeViewModelElapsedSeconds(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelElapsedSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive during the pass
        // queue the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.zlwz.viewmodel.ToolMeditationDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelDisplayTextGetValue = null;
        java.lang.String viewModelElapsedSecondsGetValueUtilsJavaLangLonglong = null;
        java.lang.Long viewModelElapsedSecondsGetValue = null;
        java.lang.Boolean viewModelRunningGetValueJavaLangBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelElapsedSeconds = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayText = null;
        boolean viewModelRunningGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRunning = null;

        // 0x37 is every bit except 0x8, so a change to the click handler alone skips all LiveData
        // reads.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.displayText
                        viewModelDisplayText = (viewModel != null) ? viewModel.getDisplayText() : null;
                        // Points observation slot 0 at the current LiveData, or at none when the
                        // view model is null, so a replaced view model's old LiveData no longer
                        // triggers rebinds.
                        updateLiveDataRegistration(0, viewModelDisplayText);

                        if (viewModelDisplayText != null) {
                            viewModelDisplayTextGetValue = viewModelDisplayText.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.running
                        viewModelRunning = (viewModel != null) ? viewModel.getRunning() : null;
                        updateLiveDataRegistration(1, viewModelRunning);

                        viewModelRunningGetValueJavaLangBoolean = (viewModelRunning != null) ? viewModelRunning.getValue() : null;
                        // safeUnbox turns a null Boolean into false, so a missing view model or
                        // value leaves the checkbox unchecked.
                        viewModelRunningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRunningGetValueJavaLangBoolean);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.elapsedSeconds
                        viewModelElapsedSeconds = (viewModel != null) ? viewModel.getElapsedSeconds() : null;
                        updateLiveDataRegistration(2, viewModelElapsedSeconds);

                        if (viewModelElapsedSeconds != null) {
                            viewModelElapsedSecondsGetValue = viewModelElapsedSeconds.getValue();
                        }

                        // A null view model or null value passes null to formatDuration.
                        viewModelElapsedSecondsGetValueUtilsJavaLangLonglong = TimeFormatter.formatDuration(viewModelElapsedSecondsGetValue);
                }
        }
        // The local holds a value read in this pass only when a bit in 0x32 is set, the same
        // condition under which it is written to the checkbox here.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSwitch, viewModelRunningGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full refresh (0x20). The inverse listener is what writes the
            // checked state back into running.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSwitchandroidChe);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the displayText value, which may be null, to loadImage on mboundView1, with
            // null as the third argument.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelDisplayTextGetValue, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // 0x34 is a full refresh, a new view model or an elapsedSeconds change, so the
            // formatted text is set only after it has been recomputed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelElapsedSecondsGetValueUtilsJavaLangLonglong);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.garrilix.zlwz.fragment.ToolMeditationDetailFragment.ClickHandler clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.closeActivity();
        }
    }
    /**
     * The all-ones starting value is overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayText
        flag 1 (0x2L): viewModel.running
        flag 2 (0x4L): viewModel.elapsedSeconds
        flag 3 (0x8L): controller
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
