/*
 * Holds the views of the item_suggest_fund layout for data binding: six public view fields, set
 * once by the constructor, plus static factories. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the overloads that take a component. Those
 * pass the layout id to ViewDataBinding's inflateInternal or bind, which build the concrete
 * subclass. That subclass's constructor finds the six views and hands them to the constructor
 * here.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class ItemSuggestFundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvFundTag;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * The caller supplies views it has already found in the layout. _localFieldCount is how many
   * observable fields the binding tracks, and the subclass here passes zero.
   */
  public ItemSuggestFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvFundCode, TextView tvFundTag, TextView tvSetTop,
      TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvFundCode = tvFundCode;
    this.tvFundTag = tvFundTag;
    this.tvSetTop = tvSetTop;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemSuggestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuggestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes through unchanged, so with true the library call itself adds the inflated
    // tree to root.
    return ViewDataBinding.<ItemSuggestFundBinding>inflateInternal(inflater, R.layout.item_suggest_fund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuggestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestFundBinding>inflateInternal(inflater, R.layout.item_suggest_fund, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuggestFundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast back
    // to this type.
    return (ItemSuggestFundBinding)bind(component, view, R.layout.item_suggest_fund);
  }
}
