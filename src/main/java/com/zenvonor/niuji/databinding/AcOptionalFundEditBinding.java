/*
 * Declares the binding surface for the ac_optional_fund_edit layout. It holds a refreshable list,
 * a top bar, an unfollow group, three text buttons for select-all, cancel and submit, two
 * background views and a bindable action presenter. The inflate and bind factories all go through
 * ViewDataBinding with this one layout resource. The concrete subclass supplies setPresenter and
 * attaches the three buttons to the presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcOptionalFundEditBinding extends ViewDataBinding {
  @NonNull
  public final Group unfollowGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View bottomBackgroundView;

  @NonNull
  public final View shadowView;

  /**
   * Holds the presenter last given to setPresenter. The subclass reads it when bindings execute to
   * build the three click listeners.
   */
  @Bindable
  public OptionalFundEditActivity.ActionPresenter mPresenter;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  public AcOptionalFundEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group unfollowGroup, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TopBar topBar, TextView selectAllButton, TextView cancelButton, TextView submitButton,
      View bottomBackgroundView, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unfollowGroup = unfollowGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.selectAllButton = selectAllButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.bottomBackgroundView = bottomBackgroundView;
    this.shadowView = shadowView;
  }

  public abstract void setPresenter(@Nullable OptionalFundEditActivity.ActionPresenter presenter);

  @Nullable
  public OptionalFundEditActivity.ActionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so only callers that need a custom component reach the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcOptionalFundEditBinding>inflateInternal(inflater, R.layout.ac_optional_fund_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AcOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, leaving the root view for the caller to add.
    return ViewDataBinding.<AcOptionalFundEditBinding>inflateInternal(inflater, R.layout.ac_optional_fund_edit, null, false, component);
  }

  public static AcOptionalFundEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcOptionalFundEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from ac_optional_fund_edit. The cast relies
    // on that layout id.
    return (AcOptionalFundEditBinding)bind(component, view, R.layout.ac_optional_fund_edit);
  }
}
