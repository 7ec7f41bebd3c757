/*
 * The abstract binding for the game-task dialog. It exposes the four views that have ids as final
 * fields and holds four bindable variables: tab type, view model, tab click handler and API
 * result. The setters are abstract, so DialogGameTaskBindingImpl decides which of them cause a
 * rebind; the getters just read the protected fields. inflate and bind both use DataBindingUtil's
 * default component and the dialog_game_task layout.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

/** Binding for the dialog_game_task layout (in the form data binding generates). */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PullRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvTabFirst;
    @NonNull
    public final TextView tvTabSecond;

    /**
     * The value 1 selects the first tab and 2 the second; null or any other value selects neither.
     */
    @Bindable
    protected Integer mType;
    @Bindable
    protected AnswerHomeViewModel mViewModel;
    /**
     * Only read when it is set, to wire both tab clicks.
     */
    @Bindable
    protected GameTaskDialog.TabClickHandler mClickHandler;
    @Bindable
    protected ApiResult<GameTaskBean.Result> mResult;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
     */
    protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, PullRefreshLayout swipeRefreshLayout, TextView tvTabFirst, TextView tvTabSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTabFirst = tvTabFirst;
        this.tvTabSecond = tvTabSecond;
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler);

    @Nullable
    public GameTaskDialog.TabClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setResult(@Nullable ApiResult<GameTaskBean.Result> result);

    @Nullable
    public ApiResult<GameTaskBean.Result> getResult() {
        return mResult;
    }

    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot means the same as in LayoutInflater. The binding comes from the mapper's
        // lookup of the inflated view, keyed by this layout id.
        return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGameTaskBinding bind(@NonNull View view) {
        // The view's tag must be dialog_game_task's tag, or the mapper throws; the cast assumes
        // the mapper's DialogGameTaskBindingImpl.
        return (DialogGameTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
    }
}
