/*
 * Binds the top bar layout's six child views to typed fields: the back and right icons, the
 * divider, the left and title texts, and the right button. Callers either inflate the layout into
 * a parent, which then serves as the binding's root, or call bind on a view that already contains
 * those children. Both paths end in the same bind lookup.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

import java.util.Objects;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final TextView titleText;

  private TopBarBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView rightIcon, @NonNull View divider, @NonNull TextView leftText,
      @NonNull MaterialButton rightButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.leftText = leftText;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout's views are attached
    // straight to this parent and then looked up inside it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a child is missing, the labeled break leaves
    // exactly that id for the error message. The first absent view in this order is the one
    // reported. A view of the wrong type fails with a ClassCastException at its assignment
    // instead.
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.top_bar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_right;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TopBarBinding(rootView, backButton, rightIcon, divider, leftText, rightButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
