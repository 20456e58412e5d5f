/*
 * Holds direct references to the container, check icon, income, title and type texts and the
 * divider of one inflated item_drying_tray layout. The inflate overloads build the root view and
 * hand it to bind, which collects the children and either returns a complete binding or throws
 * with the resource name of the first missing one. flContainer is not looked up: it is the root
 * FrameLayout itself.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemDryingTrayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, so changes to its padding, background or children affect the whole
   * item.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewDivider;

  private ItemDryingTrayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivCheck, @NonNull TextView tvIncome, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCheck = ivCheck;
    this.tvIncome = tvIncome;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDryingTrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDryingTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drying_tray, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDryingTrayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken by cast instead of by lookup, so it can never be missing; the cast throws
      // ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemDryingTrayBinding((FrameLayout) rootView, flContainer, ivCheck, tvIncome,
          tvTitle, tvType, viewDivider);
    }
    // Reached only through a break, so id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
