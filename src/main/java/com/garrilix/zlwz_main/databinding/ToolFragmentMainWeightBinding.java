/*
 * Declares the binding for the tool_fragment_main_weight layout. It keeps public references to the
 * chart, layout containers, labels and value TextViews, and holds the bindable view model and
 * click proxy. Static inflate and bind methods create the binding from a LayoutInflater or an
 * existing view, all ending in the ViewDataBinding helpers with this layout id. Setting the two
 * variables is left to a subclass. The getters return the protected fields, which stay null until
 * a subclass stores values there.
 */
package com.garrilix.zlwz_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.zlwz_main.R;
import com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment;
import com.garrilix.zlwz_main.view.LineChartView;
import com.garrilix.zlwz_main.viewmodel.ToolMainWeightViewModel;

public abstract class ToolFragmentMainWeightBinding extends ViewDataBinding {
    @NonNull
    public final LineChartView lineChart;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final ShapeConstraintLayout chartLayout;
    @NonNull
    public final ShapeConstraintLayout stepLayout;
    @NonNull
    public final ShapeConstraintLayout actionLayout;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final ShapeTextView shapeLabel;
    @NonNull
    public final TextView value1;
    @NonNull
    public final TextView value2;
    @NonNull
    public final TextView value3;
    @NonNull
    public final TextView value4;
    @NonNull
    public final TextView value5;
    @Bindable
    protected ToolMainWeightViewModel mViewModel;
    @Bindable
    protected ToolMainWeightFragment.ProxyClick mProxyClick;
    /**
     * Receives every view with an id, in a fixed order that callers must match. Only fifteen of
     * them are stored as fields; the image views, guidelines, frame, extra layouts and numbered
     * text views are accepted but not kept.
     */
    protected ToolFragmentMainWeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3
        , AppCompatImageView imageView4, AppCompatImageView imageView5, FrameLayout line16
        , Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4
        , Guideline guideline5, LineChartView lineChart, LinearLayoutCompat contentLayout
        , LinearLayoutCompat linearLayoutCompat2, ShapeConstraintLayout chartLayout, ShapeConstraintLayout shapeConstraintLayout2
        , ShapeConstraintLayout stepLayout, ShapeConstraintLayout actionLayout, ShapeConstraintLayout shapeConstraintLayout5
        , TextView label1, TextView label2, TextView label3, TextView label4, ShapeTextView shapeLabel
        , TextView textView11, TextView textView12, TextView textView13, TextView textView14
        , TextView value1, TextView value2, TextView value3, TextView value4, TextView value5
        , TextView textView19, TextView textView20, TextView textView21
    ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.contentLayout = contentLayout;
        this.chartLayout = chartLayout;
        this.stepLayout = stepLayout;
        this.actionLayout = actionLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.shapeLabel = shapeLabel;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
    public abstract void setViewModel(@Nullable ToolMainWeightViewModel viewModel);
    public abstract void setProxyClick(@Nullable ToolMainWeightFragment.ProxyClick proxyClick);

    @Nullable
    public ToolMainWeightViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolMainWeightFragment.ProxyClick getProxyClick() {
        return mProxyClick;
    }
    @NonNull
    public static ToolFragmentMainWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentMainWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ToolFragmentMainWeightBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolFragmentMainWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly. Every inflate path ends here or
        // in the next method, passing this layout id.
        return ViewDataBinding.<ToolFragmentMainWeightBinding>inflateInternal(inflater, R.layout.tool_fragment_main_weight, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ToolFragmentMainWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return ViewDataBinding.<ToolFragmentMainWeightBinding>inflateInternal(inflater, R.layout.tool_fragment_main_weight, null, false, component);
    }
    @Deprecated
    public static ToolFragmentMainWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout, then casts it to this type.
        return (ToolFragmentMainWeightBinding)bind(component, view, R.layout.tool_fragment_main_weight);
    }
}
