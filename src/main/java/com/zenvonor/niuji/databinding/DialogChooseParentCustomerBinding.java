/*
 * Binds dialog_choose_parent_customer: a RecyclerView for a customer list, plus title, cancel and
 * confirm TextViews under a LinearLayout root. inflate produces the view tree and passes it to
 * bind, which resolves all four children before constructing the holder. Nothing in this class
 * configures the list or the buttons; callers work on the exposed fields directly.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogChooseParentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as RecyclerView, so a view with this ID of another class would fail the
   * cast when bind assigns it.
   */
  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseParentCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCustomer, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCustomer = rvCustomer;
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
  public static DialogChooseParentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseParentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; it is attached after inflation when
    // requested.
    View root = inflater.inflate(R.layout.dialog_choose_parent_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseParentCustomerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // The lookup order is rv_customer, tv_cancel, tv_confirm, tv_title, and the first absent view
    // is the one reported.
    missingId: {
      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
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

      return new DialogChooseParentCustomerBinding((LinearLayout) rootView, rvCustomer, tvCancel,
          tvConfirm, tvTitle);
    }
    // getResourceName gives a name of the form package:type/entry, so the message identifies the
    // resource and not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
