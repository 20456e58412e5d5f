/*
 * Holds typed references to the ac_new_main_studio layout: its ConstraintLayout root, a frame
 * container and a TopBar. The inflate overloads lacking a component argument supply
 * DataBindingUtil's default and delegate to overloads that call inflateInternal with this layout
 * id, so every inflation path resolves the same layout. bind wraps an existing view tree instead
 * of inflating one. Unlike the other layouts here, the root itself is a public field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcNewMainStudioBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBar topBar;

  /**
   * rootLayout receives slot 0 of the mapped array, which is the inflated root view itself.
   */
  public AcNewMainStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, FrameLayout flContainer,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static AcNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with it false root only supplies
    // layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcNewMainStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewMainStudioBinding>inflateInternal(inflater, R.layout.ac_new_main_studio, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewMainStudioBinding>inflateInternal(inflater, R.layout.ac_new_main_studio, null, false, bindingComponent);
  }

  public static AcNewMainStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewMainStudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AcNewMainStudioBinding)bind(bindingComponent, view, R.layout.ac_new_main_studio);
  }
}
