/*
 * Binds the footer_tools_edit layout, whose root view is itself a single TextView, so the holder
 * has no children to look up and exposes only the root.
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

public final class FooterToolsEditBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterToolsEditBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterToolsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so bind
    // sees the TextView rather than the parent group.
    View root = inflater.inflate(R.layout.footer_tools_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterToolsEditBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException carrying the message "rootView" before
    // the cast is tried; a non-null view that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterToolsEditBinding((TextView) rootView);
  }
}
