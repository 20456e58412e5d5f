/*
 * Gives typed access to the three views of the ac_common layout: the root LinearLayout, a
 * RecyclerView and a TopBar. It declares no bindable variables. The inflate overloads fill in the
 * default component and route to ViewDataBinding.inflateInternal, while bind wraps a view that is
 * already inflated. A concrete subclass supplies the views through the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TopBar topBar;

  /**
   * Views are passed by position, so the order must match the subclass's call.
   */
  public AcCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, RecyclerView rvCommon, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.rvCommon = rvCommon;
    this.topBar = topBar;
  }

  @NonNull
  public static AcCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCommonBinding>inflateInternal(inflater, R.layout.ac_common, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<AcCommonBinding>inflateInternal(inflater, R.layout.ac_common, root, attachToRoot, component);
  }

  public static AcCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of this layout and casts it to this type.
    return (AcCommonBinding)bind(component, view, R.layout.ac_common);
  }
}
