/*
 * Binds a step-summary screen: six String LiveData values from ToolMainStepViewModel fill seven
 * TextViews, and clicks on modifyObjective go to a TargetProxyClick handler. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the values whose bits are set, and re-registers each
 * LiveData observer under a fixed slot index. The view model and the proxy can be set in either
 * order and replaced at any time. With a null view model, every text view is given a null value.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.View;

import com.garrilix.zlwz_main.BR;

import unnamed.ClickForwarder;

/**
 * Implementing ClickForwarder.Listener lets the one click listener built in the constructor call
 * back into _internalCallbackOnClick on this binding.
 */
public class ToolFragmentMainStepBindingImpl extends ToolFragmentMainStepBinding implements ClickForwarder.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views that have an id but no binding expression, mapped to slots 9 to 17 of
        // the bindings array. Slots 0 to 8 are the views that carry text bindings or the click
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.appCompatImageView, 9);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.stepProgress, 10);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.distanceProgress, 11);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.consumptionProgress, 12);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.ll_xh, 13);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.linearLayoutCompat2, 14);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.linearLayoutCompat3, 15);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.guideline2, 16);
        sViewsWithIds.put(com.garrilix.zlwz_main.R.id.banner, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ToolFragmentMainStepBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17. It must grow if a view is
        // added to either range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching indices 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. Slot 8, the ShapeTextView, becomes
        // modifyObjective in the base class.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.youth.banner.Banner) bindings[17]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view among the layout's children.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.modifyObjective.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickForwarder(this, 1);
        // Must come last: it requests a rebind that reads the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just bit 0x100. Bit 0x100 lies in every
                // mask in executeBindings (for example 0x100 & 0x141 = 0x100), so one pass
                // refreshes all seven TextViews and sets the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the proxy-only bit 0x80, even though that bit changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Unknown ids return false so the caller knows nothing was set. For a known id, an object
        // of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.zlwz_main.viewmodel.ToolMainStepViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxy((com.garrilix.zlwz_main.ui.fragment.ToolMainStepFragment.TargetProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.garrilix.zlwz_main.viewmodel.ToolMainStepViewModel ViewModel) {
        // The field is stored before the flag is raised, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all six text masks, so a new view model re-reads all six LiveData
            // sources and moves each observer to the new model's instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxy(@androidx.annotation.Nullable com.garrilix.zlwz_main.ui.fragment.ToolMainStepFragment.TargetProxyClick Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // 0x80 is in no mask used by executeBindings, so no view is rebound. The click handler
            // reads mProxy only when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 step, 1 calorie
        // percent, 2 step percent, 3 distance, 4 distance percent, 5 calorie. Unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaloriePercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStepPercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistanceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDistancePercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCalorieText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStepText, int fieldId) {
        // Only BR._all, a change of the whole LiveData value, marks bit 0x1. Returning true tells
        // the base class a rebind is needed, and any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaloriePercentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaloriePercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepPercentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStepPercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistancePercentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistancePercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalorieText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCalorieText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A change arriving while
            // the bindings run sets fresh bits for the next pass instead of being wiped at the
            // end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStepTextGetValue = null;
        java.lang.String viewModelCaloriePercentTextGetValue = null;
        java.lang.String viewModelStepPercentTextGetValue = null;
        java.lang.String viewModelDistanceTextGetValue = null;
        java.lang.String viewModelDistancePercentTextGetValue = null;
        com.garrilix.zlwz_main.viewmodel.ToolMainStepViewModel viewModel = mViewModel;
        java.lang.String viewModelCalorieTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaloriePercentText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepPercentText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistanceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistancePercentText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalorieText = null;

        // 0x17f covers bits 0 to 6 and bit 8, so everything except the proxy bit 0x80 enters this
        // block.
        if ((dirtyFlags & 0x17fL) != 0) {


            // For example, when stepText emits, bit 0x1 is set. 0x1 & 0x141 is nonzero, so this
            // block runs and mboundView1 and mboundView4 are updated. 0x1 & 0x160 is 0, so the
            // calorie block is skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.stepText != null
                    boolean viewModelStepTextJavaLangObjectNull = false;
                    // read viewModel.stepText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepTextGet = null;



                    // With a null view model the getter is skipped and the source stays null.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelStepTextGet = viewModel.getStepText();
                    }
                    // a null source still updates the registration, dropping the old observer
                    viewModelStepText = viewModelStepTextGet;
                    // Slot 0 here must match case 0 in onFieldChange; otherwise emissions from
                    // stepText would raise the wrong bit.
                    updateLiveDataRegistration(0, viewModelStepText);

                    viewModelStepTextJavaLangObjectNull = (viewModelStepText) != (null);
                    if (viewModelStepTextJavaLangObjectNull) {


                        // A LiveData that has never been given a value returns null here, and that
                        // null reaches the TextView.
                        viewModelStepTextGetValue = viewModelStepText.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.caloriePercentText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaloriePercentTextGet = null;
                    // read viewModel.caloriePercentText != null
                    boolean viewModelCaloriePercentTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCaloriePercentTextGet = viewModel.getCaloriePercentText();
                    }
                    viewModelCaloriePercentText = viewModelCaloriePercentTextGet;
                    // Slot 1 routes caloriePercentText emissions to bit 0x2. Mask 0x142 is that
                    // bit plus the view-model bit and the full-refresh bit.
                    updateLiveDataRegistration(1, viewModelCaloriePercentText);

                    viewModelCaloriePercentTextJavaLangObjectNull = (viewModelCaloriePercentText) != (null);
                    if (viewModelCaloriePercentTextJavaLangObjectNull) {


                        viewModelCaloriePercentTextGetValue = viewModelCaloriePercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.stepPercentText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepPercentTextGet = null;
                    // read viewModel.stepPercentText != null
                    boolean viewModelStepPercentTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelStepPercentTextGet = viewModel.getStepPercentText();
                    }
                    viewModelStepPercentText = viewModelStepPercentTextGet;
                    // Slot 2 routes stepPercentText emissions to bit 0x4, checked by mask 0x144.
                    updateLiveDataRegistration(2, viewModelStepPercentText);

                    viewModelStepPercentTextJavaLangObjectNull = (viewModelStepPercentText) != (null);
                    if (viewModelStepPercentTextJavaLangObjectNull) {


                        viewModelStepPercentTextGetValue = viewModelStepPercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.distanceText != null
                    boolean viewModelDistanceTextJavaLangObjectNull = false;
                    // read viewModel.distanceText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistanceTextGet = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelDistanceTextGet = viewModel.getDistanceText();
                    }
                    viewModelDistanceText = viewModelDistanceTextGet;
                    // Slot 3 routes distanceText emissions to bit 0x8, checked by mask 0x148.
                    updateLiveDataRegistration(3, viewModelDistanceText);

                    viewModelDistanceTextJavaLangObjectNull = (viewModelDistanceText) != (null);
                    if (viewModelDistanceTextJavaLangObjectNull) {


                        viewModelDistanceTextGetValue = viewModelDistanceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.distancePercentText != null
                    boolean viewModelDistancePercentTextJavaLangObjectNull = false;
                    // read viewModel.distancePercentText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistancePercentTextGet = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelDistancePercentTextGet = viewModel.getDistancePercentText();
                    }
                    viewModelDistancePercentText = viewModelDistancePercentTextGet;
                    // Slot 4 routes distancePercentText emissions to bit 0x10, checked by mask
                    // 0x150.
                    updateLiveDataRegistration(4, viewModelDistancePercentText);

                    viewModelDistancePercentTextJavaLangObjectNull = (viewModelDistancePercentText) != (null);
                    if (viewModelDistancePercentTextJavaLangObjectNull) {


                        viewModelDistancePercentTextGetValue = viewModelDistancePercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.calorieText
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalorieTextGet = null;
                    // read viewModel.calorieText != null
                    boolean viewModelCalorieTextJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCalorieTextGet = viewModel.getCalorieText();
                    }
                    viewModelCalorieText = viewModelCalorieTextGet;
                    // Slot 5 routes calorieText emissions to bit 0x20, checked by mask 0x160.
                    updateLiveDataRegistration(5, viewModelCalorieText);

                    viewModelCalorieTextJavaLangObjectNull = (viewModelCalorieText) != (null);
                    if (viewModelCalorieTextJavaLangObjectNull) {


                        viewModelCalorieTextGetValue = viewModelCalorieText.getValue();
                    }
            }
        }
        // Each setter block reuses the mask of the read block above it, so a view is only written
        // when its value was just re-read.
        if ((dirtyFlags & 0x141L) != 0) {

            // stepText is shown in two views, and both update under the same mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStepTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStepTextGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Mask 0x160 is the calorie bit 0x20 plus 0x40 and 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCalorieTextGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCaloriePercentTextGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStepPercentTextGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDistanceTextGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDistancePercentTextGetValue);
        }
        // The listener is attached only on a full refresh, after invalidateAll. It does not depend
        // on the proxy, because the listener reads mProxy at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.modifyObjective.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        com.garrilix.zlwz_main.ui.fragment.ToolMainStepFragment.TargetProxyClick proxy = mProxy;



        // sourceId and the clicked view are not used. With no proxy set, a click does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {




            proxy.openSelectTarget();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.stepText
        flag 1 (0x2L): viewModel.caloriePercentText
        flag 2 (0x4L): viewModel.stepPercentText
        flag 3 (0x8L): viewModel.distanceText
        flag 4 (0x10L): viewModel.distancePercentText
        flag 5 (0x20L): viewModel.calorieText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): proxy
        flag 8 (0x100L): null
    flag mapping end*/
}
