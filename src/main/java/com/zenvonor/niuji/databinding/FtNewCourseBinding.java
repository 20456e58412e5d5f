/*
 * Holds typed references to the ten views of the ft_new_course screen (search box, content frame,
 * toggle icon, three lists, refresh container and three filter labels) plus the click handler the
 * layout reads. setPresenter is abstract; the implementation stores the handler and rebinds the
 * listeners, and getPresenter returns the handler or null. Static helpers inflate
 * R.layout.ft_new_course or wrap an existing root, filling in DataBindingUtil's default component
 * when none is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;

/**
 * Typed view holder for ft_new_course. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtNewCourseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivToggle;

  /**
   * Three RecyclerViews share one type, so a swapped slot in the subclass constructor would not
   * fail the cast; rvCategory, rvCourse and rvSubCategory come from slots 9, 12 and 10.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final SmartRefreshLayout srlCourse;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected NewCourseFt.ClickHandler mPresenter;

  /**
   * Parameters are in alphabetical field order, which the subclass must match when it casts its
   * slots.
   */
  protected FtNewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout flContent,
      ImageView ivToggle,
      RecyclerView rvCategory,
      RecyclerView rvCourse,
      RecyclerView rvSubCategory,
      SmartRefreshLayout srlCourse,
      TextView tvPrice,
      TextView tvSort,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.ivToggle = ivToggle;
    this.rvCategory = rvCategory;
    this.rvCourse = rvCourse;
    this.rvSubCategory = rvSubCategory;
    this.srlCourse = srlCourse;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.tvType = tvType;
  }

  /**
   * Null clears every click listener the subclass installed from the previous handler.
   */
  public abstract void setPresenter(@Nullable NewCourseFt.ClickHandler presenter);

  @Nullable
  public NewCourseFt.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtNewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtNewCourseBinding>inflateInternal(inflater, R.layout.ft_new_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtNewCourseBinding>inflateInternal(inflater, R.layout.ft_new_course, null, false, component);
  }

  @Deprecated
  public static FtNewCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_new_course layout.
    return (FtNewCourseBinding)bind(component, view, R.layout.ft_new_course);
  }
}
