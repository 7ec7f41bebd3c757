/*
 * Declares the views of the security verification dialog: phone and code inputs, close and
 * get-code buttons, a countdown label and a submit button. It also declares two bindable
 * variables, a click handler and an AnswerHomeViewModel. The subclass uses the handler for the
 * three clickable views and ties the two inputs to the view model's phone and code values in both
 * directions. Callers inflate or bind the layout, then set both variables. Typed text is written
 * back into the view model only once it is set.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.hjq.shape.view.ShapeTextView;

/** Binding for the dialog_security_verification layout (in the form data binding generates). */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivClose;
    /**
     * The subclass passes this view, as the clicked view, to the handler's get-code callback.
     */
    @NonNull
    public final ShapeTextView stvGetCode;
    /**
     * No binding expression in this layout writes to this label.
     */
    @NonNull
    public final TextView tvCountDownNum;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Provides the get-code, submit and close callbacks that the subclass attaches.
     */
    @Bindable
    protected SecurityVerificationDialog.ClickHandler mClickHandler;
    /**
     * Source and destination of the phone and code text. While it is null, typed text is not
     * stored anywhere.
     */
    @Bindable
    protected AnswerHomeViewModel mViewModel;

    protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, ImageView ivClose, ShapeTextView stvGetCode, TextView tvCountDownNum, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.stvGetCode = stvGetCode;
        this.tvCountDownNum = tvCountDownNum;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setClickHandler(@Nullable SecurityVerificationDialog.ClickHandler clickHandler);

    @Nullable
    public SecurityVerificationDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The only inflate overload here; pass a null root and false to create the view without a
     * parent.
     */
    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSecurityVerificationBinding bind(@NonNull View view) {
        return (DialogSecurityVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_security_verification);
    }
}
