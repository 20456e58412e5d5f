/*
 * Declares the abstract data-binding type for R.layout.item_course_edit and exposes its seven
 * child views as final fields. The inflate and bind overloads either take the default binding
 * component from DataBindingUtil or accept one explicitly. They then route through
 * ViewDataBinding.inflateInternal or the base bind, so the data-binding runtime builds the
 * concrete binding for this layout ID.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class ItemCourseEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final SimpleDraweeView sdvCourse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final View viewDivider;

  /**
   * Forwards the component, root and count of observed local fields to ViewDataBinding, then keeps
   * the seven child views as given; the subclass decides which mapped view goes to which field.
   */
  public ItemCourseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, SimpleDraweeView sdvCourse, TextView tvName, TextView tvSetTop,
      TextView tvTitle, TextView tvViewNum, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.sdvCourse = sdvCourse;
    this.tvName = tvName;
    this.tvSetTop = tvSetTop;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemCourseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and passes no parent, so the returned root is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseEditBinding>inflateInternal(inflater, R.layout.item_course_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseEditBinding>inflateInternal(inflater, R.layout.item_course_edit, null, false, component);
  }

  public static ItemCourseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base lookup which binding to build for view; the cast relies on that
    // lookup producing one for item_course_edit.
    return (ItemCourseEditBinding)bind(component, view, R.layout.item_course_edit);
  }
}
