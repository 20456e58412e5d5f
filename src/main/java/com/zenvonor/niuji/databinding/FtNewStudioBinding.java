/*
 * Holds typed references to the views of the ft_new_studio layout, plus the presenter bound to it,
 * so callers can reach each view through a field instead of a lookup by id. The static inflate
 * overloads build the view tree from R.layout.ft_new_studio and return this binding, while bind
 * attaches a binding to a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one,
 * so each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view fields
 * are fixed once the constructor runs; the presenter is the one field that changes, written
 * through the abstract setPresenter and read by getPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.widget.DragFrameLayout;
import com.zenvonor.niuji.widget.StudioTab;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FtNewStudioBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DragFrameLayout dragFrameTop;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final DragFrameLayout dragFrameBottom;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconFollow;

  @NonNull
  public final SimpleDraweeView imageAvatar;

  /**
   * Typed as a nested binding rather than a plain view, so the included switch layout's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutSwitchStudioNewBinding layoutSwitch;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapsing;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SimpleDraweeView avatarLeft;

  @NonNull
  public final SimpleDraweeView avatarRight;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StudioTab studioTab;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textWorks;

  @NonNull
  public final TextView textLikes;

  @NonNull
  public final TextView textIncome;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView textTab1;

  @NonNull
  public final TextView textTab2;

  @NonNull
  public final TextView textTab3;

  @NonNull
  public final TextView textTab4;

  @NonNull
  public final TextView textTab5;

  @NonNull
  public final TextView textTab6;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Wraps a ViewStub, so the views it stands for exist only after the stub is inflated; the proxy
   * stays non-null before and after that.
   */
  @NonNull
  public final ViewStubProxy stubSwitch;

  @Bindable
  public NewStudioFt.NewStudioPresenter mPresenter;

  /**
   * Receives each view already resolved from the inflated layout and stores it unchanged; the
   * three leading arguments belong to ViewDataBinding and go straight to its constructor.
   */
  public FtNewStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout topFrame, CoordinatorLayout coordinator,
      DragFrameLayout dragFrameTop, FrameLayout overlayFrame, DragFrameLayout dragFrameBottom,
      FrameLayout bottomFrame, TwoLevelHeader twoLevelHeader, ImageView iconBack,
      ImageView iconShare, ImageView iconSetting, ImageView iconMessage, ImageView iconFollow,
      SimpleDraweeView imageAvatar, LayoutSwitchStudioNewBinding layoutSwitch,
      LinearLayout layoutTabs, LinearLayout layoutStats, LinearLayout layoutActions,
      CollapsingToolbarLayout toolbarCollapsing, MaterialHeader headerMaterial,
      RelativeLayout layoutRelative, RecyclerView recyclerList, SimpleDraweeView avatarLeft,
      SimpleDraweeView avatarRight, View viewStatus, FrameLayout frameHeader, Space spacer,
      SmartRefreshLayout refreshLayout, StudioTab studioTab, TextView textTitle,
      TextView textSubtitle, TextView textFollowers, TextView textFans, TextView textWorks,
      TextView textLikes, TextView textIncome, TextView textBalance, ImageView imageBadge,
      TextView textTab1, TextView textTab2, TextView textTab3, TextView textTab4, TextView textTab5,
      TextView textTab6, TextView textHint, TextView textCount, TextView textDesc, TextView textName,
      View dividerOne, View dividerTwo, View dividerThree, ViewPager viewPager,
      ViewStubProxy stubSwitch) {
    // Passes the binding component, root view and count of observed local fields to
    // ViewDataBinding, which needs them to run bindings and watch those fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the final field of the same name, so
    // the field order here has no effect on behaviour.
    this.appBar = appBar;
    this.topFrame = topFrame;
    this.coordinator = coordinator;
    this.dragFrameTop = dragFrameTop;
    this.overlayFrame = overlayFrame;
    this.dragFrameBottom = dragFrameBottom;
    this.bottomFrame = bottomFrame;
    this.twoLevelHeader = twoLevelHeader;
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.iconSetting = iconSetting;
    this.iconMessage = iconMessage;
    this.iconFollow = iconFollow;
    this.imageAvatar = imageAvatar;
    this.layoutSwitch = layoutSwitch;
    this.layoutTabs = layoutTabs;
    this.layoutStats = layoutStats;
    this.layoutActions = layoutActions;
    this.toolbarCollapsing = toolbarCollapsing;
    this.headerMaterial = headerMaterial;
    this.layoutRelative = layoutRelative;
    this.recyclerList = recyclerList;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.viewStatus = viewStatus;
    this.frameHeader = frameHeader;
    this.spacer = spacer;
    this.refreshLayout = refreshLayout;
    this.studioTab = studioTab;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textFollowers = textFollowers;
    this.textFans = textFans;
    this.textWorks = textWorks;
    this.textLikes = textLikes;
    this.textIncome = textIncome;
    this.textBalance = textBalance;
    this.imageBadge = imageBadge;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
    this.textTab3 = textTab3;
    this.textTab4 = textTab4;
    this.textTab5 = textTab5;
    this.textTab6 = textTab6;
    this.textHint = textHint;
    this.textCount = textCount;
    this.textDesc = textDesc;
    this.textName = textName;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.viewPager = viewPager;
    this.stubSwitch = stubSwitch;
  }

  /**
   * Abstract here, so the implementing subclass decides how the presenter is stored and how the
   * layout's bindings are refreshed when it changes; null is accepted.
   */
  public abstract void setPresenter(@Nullable NewStudioFt.NewStudioPresenter presenter);

  /**
   * Reads the field directly, so it returns whatever the last setPresenter call left there, or
   * null if none has run.
   */
  @Nullable
  public NewStudioFt.NewStudioPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FtNewStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; every non-deprecated inflate ends here
   * or in the one-argument twin below.
   */
  @NonNull
  @Deprecated
  public static FtNewStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always describes ft_new_studio no matter
    // which inflater is passed.
    return ViewDataBinding.<FtNewStudioBinding>inflateInternal(inflater, R.layout.ft_new_studio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static FtNewStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach match the one-argument inflate above, differing only in the
    // component passed.
    return ViewDataBinding.<FtNewStudioBinding>inflateInternal(inflater, R.layout.ft_new_studio, null, false, component);
  }

  /**
   * For a view tree that is already inflated; the view must be the root of an ft_new_studio layout
   * for the binding to find its views.
   */
  public static FtNewStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result to this binding
   * type.
   */
  @Deprecated
  public static FtNewStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FtNewStudioBinding)bind(component, view, R.layout.ft_new_studio);
  }
}
