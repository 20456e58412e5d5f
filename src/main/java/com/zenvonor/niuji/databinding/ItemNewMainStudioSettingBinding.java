/*
 * Binds a LinearLayout row with two MaterialButtons, editButton and previewButton. Both inflate
 * overloads read item_new_main_studio_setting and go through bind. bind searches for btn_edit
 * before btn_preview, and either builds a binding with both buttons or throws a
 * NullPointerException naming the first id not found.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemNewMainStudioSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton previewButton;

  private ItemNewMainStudioSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editButton, @NonNull MaterialButton previewButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.previewButton = previewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes get no parent
    // to resolve against and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_main_studio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Lookups run btn_edit then btn_preview, each setting id first. If both are absent, the break
    // happens at btn_edit and only that name is reported.
    missingId: {
      id = R.id.btn_edit;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      MaterialButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemNewMainStudioSettingBinding((LinearLayout) rootView, editButton,
          previewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
