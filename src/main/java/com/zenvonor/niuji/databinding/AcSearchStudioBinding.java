/*
 * Declares the typed access point for the ac_search_studio layout: final fields for fifteen views
 * and a bindable SearchStudioPresenter. The static inflate overloads build the view tree from that
 * layout, and the bind overloads wrap one that already exists; each passes the layout id and an
 * optional binding component to ViewDataBinding and casts the result. Presenter changes should go
 * through the abstract setPresenter, which AcSearchStudioBindingImpl connects to its dirty flags
 * and rebinding, while getPresenter only reads the field.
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
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AcSearchStudioBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TagFlowLayout tflHistory;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitleHistory;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEditBg;

  /**
   * A direct write skips the dirty bit and the rebind request, so the four click listeners keep
   * the old presenter until setPresenter or invalidateAll runs.
   */
  @Bindable
  public SearchStudioActivity.SearchStudioPresenter mPresenter;

  /**
   * Only assigns the fields; the subclass supplies the views from its bindings array and passes 0
   * as _localFieldCount.
   */
  public AcSearchStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSearch, EditText edtSearch, Group groupHistory, Group groupRecommend,
      ImageView ivClear, ImageView ivDeleteHistory, ImageView ivSearch, ImageView ivBack,
      RecyclerView rvRecommend, RecyclerView rvSearch, TagFlowLayout tflHistory,
      TextView tvRecommend, TextView tvTitleHistory, View viewDivider, View viewEditBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.groupHistory = groupHistory;
    this.groupRecommend = groupRecommend;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearch = ivSearch;
    this.ivBack = ivBack;
    this.rvRecommend = rvRecommend;
    this.rvSearch = rvSearch;
    this.tflHistory = tflHistory;
    this.tvRecommend = tvRecommend;
    this.tvTitleHistory = tvTitleHistory;
    this.viewDivider = viewDivider;
    this.viewEditBg = viewEditBg;
  }

  /**
   * The implementation accepts null, which makes the next pass remove the listeners from
   * btnSearch, ivClear, ivDeleteHistory and ivBack.
   */
  public abstract void setPresenter(@Nullable SearchStudioActivity.SearchStudioPresenter presenter);

  @Nullable
  public SearchStudioActivity.SearchStudioPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AcSearchStudioBinding>inflateInternal(inflater, R.layout.ac_search_studio, root, attachToRoot, component);
  }

  @NonNull
  public static AcSearchStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<AcSearchStudioBinding>inflateInternal(inflater, R.layout.ac_search_studio, null, false, component);
  }

  public static AcSearchStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated ac_search_studio tree, since the result is cast
    // to this type.
    return (AcSearchStudioBinding)bind(component, view, R.layout.ac_search_studio);
  }
}
