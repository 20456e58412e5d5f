/*
 * Wraps the item_net_value_history layout, a FrameLayout root with four TextViews: tv_index,
 * tv_net_value, tv_time and tv_total. bind resolves them in that order and builds the binding only
 * if all four exist, and both inflate overloads delegate to it.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNetValueHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the four text views below are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after all four views were found.
   */
  private ItemNetValueHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvNetValue, @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvNetValue = tvNetValue;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetValueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetValueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_net_value_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetValueHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break from here skips the constructor call and lands on the exception with id set to the
    // failing lookup.
    missingId: {
      // Order matters for the message: if tv_index and tv_total are both absent, tv_index is
      // named.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      TextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new ItemNetValueHistoryBinding((FrameLayout) rootView, tvIndex, tvNetValue, tvTime,
          tvTotal);
    }
    // The message carries the resource name rather than the integer id, e.g.
    // "<package>:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
