/*
 * Holds the six views of the item_new_main_follow_ad layout: the LinearLayout root plus a
 * MaterialButton, two image views and two text views. The inflate methods load the layout and hand
 * its root to bind. bind looks up the five children by id and either returns a fully populated
 * binding or throws, naming the first id it could not find.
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

public final class ItemNewMainFollowAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton adButton;

  @NonNull
  public final SimpleDraweeView avatarAd;

  @NonNull
  public final SimpleDraweeView coverAd;

  @NonNull
  public final TextView ad;

  @NonNull
  public final TextView titleAd;

  /**
   * Private, so the only way to get an instance is through bind after all five lookups succeed.
   */
  private ItemNewMainFollowAdBinding(@NonNull LinearLayout root, @NonNull MaterialButton adButton,
      @NonNull SimpleDraweeView avatarAd, @NonNull SimpleDraweeView coverAd, @NonNull TextView ad,
      @NonNull TextView titleAd) {
    this.root = root;
    this.adButton = adButton;
    this.avatarAd = avatarAd;
    this.coverAd = coverAd;
    this.ad = ad;
    this.titleAd = titleAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewMainFollowAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainFollowAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout params. The
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_main_follow_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainFollowAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btn_ad first to tv_title_ad last; the first null breaks
    // here and skips the constructor.
    missingId: {
      id = R.id.btn_ad;
      MaterialButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.sdv_avatar_ad;
      SimpleDraweeView avatarAd = ViewBindings.findChildViewById(rootView, id);
      if (avatarAd == null) {
        break missingId;
      }

      id = R.id.sdv_cover_ad;
      SimpleDraweeView coverAd = ViewBindings.findChildViewById(rootView, id);
      if (coverAd == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView titleAd = ViewBindings.findChildViewById(rootView, id);
      if (titleAd == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws even after every child was
      // found.
      return new ItemNewMainFollowAdBinding((LinearLayout) rootView, adButton, avatarAd, coverAd,
          ad, titleAd);
    }
    // id still holds the id whose lookup failed, for example R.id.sdv_cover_ad when the button and
    // avatar were found but the cover was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
