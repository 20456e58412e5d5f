/*
 * Gives typed access to the views of the ac_similar_funds layout and carries a FilterPresenter
 * whose store and rebind are left to a concrete subclass through setPresenter. Instances come from
 * inflate, which creates the view tree from R.layout.ac_similar_funds, or from bind, which wraps
 * an existing root. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated ones that take it explicitly.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.SimilarFundsActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcSimilarFundsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView rvSimilarFunds;

  @NonNull
  public final RecyclerView rvRelatedFunds;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Marked as a bindable property of this binding. getPresenter returns whatever was last stored
   * here, possibly null.
   */
  @Bindable
  public SimilarFundsActivity.FilterPresenter mPresenter;

  /**
   * The view arguments are stored once, in parameter order. _localFieldCount is passed straight to
   * ViewDataBinding as the number of observable fields the binding watches.
   */
  public AcSimilarFundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPrimary, MaterialButton btnSecondary, LinearLayout layoutContainer,
      RecyclerView rvSimilarFunds, RecyclerView rvRelatedFunds, SmartRefreshLayout refreshLayout,
      TopBar topBar, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.layoutContainer = layoutContainer;
    this.rvSimilarFunds = rvSimilarFunds;
    this.rvRelatedFunds = rvRelatedFunds;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so each subclass decides what accompanies storing the presenter. Null is accepted
   * per the annotation.
   */
  public abstract void setPresenter(@Nullable SimilarFundsActivity.FilterPresenter presenter);

  @Nullable
  public SimilarFundsActivity.FilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSimilarFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new tree to root only when attachToRoot is true. Otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSimilarFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the top-level view has no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSimilarFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_similar_funds and returns the binding tied to the new
    // views, typed as this class.
    return ViewDataBinding.<AcSimilarFundsBinding>inflateInternal(inflater, R.layout.ac_similar_funds, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcSimilarFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcSimilarFundsBinding>inflateInternal(inflater, R.layout.ac_similar_funds, null, false, component);
  }

  public static AcSimilarFundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSimilarFundsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an ac_similar_funds tree. The cast narrows the
    // binding looked up for that layout id.
    return (AcSimilarFundsBinding)bind(component, view, R.layout.ac_similar_funds);
  }
}
