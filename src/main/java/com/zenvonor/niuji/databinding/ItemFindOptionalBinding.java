/*
 * Holds direct references to five TextViews of one inflated item_find_optional layout under a
 * LinearLayout root: growth and its description, title, and value and its description. The inflate
 * overloads produce the root and pass it to bind, which looks the texts up in a fixed order and
 * builds the binding only when all five exist. Otherwise it throws with the resource name of the
 * first absent one.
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

public final class ItemFindOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvGrowthDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueDesc;

  private ItemFindOptionalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrowth,
      @NonNull TextView tvGrowthDesc, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull TextView tvValueDesc) {
    this.rootView = rootView;
    this.tvGrowth = tvGrowth;
    this.tvGrowthDesc = tvGrowthDesc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself; a given parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_find_optional, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindOptionalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order tv_growth, tv_growth_desc, tv_title, tv_value, tv_value_desc; a
      // layout lacking both tv_title and tv_value reports tv_title.
      id = R.id.tv_growth;
      TextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_growth_desc;
      TextView tvGrowthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_desc;
      TextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemFindOptionalBinding((LinearLayout) rootView, tvGrowth, tvGrowthDesc, tvTitle,
          tvValue, tvValueDesc);
    }
    // For example, a missing tv_value gives "Missing required view with ID:
    // com.zenvonor.niuji:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
