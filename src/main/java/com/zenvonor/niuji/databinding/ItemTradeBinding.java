/*
 * Binds the item_trade layout: a LinearLayout root with a MaterialButton, an ImageView, a
 * SimpleDraweeView and three TextViews, each exposed as a final field. inflate creates the view
 * tree and passes it to bind, which looks up all six children by ID. bind returns the binding only
 * when every lookup succeeds and otherwise throws NullPointerException naming the missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView nameView;

  private ItemTradeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton openButton,
      @NonNull ImageView checkIcon, @NonNull SimpleDraweeView coverImage, @NonNull TextView descView,
      @NonNull TextView detailView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.checkIcon = checkIcon;
    this.coverImage = coverImage;
    this.descView = descView;
    this.detailView = detailView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root with the parent's layout params
    // applied; the view joins the parent only through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order and the block is left at the first miss, with id still
    // holding that ID. For example, if the layout lacks sdv_cover, btn_open and iv_check are
    // found, id is R.id.sdv_cover at the break, and tv_desc, tv_detail and tv_name are never
    // looked up.
    missingId: {
      id = R.id.btn_open;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // findChildViewById is generic in its return type, so the assignment casts to
      // SimpleDraweeView. A view with this ID but of another type fails with ClassCastException
      // rather than the missing-view error.
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemTradeBinding((LinearLayout) rootView, openButton, checkIcon, coverImage,
          descView, detailView, nameView);
    }
    // The resource name gives a readable form of the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
