/*
 * Binds dialog_choose_remind_type: three CheckBoxes for email, SMS and system-message reminders,
 * with title, cancel and confirm TextViews, all under a LinearLayout root. The binding reads and
 * sets none of the checked state; callers query the CheckBoxes themselves. inflate builds the
 * layout and may attach it, then bind locates each child and builds the holder, or throws with the
 * missing ID.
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

public final class DialogChooseRemindTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final CheckBox cbSysMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are the three CheckBoxes followed by the three TextViews, in the order bind
   * passes them. Reordering either list would assign views to the wrong fields.
   */
  private DialogChooseRemindTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEmail,
      @NonNull CheckBox cbSms, @NonNull CheckBox cbSysMsg, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.cbSms = cbSms;
    this.cbSysMsg = cbSysMsg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRemindTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRemindTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_choose_remind_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRemindTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // The lookup order is cb_email, cb_sms, cb_sys_msg, tv_cancel, tv_confirm, tv_title. If cb_sms
    // and tv_title are both absent, the search stops at cb_sms, and only that ID is reported.
    missingId: {
      id = R.id.cb_email;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      CheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.cb_sys_msg;
      CheckBox cbSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (cbSysMsg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogChooseRemindTypeBinding((LinearLayout) rootView, cbEmail, cbSms, cbSysMsg,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
