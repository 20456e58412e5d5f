/*
 * Binds the inflated layout_new_course_filter tree, rooted at a LinearLayout, to typed fields.
 * These are two LimitEditText inputs, two RecyclerViews, several TextViews, layout containers and
 * two background views. inflate inflates the resource and hands the root to bind. bind walks the
 * ids in a fixed order, casting each result, and calls the private constructor only when all
 * sixteen lookups succeed. The first absent id ends the walk in a NullPointerException carrying
 * its resource name. The root also appears as filterContainer in addition to getRoot.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.LimitEditText;

public final class LayoutNewCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LimitEditText edtMax;

  @NonNull
  public final LimitEditText edtMin;

  @NonNull
  public final ImageView ivToggleSort;

  /**
   * Same object as rootView; it is cast from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewBg;

  @NonNull
  public final FrameLayout viewBgToggle;

  /**
   * Private, so every instance comes from bind with all seventeen views present, the root
   * included.
   */
  private LayoutNewCourseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LimitEditText edtMax, @NonNull LimitEditText edtMin,
      @NonNull ImageView ivToggleSort, @NonNull LinearLayout filterContainer,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTop, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvSort, @NonNull TextView tvConfirm, @NonNull TextView tvPrice,
      @NonNull TextView tvReset, @NonNull TextView tvSearch, @NonNull TextView tvSort,
      @NonNull TextView tvType, @NonNull View viewBg, @NonNull FrameLayout viewBgToggle) {
    this.rootView = rootView;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.ivToggleSort = ivToggleSort;
    this.filterContainer = filterContainer;
    this.llPrice = llPrice;
    this.llTop = llTop;
    this.rvFilter = rvFilter;
    this.rvSort = rvSort;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
    this.tvType = tvType;
    this.viewBg = viewBg;
    this.viewBgToggle = viewBgToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done explicitly below, so bind sees the inflated root. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_new_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCourseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_max;
      // ViewBindings.findChildViewById searches descendants only. A view under edt_max that is not
      // a LimitEditText throws ClassCastException, not the missing-view error.
      LimitEditText edtMax = (LimitEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMax == null) {
        break missingId;
      }

      id = R.id.edt_min;
      LimitEditText edtMin = (LimitEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.iv_toggle_sort;
      ImageView ivToggleSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleSort == null) {
        break missingId;
      }

      // Cast after three lookups, so a missing edt_max, edt_min or iv_toggle_sort is reported
      // before a root of the wrong class raises ClassCastException here.
      LinearLayout filterContainer = (LinearLayout) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Plain View type, so no cast and any view class under view_bg is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_toggle;
      FrameLayout viewBgToggle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBgToggle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which makes each argument satisfy
      // its @NonNull annotation.
      return new LayoutNewCourseFilterBinding((LinearLayout) rootView, edtMax, edtMin, ivToggleSort,
          filterContainer, llPrice, llTop, rvFilter, rvSort, tvConfirm, tvPrice, tvReset, tvSearch,
          tvSort, tvType, viewBg, viewBgToggle);
    }
    // Only breaks lead here, with id left at the failing lookup. For example, if rv_filter exists
    // but rv_sort does not, the message names rv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
