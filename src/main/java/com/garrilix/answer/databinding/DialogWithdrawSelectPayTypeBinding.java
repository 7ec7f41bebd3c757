/*
 * Exposes the six views of the pay-type selection dialog (two options, each with a check image,
 * plus close and confirm controls) as final fields. inflate and bind reach the data binding
 * runtime with the default component and the dialog_withdraw_select_pay_type layout id, and the
 * runtime builds the concrete subclass from the located views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding for the dialog_withdraw_select_pay_type layout (in the form data binding generates). */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check1;
    @NonNull
    public final ImageView check2;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout option1;
    @NonNull
    public final LinearLayout option2;

    /**
     * Called by the concrete binding with views already found in the inflated tree;
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check1, ImageView check2, ImageView closeButton, TextView confirmButton, LinearLayout option1, LinearLayout option2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check1 = check1;
        this.check2 = check2;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.option1 = option1;
        this.option2 = option2;
    }

    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the given parent and attach flag; there is no overload taking
        // an explicit component.
        return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
        // The cast relies on the runtime mapping this layout id to this binding type.
        return (DialogWithdrawSelectPayTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_select_pay_type);
    }
}
