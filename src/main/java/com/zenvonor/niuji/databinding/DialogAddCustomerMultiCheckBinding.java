/*
 * Binds a dialog layout with a RecyclerView and three TextViews under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which resolves the four children by id and returns a
 * binding only when every one is present.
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

public final class DialogAddCustomerMultiCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView multiCheckList;

  @NonNull
  public final TextView title;

  /**
   * The RecyclerView comes first, then cancel, confirm and title, matching the lookups. The three
   * TextViews can be swapped in a call without a compile error.
   */
  private DialogAddCustomerMultiCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView multiCheckList, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.multiCheckList = multiCheckList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomerMultiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomerMultiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is applied by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_customer_multi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomerMultiCheckBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_multi_check;
      // The list is looked up first, so if it and tv_title are both missing, rv_multi_check is the
      // id reported.
      RecyclerView multiCheckList = ViewBindings.findChildViewById(rootView, id);
      if (multiCheckList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogAddCustomerMultiCheckBinding((LinearLayout) rootView, multiCheckList,
          cancel, confirm, title);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
