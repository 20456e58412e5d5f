/*
 * Declares the typed holder for ac_merchant_center, with a recycler list inside a
 * SmartRefreshLayout, a TopBar and a plain top view. The layout has no variables, so this class
 * only stores the four views and offers factories. The inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates the concrete subclass and calls the protected constructor with
 * the found views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_merchant_center. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcMerchantCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View viewTop;

  /**
   * Views arrive already found in the inflated tree; the subclass must pass them in this parameter
   * order, which is also the field order.
   */
  protected AcMerchantCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TopBar topBar,
      View viewTop) {
    // _localFieldCount counts observable fields to track; it is set before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.viewTop = viewTop;
  }

  @NonNull
  public static AcMerchantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMerchantCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcMerchantCenterBinding bind(@NonNull View view) {
    // Builds the binding over an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMerchantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_merchant_center and casts the result; attachToRoot true
    // adds it to root at once.
    return ViewDataBinding.<AcMerchantCenterBinding>inflateInternal(inflater, R.layout.ac_merchant_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcMerchantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves layout params unresolved until the view is
    // placed.
    return ViewDataBinding.<AcMerchantCenterBinding>inflateInternal(inflater, R.layout.ac_merchant_center, null, false, component);
  }

  @Deprecated
  public static AcMerchantCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_merchant_center layout.
    return (AcMerchantCenterBinding)bind(component, view, R.layout.ac_merchant_center);
  }
}
