/*
 * Wraps a layout whose root is an untyped View with no children looked up, exposing it both
 * through getRoot and as emptyView. bind makes no cast, so any View type is accepted.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

import java.util.Objects;

public final class LayoutEmptyNoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View emptyView;

  private LayoutEmptyNoneBinding(@NonNull View rootView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_empty_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNoneBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // emptyView aliases the root, so changes made through either field affect the same view.
    View emptyView = rootView;

    return new LayoutEmptyNoneBinding(rootView, emptyView);
  }
}
