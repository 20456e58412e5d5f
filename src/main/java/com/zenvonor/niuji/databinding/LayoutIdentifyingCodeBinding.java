/*
 * Binds the inflated layout_identifying_code tree, whose root must be a RelativeLayout, to a
 * LinearLayout container and a PwdEditText. inflate inflates the resource and passes the root to
 * bind. bind checks both ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.verification.PwdEditText;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEt;

  /**
   * Filled from the view with id R.id.et; the field name does not match that id.
   */
  @NonNull
  public final PwdEditText passwordEditText;

  private LayoutIdentifyingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEt, @NonNull PwdEditText passwordEditText) {
    this.rootView = rootView;
    this.containerEt = containerEt;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind gets the inflated root; a true attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_et;
      LinearLayout containerEt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEt == null) {
        break missingId;
      }

      id = R.id.et;
      // The cast requires the view under R.id.et to be a PwdEditText or a subclass of it;
      // otherwise it throws ClassCastException.
      PwdEditText passwordEditText = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LayoutIdentifyingCodeBinding((RelativeLayout) rootView, containerEt,
          passwordEditText);
    }
    // Reached only after a break, with id set to the lookup that failed, e.g. R.id.et when the
    // container was found but the text field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
