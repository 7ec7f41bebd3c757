/*
 * Binds the views of the fragment_answer_idiom_thousand layout to typed final fields, so fragment
 * code can reach them without lookups. It also carries two bindable variables: a view model and
 * the owning fragment. Callers get an instance through one of the static inflate or bind
 * factories. Each factory resolves to the data binding library with the same layout resource and,
 * unless a component is passed, the default binding component. The abstract setters are
 * implemented by a concrete subclass, which decides how the view model and fragment reach the
 * layout's expressions.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView spareImage2;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AnswerPartProgressView partProgressView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @Bindable
  protected AnswerIdiomThousandViewModel viewModel;

  /**
   * Holds the fragment that layout expressions can refer to, for example as a click target. Like
   * viewModel, it is exposed only through its abstract setter.
   */
  @Bindable
  protected AnswerIdiomThousandFragment fragment;

  /**
   * The views arrive already resolved from the inflated layout. Because every stored field is
   * final, these references are fixed for the lifetime of the binding.
   */
  protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout answerContainer, ImageView backImage, TextView titleText,
      ImageView spareImage1, RecyclerView optionList, RecyclerView wordList, TextView pinyinText,
      TextView explainText, ImageView soundImage, ImageView closeImage, ShapeTextView submitButton,
      FrameLayout adContainer, Guideline spareGuideline, ImageView spareImage2,
      RecyclerView resultList, LottieAnimationView animationView, View dividerView,
      ImageView shareImage, ProgressBar progressBar, ImageView coinImage, TextView progressText,
      AnswerPartProgressView partProgressView, TextView scoreText, ConstraintLayout rootLayout,
      SmartRefreshLayout refreshLayout, ProgressBar loadingBar, ImageView spareImage3,
      ImageView spareImage4) {
    // Java requires this call first; the superclass keeps the binding component, the root view and
    // the count of local observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.backImage = backImage;
    this.titleText = titleText;
    this.optionList = optionList;
    this.wordList = wordList;
    this.pinyinText = pinyinText;
    this.explainText = explainText;
    this.soundImage = soundImage;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.adContainer = adContainer;
    this.spareImage2 = spareImage2;
    this.resultList = resultList;
    this.animationView = animationView;
    this.dividerView = dividerView;
    this.shareImage = shareImage;
    this.progressBar = progressBar;
    this.coinImage = coinImage;
    this.progressText = progressText;
    this.partProgressView = partProgressView;
    this.scoreText = scoreText;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.loadingBar = loadingBar;
  }

  /**
   * Accepts null, which the concrete subclass must handle when the layout's expressions are
   * evaluated.
   */
  public abstract void setViewModel(@Nullable AnswerIdiomThousandViewModel viewModel);

  public abstract void setFragment(@Nullable AnswerIdiomThousandFragment fragment);

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component so callers need not pass one, then follows
    // the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource against root. As with LayoutInflater, attachToRoot true
    // adds the new view to root, while false only uses root for layout parameters.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, com.garrilix.answer.R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then takes the parentless two-argument path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and gets no parent
    // layout parameters. The caller must add the root view itself.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, com.garrilix.answer.R.layout.fragment_answer_idiom_thousand, null, false, component);
  }

  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves a binding for the given view and this layout id; the cast to this type
    // relies on that layout id.
    return (FragmentAnswerIdiomThousandBinding)bind(component, view, com.garrilix.answer.R.layout.fragment_answer_idiom_thousand);
  }
}
