/*
 * Gives typed access to three views of the ft_coupon layout, holds a CouponFt.ChooseActions
 * handler as a bindable property and offers static factories that inflate the layout or attach a
 * binding to an existing view. The subclass implements setPresenter and decides how a new handler
 * triggers a rebind, while getPresenter only returns the stored field. Every factory ends in the
 * library's inflateInternal or bind with R.layout.ft_coupon, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zenvonor.niuji.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.fragment.CouponFt;

/**
 * Typed view holder for ft_coupon. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView notUseCouponView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CouponFt.ChooseActions mPresenter;

  /**
   * Parameters follow the order the subclass passes its slots. The three views are stored once and
   * never reassigned.
   */
  protected FtCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notUseCouponView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notUseCouponView = notUseCouponView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation is expected to store the handler in mPresenter and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable CouponFt.ChooseActions presenter);

  @Nullable
  public CouponFt.ChooseActions getPresenter() {
    // Returns whatever was last passed to setPresenter, including null.
    return mPresenter;
  }

  @NonNull
  public static FtCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FtCouponBinding>inflateInternal(inflater, R.layout.ft_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters on the layout's root element are not applied
    // until the view is added to a container.
    return ViewDataBinding.<FtCouponBinding>inflateInternal(inflater, R.layout.ft_coupon, null, false, component);
  }

  @Deprecated
  public static FtCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_coupon layout.
    return (FtCouponBinding)bind(component, view, R.layout.ft_coupon);
  }
}
