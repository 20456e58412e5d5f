/*
 * Wraps an inflated item_open_class_edit_file_child layout and keeps direct references to its
 * delete icon, file-name text and preview button, so callers skip repeated view searches. Both
 * inflate overloads end in bind, which looks up each required child by ID and either returns a
 * filled, immutable instance or throws with the first absent ID.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

/**
 * Instances come only from bind, so every field is non-null and points to a view under the same
 * root.
 */
public final class ItemOpenClassEditFileChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final MaterialButton tvPreview;

  private ItemOpenClassEditFileChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvFileName,
      @NonNull MaterialButton tvPreview) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvFileName = tvFileName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenClassEditFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenClassEditFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while the next lines decide whether to attach it; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_open_class_edit_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenClassEditFileChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      MaterialButton tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOpenClassEditFileChildBinding((LinearLayout) rootView, ivDelete, tvFileName,
          tvPreview);
    }
    // id still holds the last ID tried, so the message names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
