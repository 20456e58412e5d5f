/*
 * Binds ivSelect and tvFund inside the item_search_share layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind resolves each child by id in a fixed
 * order and throws with the first missing id's resource name if any lookup returns null.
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

import com.zenvonor.niuji.R;

public final class ItemSearchShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFund;

  private ItemSearchShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvFund) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvFund = tvFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only reads the parent's layout params. The
    // following addView attaches the root, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.item_search_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that failed. For example, a missing iv_select stops
    // at the first check, and tv_fund is never searched.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new ItemSearchShareBinding((LinearLayout) rootView, ivSelect, tvFund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
