/*
 * Declares the typed access point for the ac_search_share layout: a final field for each of eleven
 * views, plus a bindable SearchPresenter slot. The static inflate overloads build the view tree
 * from that layout, and the bind overloads wrap a tree that already exists; each passes the layout
 * id and an optional binding component to ViewDataBinding and casts the result to this type.
 * Presenter changes should go through the abstract setPresenter, which AcSearchShareBindingImpl
 * ties to its dirty flags and rebinding, while getPresenter only returns the field.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.bullstock.activity.SearchShareActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcSearchShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Group groupSelected;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final View viewShadow;

  /**
   * Writing this public field directly sets no dirty bit and requests no rebind, so the click
   * listeners keep the old presenter until setPresenter or invalidateAll runs.
   */
  @Bindable
  public SearchShareActivity.SearchPresenter mPresenter;

  /**
   * Only stores the views it is given; the subclass finds them in the inflated tree, and
   * _localFieldCount is passed to the base class as the number of observed fields.
   */
  public AcSearchShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm, EditText edtSearch, Group groupSelected, ImageView ivClear,
      RecyclerView rvCommon, RecyclerView rvShare, SmartRefreshLayout srlCommon, TopBar topbar,
      TextView tvNum, TextView tvSelectNum, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtSearch = edtSearch;
    this.groupSelected = groupSelected;
    this.ivClear = ivClear;
    this.rvCommon = rvCommon;
    this.rvShare = rvShare;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
    this.tvNum = tvNum;
    this.tvSelectNum = tvSelectNum;
    this.viewShadow = viewShadow;
  }

  /**
   * The implementation accepts null, which makes the next binding pass remove the click listeners
   * from btnConfirm and ivClear.
   */
  public abstract void setPresenter(@Nullable SearchShareActivity.SearchPresenter presenter);

  @Nullable
  public SearchShareActivity.SearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSearchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AcSearchShareBinding>inflateInternal(inflater, R.layout.ac_search_share, root, attachToRoot, component);
  }

  @NonNull
  public static AcSearchShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree comes back detached.
    return ViewDataBinding.<AcSearchShareBinding>inflateInternal(inflater, R.layout.ac_search_share, null, false, component);
  }

  public static AcSearchShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated ac_search_share tree, since the result is cast to
    // this type.
    return (AcSearchShareBinding)bind(component, view, R.layout.ac_search_share);
  }
}
