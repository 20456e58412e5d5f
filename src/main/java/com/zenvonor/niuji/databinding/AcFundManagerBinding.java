/*
 * Declares the typed view holder for the ac_fund_manager layout: each public final field is one
 * view from the inflated tree, and mPresenter is the single bindable variable. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which creates the concrete subclass, and
 * that subclass's constructor fills these fields. setPresenter is abstract; the subclass stores
 * the presenter and schedules the click listeners that call it to be reattached.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class AcFundManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CustomHorizontalScrollView horizontalScroll;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView timeFilter2Button;

  @NonNull
  public final TextView timeFilter3Button;

  @NonNull
  public final TextView timeFilter6Button;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView pkButton;

  @NonNull
  public final TextView timeFilter5Button;

  @NonNull
  public final TextView timeFilter4Button;

  @NonNull
  public final View baseBgView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgView2;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ViewPager emptyPager;

  /**
   * Read through getPresenter and written by the subclass's setPresenter. While it is null, the
   * subclass leaves the search, filter and pk buttons without click listeners, and time-filter
   * clicks do nothing.
   */
  @Bindable
  public FundManagerActivity.FundManagerPresenter mPresenter;

  /**
   * Called by the generated subclass with each view already cast from its slot in the mapped
   * bindings array, and every view argument is stored unchanged. _localFieldCount tells the base
   * class how many observable fields to track; the subclass passes 0.
   */
  public AcFundManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, CoordinatorLayout coordinator,
      FrameLayout bannerContainer, FrameLayout tabContainer,
      CustomHorizontalScrollView horizontalScroll, RectangleIndicator bannerIndicator,
      ImageView searchButton, LinearLayout containerLayout, RecyclerView commonList,
      RecyclerView rankList, SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout,
      CollapsingToolbarLayout toolbarLayout, TopBar topBar, TextView timeFilter2Button,
      TextView timeFilter3Button, TextView timeFilter6Button, TextView filterButton,
      TextView pkButton, TextView timeFilter5Button, TextView timeFilter4Button,
      View baseBgView, View bgView, View bgView2, View gradientView, ViewPager emptyPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.coordinator = coordinator;
    this.bannerContainer = bannerContainer;
    this.tabContainer = tabContainer;
    this.horizontalScroll = horizontalScroll;
    this.bannerIndicator = bannerIndicator;
    this.searchButton = searchButton;
    this.containerLayout = containerLayout;
    this.commonList = commonList;
    this.rankList = rankList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.topBar = topBar;
    this.timeFilter2Button = timeFilter2Button;
    this.timeFilter3Button = timeFilter3Button;
    this.timeFilter6Button = timeFilter6Button;
    this.filterButton = filterButton;
    this.pkButton = pkButton;
    this.timeFilter5Button = timeFilter5Button;
    this.timeFilter4Button = timeFilter4Button;
    this.baseBgView = baseBgView;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.gradientView = gradientView;
    this.emptyPager = emptyPager;
  }

  /**
   * Implementations must store the presenter and request a rebind, so that listeners calling it
   * are attached on the next binding pass.
   */
  public abstract void setPresenter(@Nullable FundManagerActivity.FundManagerPresenter presenter);

  @Nullable
  public FundManagerActivity.FundManagerPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static AcFundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFundManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_fund_manager and returns the binding attached to the
    // new root view.
    return ViewDataBinding.<AcFundManagerBinding>inflateInternal(inflater, R.layout.ac_fund_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<AcFundManagerBinding>inflateInternal(inflater, R.layout.ac_fund_manager, null, false, component);
  }

  /**
   * Wraps a view already inflated from ac_fund_manager instead of inflating a new tree.
   */
  public static AcFundManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFundManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFundManagerBinding)bind(component, view, R.layout.ac_fund_manager);
  }
}
