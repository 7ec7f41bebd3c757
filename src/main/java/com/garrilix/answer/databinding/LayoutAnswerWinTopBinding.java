/*
 * Declares the binding of the layout_answer_win_top layout, which has no variables and no views
 * with ids. Its only entry point, bind, wraps a view already inflated from that layout using the
 * default binding component, and it casts the result to this type.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding for the layout_answer_win_top layout (in the form data binding generates). */
public abstract class LayoutAnswerWinTopBinding extends ViewDataBinding {
    protected LayoutAnswerWinTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutAnswerWinTopBinding bind(@NonNull View view) {
        return (LayoutAnswerWinTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_answer_win_top);
    }
}
