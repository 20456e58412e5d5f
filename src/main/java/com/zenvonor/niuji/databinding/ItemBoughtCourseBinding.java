/*
 * Abstract data-binding holder for item_bought_course: it exposes the row's covers, texts and
 * divider together with one bindable course bean, mData. setData is left to the subclass, which
 * writes the views from the bean. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads then hand the
 * layout id to ViewDataBinding, which inflates or maps the views and returns this type.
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

public abstract class ItemBoughtCourseBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView animCover;

  @NonNull
  public final SimpleDraweeView courseCover;

  @NonNull
  public final TextView expertNameText;

  @NonNull
  public final TextView hourText;

  /**
   * Last bean given to setData. It stays null until one is set, and getData returns it as is.
   */
  @Bindable
  public CourseListResp.CourseBean mData;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tagAnimText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final View dividerView;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the view arguments are stored in
   * the public final fields.
   */
  public ItemBoughtCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, SimpleDraweeView animCover, SimpleDraweeView courseCover,
      TextView expertNameText, TextView hourText, TextView tagText, TextView tagAnimText,
      TextView courseNameText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.animCover = animCover;
    this.courseCover = courseCover;
    this.expertNameText = expertNameText;
    this.hourText = hourText;
    this.tagText = tagText;
    this.tagAnimText = tagAnimText;
    this.courseNameText = courseNameText;
    this.dividerView = dividerView;
  }

  /**
   * Each implementation stores the bean and schedules the views to be rewritten from it.
   */
  public abstract void setData(@Nullable CourseListResp.CourseBean data);

  @Nullable
  public CourseListResp.CourseBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view whose root has no parent-derived
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    return ViewDataBinding.<ItemBoughtCourseBinding>inflateInternal(inflater, R.layout.item_bought_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached and without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bought_course, null, false, bindingComponent);
  }

  public static ItemBoughtCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoughtCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the layout id selecting this binding type for the view.
    return (ItemBoughtCourseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_bought_course);
  }
}
