/*
 * Binds layout_empty_community, whose root is a single TextView that the binding exposes both as
 * getRoot() and as the textView field. No child lookups happen, so bind only checks for null and
 * casts.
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

public final class LayoutEmptyCommunityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private LayoutEmptyCommunityBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutEmptyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCommunityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with a null root and fails with
    // the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root itself, so textView and getRoot() return the same object; a
    // non-TextView root throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new LayoutEmptyCommunityBinding((TextView) rootView, textView);
  }
}
