/*
 * Declares the data-binding class for the layout_default_page layout. It keeps the retry button
 * and two bindable variables, a DataReloadable and an ApiResult, while a concrete subclass
 * supplies the setters and the view updates. inflate and bind go through the library's default
 * binding component with this layout's id, so the returned object is whatever binding the library
 * maps to that layout.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DataReloadable;

/**
 * Binding for layout_default_page: the loading, error and retry state of a page, from its ApiResult
 * (resource); the retry button reloads the page (callback).
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  /**
   * Written only by the subclass's setters; the getters below return them as last set, null
   * included.
   */
  @Bindable
  protected DataReloadable mCallback;

  @Bindable
  protected ApiResult mResource;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  public abstract void setCallback(@Nullable DataReloadable callback);

  @Nullable
  public DataReloadable getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable ApiResult resource);

  @Nullable
  public ApiResult getResource() {
    return mResource;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return (LayoutDefaultPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_default_page);
  }
}
