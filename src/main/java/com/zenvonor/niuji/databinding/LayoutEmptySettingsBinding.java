/*
 * Binds layout_empty_settings, a ConstraintLayout root with a guideline and a TextView. inflate
 * always goes through bind, which finds guideline1 and then tv_empty, throwing with the resource
 * name of the first one missing. A successful bind leaves both fields non-null.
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

public final class LayoutEmptySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id guideline1.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the attaching is the addView below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast happens last, so a missing child is reported before a root of the wrong type
      // would throw ClassCastException.
      return new LayoutEmptySettingsBinding((ConstraintLayout) rootView, guideline, tvEmpty);
    }
    // getResourceName gives the full resource name of the id, e.g. that of guideline1 when the
    // guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
