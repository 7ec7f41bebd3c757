/*
 * Declares the rolling-info item's text view and the item it shows, with static ways to get a
 * binding for the item_rolling_info_dialog layout. The bound item lives in mItem: subclasses set
 * it through setItem, and getItem reads it back. Both inflate overloads and bind use the default
 * binding component. The one-argument inflate neither gives a parent nor attaches, so the caller
 * adds the view itself.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/** Binding for the item_rolling_info_dialog layout (in the form data binding generates). */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView rollingText;

    /**
     * Marked bindable so the item can be set by its variable id. It stays null until setItem runs,
     * and until then getItem returns null.
     */
    @Bindable
    protected AnswerRollingBean.Item mItem;

    protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rollingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rollingText = rollingText;
    }

    /**
     * The implementation stores the item, marks it dirty and asks for a rebind, which shows the
     * item in rollingText.
     */
    public abstract void setItem(@Nullable AnswerRollingBean.Item item);

    @Nullable
    public AnswerRollingBean.Item getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
        return (ItemRollingInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info_dialog);
    }
}
