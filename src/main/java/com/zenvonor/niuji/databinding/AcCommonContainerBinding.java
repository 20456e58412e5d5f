/*
 * Gives typed access to the views of the ac_common_container layout: a root ConstraintLayout, a
 * FrameLayout container and a TopBar. It has no bindable variables. Each inflate overload supplies
 * the default component when none is given and ends in ViewDataBinding.inflateInternal. bind
 * resolves the binding for an already inflated view. A concrete subclass provides the views
 * through the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCommonContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBar topBar;

  /**
   * Views are passed by position, so the order must match the subclass's call.
   */
  public AcCommonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flContainer, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static AcCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave adding the root to a container up to the caller.
    return ViewDataBinding.<AcCommonContainerBinding>inflateInternal(inflater, R.layout.ac_common_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<AcCommonContainerBinding>inflateInternal(inflater, R.layout.ac_common_container, root, attachToRoot, component);
  }

  public static AcCommonContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCommonContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts the result.
    return (AcCommonContainerBinding)bind(component, view, R.layout.ac_common_container);
  }
}
