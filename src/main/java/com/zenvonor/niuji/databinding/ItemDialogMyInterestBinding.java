/*
 * Holds direct references to the RecyclerView and title of one inflated item_dialog_my_interest
 * layout, rooted in a LinearLayout. The inflate overloads produce the root view and pass it to
 * bind, which resolves both children before building the binding or throws naming the first one it
 * cannot find.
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

public final class ItemDialogMyInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogMyInterestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInterest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvInterest = rvInterest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_my_interest, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root as the layout root;
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMyInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked before the title, so if both are absent the error names
      // rv_interest.
      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogMyInterestBinding((LinearLayout) rootView, rvInterest, tvTitle);
    }
    // Turns the numeric id left by the break into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
