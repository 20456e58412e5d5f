/*
 * Declares the data-binding holder for the item_main_studio_course layout: typed references to the
 * cover and animation images, the course, nickname, play count, price and tag texts and a divider,
 * plus one bindable course variable. The abstract setCourse is supplied by the implementation
 * class, which turns the course into text on the views. Instances are created through the
 * library's inflateInternal or bind with the default binding component, passing this layout's
 * resource id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;

public abstract class ItemMainStudioCourseBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagAnim;

  @NonNull
  public final View viewDivider;

  @Bindable
  public CourseListResp.CourseBean mCourse;

  @NonNull
  public final FrameLayout root;

  public ItemMainStudioCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, SimpleDraweeView sdvAnim, SimpleDraweeView sdvCover, TextView tvCourse,
      TextView tvNickname, TextView tvPlayNum, TextView tvPrice, TextView tvTag, TextView tvTagAnim,
      View viewDivider) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sdvAnim = sdvAnim;
    this.sdvCover = sdvCover;
    this.tvCourse = tvCourse;
    this.tvNickname = tvNickname;
    this.tvPlayNum = tvPlayNum;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTagAnim = tvTagAnim;
    this.viewDivider = viewDivider;
  }

  @Nullable
  public CourseListResp.CourseBean getCourse() {
    return mCourse;
  }

  /**
   * The implementation stores the bean, marks the course as changed and requests a rebind.
   */
  public abstract void setCourse(@Nullable CourseListResp.CourseBean course);

  @NonNull
  public static ItemMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads below accept one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the overload below casts the library's result to this
   * type.
   */
  public static ItemMainStudioCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_studio_course, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_studio_course, null, false, component);

  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMainStudioCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ItemMainStudioCourseBinding)bind(component, view, R.layout.item_main_studio_course);
  }
}
