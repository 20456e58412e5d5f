/*
 * Declares the typed holder for the ac_course_order layout: fifteen final view references plus a
 * bindable presenter. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds a concrete subclass. That subclass's constructor passes each found view up to the
 * protected constructor here. The presenter field is protected and is set through the abstract
 * setPresenter, so the subclass decides how a change reaches the views; getPresenter reads the
 * stored value back.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_course_order. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcCourseOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPayMethod;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTrackNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWechatPay;

  @Bindable
  protected CourseOrderActivity.CourseOrderPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found in the inflated tree, so this constructor only stores them and does no lookup.
   */
  protected AcCourseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm,
      LinearLayout layoutContent,
      LinearLayout layoutCoupon,
      LinearLayout llDetail,
      LinearLayout layoutDiscount,
      LinearLayout layoutPayMethod,
      TopBar topBar,
      TextView tvAlipay,
      TextView tvCoupon,
      TextView tvDiscount,
      TextView tvTrackNumber,
      TextView tvAmount,
      TextView tvPayAmount,
      TextView tvProductName,
      TextView tvWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.layoutCoupon = layoutCoupon;
    this.llDetail = llDetail;
    this.layoutDiscount = layoutDiscount;
    this.layoutPayMethod = layoutPayMethod;
    this.topBar = topBar;
    this.tvAlipay = tvAlipay;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvTrackNumber = tvTrackNumber;
    this.tvAmount = tvAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvProductName = tvProductName;
    this.tvWechatPay = tvWechatPay;
  }

  /**
   * Abstract because storing the value, marking it dirty and asking for a rebind are left to the
   * concrete subclass; null is an accepted argument.
   */
  public abstract void setPresenter(@Nullable CourseOrderActivity.CourseOrderPresenter presenter);

  @Nullable
  public CourseOrderActivity.CourseOrderPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcCourseOrderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_course_order through DataBindingUtil and casts the
    // result; with attachToRoot true the new view is added to root at once.
    return ViewDataBinding.<AcCourseOrderBinding>inflateInternal(inflater, R.layout.ac_course_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<AcCourseOrderBinding>inflateInternal(inflater, R.layout.ac_course_order, null, false, component);
  }

  @Deprecated
  public static AcCourseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_course_order layout.
    return (AcCourseOrderBinding)bind(component, view, R.layout.ac_course_order);
  }
}
