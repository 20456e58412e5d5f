/*
 * Binds tvCompany and tvManagerName inside the item_search_manager layout, whose root is a
 * LinearLayout. The inflate overloads both end in bind. bind looks up the two TextViews in order
 * and either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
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

public final class ItemSearchManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvManagerName;

  private ItemSearchManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompany,
      @NonNull TextView tvManagerName) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvManagerName = tvManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. Attaching happens
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchManagerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if tv_company is found but tv_manager_name is not, the
    // message names tv_manager_name.
    missingId: {
      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ItemSearchManagerBinding((LinearLayout) rootView, tvCompany, tvManagerName);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
