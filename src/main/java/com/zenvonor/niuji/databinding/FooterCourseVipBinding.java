/*
 * Gives typed access to the buy button of the footer_course_vip layout and offers static factories
 * that inflate the layout or attach a binding to an existing view. Every factory ends in the
 * library's inflateInternal or bind with R.layout.footer_course_vip, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for footer_course_vip. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FooterCourseVipBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Subclasses pass their local field count and the already-found button. The field is final, so
   * it stays fixed for the life of the binding.
   */
  protected FooterCourseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
  }

  @NonNull
  public static FooterCourseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterCourseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FooterCourseVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterCourseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FooterCourseVipBinding>inflateInternal(inflater, R.layout.footer_course_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FooterCourseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters declared on the layout's root element are not
    // applied until the view is added to a container.
    return ViewDataBinding.<FooterCourseVipBinding>inflateInternal(inflater, R.layout.footer_course_vip, null, false, component);
  }

  @Deprecated
  public static FooterCourseVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated footer_course_vip layout.
    return (FooterCourseVipBinding)bind(component, view, R.layout.footer_course_vip);
  }
}
