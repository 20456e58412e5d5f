/*
 * Binds R.layout.item_custom_calendar, a FrameLayout cell with a LinearLayout content area, date
 * and lunar TextViews, and a dot view. inflate creates the tree and passes it to bind. bind finds
 * the four children by ID in order and wraps them with the root; a missing child stops the search
 * with a NullPointerException naming its resource.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCustomCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final View dot;

  private ItemCustomCalendarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull TextView lunar, @NonNull View dot) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.lunar = lunar;
    this.dot = dot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_custom_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from ll_content to view_dot, and the first null breaks to the
      // error path, so a layout without the dot fails only after the other three are found.
      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemCustomCalendarBinding((FrameLayout) rootView, content, date, lunar, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
