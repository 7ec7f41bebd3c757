/*
 * Declares the binding for the answer-win home layout: thirteen views and one included top-section
 * binding as final fields, plus two bindable variables, an AnswerWinHomeFragment click handler and
 * an ApiResult wrapping AnswerWinHomeBean. The concrete class supplies the setters, while the
 * getters read the protected fields, which stay null until set. inflate and bind go through the
 * runtime with the default component and the frament_answer_win_home layout id.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment;
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

/** Binding for the frament_answer_win_home layout (in the form data binding generates). */
public abstract class FramentAnswerWinHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout clGoAnswer;
    @NonNull
    public final FrameLayout flStatusBar;
    /**
     * Nested binding of the included top layout; its views are reached through it, and the
     * concrete class keeps it in step with this binding.
     */
    @NonNull
    public final LayoutAnswerWinTopBinding includedTop;
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivMusic;
    @NonNull
    public final RecyclerView rvWithdraw;
    @NonNull
    public final FrameLayout sclMusicSwitch;
    @NonNull
    public final PullRefreshLayout srlRefresh;
    @NonNull
    public final TextView stvRule;
    @NonNull
    public final TextView stvScrollTip;
    @NonNull
    public final ProgressBar tpbPassProgressbar;
    @NonNull
    public final TextView tvPassTip;
    @NonNull
    public final TextView tvRemainTip;
    @NonNull
    public final ViewFlipper vfRollingInfo;

    @Bindable
    protected AnswerWinHomeFragment mClick;
    @Bindable
    protected ApiResult<AnswerWinHomeBean> mData;

    /**
     * Called by the concrete class with views already located; _localFieldCount is passed straight
     * to ViewDataBinding, which sizes its observer table from it.
     */
    protected FramentAnswerWinHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout clGoAnswer,
            FrameLayout flStatusBar, LayoutAnswerWinTopBinding includedTop, ImageView ivAnswer, ImageView ivMusic,
            RecyclerView rvWithdraw, FrameLayout sclMusicSwitch, PullRefreshLayout srlRefresh, TextView stvRule,
            TextView stvScrollTip, ProgressBar tpbPassProgressbar, TextView tvPassTip, TextView tvRemainTip,
            ViewFlipper vfRollingInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGoAnswer = clGoAnswer;
        this.flStatusBar = flStatusBar;
        this.includedTop = includedTop;
        this.ivAnswer = ivAnswer;
        this.ivMusic = ivMusic;
        this.rvWithdraw = rvWithdraw;
        this.sclMusicSwitch = sclMusicSwitch;
        this.srlRefresh = srlRefresh;
        this.stvRule = stvRule;
        this.stvScrollTip = stvScrollTip;
        this.tpbPassProgressbar = tpbPassProgressbar;
        this.tvPassTip = tvPassTip;
        this.tvRemainTip = tvRemainTip;
        this.vfRollingInfo = vfRollingInfo;
    }

    public abstract void setClick(@Nullable AnswerWinHomeFragment click);

    @Nullable
    public AnswerWinHomeFragment getClick() {
        return mClick;
    }

    /**
     * Implemented by the concrete class, which stores the value without requesting a rebind.
     */
    public abstract void setData(@Nullable ApiResult<AnswerWinHomeBean> data);

    /**
     * Returns null until setData, or setVariable with BR.data, has stored a value.
     */
    @Nullable
    public ApiResult<AnswerWinHomeBean> getData() {
        return mData;
    }

    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters even when attachToRoot is false, as with
        // LayoutInflater.
        return ViewDataBinding.<FramentAnswerWinHomeBinding>inflateInternal(inflater, R.layout.frament_answer_win_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FramentAnswerWinHomeBinding bind(@NonNull View view) {
        // The cast relies on the runtime mapping frament_answer_win_home to this binding type.
        return (FramentAnswerWinHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frament_answer_win_home);
    }
}
