/*
 * Declares the typed fields for the ac_new_course layout: filterBinding, which is the binding of
 * an included filter layout, and topBar. It also provides static bind and inflate factories tied
 * to that layout. The layout has no bindable variables, so code reaches the filter views through
 * filterBinding and not through this class.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcNewCourseBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a view; its own views and variables are reached through it.
   */
  @NonNull
  public final LayoutNewCourseFilterBinding filterBinding;

  @NonNull
  public final TopBar topBar;

  /**
   * Called by the concrete subclass after it has located the views and the included filter
   * layout's binding.
   */
  public AcNewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNewCourseFilterBinding filterBinding, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBinding = filterBinding;
    this.topBar = topBar;
  }

  public static AcNewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view that must have been inflated from ac_new_course.
    return (AcNewCourseBinding)bind(component, view, R.layout.ac_new_course);
  }

  @NonNull
  public static AcNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcNewCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_new_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view.
    return (AcNewCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_new_course, null, false, component);
  }
}
