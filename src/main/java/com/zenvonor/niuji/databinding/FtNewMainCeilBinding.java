/*
 * Binds the ft_new_main_ceil layout, which exposes no views and no variables. This type only
 * offers static helpers that inflate the layout or attach to a root that was already inflated. The
 * non-deprecated helpers supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which pass R.layout.ft_new_main_ceil to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_new_main_ceil. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtNewMainCeilBinding extends ViewDataBinding {
  /**
   * Declares no fields; only the root and the local field count reach ViewDataBinding.
   */
  protected FtNewMainCeilBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FtNewMainCeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewMainCeilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtNewMainCeilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewMainCeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and casts the binding made for that layout to this
    // type.
    return ViewDataBinding.<FtNewMainCeilBinding>inflateInternal(inflater, R.layout.ft_new_main_ceil, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtNewMainCeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<FtNewMainCeilBinding>inflateInternal(inflater, R.layout.ft_new_main_ceil, null, false, component);
  }

  @Deprecated
  public static FtNewMainCeilBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_new_main_ceil layout.
    return (FtNewMainCeilBinding)bind(component, view, R.layout.ft_new_main_ceil);
  }
}
