/*
 * Binds the retail-detail item layout to typed fields: a Fresco SimpleDraweeView for the course
 * image and seven text labels for name, income, pay state, rake-back, refund, refund description
 * and time. inflate builds the tree and calls bind. bind finds each child by id in order and, at
 * the first missing one, throws an exception naming it. Otherwise it casts the root to
 * LinearLayout and calls the private constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemRetailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The ids sdv_course, tv_income and tv_rake_back are shared with the retail-detail skeleton
   * binding, which looks up the same R.id constants.
   */
  @NonNull
  public final SimpleDraweeView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView payState;

  @NonNull
  public final TextView rakeBack;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView refundDesc;

  @NonNull
  public final TextView time;

  private ItemRetailDetailBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView courseImage, @NonNull TextView courseName,
      @NonNull TextView income, @NonNull TextView payState, @NonNull TextView rakeBack,
      @NonNull TextView refund, @NonNull TextView refundDesc, @NonNull TextView time) {
    this.root = root;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.income = income;
    this.payState = payState;
    this.rakeBack = rakeBack;
    this.refund = refund;
    this.refundDesc = refundDesc;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the returned root is the
    // item view itself.
    View root = inflater.inflate(R.layout.item_retail_detail, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.sdv_course;
      // The lookup is generic and this assignment casts its result, so a view of another class
      // under sdv_course throws ClassCastException, not the missing-view exception.
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView payState = ViewBindings.findChildViewById(rootView, id);
      if (payState == null) {
        break missingId;
      }

      id = R.id.tv_rake_back;
      TextView rakeBack = ViewBindings.findChildViewById(rootView, id);
      if (rakeBack == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.tv_refund_desc;
      TextView refundDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemRetailDetailBinding((LinearLayout) rootView, courseImage, courseName, income,
          payState, rakeBack, refund, refundDesc, time);
    }
    // id names the first absent view. For example, if tv_refund is found but tv_refund_desc is
    // not, the message carries tv_refund_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
