/*
 * Binds the item_viewer_analyse_child layout: a ConstraintLayout root with two TextViews and three
 * plain views. inflate creates the tree from the layout resource and passes its root to bind. bind
 * looks up each child by ID and builds the binding only when all five are present. Otherwise it
 * throws, naming the first one it could not find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemViewerAnalyseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDot;

  private ItemViewerAnalyseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull View viewDivider0,
      @NonNull View viewDivider1, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerAnalyseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerAnalyseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params. The optional addView comes afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_viewer_analyse_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerAnalyseChildBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_desc, tv_time, view_divider0, view_divider1, view_dot. The
    // first null breaks out while id still holds that view's ID, so only one missing view is
    // reported per failure.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider0;
      View viewDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider0 == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type fails
      // here with a ClassCastException, after all five children were found.
      return new ItemViewerAnalyseChildBinding((ConstraintLayout) rootView, tvDesc, tvTime,
          viewDivider0, viewDivider1, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
