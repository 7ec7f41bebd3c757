/*
 * Declares the view handles of the item_nine_lottery_grid layout and the static ways to get a
 * binding for it: inflate builds the view tree from the layout, and bind wraps a view already
 * inflated from it. Each short overload passes the default binding component to the overload that
 * takes a component. That overload hands the layout id to ViewDataBinding and casts the result to
 * this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding for the item_nine_lottery_grid layout (in the form data binding generates). */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final View itemLayout;
    @NonNull
    public final View moneyTag;

    /**
     * The three views arrive already looked up, so they are stored once and stay final.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage, View itemLayout, View moneyTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.moneyTag = moneyTag;
    }

    @NonNull
    public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
    }

    public static ItemNineLotteryGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNineLotteryGridBinding) bind(component, view, R.layout.item_nine_lottery_grid);
    }
}
