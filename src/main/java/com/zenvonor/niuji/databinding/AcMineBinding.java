/*
 * Holds typed references to the views of the ac_mine layout, plus two bindable values: a
 * MineActivity.ClickHandler presenter and a UserInfoResp user. A concrete subclass supplies the
 * view instances through the protected constructor and implements the two abstract setters. The
 * static inflate and bind helpers create or attach such a binding by handing the ac_mine layout id
 * to ViewDataBinding. Callers first obtain an instance from one of those helpers, then call
 * setPresenter and setUser. They can read the views and current values back through the public
 * fields and getters.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_mine. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcMineBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so each
   * of the three Group fields lets a whole set of views be shown or hidden in one call.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final Group orderGroup;

  @NonNull
  public final Group walletGroup;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvAuthType;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvInquiry;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvFastDesc;

  @NonNull
  public final TextView tvFastType;

  @NonNull
  public final TextView tvMerchantCenter;

  @NonNull
  public final TextView tvMerchantEntry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSendDynamic;

  @NonNull
  public final TextView tvStudioSettings;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final TextView tvTitleStudio;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayDesc;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View viewAuth;

  @NonNull
  public final View viewBgStudio;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDividerFast;

  @NonNull
  public final View viewFastOpen;

  @NonNull
  public final View viewTop;

  @Bindable
  protected MineActivity.ClickHandler presenter;

  /**
   * Same pattern as presenter: getUser returns null before the first setUser call.
   */
  @Bindable
  protected UserInfoResp user;

  /**
   * Assigns each view argument to its field by position only, so an implementation must pass them
   * in exactly this order. Many arguments share the TextView type, so a swapped pair would still
   * compile and put the wrong view behind a field. _localFieldCount is forwarded unchanged to
   * ViewDataBinding, which sizes its listener slots for observable fields from it.
   */
  protected AcMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      Group vipGroup,
      Group orderGroup,
      Group walletGroup,
      RectangleIndicator bannerIndicator,
      SimpleDraweeView avatar,
      ImageView ivEditUserInfo,
      ImageView settingsIcon,
      NestedScrollView scrollView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TopBar topBar,
      TextView tvAmount,
      TextView tvAuthDesc,
      TextView tvAuthType,
      TextView tvCircle,
      TextView tvCourse,
      TextView tvCourseList,
      TextView tvInquiry,
      TextView tvLive,
      TextView tvFastDesc,
      TextView tvFastType,
      TextView tvMerchantCenter,
      TextView tvMerchantEntry,
      TextView tvName,
      TextView tvPosition,
      TextView tvSendDynamic,
      TextView tvStudioSettings,
      TextView tvTools,
      TextView tvTitleStudio,
      TextView tvToday,
      TextView tvTodayDesc,
      TextView tvTrade,
      TextView tvTotal,
      TextView tvTotalDesc,
      TextView tvWithdraw,
      View viewAuth,
      View viewBgStudio,
      View viewBgTop,
      View viewDivider,
      View viewDivider2,
      View viewDividerFast,
      View viewFastOpen,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.vipGroup = vipGroup;
    this.orderGroup = orderGroup;
    this.walletGroup = walletGroup;
    this.bannerIndicator = bannerIndicator;
    this.avatar = avatar;
    this.ivEditUserInfo = ivEditUserInfo;
    this.settingsIcon = settingsIcon;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvAmount = tvAmount;
    this.tvAuthDesc = tvAuthDesc;
    this.tvAuthType = tvAuthType;
    this.tvCircle = tvCircle;
    this.tvCourse = tvCourse;
    this.tvCourseList = tvCourseList;
    this.tvInquiry = tvInquiry;
    this.tvLive = tvLive;
    this.tvFastDesc = tvFastDesc;
    this.tvFastType = tvFastType;
    this.tvMerchantCenter = tvMerchantCenter;
    this.tvMerchantEntry = tvMerchantEntry;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSendDynamic = tvSendDynamic;
    this.tvStudioSettings = tvStudioSettings;
    this.tvTools = tvTools;
    this.tvTitleStudio = tvTitleStudio;
    this.tvToday = tvToday;
    this.tvTodayDesc = tvTodayDesc;
    this.tvTrade = tvTrade;
    this.tvTotal = tvTotal;
    this.tvTotalDesc = tvTotalDesc;
    this.tvWithdraw = tvWithdraw;
    this.viewAuth = viewAuth;
    this.viewBgStudio = viewBgStudio;
    this.viewBgTop = viewBgTop;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewDividerFast = viewDividerFast;
    this.viewFastOpen = viewFastOpen;
    this.viewTop = viewTop;
  }

  /**
   * Abstract so the concrete subclass decides how storing a new presenter leads to the views being
   * updated.
   */
  public abstract void setPresenter(@Nullable MineActivity.ClickHandler presenter);

  @Nullable
  public MineActivity.ClickHandler getPresenter() {
    return presenter;
  }

  public abstract void setUser(@Nullable UserInfoResp user);

  @Nullable
  public UserInfoResp getUser() {
    return user;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil, so callers need not
   * pass one; when attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static AcMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the result to a
   * hierarchy or set it as content. With no parent, the layout_ attributes on the root element
   * have nothing to build LayoutParams from.
   */
  @NonNull
  public static AcMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, again with the default
   * component.
   */
  public static AcMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the next overload: inflateInternal inflates ac_mine through
   * DataBindingUtil and returns the binding typed as AcMineBinding. The component argument may be
   * null.
   */
  @NonNull
  @Deprecated
  public static AcMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcMineBinding>inflateInternal(inflater, R.layout.ac_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcMineBinding>inflateInternal(inflater, R.layout.ac_mine, null, false, component);
  }

  @Deprecated
  public static AcMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_mine layout.
    return (AcMineBinding)bind(component, view, R.layout.ac_mine);
  }
}
