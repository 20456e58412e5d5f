/*
 * Declares the typed holder for the ft_trade layout: six public view fields plus a bindable
 * TradeFt.TradePresenter whose setter is left to the subclass. The inflate and bind factories all
 * go through ViewDataBinding with R.layout.ft_trade. The short forms fill in DataBindingUtil's
 * default component. The subclass's constructor supplies the views in the parameter order below,
 * so the parameter order and the field assignments must stay in step with it.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;

/**
 * Typed view holder for ft_trade. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtTradeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getPresenter and by the subclass when it builds click listeners; it stays null until
   * setPresenter is called.
   */
  @Bindable
  protected TradeFt.TradePresenter mPresenter;

  protected FtTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMsg,
      ImageView ivEdit,
      LinearLayout llOptional,
      SlidingTabLayout tabLayout,
      TextView tvMsgNum,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMsg = flMsg;
    this.ivEdit = ivEdit;
    this.llOptional = llOptional;
    this.tabLayout = tabLayout;
    this.tvMsgNum = tvMsgNum;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the presenter, mark it dirty and schedule a rebind, so the click
   * listeners follow the new value.
   */
  public abstract void setPresenter(@Nullable TradeFt.TradePresenter presenter);

  @Nullable
  public TradeFt.TradePresenter getPresenter() {
    // Can return null when no presenter has been set yet.
    return mPresenter;
  }

  @NonNull
  public static FtTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ft_trade into root, attaching only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<FtTradeBinding>inflateInternal(inflater, R.layout.ft_trade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached, and the caller adds it where needed.
    return ViewDataBinding.<FtTradeBinding>inflateInternal(inflater, R.layout.ft_trade, null, false, component);
  }

  @Deprecated
  public static FtTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_trade layout.
    return (FtTradeBinding)bind(component, view, R.layout.ft_trade);
  }
}
