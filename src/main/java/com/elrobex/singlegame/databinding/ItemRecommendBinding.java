/*
 * Declares the data-binding class for R.layout.item_recommend, which carries one
 * RecommendBean.RecommendData in the bindable field mRecommend. Subclasses implement setRecommend
 * to store the item and refresh the views. The static inflate and bind overloads create an
 * instance through ViewDataBinding, with or without an explicit binding component.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.model.RecommendBean;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @Bindable
  protected RecommendBean.RecommendData mRecommend;

  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mRecommend so that getRecommend returns it.
   */
  public abstract void setRecommend(@Nullable RecommendBean.RecommendData recommend);

  @Nullable
  public RecommendBean.RecommendData getRecommend() {
    return mRecommend;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when no component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to ViewDataBinding for the item_recommend layout, then casts
    // the result to this type.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_recommend. The cast fails if the view belongs to
    // another layout.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
