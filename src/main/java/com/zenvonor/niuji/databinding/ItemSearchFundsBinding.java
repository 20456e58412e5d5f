/*
 * Binds the views of the item_search_funds layout to final fields. These are six TextViews plus
 * layout, which is the LinearLayout root itself. The inflate overloads inflate the layout and hand
 * the view to bind. bind checks the root type first, then finds each TextView by id, and either
 * returns a fully populated binding or throws naming the first id it could not find.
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

/**
 * Only bind calls the private constructor, and it does so after all six lookups succeed, so no
 * public field is ever null.
 */
public final class ItemSearchFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvGrowthDesc;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueDesc;

  private ItemSearchFundsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvCode, @NonNull TextView tvFundName, @NonNull TextView tvGrowth,
      @NonNull TextView tvGrowthDesc, @NonNull TextView tvValue, @NonNull TextView tvValueDesc) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCode = tvCode;
    this.tvFundName = tvFundName;
    this.tvGrowth = tvGrowth;
    this.tvGrowthDesc = tvGrowthDesc;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so layout params come from the parent while
    // the manual addView below does the attaching. A true attachToParent with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFundsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the id of the first
    // missing view. The lookups run in this fixed order, and that order decides which id is
    // reported when several are absent.
    missingId: {
      // The root serves as the layout field, so layout and getRoot() are the same object. A root
      // that is not a LinearLayout fails this cast before any child lookup runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_code;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // TextView throws ClassCastException rather than breaking out.
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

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

      // This cast repeats the one at the top of the block and cannot fail once that one passed.
      return new ItemSearchFundsBinding((LinearLayout) rootView, layout, tvCode, tvFundName,
          tvGrowth, tvGrowthDesc, tvValue, tvValueDesc);
    }
    // Builds the message from the resource name of the failed id, for example the tv_value entry
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
