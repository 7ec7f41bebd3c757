/*
 * Keeps the phone and code fields in step with two MutableLiveData values of the view model, and
 * routes three clicks to the handler. Forward direction: setting the view model, or a change in
 * either LiveData, raises bit 0x2, and executeBindings then re-registers both LiveData values and
 * copies their text into the fields. Reverse direction: two TextWatchers, attached when bit 0x8 is
 * processed, write each edit back into the matching LiveData. Bit 0x1 covers the handler. All
 * flags are read and cleared under the binding's lock before any view is touched.
 */
package com.garrilix.answer.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.hjq.shape.view.ShapeTextView;

public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.stv_get_code, 4);
        sViewsWithIds.put(R.id.tv_count_down_num, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 for the handler, 0x2 for the view model or its LiveData, and 0x8 for attaching the
     * watchers. Only invalidateAll sets 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** The inverse bindings: viewModel.phone / viewModel.code follow the typed text. */
    private final TextWatcher etPhoneAndroidTextAttrChanged = new InverseText() {
        @Override
        void onChange(AnswerHomeViewModel viewModel, String text) {
            // Runs after every edit, including edits made by the forward binding's setText.
            // Writing the text back causes another LiveData change and a rebind with the same
            // value. The adapter's setText leaves an unchanged field alone, so the cycle stops
            // there.
            viewModel.getPhone().setValue(text);
        }
    };
    private final TextWatcher etCodeAndroidTextAttrChanged = new InverseText() {
        @Override
        void onChange(AnswerHomeViewModel viewModel, String text) {
            viewModel.getCode().setValue(text);
        }
    };

    /**
     * Shared base for both watchers. Only afterTextChanged acts, passing the whole current text to
     * onChange.
     */
    private abstract class InverseText implements TextWatcher {
        abstract void onChange(AnswerHomeViewModel viewModel, String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current view model on every edit, so a later setViewModel redirects input
            // without re-adding watchers. With no view model, the edit is dropped.
            AnswerHomeViewModel viewModel = mViewModel;
            if (viewModel != null) onChange(viewModel, s.toString());
        }
    }

    public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for phone and slot 1 for code, the ids
        // used with updateLiveDataRegistration.
        super(bindingComponent, root, 2, (EditText) bindings[3], (EditText) bindings[2], (ImageView) bindings[1],
                (ShapeTextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets bits 0x1 through 0x8, so the first pass attaches the click listeners, loads
            // both fields and adds the watchers.
            mDirtyFlags = 0xfL;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in either LiveData marks the view-model bit. Returning true asks the base
            // class to schedule a rebind.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickHandler == variableId) {
            setClickHandler((SecurityVerificationDialog.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AnswerHomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SecurityVerificationDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        // Shares bit 0x2 with LiveData changes, so a new view model and a new value take the same
        // rebind path.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SecurityVerificationDialog.ClickHandler clickHandler = mClickHandler;
        AnswerHomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && clickHandler != null) {
            // The method reference passes the clicked view, stvGetCode itself, to onGetCodeClick;
            // the other two callbacks take no arguments.
            stvGetCode.setOnClickListener(clickHandler::onGetCodeClick);
            tvSubmit.setOnClickListener(v -> clickHandler.onSubmitClick());
            ivClose.setOnClickListener(v -> clickHandler.onCloseClick());
        }
        // With a null view model, the earlier LiveData registrations and field text are left as
        // they were.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            MutableLiveData<String> phone = viewModel.getPhone();
            MutableLiveData<String> code = viewModel.getCode();
            // Registering slots 0 and 1 moves the observers to the current view model's LiveData.
            // Updates arrive only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, phone);
            updateLiveDataRegistration(1, code);
            // getValue is null until a value is set; the field then shows empty text.
            TextViewBindingAdapter.setText(etPhone, phone.getValue());
            TextViewBindingAdapter.setText(etCode, code.getValue());
        }
        // Because only invalidateAll sets this bit, the watchers are added on the first pass and
        // then stay attached.
        if ((dirtyFlags & 0x8L) != 0) {
            etPhone.addTextChangedListener(etPhoneAndroidTextAttrChanged);
            etCode.addTextChangedListener(etCodeAndroidTextAttrChanged);
        }
    }
}
