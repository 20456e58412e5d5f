/*
 * Gives typed access to the views of the ac_bull_stock layout, plus a presenter variable for the
 * layout's search handler. The views are an app bar with a collapsing toolbar, two frame layouts,
 * a sliding tab strip, a view pager and the top bar. The constructor fixes the views, and the
 * presenter setter is abstract so the subclass can mark it dirty and schedule a rebind. All
 * inflate and bind overloads resolve through R.layout.ac_bull_stock, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcBullStockBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarBullStock;

  @NonNull
  public final FrameLayout clChild;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final SlidingTabLayout tabBullStock;

  @NonNull
  public final CollapsingToolbarLayout tlKwai;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager vpBullStock;

  /**
   * Null until setPresenter runs. It is read by getPresenter and by the subclass when it builds
   * the search listener.
   */
  @Bindable
  public BullStockActivity.SearchPresenter presenter;

  /**
   * Each view is assigned once from views the subclass has already located, and none can be
   * replaced later.
   */
  public AcBullStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarBullStock, FrameLayout clChild, FrameLayout flTab,
      SlidingTabLayout tabBullStock, CollapsingToolbarLayout tlKwai, TopBar topBar,
      ViewPager vpBullStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarBullStock = appBarBullStock;
    this.clChild = clChild;
    this.flTab = flTab;
    this.tabBullStock = tabBullStock;
    this.tlKwai = tlKwai;
    this.topBar = topBar;
    this.vpBullStock = vpBullStock;
  }

  public abstract void setPresenter(@Nullable BullStockActivity.SearchPresenter presenter);

  @Nullable
  public BullStockActivity.SearchPresenter getPresenter() {
    return presenter;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AcBullStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBullStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBullStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBullStockBinding>inflateInternal(inflater, R.layout.ac_bull_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcBullStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcBullStockBinding>inflateInternal(inflater, R.layout.ac_bull_stock, null, false, component);
  }

  /**
   * The view must be the root of an ac_bull_stock tree.
   */
  public static AcBullStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBullStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcBullStockBinding)bind(component, view, R.layout.ac_bull_stock);
  }
}
