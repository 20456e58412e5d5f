/*
 * Declares the view references and the two bindable variables for the ft_mine layout, along with
 * the static methods that inflate or bind it. Each view field is final and set once by the
 * constructor from arguments a subclass passes in; the root layout is not one of them. The click
 * presenter and the user record are plain fields that subclasses update through the abstract
 * setters, which is where rebinds must be scheduled. Every inflate and bind overload ends in
 * inflateInternal or bind for R.layout.ft_mine and casts the result to this type.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.main.fragment.MineFt;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class FtMineBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerMain;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final ImageView attestationIcon;

  @NonNull
  public final ImageView avatarEdit;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final NestedScrollView nsvMine;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView authDesc;

  @NonNull
  public final TextView authType;

  @NonNull
  public final TextView cluesEntry;

  @NonNull
  public final TextView todayClues;

  @NonNull
  public final TextView customerNumber;

  @NonNull
  public final TextView customerManageEntry;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPosition;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView sharesEntry;

  @NonNull
  public final TextView todayShares;

  @NonNull
  public final View authArea;

  @NonNull
  public final View bgCourse;

  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgService;

  @NonNull
  public final View guideCourseBottom;

  @NonNull
  public final View guideCourseTop;

  @NonNull
  public final View guideServiceBottom;

  @NonNull
  public final View guideServiceTop;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final Group gpAuth;

  @NonNull
  public final Group gpCourse;

  @NonNull
  public final Group gpService;

  /**
   * Presenter whose methods the subclass wires into click listeners; getPresenter returns it as
   * stored.
   */
  @Bindable
  public MineFt.ClickPresenter mPresenter;

  /**
   * User record whose counts, name, position and type the subclass displays; the setter accepts
   * null.
   */
  @Bindable
  public UserInfoResp mUser;

  /**
   * The parameter order differs from the field order, because the three Group views and the
   * indicator follow right after the auth button. A subclass must pass views in exactly this
   * order. Swapping two parameters of the same type still compiles but binds the wrong views.
   */
  public FtMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerMain, MaterialButton authButton, Group gpAuth, Group gpCourse, Group gpService,
      RectangleIndicator indicatorBanner, ImageView attestationIcon, ImageView avatarEdit,
      ImageView avatar, ImageView settingsIcon, NestedScrollView nsvMine, RecyclerView rvCourse,
      RecyclerView rvService, SmartRefreshLayout srlMine, TopBar topBar, TextView authDesc,
      TextView authType, TextView cluesEntry, TextView todayClues, TextView customerNumber,
      TextView customerManageEntry, TextView userName, TextView userPosition, TextView tvService,
      TextView sharesEntry, TextView todayShares, View authArea, View bgCourse, View bgInfo,
      View bgService, View guideCourseBottom, View guideCourseTop, View guideServiceBottom,
      View guideServiceTop) {
    // The shown subclass passes 0 for _localFieldCount, so no observable fields are tracked and
    // onFieldChange has nothing to handle.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMain = bannerMain;
    this.authButton = authButton;
    this.gpAuth = gpAuth;
    this.gpCourse = gpCourse;
    this.gpService = gpService;
    this.indicatorBanner = indicatorBanner;
    this.attestationIcon = attestationIcon;
    this.avatarEdit = avatarEdit;
    this.avatar = avatar;
    this.settingsIcon = settingsIcon;
    this.nsvMine = nsvMine;
    this.rvCourse = rvCourse;
    this.rvService = rvService;
    this.srlMine = srlMine;
    this.topBar = topBar;
    this.authDesc = authDesc;
    this.authType = authType;
    this.cluesEntry = cluesEntry;
    this.todayClues = todayClues;
    this.customerNumber = customerNumber;
    this.customerManageEntry = customerManageEntry;
    this.userName = userName;
    this.userPosition = userPosition;
    this.tvService = tvService;
    this.sharesEntry = sharesEntry;
    this.todayShares = todayShares;
    this.authArea = authArea;
    this.bgCourse = bgCourse;
    this.bgInfo = bgInfo;
    this.bgService = bgService;
    this.guideCourseBottom = guideCourseBottom;
    this.guideCourseTop = guideCourseTop;
    this.guideServiceBottom = guideServiceBottom;
    this.guideServiceTop = guideServiceTop;
  }

  /**
   * Implementations store the presenter in mPresenter and request a rebind so the click listeners
   * are reattached.
   */
  public abstract void setPresenter(@Nullable MineFt.ClickPresenter presenter);

  @Nullable
  public MineFt.ClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store the record in mUser and request a rebind so the texts and icon are
   * recomputed.
   */
  public abstract void setUser(@Nullable UserInfoResp user);

  @Nullable
  public UserInfoResp getUser() {
    return mUser;
  }

  @NonNull
  public static FtMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes DataBindingUtil's default component, so this call behaves like the component
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated view is added to parent; the binding is returned in
    // both cases.
    return (FtMineBinding)inflateInternal(inflater, R.layout.ft_mine, parent, attachToParent, component);
  }

  @NonNull
  public static FtMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root is not placed in any view
    // group.
    return (FtMineBinding)inflateInternal(inflater, R.layout.ft_mine, null, false, component);
  }

  public static FtMineBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ft_mine layout, because the binding is looked up by that
    // layout id before the cast.
    return (FtMineBinding)bind(component, view, R.layout.ft_mine);
  }
}
