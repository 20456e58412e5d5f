/*
 * Binds a news list item: a LinearLayout holding four TextViews (comment, content, detail, title)
 * and a divider View. inflate loads item_news and calls bind. bind resolves the five ids one after
 * another and builds the binding only if every one is found. The first absent id stops the search
 * and is reported in a NullPointerException.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView commentText,
      @NonNull TextView contentText, @NonNull TextView detailText, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.contentText = contentText;
    this.detailText = detailText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item_news root rather than the parent,
    // which is what bind needs. Attaching happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Lookups run in the order tv_comment, tv_content, tv_detail, tv_title, view_divider, and each
    // overwrites id first. If both tv_detail and view_divider were missing, the break happens at
    // tv_detail and only that name appears in the message.
    missingId: {
      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // dividerView is typed as plain View, so any view type carrying view_divider satisfies this
      // lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemNewsBinding((LinearLayout) rootView, commentText, contentText, detailText,
          titleText, dividerView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
