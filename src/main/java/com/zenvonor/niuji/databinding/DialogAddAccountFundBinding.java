/*
 * Binds a dialog layout with three TextViews and a MaterialButton under a LinearLayout root.
 * inflate builds the tree and calls bind, which looks up the four children by id in a fixed order.
 * It either returns a fully populated binding or throws, naming the first missing id.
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

import com.zenvonor.niuji.R;

public final class DialogAddAccountFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  @NonNull
  public final TextView newNum;

  @NonNull
  public final TextView replaceNum;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the lookup order. newNum, replaceNum and title are all TextViews, so
   * reordering them in a call compiles and silently binds the wrong views.
   */
  private DialogAddAccountFundBinding(@NonNull LinearLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton confirmButton,
      @NonNull TextView newNum, @NonNull TextView replaceNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newNum = newNum;
    this.replaceNum = replaceNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAccountFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAccountFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only provides layout params, and attaching
    // below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_add_account_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAccountFundBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The view found under tv_confirm is cast to MaterialButton through the generic return type,
      // so a plain TextView with that id would throw ClassCastException here.
      com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_new_num;
      TextView newNum = ViewBindings.findChildViewById(rootView, id);
      if (newNum == null) {
        break missingId;
      }

      id = R.id.tv_replace_num;
      TextView replaceNum = ViewBindings.findChildViewById(rootView, id);
      if (replaceNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddAccountFundBinding((LinearLayout) rootView, confirmButton, newNum,
          replaceNum, title);
    }
    // Only reached via a break, so id holds the lookup that failed: with tv_new_num and tv_title
    // both missing, tv_new_num is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
