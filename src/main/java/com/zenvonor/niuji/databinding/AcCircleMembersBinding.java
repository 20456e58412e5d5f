/*
 * Holds typed references to the search box, member list, refresh container and top bar of the
 * ac_circle_members layout, and offers static factories to get them. The bind overloads wrap a
 * view that already exists, while the inflate overloads create the layout first. Each overload
 * without a component argument forwards to one that takes one, passing DataBindingUtil's default
 * component. The final fields are filled once through the constructor by the concrete subclass and
 * are never reassigned.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcCircleMembersBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topBar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored as given, so
   * the subclass must pass them in the order declared here.
   */
  public AcCircleMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, RecyclerView rvCommon, SmartRefreshLayout srlCommon, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topBar = topBar;
  }

  /**
   * Wraps a view already inflated from ac_circle_members, using the default binding component.
   */
  public static AcCircleMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCircleMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_circle_members, the layout id passed here.
    return (AcCircleMembersBinding)bind(component, view, R.layout.ac_circle_members);
  }

  @NonNull
  public static AcCircleMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight through to the inflater, so the caller decides whether
   * the new view is added to root.
   */
  @NonNull
  public static AcCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcCircleMembersBinding)inflateInternal(inflater, R.layout.ac_circle_members, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is a detached view tree.
    return (AcCircleMembersBinding)inflateInternal(inflater, R.layout.ac_circle_members, null, false, component);
  }
}
