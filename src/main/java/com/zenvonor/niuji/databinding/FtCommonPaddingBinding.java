/*
 * Gives typed access to the RecyclerView of the ft_common_padding layout and offers static
 * factories that inflate the layout or attach a binding to an existing view. Each factory ends in
 * the library's inflateInternal or bind with R.layout.ft_common_padding, and the overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_common_padding. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtCommonPaddingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass their local field count and the already-found list view. The field is final
   * and set only here.
   */
  protected FtCommonPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FtCommonPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtCommonPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtCommonPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCommonPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FtCommonPaddingBinding>inflateInternal(inflater, R.layout.ft_common_padding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtCommonPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters on the layout's root element are not applied
    // until the view is added to a container.
    return ViewDataBinding.<FtCommonPaddingBinding>inflateInternal(inflater, R.layout.ft_common_padding, null, false, component);
  }

  @Deprecated
  public static FtCommonPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_common_padding layout.
    return (FtCommonPaddingBinding)bind(component, view, R.layout.ft_common_padding);
  }
}
