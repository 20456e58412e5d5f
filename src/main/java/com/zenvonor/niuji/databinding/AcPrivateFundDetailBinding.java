/*
 * Declares the typed binding for the private fund detail screen. It gives direct references to its
 * views and to the included share layout's own binding. It also declares the presenter variable
 * that handles the chat and studio buttons. Static inflate and bind overloads turn a
 * LayoutInflater or an existing view into an instance of this type for layout
 * ac_private_fund_detail. The non-deprecated overloads pass the default binding component, and the
 * others let a caller supply one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcPrivateFundDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final MaterialButton studioButton;

  @NonNull
  public final Group bottomGroup;

  /**
   * Unlike the other fields this holds a nested binding for the included share layout rather than
   * a plain view, so its own views are reached through it.
   */
  @NonNull
  public final LayoutFundBitmapShareBinding shareLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View topView;

  /**
   * Marked bindable under the presenter property; the subclass's setPresenter both assigns it and
   * schedules a rebind, while writing the field directly does neither.
   */
  @Bindable
  public PrivateFundDetailActivity.FundPresenter mPresenter;

  /**
   * The view arguments are stored in the same order they are passed; the implementing subclass
   * supplies each one from its slot in the mapped bindings array.
   */
  public AcPrivateFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton chatButton, MaterialButton studioButton, Group bottomGroup,
      LayoutFundBitmapShareBinding shareLayout, LinearLayout bottomLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout,
      TopBar topBar, View shadowView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.studioButton = studioButton;
    this.bottomGroup = bottomGroup;
    this.shareLayout = shareLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.shadowView = shadowView;
    this.topView = topView;
  }

  public abstract void setPresenter(@Nullable PrivateFundDetailActivity.FundPresenter presenter);

  @Nullable
  public PrivateFundDetailActivity.FundPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcPrivateFundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPrivateFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attach flag false, so the inflated root is returned unattached and
    // without parent layout params.
    return (AcPrivateFundDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_private_fund_detail, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AcPrivateFundDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_private_fund_detail, root, attachToRoot, bindingComponent);
  }

  public static AcPrivateFundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPrivateFundDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against layout ac_private_fund_detail and casts the result to
    // this type.
    return (AcPrivateFundDetailBinding)bind(bindingComponent, view, R.layout.ac_private_fund_detail);
  }
}
