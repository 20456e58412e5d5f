/*
 * Binds the layout_empty_cart layout, exposing a MaterialButton, a Guideline and the tvEmpty text
 * view, plus the ConstraintLayout root as both getRoot() and the layout field. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up btn_empty_retry, guideline1
 * and tv_empty in that order and throws naming the first missing ID. Unlike the root-first
 * variants, the root cast sits between those lookups.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class LayoutEmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmptyRetry;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmptyRetry, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline1, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmptyRetry = btnEmptyRetry;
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
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind sees the right
    // view.
    View root = inflater.inflate(R.layout.layout_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCartBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btn_empty_retry;
      MaterialButton btnEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyRetry == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing btn_empty_retry is reported before the root type
      // is checked. A root of another type that does contain the button fails here with
      // ClassCastException before guideline1 is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      // Reached only when all three lookups succeeded and the root cast passed.
      return new LayoutEmptyCartBinding((ConstraintLayout) rootView, btnEmptyRetry, layout,
          guideline1, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
