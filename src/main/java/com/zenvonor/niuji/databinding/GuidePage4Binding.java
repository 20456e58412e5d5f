/*
 * Binds the guide_page_4 layout, rooted at a LinearLayout, to its next button and exit text. The
 * inflate overloads inflate without attaching, add the root to the parent if asked, and then bind
 * it. bind requires both child views and throws a NullPointerException naming the first missing
 * one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class GuidePage4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView tvExit;

  private GuidePage4Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.guide_page_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labelled block funnels every failed lookup to one throw. id is updated before each
    // search, so it always names the view that was not found.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed, with the root cast to LinearLayout.
      return new GuidePage4Binding((LinearLayout) rootView, btnNext, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
