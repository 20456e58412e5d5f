/*
 * Binds the report skeleton placeholder layout and exposes only its LinearLayout root, with no
 * child fields. bind checks for null and casts, so any LinearLayout root is accepted and no child
 * ids are required.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemReportSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemReportSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately after inflating, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_report_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSkeletonBinding bind(@NonNull View rootView) {
    // There are no child lookups here, and casting null succeeds, so without this check a null
    // view would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReportSkeletonBinding((LinearLayout) rootView);
  }
}
