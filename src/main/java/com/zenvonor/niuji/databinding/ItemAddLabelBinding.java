/*
 * Wraps the item_add_label layout, whose root is itself the only TextView, so getRoot and label
 * return the same object. The inflate overloads create the view and bind just checks it and casts
 * it, with no child lookups.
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

import java.util.Objects;

public final class ItemAddLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ItemAddLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLabelBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, before the cast could fail less
    // clearly.
    Objects.requireNonNull(rootView, "rootView");

    TextView label = (TextView) rootView;

    return new ItemAddLabelBinding((TextView) rootView, label);
  }
}
