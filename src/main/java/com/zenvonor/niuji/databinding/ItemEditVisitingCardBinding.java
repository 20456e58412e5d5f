/*
 * Wraps an inflated item_edit_visiting_card layout whose root is a single TextView. bind performs
 * no child lookups: tvLabelStyle is the root itself, so tvLabelStyle and getRoot() return the same
 * view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemEditVisitingCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabelStyle;

  private ItemEditVisitingCardBinding(@NonNull TextView rootView, @NonNull TextView tvLabelStyle) {
    this.rootView = rootView;
    this.tvLabelStyle = tvLabelStyle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_visiting_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVisitingCardBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvLabelStyle = (TextView) rootView;

    return new ItemEditVisitingCardBinding((TextView) rootView, tvLabelStyle);
  }
}
