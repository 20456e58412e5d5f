/*
 * Binds layout_empty_with_button, whose FrameLayout root holds a MaterialButton btnEmpty and a
 * TextView tvEmpty. bind checks the button first and then the text, so when both are missing the
 * error names btn_empty. inflate always ends in bind, so every binding it returns has both fields
 * set.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class LayoutEmptyWithButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnEmpty;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyWithButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true the addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyWithButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_empty;
      // The result is cast to the field's type, so a view with this id that is not a
      // MaterialButton throws ClassCastException.
      MaterialButton btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type throws ClassCastException
      // only once both children are found.
      return new LayoutEmptyWithButtonBinding((FrameLayout) rootView, btnEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
