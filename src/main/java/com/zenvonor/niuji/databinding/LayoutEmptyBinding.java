/*
 * Binds the layout_empty layout, exposing its ConstraintLayout root both as getRoot() and as the
 * layout field, plus a Guideline and the tvEmpty text view. Either inflate overload builds the
 * tree and hands its root to bind. bind casts the root first, then looks up guideline1 and
 * tv_empty in that order. The first lookup that returns null ends binding with an exception naming
 * that ID.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline1, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layout = layout;
    this.guideline1 = guideline1;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind sees the right
    // view.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException ahead of the missing-view check.
   */
  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // id tracks the current lookup. If guideline1 is found but tv_empty is not, id is
    // R.id.tv_empty at the break and the message names it.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) rootView, layout, guideline1, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
