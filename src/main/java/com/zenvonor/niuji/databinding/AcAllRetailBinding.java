/*
 * Abstract holder for the all-retail layout. It keeps final references to eight views and a
 * bindable FilterPresenter, and leaves setPresenter to the concrete subclass that does the
 * listener wiring. Every static inflate and bind factory ends in a ViewDataBinding call with
 * R.layout.ac_all_retail; the shorter overloads just supply DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcAllRetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final View topBgView;

  @NonNull
  public final View editBgView;

  /**
   * Returned by getPresenter. The subclass's setPresenter writes this field before scheduling the
   * rebind that reads it.
   */
  @Bindable
  public com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter mPresenter;

  /**
   * The subclass passes in the view arguments already cast from its bindings array.
   * _localFieldCount is handed to the base unchanged.
   */
  public AcAllRetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, ImageView clearButton, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TopBar topBar, TextView filterText, View topBgView,
      View editBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.filterText = filterText;
    this.topBgView = topBgView;
    this.editBgView = editBgView;
  }

  @Nullable
  public com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(
      @Nullable com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter presenter);

  /**
   * attachToRoot follows LayoutInflater rules. When it is true, the inflated layout is added to
   * root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static AcAllRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAllRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAllRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAllRetailBinding>inflateInternal(inflater, R.layout.ac_all_retail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcAllRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AcAllRetailBinding>inflateInternal(inflater, R.layout.ac_all_retail, null, false, component);
  }

  public static AcAllRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAllRetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy that was already inflated from ac_all_retail, instead of inflating a
    // new one, and casts the result to this type.
    return (AcAllRetailBinding)bind(component, view, R.layout.ac_all_retail);
  }
}
