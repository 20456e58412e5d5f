/*
 * Declares the data-binding surface of the item_course layout: five child view references plus a
 * bindable course value. The concrete subclass in ItemCourseBindingImpl supplies setCourse and the
 * logic that copies course fields into the views. The static inflate and bind overloads either use
 * the default binding component or take one explicitly. Every overload ends in ViewDataBinding's
 * inflateInternal or bind, keyed by R.layout.item_course.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;

/**
 * Data binding for the `item_course` layout.
 */
public abstract class ItemCourseBinding extends ViewDataBinding {

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView viewCount;

  /**
   * Holds the last value passed to setCourse and is returned by getCourse. Assigning the field
   * directly sets no dirty bit and requests no rebind, so the views would not refresh.
   */
  @Bindable
  public CourseListResp.CourseBean mCourse;

  public ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView cover, ImageView badge, TextView title, TextView teacher, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.badge = badge;
    this.title = title;
    this.teacher = teacher;
    this.viewCount = viewCount;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setCourse(@Nullable CourseListResp.CourseBean course);

  @Nullable
  public CourseListResp.CourseBean getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_course on the given view and narrows the result to
    // this type.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}
