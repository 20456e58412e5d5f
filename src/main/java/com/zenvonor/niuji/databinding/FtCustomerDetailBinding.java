/*
 * Declares the typed view fields and presenter slot for the ft_customer_detail layout, and static
 * factories that inflate or bind it. The plain inflate and bind overloads add DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.ft_customer_detail to ViewDataBinding. FtCustomerDetailBindingImpl fills these fields
 * from its slot array and implements setPresenter. The edit button it wires is kept privately
 * there, not among these fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt;

/**
 * Typed view holder for ft_customer_detail. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView primaryFieldList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView secondaryFieldHeader;

  @NonNull
  public final RecyclerView secondaryFieldList;

  /**
   * Assigned by the implementation's setPresenter; it stays null until a presenter is set.
   */
  @Bindable
  protected CustomerDetailFt.CustomerDetailPresenter mPresenter;

  /**
   * Parameters are alphabetical by field name, so the implementation reorders its slots to match.
   */
  protected FtCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      RecyclerView primaryFieldList,
      SmartRefreshLayout refreshLayout,
      TextView secondaryFieldHeader,
      RecyclerView secondaryFieldList) {
    // The local field count is forwarded as given; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.primaryFieldList = primaryFieldList;
    this.refreshLayout = refreshLayout;
    this.secondaryFieldHeader = secondaryFieldHeader;
    this.secondaryFieldList = secondaryFieldList;
  }

  /**
   * The implementation stores the presenter and rebinds the edit button's click listener. Null
   * removes that listener.
   */
  public abstract void setPresenter(@Nullable CustomerDetailFt.CustomerDetailPresenter presenter);

  @Nullable
  public CustomerDetailFt.CustomerDetailPresenter getPresenter() {
    // Returns the last presenter set, possibly null.
    return mPresenter;
  }

  @NonNull
  public static FtCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated layout is added to root. If it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtCustomerDetailBinding bind(@NonNull View view) {
    // The default component is null unless one has been set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type.
    return ViewDataBinding.<FtCustomerDetailBinding>inflateInternal(inflater, R.layout.ft_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<FtCustomerDetailBinding>inflateInternal(inflater, R.layout.ft_customer_detail, null, false, component);
  }

  @Deprecated
  public static FtCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_customer_detail layout.
    return (FtCustomerDetailBinding)bind(component, view, R.layout.ft_customer_detail);
  }
}
