/*
 * Declares the binding for the private fund company screen. It holds nine views: chat and studio
 * buttons, a tab layout, a refresh layout with its list, a bottom group and two plain views, plus
 * a bindable presenter field. Subclasses implement setPresenter, and getPresenter reads the field
 * back. The static inflate and bind overloads all resolve to the ac_private_fund_company layout,
 * using the default binding component unless one is passed.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcPrivateFundCompanyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final MaterialButton btnStudio;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final CommonTabLayout tbFund;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * The field is public and written by the subclass's setPresenter, and it is null until a
   * presenter is stored.
   */
  @Bindable
  public PrivateFundCompanyActivity.StudioPresenter mPresenter;

  public AcPrivateFundCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChat, MaterialButton btnStudio, Group groupBottom,
      RecyclerView rvCommon, SmartRefreshLayout srlCommon, CommonTabLayout tbFund, TopBar topBar,
      View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnStudio = btnStudio;
    this.groupBottom = groupBottom;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.tbFund = tbFund;
    this.topBar = topBar;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * The concrete subclass stores the value, marks the presenter bit dirty, notifies property id 6
   * and requests a rebind.
   */
  public abstract void setPresenter(@Nullable PrivateFundCompanyActivity.StudioPresenter presenter);

  @Nullable
  public PrivateFundCompanyActivity.StudioPresenter getPresenter() {
    // Returns whatever was last stored, which may be null.
    return mPresenter;
  }

  @NonNull
  public static AcPrivateFundCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPrivateFundCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ac_private_fund_company and returns the generated binding typed as this class.
    return ViewDataBinding.<AcPrivateFundCompanyBinding>inflateInternal(inflater, R.layout.ac_private_fund_company, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcPrivateFundCompanyBinding>inflateInternal(inflater, R.layout.ac_private_fund_company, null, false, component);
  }

  public static AcPrivateFundCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPrivateFundCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from ac_private_fund_company and casts it to this
    // type.
    return (AcPrivateFundCompanyBinding)bind(component, view, R.layout.ac_private_fund_company);
  }
}
