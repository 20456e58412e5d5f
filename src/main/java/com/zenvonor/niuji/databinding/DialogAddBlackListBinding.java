/*
 * Binds a dialog layout with two MaterialButtons, a CheckBox and three TextViews under a
 * LinearLayout root. inflate produces the tree, and bind resolves the six children by id, in the
 * order buttons, checkbox, then texts, before building the binding. A missing child stops the
 * lookups at once, and bind throws instead of returning a partial binding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogAddBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CheckBox noteCheckBox;

  /**
   * Constructor order differs from field order: noteCheckBox comes before the three TextViews. The
   * two buttons share a type, as do content, content2 and desc, so swapped arguments of the same
   * type compile unnoticed.
   */
  private DialogAddBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton cancelButton,
      @NonNull com.google.android.material.button.MaterialButton confirmButton,
      @NonNull CheckBox noteCheckBox, @NonNull TextView content, @NonNull TextView content2,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.noteCheckBox = noteCheckBox;
    this.content = content;
    this.content2 = content2;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent set to true with a null parent is not
    // allowed. Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBlackListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order and the first null wins: if btn_confirm and tv_desc are both
    // absent, the message names btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb_note;
      // The generic lookup casts to CheckBox at this assignment, so a differently typed view with
      // cb_note throws ClassCastException.
      CheckBox noteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noteCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new DialogAddBlackListBinding((LinearLayout) rootView, cancelButton, confirmButton,
          noteCheckBox, content, content2, desc);
    }
    // The resource name of the failed id, in package:type/entry form, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
