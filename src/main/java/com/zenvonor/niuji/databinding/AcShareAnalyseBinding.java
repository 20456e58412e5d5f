/*
 * Gives typed access to the views of the ac_share_analyse layout and carries a SharePresenter that
 * a concrete subclass wires into a click handler. Instances come from inflate, which creates the
 * view tree from R.layout.ac_share_analyse, or from bind, which wraps an existing root. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). setPresenter stores
 * the presenter and triggers a rebind, and getPresenter reads it back.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcShareAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivShareBackground;

  @NonNull
  public final RecyclerView rvShareAnalyse;

  @NonNull
  public final SmartRefreshLayout srlShareAnalyse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final TextView tvCustomerNum;

  /**
   * Read by getPresenter. Assign it through setPresenter: in the subclass below, a direct write to
   * this public field raises no dirty bit, so the image's click listener would keep its old
   * presenter.
   */
  @Bindable
  public ShareAnalyseActivity.SharePresenter mPresenter;

  /**
   * The view arguments are stored once, already cast by the subclass. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public AcShareAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivShareBackground, RecyclerView rvShareAnalyse,
      SmartRefreshLayout srlShareAnalyse, TopBar topBar, TextView tvType, TextView tvTitle,
      TextView tvViewNum, TextView tvCustomerNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivShareBackground = ivShareBackground;
    this.rvShareAnalyse = rvShareAnalyse;
    this.srlShareAnalyse = srlShareAnalyse;
    this.topBar = topBar;
    this.tvType = tvType;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
    this.tvCustomerNum = tvCustomerNum;
  }

  /**
   * Null is accepted; the subclass then removes the click listener from ivShareBackground on the
   * next pass.
   */
  public abstract void setPresenter(@Nullable ShareAnalyseActivity.SharePresenter presenter);

  @Nullable
  public ShareAnalyseActivity.SharePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcShareAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new tree to root only if attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcShareAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the top-level view has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcShareAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_share_analyse and returns the binding tied to the new
    // views.
    return ViewDataBinding.<AcShareAnalyseBinding>inflateInternal(inflater, R.layout.ac_share_analyse, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcShareAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcShareAnalyseBinding>inflateInternal(inflater, R.layout.ac_share_analyse, null, false, component);
  }

  public static AcShareAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcShareAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an ac_share_analyse tree. The cast narrows the
    // binding found for that layout id.
    return (AcShareAnalyseBinding)bind(component, view, R.layout.ac_share_analyse);
  }
}
