/*
 * Binds R.layout.item_course_vip, a LinearLayout card with three icons, a RecyclerView of
 * description rows, and four TextViews for the deadline, open label, original price and price.
 * inflate creates the tree and passes it to bind. bind resolves the eight children by ID in a
 * fixed order and uses the root itself as container. The first missing child ends the lookup with
 * a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCourseVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView descList;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Parameters follow the lookup order in bind rather than the field declaration order, so the
   * argument list there must match this signature position by position.
   */
  private ItemCourseVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView openIcon, @NonNull ImageView titleIcon, @NonNull LinearLayout container,
      @NonNull RecyclerView descList, @NonNull TextView deadline, @NonNull TextView openText,
      @NonNull TextView originalPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.container = container;
    this.descList = descList;
    this.deadline = deadline;
    this.openIcon = openIcon;
    this.openText = openText;
    this.originalPrice = originalPrice;
    this.price = price;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVipBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the error path can name it; for example, if tv_open is
    // absent the message names R.id.tv_open, even when tv_price is also missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is reused as container and is cast here, in the middle of the lookups; a
      // non-LinearLayout root still passes the three icon lookups and then fails with a
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_desc;
      RecyclerView descList = ViewBindings.findChildViewById(rootView, id);
      if (descList == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemCourseVipBinding((LinearLayout) rootView, checkIcon, openIcon, titleIcon,
          container, descList, deadline, openText, originalPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
