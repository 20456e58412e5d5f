/*
 * Declares the typed holder for the ft_user_main layout: two RadioButtons, their RadioGroup and a
 * ViewPager, plus a bindable UserMainFt.UserMainPresenter whose setter the subclass supplies.
 * Every inflate and bind path goes through ViewDataBinding with R.layout.ft_user_main. The short
 * forms pass DataBindingUtil's default component. The subclass passes the views in the
 * constructor's parameter order, so the two must agree.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.UserMainFt;

/**
 * Typed view holder for ft_user_main. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtUserMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbStudio;

  @NonNull
  public final RadioButton rbSuggest;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setPresenter runs; the subclass reads it to build click listeners.
   */
  @Bindable
  protected UserMainFt.UserMainPresenter mPresenter;

  protected FtUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbStudio,
      RadioButton rbSuggest,
      RadioGroup rgTab,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbStudio = rbStudio;
    this.rbSuggest = rbSuggest;
    this.rgTab = rgTab;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable UserMainFt.UserMainPresenter presenter);

  @Nullable
  public UserMainFt.UserMainPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtUserMainBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FtUserMainBinding>inflateInternal(inflater, R.layout.ft_user_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtUserMainBinding>inflateInternal(inflater, R.layout.ft_user_main, null, false, component);
  }

  @Deprecated
  public static FtUserMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_user_main layout.
    return (FtUserMainBinding)bind(component, view, R.layout.ft_user_main);
  }
}
