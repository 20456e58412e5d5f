/*
 * Binds the layout_create_poster layout: a LinearLayout root with two ImageViews, two nested
 * LinearLayouts and two TextViews. inflate builds the tree from the layout resource and passes it
 * to bind. bind finds every child by ID and builds the binding only when all six exist; otherwise
 * it throws, naming the first ID it could not find.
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

import com.zenvonor.niuji.R;

public final class LayoutCreatePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private LayoutCreatePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivCover, @NonNull LinearLayout llCard, @NonNull LinearLayout llContent,
      @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivCover = ivCover;
    this.llCard = llCard;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The explicit addView follows only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_create_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePosterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that it names the failing view when the block is left
    // by a break. For example, if iv_code and iv_cover are found but ll_card is not, the message
    // reports ll_card.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found. A root of
      // another type throws a ClassCastException here.
      return new LayoutCreatePosterBinding((LinearLayout) rootView, ivCode, ivCover, llCard,
          llContent, tvName, tvPosition);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
