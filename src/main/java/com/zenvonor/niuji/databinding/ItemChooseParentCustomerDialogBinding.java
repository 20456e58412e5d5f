/*
 * Wraps item_choose_parent_customer_dialog, whose root view is itself the single TextView. bind
 * therefore does no child lookups and stores the same object as both rootView and text. The
 * inflate overloads inflate detached, attach on request and then call bind.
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

public final class ItemChooseParentCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemChooseParentCustomerDialogBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseParentCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseParentCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the TextView as the returned view. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_choose_parent_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseParentCustomerDialogBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the message rootView, despite the NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for each field. A root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemChooseParentCustomerDialogBinding((TextView) rootView, text);
  }
}
