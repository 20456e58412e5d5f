/*
 * Binds the quality-fund list item layout, whose root is a LinearLayout, to nine typed text view
 * fields. inflate builds the tree from the layout resource and passes it to bind. bind casts the
 * root, finds each text view by id in order and creates the instance. The first missing id stops
 * the lookups and becomes the message of the thrown exception.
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

public final class ItemQualityFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, because bind sets both from the single cast of rootView, so callers can
   * reach the LinearLayout API without calling getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView desc0;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView fundName;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView value0;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Private, so instances come only from bind, once all nine text views have been found.
   */
  private ItemQualityFundBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView desc0, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView fundName, @NonNull TextView tag, @NonNull TextView tag2,
      @NonNull TextView value0, @NonNull TextView value1, @NonNull TextView value2) {
    this.root = root;
    this.layout = layout;
    this.desc0 = desc0;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.fundName = fundName;
    this.tag = tag;
    this.tag2 = tag2;
    this.value0 = value0;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQualityFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, so the returned root is the
    // item view itself; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_quality_fund, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityFundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-view message.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_desc0;
      TextView desc0 = ViewBindings.findChildViewById(rootView, id);
      if (desc0 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView fundName = ViewBindings.findChildViewById(rootView, id);
      if (fundName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_value0;
      TextView value0 = ViewBindings.findChildViewById(rootView, id);
      if (value0 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      return new ItemQualityFundBinding((LinearLayout) rootView, layout, desc0, desc1, desc2,
          fundName, tag, tag2, value0, value1, value2);
    }
    // id still holds the lookup that failed. For example, if tv_tag was found but tv_tag2 is
    // missing, the message names tv_tag2, even if tv_value0 and later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
