/*
 * Declares the typed handle for the ac_offline_signed_user layout, holding its CheckBox, EditText,
 * RecyclerView and SmartRefreshLayout as final fields. Callers get an instance from inflate, which
 * builds the layout, or from bind, which wraps a view already inflated from it. Both paths pass
 * R.layout.ac_offline_signed_user to ViewDataBinding, which returns the concrete binding for that
 * layout. The overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the ones that take it.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for ac_offline_signed_user. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcOfflineSignedUserBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the concrete binding, the view whose id is cb_search.
   */
  @NonNull
  public final CheckBox cbSearch;

  /**
   * Filled from slot 2, the view whose id is edt_search.
   */
  @NonNull
  public final EditText edtSearch;

  /**
   * Filled from slot 4, the view whose id is rv_signed, even though it comes before srlSigned in
   * the parameter list.
   */
  @NonNull
  public final RecyclerView rvSigned;

  /**
   * Filled from slot 3, the view whose id is srl_signed.
   */
  @NonNull
  public final SmartRefreshLayout srlSigned;

  /**
   * Each field is assigned exactly once here, after the base class has taken the root and the
   * count of observed local fields.
   */
  protected AcOfflineSignedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSearch,
      EditText edtSearch,
      RecyclerView rvSigned,
      SmartRefreshLayout srlSigned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSearch = cbSearch;
    this.edtSearch = edtSearch;
    this.rvSigned = rvSigned;
    this.srlSigned = srlSigned;
  }

  @NonNull
  public static AcOfflineSignedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOfflineSignedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's root element are not resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcOfflineSignedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOfflineSignedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates for this abstract type.
    return ViewDataBinding.<AcOfflineSignedUserBinding>inflateInternal(inflater, R.layout.ac_offline_signed_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcOfflineSignedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcOfflineSignedUserBinding>inflateInternal(inflater, R.layout.ac_offline_signed_user, null, false, component);
  }

  @Deprecated
  public static AcOfflineSignedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_offline_signed_user layout.
    return (AcOfflineSignedUserBinding)bind(component, view, R.layout.ac_offline_signed_user);
  }
}
