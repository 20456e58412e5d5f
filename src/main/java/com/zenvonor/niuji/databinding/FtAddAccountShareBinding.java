/*
 * Gives typed access to five views of the ft_add_account_share layout, holds an ActionPresenter as
 * a bindable property and offers static factories that inflate the layout or attach a binding to
 * it. The subclass implements setPresenter and decides how a new presenter triggers a rebind,
 * while getPresenter simply returns the stored field. All factories end in the library's
 * inflateInternal or bind with R.layout.ft_add_account_share, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt;

/**
 * Typed view holder for ft_add_account_share. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtAddAccountShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFundNum;

  @NonNull
  public final View viewShadow;

  @Bindable
  protected AddAccountShareFt.ActionPresenter mPresenter;

  /**
   * Parameters arrive in the order the subclass passes its slots. The views are stored once and
   * are never reassigned.
   */
  protected FtAddAccountShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm,
      LinearLayout layoutBottom,
      RecyclerView recyclerView,
      TextView tvFundNum,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.tvFundNum = tvFundNum;
    this.viewShadow = viewShadow;
  }

  /**
   * The implementation stores the presenter in mPresenter, marks it dirty, notifies observers and
   * schedules a rebind.
   */
  public abstract void setPresenter(@Nullable AddAccountShareFt.ActionPresenter presenter);

  @Nullable
  public AddAccountShareFt.ActionPresenter getPresenter() {
    // Returns whatever was last passed to setPresenter, including null.
    return mPresenter;
  }

  @NonNull
  public static FtAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtAddAccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtAddAccountShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FtAddAccountShareBinding>inflateInternal(inflater, R.layout.ft_add_account_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters on the layout's root element are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<FtAddAccountShareBinding>inflateInternal(inflater, R.layout.ft_add_account_share, null, false, component);
  }

  @Deprecated
  public static FtAddAccountShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_add_account_share layout.
    return (FtAddAccountShareBinding)bind(component, view, R.layout.ft_add_account_share);
  }
}
