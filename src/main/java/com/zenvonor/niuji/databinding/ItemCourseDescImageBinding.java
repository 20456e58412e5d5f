/*
 * Binds the item_course_desc_image layout: a LinearLayout root holding one required
 * SimpleDraweeView, found by the id sdv_course and exposed as courseImage. inflate inflates the
 * layout without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * throws a NullPointerException naming the id when the image view is missing.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemCourseDescImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as sdv_course rather than by this field's name.
   */
  @NonNull
  public final SimpleDraweeView courseImage;

  private ItemCourseDescImageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView courseImage) {
    this.rootView = rootView;
    this.courseImage = courseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_desc_image, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_course;
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemCourseDescImageBinding((LinearLayout) rootView, courseImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
