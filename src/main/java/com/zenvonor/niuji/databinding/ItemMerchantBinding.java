/*
 * Binds the item_merchant layout. Eleven children are looked up by id under a LinearLayout root:
 * three MaterialButtons, two SimpleDraweeViews and six TextViews. A twelfth field, itemLayout, is
 * the root itself, so rootView and itemLayout name the same object. Both inflate overloads end in
 * bind. bind either fills every field or throws a NullPointerException naming the first missing
 * id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_add. Field names here drop the id prefixes (btn_, sdv_, tv_), so search the
   * layout by id rather than by field name.
   */
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final MaterialButton spread;

  /**
   * The same view as rootView, cast once in bind. It is not a separate child, so changing it
   * changes the root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SimpleDraweeView anim;

  @NonNull
  public final SimpleDraweeView courseImage;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tagAnim;

  /**
   * Private, so objects come only from bind, which passes the root both as rootView and as
   * itemLayout.
   */
  private ItemMerchantBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add,
      @NonNull MaterialButton edit, @NonNull MaterialButton spread,
      @NonNull LinearLayout itemLayout, @NonNull SimpleDraweeView anim,
      @NonNull SimpleDraweeView courseImage, @NonNull TextView amount,
      @NonNull TextView courseName, @NonNull TextView percent, @NonNull TextView saleNum,
      @NonNull TextView tag, @NonNull TextView tagAnim) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.spread = spread;
    this.itemLayout = itemLayout;
    this.anim = anim;
    this.courseImage = courseImage;
    this.amount = amount;
    this.courseName = courseName;
    this.percent = percent;
    this.saleNum = saleNum;
    this.tag = tag;
    this.tagAnim = tagAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the returned view so bind can cast it to LinearLayout. Attaching
    // with a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups go btn_add, btn_edit, btn_spread, the root cast, then sdv_anim through tv_tag_anim.
    // The first null breaks out with id naming it.
    missingId: {
      id = R.id.btn_add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.btn_spread;
      MaterialButton spread = ViewBindings.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      // No lookup and no id change here. The root is cast directly, so a non-LinearLayout root
      // throws ClassCastException after the three button lookups and before sdv_anim is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.sdv_anim;
      SimpleDraweeView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.sdv_course;
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView saleNum = ViewBindings.findChildViewById(rootView, id);
      if (saleNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_tag_anim;
      TextView tagAnim = ViewBindings.findChildViewById(rootView, id);
      if (tagAnim == null) {
        break missingId;
      }

      // itemLayout appears twice because it fills both the rootView and itemLayout parameters.
      return new ItemMerchantBinding(itemLayout, add, edit, spread, itemLayout, anim,
          courseImage, amount, courseName, percent, saleNum, tag, tagAnim);
    }
    // Turns the failing id into its resource name, for example the name of sdv_course if that view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
