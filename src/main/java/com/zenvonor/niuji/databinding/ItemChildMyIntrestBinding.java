/*
 * Holds the interest list and subtitle text of item_child_my_intrest, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout detached, attach it only on request and
 * call bind. bind looks up both children by id, in field order, and throws with the name of the
 * first one missing. The RecyclerView is returned with no adapter set here.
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

public final class ItemChildMyIntrestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView tvSubtitle;

  private ItemChildMyIntrestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInterest, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.rvInterest = rvInterest;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMyIntrestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMyIntrestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind. With
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_child_my_intrest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMyIntrestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      // A missing rv_interest is reported before tv_subtitle is looked up.
      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemChildMyIntrestBinding((LinearLayout) rootView, rvInterest, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
