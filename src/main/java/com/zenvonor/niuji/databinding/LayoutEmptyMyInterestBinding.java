/*
 * Binds a layout made of a single TextView root, so emptyText and getRoot both return that one
 * view. bind casts the root instead of searching for a child, and both inflate overloads finish by
 * calling bind.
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

public final class LayoutEmptyMyInterestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyText;

  private LayoutEmptyMyInterestBinding(@NonNull TextView rootView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params here; the addView below is the only path that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMyInterestBinding bind(@NonNull View rootView) {
    // Null input stops here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    TextView emptyText = (TextView) rootView;

    return new LayoutEmptyMyInterestBinding((TextView) rootView, emptyText);
  }
}
