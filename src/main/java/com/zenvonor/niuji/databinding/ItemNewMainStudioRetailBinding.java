/*
 * Binds a FrameLayout item holding a RecyclerView, retailList, and a TextView, moreText. inflate
 * loads item_new_main_studio_retail, optionally attaches it, then calls bind. bind resolves
 * rv_retail and then tv_more, and returns a binding holding the root and both children or throws
 * naming the first missing id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewMainStudioRetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView retailList;

  @NonNull
  public final TextView moreText;

  private ItemNewMainStudioRetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView retailList, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.retailList = retailList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attachToRoot is false, so it returns the inflated root
    // itself. Attaching is done by addView only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_main_studio_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioRetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Reaching the
    // return means both views were found, so no field of the binding is null.
    missingId: {
      id = R.id.rv_retail;
      RecyclerView retailList = ViewBindings.findChildViewById(rootView, id);
      if (retailList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found; any other root type throws
      // ClassCastException.
      return new ItemNewMainStudioRetailBinding((FrameLayout) rootView, retailList, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
