/*
 * Binds the item_live_emoji layout, a FrameLayout root holding one ImageView reached through the
 * emoji field. inflate inflates detached, adds the root to the parent only on request, then calls
 * bind. bind looks up iv_emoji and throws a NullPointerException carrying that ID's resource name
 * if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemLiveEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under ID iv_emoji, not a matching name.
   */
  @NonNull
  public final ImageView emoji;

  private ItemLiveEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEmojiBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can name the ID that failed.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      // Searches the root's child views; null means the layout lacks iv_emoji.
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemLiveEmojiBinding((FrameLayout) rootView, emoji);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
