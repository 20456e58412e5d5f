/*
 * Declares the typed handle for the ac_search layout: one final field for each view the layout
 * exposes, plus a bindable presenter that the concrete subclass turns into click listeners.
 * Callers get an instance from the static inflate or bind methods. Every overload resolves to the
 * ac_search layout resource and uses either the library's default binding component or one it is
 * given. Callers then pass a SearchActivity.SearchPresenter to setPresenter. The view fields are
 * set once in the constructor and never reassigned, so they stay tied to the tree that was
 * inflated or bound.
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

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AcSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Group gpHistory;

  @NonNull
  public final Group gpType;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchTitle;

  @NonNull
  public final SmartRefreshLayout srlSearch;

  @NonNull
  public final TagFlowLayout tflHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitleHistory;

  @NonNull
  public final TextView tvTitleSearch;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEditBg;

  /**
   * Holds the presenter last passed to setPresenter and stays null until then. The concrete
   * subclass reads it in executeBindings to decide which click listeners to attach.
   */
  @Bindable
  public SearchActivity.SearchPresenter mPresenter;

  /**
   * Receives the views already located, in a fixed parameter order. The subclass decides which
   * mapped slot feeds each parameter, so its super call must follow this order exactly.
   */
  public AcSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, Group gpHistory, Group gpType, ImageView ivClear,
      ImageView ivDeleteHistory, ImageView ivScan, ImageView ivSearch, RecyclerView rvSearch,
      RecyclerView rvSearchTitle, SmartRefreshLayout srlSearch, TagFlowLayout tflHistory,
      TextView tvCancel, TextView tvTag, TextView tvTitleHistory, TextView tvTitleSearch,
      View viewDivider, View viewEditBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.gpHistory = gpHistory;
    this.gpType = gpType;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.rvSearchTitle = rvSearchTitle;
    this.srlSearch = srlSearch;
    this.tflHistory = tflHistory;
    this.tvCancel = tvCancel;
    this.tvTag = tvTag;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleSearch = tvTitleSearch;
    this.viewDivider = viewDivider;
    this.viewEditBg = viewEditBg;
  }

  /**
   * The concrete subclass implements this: it stores the value, marks it dirty and schedules a
   * rebind. getPresenter only returns the stored field.
   */
  public abstract void setPresenter(@Nullable SearchActivity.SearchPresenter presenter);

  @Nullable
  public SearchActivity.SearchPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates a tree with no parent by going through the component overload with the library's
   * default component.
   */
  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcSearchBinding>inflateInternal(inflater, R.layout.ac_search, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AcSearchBinding>inflateInternal(inflater, R.layout.ac_search, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static AcSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcSearchBinding)bind(component, view, R.layout.ac_search);
  }
}
