/*
 * Binds a weight screen's layout to a view model's fourteen LiveData fields and routes five view
 * clicks to a ProxyClick handler. The constructor locates the views through mapBindings, keeps the
 * ones it needs, builds five ClickForwarder listeners and calls invalidateAll. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags under a lock and request a rebind;
 * executeBindings then takes and clears that mask, re-reads only the fields whose bit is set (or
 * all of them when the viewModel or invalidate-all bit is set), re-registers their observers and
 * pushes text and visibility to the views. Clicks arrive in onClick with the id given to their
 * forwarder and go to whatever ProxyClick is set at that moment, so swapping the handler updates
 * no view.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.zlwz_main.R;
import com.garrilix.zlwz_main.BR;

import unnamed.ClickForwarder;

/**
 * Acts as the ClickHandler for its own five ClickForwarder listeners, so every bound click ends in
 * onClick with a source id from 1 to 5.
 */
public class ToolFragmentMainWeightBindingImpl extends ToolFragmentMainWeightBinding implements ClickForwarder.ClickHandler {

    /**
     * Stays null because this layout binds no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views located by id rather than by
     * binding tag; only slots 22 to 43 come from here, while slots 0 to 21 are the tagged views
     * that the constructor later takes and untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must stay below the array size of 44 passed to mapBindings, and each
        // slot must match the index cast in the private constructor, or the wrong view lands in a
        // field or the cast fails.
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.appCompatImageView2, 23);
        sViewsWithIds.put(R.id.linearLayoutCompat8, 24);
        sViewsWithIds.put(R.id.shapeConstraintLayout4, 25);
        sViewsWithIds.put(R.id.textView19, 26);
        sViewsWithIds.put(R.id.appCompatImageView5, 27);
        sViewsWithIds.put(R.id.textView20, 28);
        sViewsWithIds.put(R.id.appCompatImageView6, 29);
        sViewsWithIds.put(R.id.textView21, 30);
        sViewsWithIds.put(R.id.appCompatImageView7, 31);
        sViewsWithIds.put(R.id.shapeConstraintLayout7, 32);
        sViewsWithIds.put(R.id.textView22, 33);
        sViewsWithIds.put(R.id.appCompatImageView8, 34);
        sViewsWithIds.put(R.id.guideline10, 35);
        sViewsWithIds.put(R.id.textView32, 36);
        sViewsWithIds.put(R.id.guideline2, 37);
        sViewsWithIds.put(R.id.guideline3, 38);
        sViewsWithIds.put(R.id.guideline5, 39);
        sViewsWithIds.put(R.id.guideline6, 40);
        sViewsWithIds.put(R.id.textView33, 41);
        sViewsWithIds.put(R.id.frameLayout, 42);
        sViewsWithIds.put(R.id.lineChatView, 43);
    }
    // dirty flags: bits 0-13 live data fields, 14 viewModel, 15 proxyClick, 16 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * The mboundView fields hold views that exist only in this class: slot 0 is the root
     * ConstraintLayout, and slots 2, 10, 12 to 15 and 21 are tagged views the base class gives no
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView12 to mboundView15 are images whose visibility follows showThin, showNormal,
     * showOverweight and showObese in that order, each paired with label2, label1, label3 and
     * label4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    /**
     * mboundView2 gets mCallback1 and mboundView10 gets mCallback5 when listeners are attached in
     * executeBindings.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each mCallbackN carries source id N; onClick sends ids 1 and 4 to showNowWeightDialog, 2 to
     * showInitWeightDialog, 3 to showTargetWeightDialog and 5 to openBmiCalculator.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Passes 44 as the bindings array size, one slot for each index from 0 to 43 used by the tags
     * and by sViewsWithIds.
     */
    public ToolFragmentMainWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands the base class the views it keeps fields for,
     * then keeps the remaining bound views itself.
     */
    private ToolFragmentMainWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the count of LiveData registration slots, matching local field ids 0 to 13
        // used by updateLiveDataRegistration and switched on in onFieldChange; the casts that
        // follow are positional, so their order must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.FrameLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (com.garrilix.zlwz_main.view.LineChartView) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[25]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, so it does not
        // keep a binding tag after setup; the same is done for every tagged view below.
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.hjq.shape.view.ShapeTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.chartLayout.setTag(null);
        this.stepLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.shapeLabel.setTag(null);
        this.value1.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);
        this.value4.setTag(null);
        this.value5.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the
        // inflated view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickForwarder(this, 1);
        // Listeners are built once here and only attached in executeBindings under the
        // invalidate-all bit, so they must exist before invalidateAll schedules that first pass.
        mCallback5 = new ClickForwarder(this, 5);
        mCallback2 = new ClickForwarder(this, 2);
        mCallback4 = new ClickForwarder(this, 4);
        mCallback3 = new ClickForwarder(this, 3);
        // Replaces the all-ones start value with the invalidate-all bit and schedules the first
        // binding, which attaches listeners and reads every field.
        invalidateAll();
    }

    /**
     * Forces the next executeBindings to refresh every view and reattach the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending bits are dropped, which loses nothing
                // because 0x10000 is part of every mask executeBindings checks.
                mDirtyFlags = 0x10000L;
        }
        // Requests the pass after the lock is released, so the scheduled binding can take the lock
        // to read the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the proxyClick bit 0x8000, even though that bit alone
            // changes no view in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code set the two variables by their BR ids; the value is cast without a check, so a
     * wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.zlwz_main.viewmodel.ToolMainWeightViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick) variable);
        }
        else {
            // An unknown variable id is ignored and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 14, which is inside every field mask below, so all
     * fourteen fields are re-read and re-registered on the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.zlwz_main.viewmodel.ToolMainWeightViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it into a local once, so a
        // single pass uses one view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the click handler and marks bit 15; that bit is not in the 0x17fff mask, so no view
     * is updated and onClick simply reads the new handler on the next click.
     */
    @Override
    public void setProxyClick(@Nullable com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.proxyClick);
        // A rebind still runs and clears the bit, but with only 0x8000 set every block in
        // executeBindings is skipped.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered through updateLiveDataRegistration changes;
     * returning true marks that its bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets bit 1 <<
        // localFieldId. For example, case 6 (hasBmi) sets 0x40 and case 13 (initWeight) sets
        // 0x2000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangeWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNormal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNormalBmiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelObeseBmiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowThin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNowWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasBmi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowObese((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelGoalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelThinBmiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelBmiLevelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOverweightBmiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowOverweight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelInitWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 13 are not registered by this class, so they mark nothing and request
        // no rebind.
        return false;
    }
    /**
     * Each onChange method below follows one pattern: only a change reported as BR._all, the id a
     * LiveData change arrives with, sets the field's bit; any other fieldId returns false and
     * leaves the views alone.
     */
    private boolean onChangeViewModelChangeWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChangeWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 makes the next pass re-read changeWeight and update value4 only.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) re-runs the showNormal block, which sets visibility on mboundView13 and label1.
     */
    private boolean onChangeViewModelShowNormal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNormal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes only label1's text.
     */
    private boolean onChangeViewModelNormalBmiText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNormalBmiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes only label4's text.
     */
    private boolean onChangeViewModelObeseBmiText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObeseBmiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) re-runs the showThin block for mboundView12 and label2 visibility.
     */
    private boolean onChangeViewModelShowThin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowThin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) re-reads nowWeight, which is written to both value3 and value5.
     */
    private boolean onChangeViewModelNowWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNowWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) re-runs the hasBmi block, which sets three visibilities.
     */
    private boolean onChangeViewModelHasBmi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasBmi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) re-runs the showObese block for mboundView15 and label4 visibility.
     */
    private boolean onChangeViewModelShowObese(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowObese, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) refreshes value2 from goalText.
     */
    private boolean onChangeViewModelGoalText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes label2's text.
     */
    private boolean onChangeViewModelThinBmiText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThinBmiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) refreshes shapeLabel's text.
     */
    private boolean onChangeViewModelBmiLevelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBmiLevelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) refreshes label3's text.
     */
    private boolean onChangeViewModelOverweightBmiText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOverweightBmiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) re-runs the showOverweight block for mboundView14 and label3 visibility.
     */
    private boolean onChangeViewModelShowOverweight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOverweight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) refreshes value1 from initWeight.
     */
    private boolean onChangeViewModelInitWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInitWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty mask, reads each field whose bit, bit 14 or bit 16 is set, then
     * writes only the views tied to those bits; for example, after onChangeViewModelGoalText sets
     * 0x100, only the 0x14100 block reads goalText and only value2 is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNormalBmiTextGetValue = null;
        java.lang.String viewModelChangeWeightGetValue = null;
        // Read once into a local so a setViewModel on another thread mid-pass cannot mix two view
        // models in one binding.
        com.garrilix.zlwz_main.viewmodel.ToolMainWeightViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChangeWeight = null;
        java.lang.Boolean viewModelHasBmiGetValue = null;
        java.lang.String viewModelThinBmiTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasBmi = null;
        java.lang.String viewModelOverweightBmiTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNormalBmiText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOverweightBmiText = null;
        java.lang.Boolean viewModelShowThinGetValue = null;
        java.lang.String viewModelBmiLevelTextGetValue = null;
        java.lang.Boolean viewModelShowOverweightGetValue = null;
        java.lang.Boolean viewModelShowNormalGetValue = null;
        java.lang.Boolean viewModelShowObeseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowObese = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowThin = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNormal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThinBmiText = null;
        java.lang.String viewModelInitWeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoalText = null;
        java.lang.String viewModelGoalTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBmiLevelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObeseBmiText = null;
        java.lang.String viewModelObeseBmiTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNowWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowOverweight = null;
        java.lang.String viewModelNowWeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInitWeight = null;
        // Visibility flags start false and visibility ints start at 0 (View.VISIBLE); they are
        // only used when their own block ran, since the view writes below check the same masks.
        boolean safeUnboxViewModelShowNormalGetValue = false;
        boolean safeUnboxViewModelShowThinGetValue = false;
        boolean safeUnboxViewModelHasBmiGetValue = false;
        boolean safeUnboxViewModelShowObeseGetValue = false;
        boolean safeUnboxViewModelShowOverweightGetValue = false;
        int viewModelShowNormalInt0Int4 = 0;
        int viewModelShowThinInt0Int4 = 0;
        int viewModelHasBmiInt8Int0 = 0;
        int viewModelHasBmiInt0Int4 = 0;
        int viewModelShowObeseInt0Int4 = 0;
        int viewModelShowOverweightInt0Int4 = 0;

        // 0x17fff covers bits 0 to 14 and 16; bit 15 (proxyClick) is left out because no view
        // value depends on the handler.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Every field mask has the same shape: the field's own bit plus 0x4000 and 0x10000, so
            // a new view model or a full invalidation re-reads every field.
            if ((dirtyFlags & 0x14001L) != 0) {

                    // With no view model the LiveData stays null, the text stays null and booleans
                    // unbox to false.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getChangeWeight() : null
                        viewModelChangeWeight = viewModel.getChangeWeight();
                    }
                    // Registering at slot 0 links this LiveData to case 0 of onFieldChange;
                    // passing null when there is no view model drops the previous registration so
                    // the old LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelChangeWeight);


                    // A null LiveData leaves the value null, which later clears value4's text.
                    if (viewModelChangeWeight != null) {
                        // read viewModel.getChangeWeight().getValue()
                        viewModelChangeWeightGetValue = viewModelChangeWeight.getValue();
                    }
            }
            // showNormal picks View.VISIBLE (0) when true and View.INVISIBLE (4) otherwise. INVISIBLE
            // keeps the view's space, so the layout does not shift when it toggles.
            if ((dirtyFlags & 0x14002L) != 0) {

                    // Same read, register and get sequence as above, using registration slot 1.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getShowNormal() : null
                        viewModelShowNormal = viewModel.getShowNormal();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2, the bit this
                    // block tests.
                    updateLiveDataRegistration(1, viewModelShowNormal);


                    // A LiveData that has never been given a value also returns null here.
                    if (viewModelShowNormal != null) {
                        // read viewModel.getShowNormal().getValue()
                        viewModelShowNormalGetValue = viewModelShowNormal.getValue();
                    }


                    // read ViewModel.showNormal.getValue()
                    safeUnboxViewModelShowNormalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNormalGetValue);


                // records which branch of the conditional was taken
                if((dirtyFlags & 0x14002L) != 0) {
                    // These bits live only in the local copy, never in mDirtyFlags, so they do not
                    // affect later passes.
                    if(safeUnboxViewModelShowNormalGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewModel.showNormal.getValue() ? @android:int/0 : @android:int/4
                    viewModelShowNormalInt0Int4 = (safeUnboxViewModelShowNormalGetValue) ? (0) : (4);
            }
            // Slot 2 feeds label1's text; its visibility comes from the showNormal block instead.
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getNormalBmiText() : null
                        viewModelNormalBmiText = viewModel.getNormalBmiText();
                    }
                    updateLiveDataRegistration(2, viewModelNormalBmiText);


                    if (viewModelNormalBmiText != null) {
                        // read viewModel.getNormalBmiText().getValue()
                        viewModelNormalBmiTextGetValue = viewModelNormalBmiText.getValue();
                    }
            }
            // Slot 3 feeds label4's text.
            if ((dirtyFlags & 0x14008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getObeseBmiText() : null
                        viewModelObeseBmiText = viewModel.getObeseBmiText();
                    }
                    updateLiveDataRegistration(3, viewModelObeseBmiText);


                    if (viewModelObeseBmiText != null) {
                        // read viewModel.getObeseBmiText().getValue()
                        viewModelObeseBmiTextGetValue = viewModelObeseBmiText.getValue();
                    }
            }
            // Same pattern for showThin at bit 4 (0x10). True shows mboundView12 and label2;
            // false makes them invisible.
            if ((dirtyFlags & 0x14010L) != 0) {

                    // Registration slot 4 pairs with case 4 and bit 0x10.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getShowThin() : null
                        viewModelShowThin = viewModel.getShowThin();
                    }
                    // Re-registering on every pass where the bit is set keeps the observer on
                    // whichever LiveData the current view model returns.
                    updateLiveDataRegistration(4, viewModelShowThin);


                    if (viewModelShowThin != null) {
                        // read viewModel.getShowThin().getValue()
                        viewModelShowThinGetValue = viewModelShowThin.getValue();
                    }


                    // read ViewModel.showThin.getValue()
                    safeUnboxViewModelShowThinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowThinGetValue);


                // safeUnbox has already turned a null Boolean into false, so a missing value takes
                // the hidden branch.
                if((dirtyFlags & 0x14010L) != 0) {
                    if(safeUnboxViewModelShowThinGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read ViewModel.showThin.getValue() ? @android:int/0 : @android:int/4
                    viewModelShowThinInt0Int4 = (safeUnboxViewModelShowThinGetValue) ? (0) : (4);
            }
            // nowWeight is read once and written to two views, value3 and value5.
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getNowWeight() : null
                        viewModelNowWeight = viewModel.getNowWeight();
                    }
                    updateLiveDataRegistration(5, viewModelNowWeight);


                    if (viewModelNowWeight != null) {
                        // read viewModel.getNowWeight().getValue()
                        viewModelNowWeightGetValue = viewModelNowWeight.getValue();
                    }
            }
            // hasBmi produces two values. True gives contentLayout and shapeLabel VISIBLE (0) and
            // mboundView21 GONE (8). False gives the first two INVISIBLE (4) and mboundView21
            // VISIBLE (0).
            if ((dirtyFlags & 0x14040L) != 0) {

                    // Registration slot 6 pairs with case 6 and bit 0x40.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getHasBmi() : null
                        viewModelHasBmi = viewModel.getHasBmi();
                    }
                    // hasBmi is the only field that yields two visibility values from one read.
                    updateLiveDataRegistration(6, viewModelHasBmi);


                    if (viewModelHasBmi != null) {
                        // read viewModel.getHasBmi().getValue()
                        viewModelHasBmiGetValue = viewModelHasBmi.getValue();
                    }


                    // read ViewModel.hasBmi.getValue()
                    safeUnboxViewModelHasBmiGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBmiGetValue);


                // Same guard as the enclosing block, so the branch bits are set only when hasBmi
                // was actually read in this pass.
                if((dirtyFlags & 0x14040L) != 0) {
                    // Two branch bits per outcome, one for each conditional that reads hasBmi.
                    if(safeUnboxViewModelHasBmiGetValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read ViewModel.hasBmi.getValue() ? @android:int/8 : @android:int/0
                    viewModelHasBmiInt8Int0 = (safeUnboxViewModelHasBmiGetValue) ? (8) : (0);
                    // read ViewModel.hasBmi.getValue() ? @android:int/0 : @android:int/4
                    viewModelHasBmiInt0Int4 = (safeUnboxViewModelHasBmiGetValue) ? (0) : (4);
            }
            // showObese at bit 7 (0x80) drives mboundView15 and label4. A null value hides them.
            if ((dirtyFlags & 0x14080L) != 0) {

                    // Registration slot 7 pairs with case 7 and bit 0x80.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getShowObese() : null
                        viewModelShowObese = viewModel.getShowObese();
                    }
                    updateLiveDataRegistration(7, viewModelShowObese);


                    if (viewModelShowObese != null) {
                        // read viewModel.getShowObese().getValue()
                        viewModelShowObeseGetValue = viewModelShowObese.getValue();
                    }


                    // read ViewModel.showObese.getValue()
                    safeUnboxViewModelShowObeseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowObeseGetValue);


                // For example, a showObese value of null unboxes to false, sets 0x800000 in the
                // local copy and yields 4 below.
                if((dirtyFlags & 0x14080L) != 0) {
                    if(safeUnboxViewModelShowObeseGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read ViewModel.showObese.getValue() ? @android:int/0 : @android:int/4
                    viewModelShowObeseInt0Int4 = (safeUnboxViewModelShowObeseGetValue) ? (0) : (4);
            }
            // Slot 8 feeds value2.
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getGoalText() : null
                        viewModelGoalText = viewModel.getGoalText();
                    }
                    updateLiveDataRegistration(8, viewModelGoalText);


                    if (viewModelGoalText != null) {
                        // read viewModel.getGoalText().getValue()
                        viewModelGoalTextGetValue = viewModelGoalText.getValue();
                    }
            }
            // Slot 9 feeds label2's text.
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getThinBmiText() : null
                        viewModelThinBmiText = viewModel.getThinBmiText();
                    }
                    updateLiveDataRegistration(9, viewModelThinBmiText);


                    if (viewModelThinBmiText != null) {
                        // read viewModel.getThinBmiText().getValue()
                        viewModelThinBmiTextGetValue = viewModelThinBmiText.getValue();
                    }
            }
            // Slot 10 feeds shapeLabel's text.
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getBmiLevelText() : null
                        viewModelBmiLevelText = viewModel.getBmiLevelText();
                    }
                    updateLiveDataRegistration(10, viewModelBmiLevelText);


                    if (viewModelBmiLevelText != null) {
                        // read viewModel.getBmiLevelText().getValue()
                        viewModelBmiLevelTextGetValue = viewModelBmiLevelText.getValue();
                    }
            }
            // Slot 11 feeds label3's text.
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getOverweightBmiText() : null
                        viewModelOverweightBmiText = viewModel.getOverweightBmiText();
                    }
                    updateLiveDataRegistration(11, viewModelOverweightBmiText);


                    if (viewModelOverweightBmiText != null) {
                        // read viewModel.getOverweightBmiText().getValue()
                        viewModelOverweightBmiTextGetValue = viewModelOverweightBmiText.getValue();
                    }
            }
            // 0x15000 is bit 12 (showOverweight, 0x1000) plus 0x4000 and 0x10000.
            if ((dirtyFlags & 0x15000L) != 0) {

                    // Registration slot 12 pairs with case 12, which sets the 0x1000 bit tested
                    // here.
                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getShowOverweight() : null
                        viewModelShowOverweight = viewModel.getShowOverweight();
                    }
                    // Like the other Boolean fields, a null or unset LiveData ends as false and
                    // makes mboundView14 and label3 invisible.
                    updateLiveDataRegistration(12, viewModelShowOverweight);


                    if (viewModelShowOverweight != null) {
                        // read viewModel.getShowOverweight().getValue()
                        viewModelShowOverweightGetValue = viewModelShowOverweight.getValue();
                    }


                    // read ViewModel.showOverweight.getValue()
                    safeUnboxViewModelShowOverweightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOverweightGetValue);


                // Same mask as the enclosing block, so this branch record is made only when
                // showOverweight was read.
                if((dirtyFlags & 0x15000L) != 0) {
                    if(safeUnboxViewModelShowOverweightGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewModel.showOverweight.getValue() ? @android:int/0 : @android:int/4
                    viewModelShowOverweightInt0Int4 = (safeUnboxViewModelShowOverweightGetValue) ? (0) : (4);
            }
            // 0x16000 is bit 13 (initWeight) plus the viewModel and invalidate-all bits; slot 13
            // feeds value1.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel != null ? viewModel.getInitWeight() : null
                        viewModelInitWeight = viewModel.getInitWeight();
                    }
                    // Slot 13 is the last of the 14 registration slots given to the superclass
                    // constructor; a new field would need a new slot and a larger count.
                    updateLiveDataRegistration(13, viewModelInitWeight);


                    if (viewModelInitWeight != null) {
                        // read viewModel.getInitWeight().getValue()
                        viewModelInitWeightGetValue = viewModelInitWeight.getValue();
                    }
            }
        }

        // Writes happen after all reads, using values computed above under the same mask, so a
        // view is only touched when its source value was refreshed in this pass.
        if ((dirtyFlags & 0x14040L) != 0) {

            // contentLayout and shapeLabel stay in the layout when hidden (INVISIBLE), while
            // mboundView21 is removed entirely (GONE) when hasBmi is true.
            this.contentLayout.setVisibility(viewModelHasBmiInt0Int4);
            // mboundView21 is the opposite of contentLayout: it is visible exactly when hasBmi is
            // false or missing.
            this.mboundView21.setVisibility(viewModelHasBmiInt8Int0);
            this.shapeLabel.setVisibility(viewModelHasBmiInt0Int4);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers; a
        // new view model or handler does not reattach them, and none is needed because onClick
        // reads mProxyClick at click time.
        if ((dirtyFlags & 0x10000L) != 0) {

            // mCallback5 on mboundView10 ends in openBmiCalculator, and mCallback1 on mboundView2
            // ends in showNowWeightDialog.
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback1);
            // chartLayout, stepLayout and actionLayout use ids 2, 3 and 4, which end in
            // showInitWeightDialog, showTargetWeightDialog and showNowWeightDialog.
            this.chartLayout.setOnClickListener(mCallback2);
            this.stepLayout.setOnClickListener(mCallback3);
            this.actionLayout.setOnClickListener(mCallback4);
        }
        // The icon and its label always share one visibility, so the pair appears and disappears
        // together.
        if ((dirtyFlags & 0x14010L) != 0) {

            this.mboundView12.setVisibility(viewModelShowThinInt0Int4);
            this.label2.setVisibility(viewModelShowThinInt0Int4);
        }
        // mboundView13 and label1 follow showNormal; true gives 0, false or null gives 4.
        if ((dirtyFlags & 0x14002L) != 0) {

            this.mboundView13.setVisibility(viewModelShowNormalInt0Int4);
            this.label1.setVisibility(viewModelShowNormalInt0Int4);
        }
        // mboundView14 and label3 follow showOverweight.
        if ((dirtyFlags & 0x15000L) != 0) {

            this.mboundView14.setVisibility(viewModelShowOverweightInt0Int4);
            this.label3.setVisibility(viewModelShowOverweightInt0Int4);
        }
        // mboundView15 and label4 follow showObese.
        if ((dirtyFlags & 0x14080L) != 0) {

            this.mboundView15.setVisibility(viewModelShowObeseInt0Int4);
            this.label4.setVisibility(viewModelShowObeseInt0Int4);
        }
        // Each label takes its text and its visibility from different fields. label1 shows
        // normalBmiText and follows showNormal, label2 shows thinBmiText and follows showThin, label3
        // shows overweightBmiText and follows showOverweight, and label4 shows obeseBmiText and follows
        // showObese. Each half updates on its own bit.
        if ((dirtyFlags & 0x14004L) != 0) {

            // A null text from a missing view model or an unset LiveData is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelNormalBmiTextGetValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelThinBmiTextGetValue);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, viewModelOverweightBmiTextGetValue);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelObeseBmiTextGetValue);
        }
        // shapeLabel takes its text from bmiLevelText and its visibility from hasBmi.
        if ((dirtyFlags & 0x14400L) != 0) {

            // A new level text is written even while hasBmi keeps shapeLabel invisible, so the
            // text is already in place when it becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shapeLabel, viewModelBmiLevelTextGetValue);
        }
        // value1 shows initWeight.
        if ((dirtyFlags & 0x16000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value1, viewModelInitWeightGetValue);
        }
        // value2 shows goalText.
        if ((dirtyFlags & 0x14100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value2, viewModelGoalTextGetValue);
        }
        // value3 and value5 always show the same nowWeight string because they share one read and
        // one bit.
        if ((dirtyFlags & 0x14020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value3, viewModelNowWeightGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value5, viewModelNowWeightGetValue);
        }
        // value4 shows changeWeight, refreshed by bit 0.
        if ((dirtyFlags & 0x14001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value4, viewModelChangeWeightGetValue);
        }
    }

    /**
     * Receives clicks from the five ClickForwarder listeners; sourceId is the number each
     * forwarder was built with, and the View argument is not used.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Case order does not matter; each case handles one source id and breaks, and an id
        // without a case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull2 = false;
                // proxyClick
                com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick proxyClick2 = mProxyClick;

                proxyClickJavaLangObjectNull2 = (proxyClick2) != (null);
                // With no handler set, the click is silently ignored.
                if (proxyClickJavaLangObjectNull2) {


                    // Id 1 comes from mboundView2 and opens the current weight dialog, the same
                    // action as id 4.
                    proxyClick2.showNowWeightDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull2 = false;
                // proxyClick
                com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick proxyClick2 = mProxyClick;

                proxyClickJavaLangObjectNull2 = (proxyClick2) != (null);
                if (proxyClickJavaLangObjectNull2) {


                        // Id 5 comes from mboundView10.
                        proxyClick2.openBmiCalculator();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull2 = false;
                // proxyClick
                com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick proxyClick2 = mProxyClick;

                proxyClickJavaLangObjectNull2 = (proxyClick2) != (null);
                if (proxyClickJavaLangObjectNull2) {


                    // Id 2 comes from chartLayout.
                    proxyClick2.showInitWeightDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull2 = false;
                // proxyClick
                com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick proxyClick2 = mProxyClick;

                proxyClickJavaLangObjectNull2 = (proxyClick2) != (null);
                if (proxyClickJavaLangObjectNull2) {


                    // Id 4 comes from actionLayout and calls the same method as id 1, so both
                    // views open the same dialog.
                    proxyClick2.showNowWeightDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // proxyClick
                com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment.ProxyClick proxyClick2 = mProxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull2 = false;

                proxyClickJavaLangObjectNull2 = (proxyClick2) != (null);
                if (proxyClickJavaLangObjectNull2) {


                    // Id 3 comes from stepLayout.
                    proxyClick2.showTargetWeightDialog();
                }
                break;
            }
        }
    }
}
