/*
 * Declares the ranking dialog's views and six bindable variables, along with factories that
 * inflate or wrap the dialog_rank layout. The constructor fixes the twelve view fields. The
 * subclass implements the abstract setters that store each variable, and the getters return the
 * stored values unchanged. Of the six variables, only type, clickHandler and selfRank feed the
 * subclass's view updates. Dialog, viewModel and result are only kept so callers can read them
 * back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView;
import com.garrilix.answer.mvvm.ui.dialog.RankDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

/** Binding for the dialog_rank layout (in the form data binding generates). */
public abstract class DialogRankBinding extends ViewDataBinding {
    /**
     * In the subclass, secondThree takes array slot 6, firstThree slot 7 and thirdThree slot 8.
     */
    @NonNull
    public final FirstThreeView firstThree;
    @NonNull
    public final LinearLayout gpRank;
    @NonNull
    public final ImageView ivClose;
    /**
     * Holds the rank list and the no-data text inside it. This binding only exposes the view and
     * attaches no refresh behavior.
     */
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final FirstThreeView secondThree;
    @NonNull
    public final FirstThreeView thirdThree;
    @NonNull
    public final TextView tvMyName;
    @NonNull
    public final TextView tvMyRank;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTabGold;
    @NonNull
    public final TextView tvTabLevel;

    /**
     * Stored without scheduling a rebind; no view in this binding reads it.
     */
    @Bindable
    protected RankDialog mDialog;
    /**
     * Tab index: the subclass selects the level tab for 0 and the gold tab for 1, and treats null
     * as 0.
     */
    @Bindable
    protected Integer mType;
    @Bindable
    protected AnswerHomeViewModel mViewModel;
    /**
     * Source of the level-tab, gold-tab and close callbacks attached in the subclass.
     */
    @Bindable
    protected RankDialog.TabClickHandler mClickHandler;
    /**
     * Stored only. The getter returns it to callers, and no view reads it during the binding pass.
     */
    @Bindable
    protected ApiResult<RankBean.Result> mResult;
    /**
     * Supplies the name shown in tvMyName; a null value clears that text.
     */
    @Bindable
    protected RankBean.Result.RankItemBean mSelfRank;

    protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount, FirstThreeView firstThree, LinearLayout gpRank, ImageView ivClose, PullRefreshLayout refreshLayout, RecyclerView rvRank, FirstThreeView secondThree, FirstThreeView thirdThree, TextView tvMyName, TextView tvMyRank, TextView tvNoData, TextView tvTabGold, TextView tvTabLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstThree = firstThree;
        this.gpRank = gpRank;
        this.ivClose = ivClose;
        this.refreshLayout = refreshLayout;
        this.rvRank = rvRank;
        this.secondThree = secondThree;
        this.thirdThree = thirdThree;
        this.tvMyName = tvMyName;
        this.tvMyRank = tvMyRank;
        this.tvNoData = tvNoData;
        this.tvTabGold = tvTabGold;
        this.tvTabLevel = tvTabLevel;
    }

    /**
     * Stores the dialog without requesting a rebind.
     */
    public abstract void setDialog(@Nullable RankDialog dialog);

    @Nullable
    public RankDialog getDialog() {
        return mDialog;
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    /**
     * Like setDialog and setResult, the subclass only stores this value.
     */
    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable RankDialog.TabClickHandler clickHandler);

    @Nullable
    public RankDialog.TabClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setResult(@Nullable ApiResult<RankBean.Result> result);

    @Nullable
    public ApiResult<RankBean.Result> getResult() {
        return mResult;
    }

    public abstract void setSelfRank(@Nullable RankBean.Result.RankItemBean selfRank);

    @Nullable
    public RankBean.Result.RankItemBean getSelfRank() {
        return mSelfRank;
    }

    /**
     * The only inflate overload here; pass a null root and false to create the view without a
     * parent.
     */
    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a dialog_rank root that is already inflated and casts the result to this binding type.
     */
    public static DialogRankBinding bind(@NonNull View view) {
        return (DialogRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rank);
    }
}
