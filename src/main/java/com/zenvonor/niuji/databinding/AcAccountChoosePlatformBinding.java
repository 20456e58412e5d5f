/*
 * Gives typed access to the views of the ac_account_choose_platform layout: a search EditText, a
 * clear ImageView, a RecyclerView inside a SmartRefreshLayout, and a TopBar. Its single bindable
 * variable is an AccountChoosePlatformActivity.ClearInputPresenter. The views are fixed when the
 * subclass calls the constructor, while the presenter arrives later through the abstract
 * setPresenter. Every inflate and bind overload passes the ac_account_choose_platform layout id to
 * inflateInternal or bind, and the shorter overloads supply DataBindingUtil.getDefaultComponent().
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
import com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcAccountChoosePlatformBinding extends ViewDataBinding {
  /**
   * Returned by getPresenter. It is public, but only the subclass's setPresenter both assigns it
   * and marks the binding for a rebind. A direct assignment leaves the views unaware of the new
   * value.
   */
  @Bindable
  public AccountChoosePlatformActivity.ClearInputPresenter mPresenter;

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
   * The subclass supplies views already cast from its mapped array. The parameter order
   * editSearch, clearButton, rvCommon, srlCommon, topBar must match its super call.
   */
  public AcAccountChoosePlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, ImageView clearButton, RecyclerView rvCommon,
      SmartRefreshLayout srlCommon, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.clearButton = clearButton;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topBar = topBar;
  }

  /**
   * Implemented by the concrete binding, which records the change as dirty and requests a rebind,
   * so the views pick up the new presenter.
   */
  public abstract void setPresenter(@Nullable AccountChoosePlatformActivity.ClearInputPresenter presenter);

  @Nullable
  public AccountChoosePlatformActivity.ClearInputPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcAccountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAccountChoosePlatformBinding>inflateInternal(inflater, R.layout.ac_account_choose_platform, root, attachToRoot, component);
  }

  @NonNull
  public static AcAccountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<AcAccountChoosePlatformBinding>inflateInternal(inflater, R.layout.ac_account_choose_platform, null, false, component);
  }

  public static AcAccountChoosePlatformBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAccountChoosePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general binding, which is cast to this layout's binding type.
    return (AcAccountChoosePlatformBinding)bind(component, view, R.layout.ac_account_choose_platform);
  }
}
