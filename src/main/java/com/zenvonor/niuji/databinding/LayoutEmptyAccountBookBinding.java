/*
 * Binds the layout_empty_account_book layout and exposes its ConstraintLayout root twice, as
 * getRoot() and as the layout field, alongside the tvEmpty text view. Either inflate overload
 * builds the tree and passes its root to bind. bind checks that tv_empty exists before creating
 * the instance, and throws naming that ID when it does not.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class LayoutEmptyAccountBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyAccountBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutEmptyAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.layout_empty_account_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout runs before any lookup, so a root of another type fails with
   * ClassCastException before tv_empty is even checked.
   */
  @NonNull
  public static LayoutEmptyAccountBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // On break, id still holds R.id.tv_empty, the only lookup in this block.
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyAccountBookBinding((ConstraintLayout) rootView, layout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
