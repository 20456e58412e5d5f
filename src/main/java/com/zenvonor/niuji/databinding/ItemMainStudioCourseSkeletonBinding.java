/*
 * Declares the data-binding holder for a skeleton placeholder of the course item: every child is
 * typed as plain View, covering the cover, course, nickname, play count, price and divider, under
 * a FrameLayout root. It still declares a course variable, which the implementation only stores.
 * Instances come from inflateInternal or bind with the item_main_studio_course_skeleton layout id
 * and the default binding component unless one is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;

public abstract class ItemMainStudioCourseSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View sdvCover;

  @NonNull
  public final View tvCourse;

  @NonNull
  public final View tvNickname;

  @NonNull
  public final View tvPlayNum;

  @NonNull
  public final View tvPrice;

  @NonNull
  public final View viewDivider;

  @Bindable
  public CourseListResp.CourseBean mCourse;

  @NonNull
  public final FrameLayout root;

  public ItemMainStudioCourseSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout root, View sdvCover, View tvCourse, View tvNickname,
      View tvPlayNum, View tvPrice, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sdvCover = sdvCover;
    this.tvCourse = tvCourse;
    this.tvNickname = tvNickname;
    this.tvPlayNum = tvPlayNum;
    this.tvPrice = tvPrice;
    this.viewDivider = viewDivider;
  }

  @Nullable
  public CourseListResp.CourseBean getCourse() {
    return mCourse;
  }

  /**
   * The implementation only assigns the field; it neither marks anything dirty nor requests a
   * rebind.
   */
  public abstract void setCourse(@Nullable CourseListResp.CourseBean course);

  @NonNull
  public static ItemMainStudioCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default binding component; explicit ones go through the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainStudioCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainStudioCourseSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMainStudioCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library builds; the generic return type supplies the
    // cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_studio_course_skeleton, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMainStudioCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_studio_course_skeleton, null, false, component);

  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMainStudioCourseSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result; the view must have been inflated from this skeleton layout.
    return (ItemMainStudioCourseSkeletonBinding)bind(component, view, R.layout.item_main_studio_course_skeleton);
  }
}
