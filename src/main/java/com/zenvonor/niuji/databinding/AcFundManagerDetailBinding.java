/*
 * Declares the typed view holder for ac_fund_manager_detail, exposing its views as public final
 * fields plus one bindable ActionPresenter. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates the concrete subclass, and that subclass's constructor fills
 * the fields. Once the presenter is set, the subclass attaches click listeners to the chat,
 * follow, studio and compare buttons.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcFundManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView studioButton;

  @NonNull
  public final TextView compareButton;

  @NonNull
  public final View divider;

  /**
   * Null until setPresenter runs, and while it is null the four action buttons carry no click
   * listeners.
   */
  @Bindable
  public FundManagerDetailActivity.ActionPresenter mPresenter;

  /**
   * Called by the generated subclass with each view already cast from its bindings slot, and the
   * fields keep those exact references.
   */
  public AcFundManagerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, LinearLayout bottomLayout, RecyclerView recyclerView, Space spacer,
      SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout, TopBar topBar,
      TextView chatButton, TextView followButton, TextView studioButton, TextView compareButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.chatButton = chatButton;
    this.followButton = followButton;
    this.studioButton = studioButton;
    this.compareButton = compareButton;
    this.divider = divider;
  }

  /**
   * Implementations store the presenter and schedule a rebind so that the action buttons'
   * listeners forward to it.
   */
  public abstract void setPresenter(@Nullable FundManagerDetailActivity.ActionPresenter presenter);

  @Nullable
  public FundManagerDetailActivity.ActionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcFundManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFundManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFundManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_fund_manager_detail and returns the binding attached to the new root
    // view.
    return ViewDataBinding.<AcFundManagerDetailBinding>inflateInternal(inflater, R.layout.ac_fund_manager_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFundManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AcFundManagerDetailBinding>inflateInternal(inflater, R.layout.ac_fund_manager_detail, null, false, component);
  }

  public static AcFundManagerDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from ac_fund_manager_detail instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFundManagerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFundManagerDetailBinding)bind(component, view, R.layout.ac_fund_manager_detail);
  }
}
