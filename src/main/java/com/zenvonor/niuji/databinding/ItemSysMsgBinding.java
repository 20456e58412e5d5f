/*
 * Binds the item_sys_msg layout: a FrameLayout root with message-content and message-type
 * TextViews and a dot View. Inflate creates the tree and passes it to bind. bind checks the three
 * required children in the order content, type, dot, and throws NullPointerException naming the
 * first one not found.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemSysMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final View viewDot;

  private ItemSysMsgBinding(@NonNull FrameLayout root, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgType, @NonNull View viewDot) {
    this.root = root;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgType = tvMsgType;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView on the
    // next lines attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMsgBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // viewDot is looked up as a plain View, so any widget type carrying this id passes the
      // check.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout, and any other root type fails here
      // with ClassCastException.
      return new ItemSysMsgBinding((FrameLayout) rootView, tvMsgContent, tvMsgType, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
