/*
 * Gives typed access to the views of the ac_account_choose_fund layout: a search EditText, a clear
 * ImageView, a RecyclerView inside a SmartRefreshLayout, and a TopBar. It also holds one bindable
 * variable, an AccountChooseFundPresenter. Views are fixed at construction, while the presenter is
 * set later through the abstract setPresenter, which the concrete subclass implements. Every
 * inflate and bind overload resolves to inflateInternal or bind with the ac_account_choose_fund
 * layout id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcAccountChooseFundBinding extends ViewDataBinding {
  @Bindable
  public AccountChooseFundActivity.AccountChooseFundPresenter mPresenter;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topBar;

  /**
   * Views arrive already cast by the subclass, in the order editSearch, clearButton, rvCommon,
   * srlCommon, topBar. That order must match the subclass's super call.
   */
  public AcAccountChooseFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView clearButton, RecyclerView rvCommon,
      SmartRefreshLayout srlCommon, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.clearButton = clearButton;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topBar = topBar;
  }

  /**
   * Abstract so that the implementation can flag the change and request a rebind. The clear
   * button's click listener is derived from this value.
   */
  public abstract void setPresenter(@Nullable AccountChooseFundActivity.AccountChooseFundPresenter presenter);

  @Nullable
  public AccountChooseFundActivity.AccountChooseFundPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcAccountChooseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountChooseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAccountChooseFundBinding>inflateInternal(inflater, R.layout.ac_account_choose_fund, root, attachToRoot, component);
  }

  @NonNull
  public static AcAccountChooseFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountChooseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout params from one.
    return ViewDataBinding.<AcAccountChooseFundBinding>inflateInternal(inflater, R.layout.ac_account_choose_fund, null, false, component);
  }

  public static AcAccountChooseFundBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAccountChooseFundBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAccountChooseFundBinding)bind(component, view, R.layout.ac_account_choose_fund);
  }
}
