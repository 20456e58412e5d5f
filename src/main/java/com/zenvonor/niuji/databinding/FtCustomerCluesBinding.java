/*
 * Declares the typed view fields and presenter slot for the ft_customer_clues layout, plus static
 * factories that inflate or bind that layout. The non-deprecated inflate and bind overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones. Those call into
 * ViewDataBinding with R.layout.ft_customer_clues. FtCustomerCluesBindingImpl supplies the
 * constructor arguments and the setPresenter body that wires the filter, sort and unread controls.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt;

/**
 * Typed view holder for ft_customer_clues. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtCustomerCluesBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final CheckBox unreadCheck;

  /**
   * Assigned through setPresenter in the implementation; it is null until then.
   */
  @Bindable
  protected CustomerCluesFt.CluesPresenter mPresenter;

  /**
   * Parameters are in alphabetical order by field name, and the implementation maps its layout
   * slots onto this order.
   */
  protected FtCustomerCluesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterText,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView sortText,
      CheckBox unreadCheck) {
    // The local field count is passed through unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sortText = sortText;
    this.unreadCheck = unreadCheck;
  }

  /**
   * The implementation stores the presenter and schedules a rebind that reattaches all three
   * listeners. Passing null detaches them.
   */
  public abstract void setPresenter(@Nullable CustomerCluesFt.CluesPresenter presenter);

  @Nullable
  public CustomerCluesFt.CluesPresenter getPresenter() {
    // Returns the last presenter set, or null if none has been set.
    return mPresenter;
  }

  @NonNull
  public static FtCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtCustomerCluesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtCustomerCluesBinding bind(@NonNull View view) {
    // getDefaultComponent returns null if no default component has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type.
    return ViewDataBinding.<FtCustomerCluesBinding>inflateInternal(inflater, R.layout.ft_customer_clues, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtCustomerCluesBinding>inflateInternal(inflater, R.layout.ft_customer_clues, null, false, component);
  }

  @Deprecated
  public static FtCustomerCluesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_customer_clues layout.
    return (FtCustomerCluesBinding)bind(component, view, R.layout.ft_customer_clues);
  }
}
