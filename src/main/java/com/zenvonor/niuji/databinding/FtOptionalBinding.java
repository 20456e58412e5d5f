/*
 * Declares the view references and the presenter slot for the ft_optional layout, and leaves
 * setPresenter to the generated implementation. It also offers static factories that inflate the
 * layout or bind an existing view of it. The constructor only stores the views it receives. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.ft_optional.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.OptionalFt;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FtOptionalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView addFundView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ImageView sortView;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Writes should go through setPresenter, which also notifies listeners and schedules a rebind;
   * getPresenter only reads this field.
   */
  @Bindable
  public OptionalFt.Presenter presenter;

  /**
   * Stores views already resolved by the subclass; _localFieldCount sets how many observed fields
   * ViewDataBinding tracks.
   */
  public FtOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, FrameLayout flTop, ImageView addFundView, ImageView editView,
      ImageView searchView, ImageView sortView, RecyclerView rvCommon,
      SmartRefreshLayout srlCommon, TopBar topbar, TextView tvDate, TextView tvTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.flTop = flTop;
    this.addFundView = addFundView;
    this.editView = editView;
    this.searchView = searchView;
    this.sortView = sortView;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setPresenter(@Nullable OptionalFt.Presenter presenter);

  @Nullable
  public OptionalFt.Presenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static FtOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtOptionalBinding>inflateInternal(inflater, R.layout.ft_optional, root, attachToRoot, component);
  }

  @NonNull
  public static FtOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout params.
    return ViewDataBinding.<FtOptionalBinding>inflateInternal(inflater, R.layout.ft_optional, null, false, component);
  }

  public static FtOptionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtOptionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an ft_optional layout.
    return (FtOptionalBinding)bind(component, view, R.layout.ft_optional);
  }
}
