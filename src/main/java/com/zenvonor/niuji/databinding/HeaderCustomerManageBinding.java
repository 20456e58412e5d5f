/*
 * View binding for header_customer_manage that holds the FrameLayout root, the btn_filter_tag
 * MaterialButton and two TextViews, tv_customer_num and tv_new_num. The inflate overloads inflate
 * detached, add the root to the parent when asked and then call bind. bind looks up the three
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * that names it.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class HeaderCustomerManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton filterTagButton;

  @NonNull
  public final TextView customerNumText;

  @NonNull
  public final TextView newNumText;

  private HeaderCustomerManageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton filterTagButton, @NonNull TextView customerNumText,
      @NonNull TextView newNumText) {
    this.rootView = rootView;
    this.filterTagButton = filterTagButton;
    this.customerNumText = customerNumText;
    this.newNumText = newNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.header_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCustomerManageBinding bind(@NonNull View rootView) {
    // On a missing view, the last tried ID is reported.
    int id;
    // For example, if tv_customer_num is absent, id holds R.id.tv_customer_num when the break
    // happens, the message names that resource, and tv_new_num is never looked up.
    missingId: {
      id = R.id.btn_filter_tag;
      // The lookup returns the child typed by inference; a child with this id that is not a
      // MaterialButton fails at this assignment with ClassCastException.
      MaterialButton filterTagButton = ViewBindings.findChildViewById(rootView, id);
      if (filterTagButton == null) {
        break missingId;
      }

      id = R.id.tv_customer_num;
      TextView customerNumText = ViewBindings.findChildViewById(rootView, id);
      if (customerNumText == null) {
        break missingId;
      }

      id = R.id.tv_new_num;
      TextView newNumText = ViewBindings.findChildViewById(rootView, id);
      if (newNumText == null) {
        break missingId;
      }

      // All three children are non-null here, matching the @NonNull fields; the root must be a
      // FrameLayout for the cast.
      return new HeaderCustomerManageBinding((FrameLayout) rootView, filterTagButton,
          customerNumText, newNumText);
    }
    // getResourceName resolves the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
