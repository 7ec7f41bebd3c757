/*
 * Declares the wallet fragment's binding: eleven views and one included title-bar binding as final
 * fields, plus two bindable variables, a UserWalletFragment click handler and an ApiResult holding
 * an AnswerWithdrawBean.Result. The setters are abstract and supplied by the concrete class, while
 * the getters read the protected fields directly. inflate and bind reach the runtime with the
 * default component and the fragment_user_wallet layout id.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.databinding.LayoutTitleBarBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

/** Binding for the fragment_user_wallet layout (in the form data binding generates). */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRuleContainer;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvTask;
    /**
     * Not a view but the nested binding of the included title bar; its own views are reached
     * through it.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView tvBtnWithdraw;
    @NonNull
    public final TextView tvLevelDesc;
    @NonNull
    public final TextView tvLevelTitle;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvWithdrawDetail;
    @NonNull
    public final TextView tvWithdrawMoney;

    @Bindable
    protected UserWalletFragment mClick;
    @Bindable
    protected ApiResult<AnswerWithdrawBean.Result> mApiResult;

    /**
     * Called by the concrete binding with views and the title-bar binding already located;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRuleContainer, FrameLayout flStatusBar, ImageView ivBack, PullRefreshLayout refreshLayout, RecyclerView rvTask, LayoutTitleBarBinding titleBar, TextView tvBtnWithdraw, TextView tvLevelDesc, TextView tvLevelTitle, TextView tvNoData, TextView tvWithdrawDetail, TextView tvWithdrawMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRuleContainer = flRuleContainer;
        this.flStatusBar = flStatusBar;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvTask = rvTask;
        this.titleBar = titleBar;
        this.tvBtnWithdraw = tvBtnWithdraw;
        this.tvLevelDesc = tvLevelDesc;
        this.tvLevelTitle = tvLevelTitle;
        this.tvNoData = tvNoData;
        this.tvWithdrawDetail = tvWithdrawDetail;
        this.tvWithdrawMoney = tvWithdrawMoney;
    }

    /**
     * The concrete class implements this by storing the value in mClick only.
     */
    public abstract void setClick(@Nullable UserWalletFragment click);

    @Nullable
    public UserWalletFragment getClick() {
        return mClick;
    }

    public abstract void setApiResult(@Nullable ApiResult<AnswerWithdrawBean.Result> apiResult);

    /**
     * Returns null until setApiResult, or setVariable with BR.apiResult, has stored a value.
     */
    @Nullable
    public ApiResult<AnswerWithdrawBean.Result> getApiResult() {
        return mApiResult;
    }

    @NonNull
    public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters even when attachToRoot is false, as with
        // LayoutInflater.
        return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserWalletBinding bind(@NonNull View view) {
        // The cast relies on the runtime mapping fragment_user_wallet to this binding type.
        return (FragmentUserWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_wallet);
    }
}
