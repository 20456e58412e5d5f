/*
 * Declares the data-binding contract for the item_main_child_course_rv layout: typed references to
 * an ImageView, a SimpleDraweeView and three text views, plus a bindable
 * CourseListResp.CourseBean. Instances come from ViewDataBinding.bind or inflateInternal keyed by
 * the layout ID and cast to this type. The concrete subclass must implement setCourse. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;

public abstract class ItemMainChildCourseRvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Read back by getCourse; null until a course is assigned.
   */
  @Bindable
  public CourseListResp.CourseBean mCourse;

  /**
   * Subclasses pass in views already located; this constructor does no lookups or null checks.
   */
  public ItemMainChildCourseRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, SimpleDraweeView photo, TextView nameText, TextView summary,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.photo = photo;
    this.nameText = nameText;
    this.summary = summary;
    this.title = title;
  }

  public static ItemMainChildCourseRvBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainChildCourseRvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_main_child_course_rv, since the binding is
    // resolved from that layout ID.
    return (ItemMainChildCourseRvBinding)ViewDataBinding.bind(component, view, R.layout.item_main_child_course_rv);
  }

  @NonNull
  public static ItemMainChildCourseRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainChildCourseRvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainChildCourseRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is passed through to the library rather than done
    // with addView.
    return (ItemMainChildCourseRvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_child_course_rv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainChildCourseRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false.
    return (ItemMainChildCourseRvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_child_course_rv, null, false, component);
  }

  /**
   * Abstract, so storing the course and any view updates rest with the concrete subclass.
   */
  public abstract void setCourse(@Nullable CourseListResp.CourseBean course);

  @Nullable
  public CourseListResp.CourseBean getCourse() {
    // Returns the field directly, with no copy.
    return mCourse;
  }
}
