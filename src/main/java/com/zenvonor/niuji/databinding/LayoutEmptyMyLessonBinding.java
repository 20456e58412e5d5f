/*
 * Binds a ConstraintLayout-rooted layout holding a retry button, a guideline, an image and a
 * description text. inflate always delegates to bind, which checks the four children in a fixed
 * order and throws on the first one missing, naming its resource id, so a returned binding has
 * every field set. The layout field is the root itself, so layout and getRoot return the same
 * object.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class LayoutEmptyMyLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmptyRetry;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the view with id guideline1, not an id that matches the field name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  private LayoutEmptyMyLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmptyRetry, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnEmptyRetry = btnEmptyRetry;
    this.layout = layout;
    this.guideline = guideline;
    this.ivEmpty = ivEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty_my_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMyLessonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_empty_retry;
      MaterialButton btnEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyRetry == null) {
        break missingId;
      }

      // The cast comes after the button check, so a root of another type without the button
      // reports the missing id, while one that has the button throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new LayoutEmptyMyLessonBinding((ConstraintLayout) rootView, btnEmptyRetry, layout,
          guideline, ivEmpty, tvEmptyDesc);
    }
    // id still holds the last id tried, e.g. R.id.iv_empty when the button and guideline were
    // found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
