/*
 * Binds item_new_main_studio_course, a FrameLayout root holding a RecyclerView and a text view, to
 * final fields. The inflate overloads produce the root and call bind. bind resolves the two
 * children and either returns a populated binding or throws a NullPointerException naming the
 * absent id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewMainStudioCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the list view is exposed here; adapter and layout manager setup is left to the caller.
   */
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView moreText;

  private ItemNewMainStudioCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, with layout params built from parent
    // if one is given. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_new_main_studio_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // rv_category is checked first, so if both children are missing the message names
      // rv_category.
      id = R.id.rv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemNewMainStudioCourseBinding((FrameLayout) rootView, categoryList, moreText);
    }
    // id is either rv_category or tv_more, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
