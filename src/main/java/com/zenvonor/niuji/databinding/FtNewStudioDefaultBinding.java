/*
 * Declares the base binding for the default studio fragment layout. It holds final references to
 * the layout's views, the included switch binding and a view stub proxy, plus the bindable
 * presenter field that the generated subclass fills in through setPresenter. The static inflate
 * and bind overloads all finish in the data binding library's inflateInternal or bind with the
 * ft_new_studio_default layout id and cast the result to this type. The constructor receives every
 * view in one fixed parameter order, which must match what the subclass passes.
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
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault;
import com.zenvonor.niuji.widget.DragFrameLayout;
import com.zenvonor.niuji.widget.StudioTab;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and assigned once in the constructor, so the view references cannot
 * change for the life of the binding.
 */
public abstract class FtNewStudioDefaultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DragFrameLayout dragFrameLayout;

  @NonNull
  public final DragFrameLayout dragFrameLayoutSecond;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TwoLevelHeader secondFloorHeader;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  /**
   * Binding of the included switch layout, of type LayoutSwitchStudioBinding, not the
   * closed-studio variant.
   */
  @NonNull
  public final LayoutSwitchStudioBinding layoutSwitch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvFirst;

  @NonNull
  public final SimpleDraweeView sdvSecond;

  @NonNull
  public final View viewBg;

  @NonNull
  public final FrameLayout flTopOverlay;

  @NonNull
  public final Space spStudio;

  @NonNull
  public final SmartRefreshLayout srlStudio;

  @NonNull
  public final StudioTab studioTab;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvAskNum;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Wraps a ViewStub, so the real view and its binding exist only after the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @Bindable
  public NewStudioFtDefault.ClickPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * remaining arguments are stored one to one in the fields above.
   */
  public FtNewStudioDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout flTopContainer, CoordinatorLayout coordinatorLayout,
      DragFrameLayout dragFrameLayout, DragFrameLayout dragFrameLayoutSecond, FrameLayout flContent,
      TwoLevelHeader secondFloorHeader, ImageView ivTopLeft, ImageView ivTopRight, ImageView ivBack,
      ImageView ivSearch, ImageView ivMore, ImageView ivShare, SimpleDraweeView sdvAvatar,
      LayoutSwitchStudioBinding layoutSwitch, LinearLayout llTop, LinearLayout llBottom,
      CollapsingToolbarLayout collapsingToolbar, MaterialHeader materialHeader,
      SimpleDraweeView sdvCover, SimpleDraweeView sdvFirst, SimpleDraweeView sdvSecond,
      View viewBg, FrameLayout flTopOverlay, Space spStudio, SmartRefreshLayout srlStudio,
      StudioTab studioTab, TextView tvStudioName, TextView tvDesc, TextView tvDynamicNum,
      TextView tvAskNum, TextView tvVideoNum, TextView tvMsgNum, TextView tvExtra,
      SimpleDraweeView sdvBanner, View viewTop, View viewOverlay, ViewPager viewPager,
      ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flTopContainer = flTopContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.dragFrameLayout = dragFrameLayout;
    this.dragFrameLayoutSecond = dragFrameLayoutSecond;
    this.flContent = flContent;
    this.secondFloorHeader = secondFloorHeader;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.sdvAvatar = sdvAvatar;
    this.layoutSwitch = layoutSwitch;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.materialHeader = materialHeader;
    this.sdvCover = sdvCover;
    this.sdvFirst = sdvFirst;
    this.sdvSecond = sdvSecond;
    this.viewBg = viewBg;
    this.flTopOverlay = flTopOverlay;
    this.spStudio = spStudio;
    this.srlStudio = srlStudio;
    this.studioTab = studioTab;
    this.tvStudioName = tvStudioName;
    this.tvDesc = tvDesc;
    this.tvDynamicNum = tvDynamicNum;
    this.tvAskNum = tvAskNum;
    this.tvVideoNum = tvVideoNum;
    this.tvMsgNum = tvMsgNum;
    this.tvExtra = tvExtra;
    this.sdvBanner = sdvBanner;
    this.viewTop = viewTop;
    this.viewOverlay = viewOverlay;
    this.viewPager = viewPager;
    this.viewStub = viewStub;
  }

  /**
   * Implemented by the generated subclass, which stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable NewStudioFtDefault.ClickPresenter presenter);

  @Nullable
  public NewStudioFtDefault.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtNewStudioDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewStudioDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtNewStudioDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; with root null and attachToRoot
    // false, the layout's root parameters are not resolved against any parent.
    return ViewDataBinding.<FtNewStudioDefaultBinding>inflateInternal(inflater, R.layout.ft_new_studio_default, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FtNewStudioDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtNewStudioDefaultBinding>inflateInternal(inflater, R.layout.ft_new_studio_default, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of the ft_new_studio_default layout.
   */
  public static FtNewStudioDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtNewStudioDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; that result is the subclass produced for this
    // layout id.
    return (FtNewStudioDefaultBinding)bind(component, view, R.layout.ft_new_studio_default);
  }
}
