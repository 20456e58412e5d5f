/*
 * Declares the ac_main binding, which holds a content FrameLayout, a BottomBar and two child
 * bindings for nested layouts, with no bindable variables. Its static factories inflate
 * R.layout.ac_main or bind an inflated view. Overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it.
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
import com.zenvonor.niuji.widget.BottomBar;

public abstract class AcMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * A nested binding object rather than a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutNewCourseFilterBinding courseFilterBinding;

  @NonNull
  public final LayoutMainPostPanelBinding postPanelBinding;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Stores the views and child bindings exactly as passed in.
   */
  public AcMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, LayoutNewCourseFilterBinding courseFilterBinding,
      LayoutMainPostPanelBinding postPanelBinding, BottomBar bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.courseFilterBinding = courseFilterBinding;
    this.postPanelBinding = postPanelBinding;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal with this layout's id, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, null, false, component);
  }

  public static AcMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the inherited bind returns for ac_main.
    return (AcMainBinding)bind(component, view, R.layout.ac_main);
  }
}
