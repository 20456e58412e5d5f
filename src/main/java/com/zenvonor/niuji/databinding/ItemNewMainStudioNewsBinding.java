/*
 * Binds an item whose FrameLayout root also serves as contentLayout and holds two TextViews,
 * dailyText and readNumText. inflate builds the view from item_new_main_studio_news and calls
 * bind. bind casts the root, then finds each text view by id. It returns the binding only when
 * both views are present; otherwise it throws with the missing id's resource name.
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

public final class ItemNewMainStudioNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView dailyText;

  @NonNull
  public final TextView readNumText;

  private ItemNewMainStudioNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView dailyText,
      @NonNull TextView readNumText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dailyText = dailyText;
    this.readNumText = readNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_main_studio_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioNewsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      // contentLayout needs no lookup because it is the root cast to FrameLayout, so contentLayout
      // and getRoot() return the same object. A root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout contentLayout_ = (FrameLayout) rootView;

      // Setting id before each search lets the exception below name the failing view. For a layout
      // lacking tv_read_num, id is R.id.tv_read_num at the break.
      id = R.id.tv_daily;
      TextView dailyText = ViewBindings.findChildViewById(rootView, id);
      if (dailyText == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView readNumText = ViewBindings.findChildViewById(rootView, id);
      if (readNumText == null) {
        break missingId;
      }

      return new ItemNewMainStudioNewsBinding((FrameLayout) rootView, contentLayout_, dailyText,
          readNumText);
    }
    // Reached only through a break; getResourceName turns the int id into a qualified name ending
    // in, for example, id/tv_daily.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
