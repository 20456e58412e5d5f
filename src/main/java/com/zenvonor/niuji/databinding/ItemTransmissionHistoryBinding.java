/*
 * Binds the item_transmission_history layout: a LinearLayout root holding three TextViews for
 * delete, time and title. Both inflate overloads delegate to bind, which finds the three children
 * by ID and returns the binding, or throws NullPointerException naming the first ID it failed to
 * find.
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

import com.zenvonor.niuji.R;

public final class ItemTransmissionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ItemTransmissionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransmissionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransmissionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root with the parent's layout
    // params applied; attaching is done by the addView below only on request, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transmission_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransmissionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_delete, tv_time, tv_title, each setting id first, so a break leaves id on the
    // failed ID. For example, a missing tv_time stops the search with id equal to R.id.tv_time,
    // and tv_title is never looked up.
    missingId: {
      id = R.id.tv_delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemTransmissionHistoryBinding((LinearLayout) rootView, deleteView, timeView,
          titleView);
    }
    // The message carries the full resource name of the missing ID instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
