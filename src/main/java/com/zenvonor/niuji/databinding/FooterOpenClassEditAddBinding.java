/*
 * Wraps the footer_open_class_edit_add layout so callers get its root FrameLayout and its tv_add
 * TextView as typed fields, with no repeated view lookups. Both inflate overloads end in bind.
 * bind searches the inflated tree once, then either builds the holder or throws an exception that
 * names the missing id.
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

import com.zenvonor.niuji.R;

public final class FooterOpenClassEditAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAdd;

  private FooterOpenClassEditAddBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOpenClassEditAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOpenClassEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachment is done by hand afterwards so that bind always receives the footer's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.footer_open_class_edit_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOpenClassEditAddBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: break skips the return, and id still holds
    // the id that was being looked up, so the message names the view that was not found.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; binding any other kind of view
      // throws ClassCastException here.
      return new FooterOpenClassEditAddBinding((FrameLayout) rootView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
