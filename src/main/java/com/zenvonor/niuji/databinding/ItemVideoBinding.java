/*
 * Binds the item_video layout: a ConstraintLayout root containing a JzvdStdTikTok and a TextView.
 * The inflate overloads create the tree and hand it to bind, which locates both children by ID and
 * builds the binding, or throws NullPointerException naming the first ID that is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.JzvdStdTikTok;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JzvdStdTikTok videoPlayer;

  @NonNull
  public final TextView commentView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull JzvdStdTikTok videoPlayer,
      @NonNull TextView commentView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the view is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // jz_video is checked before tv_show_comment, and id is set before each lookup, so if both are
    // missing the error names jz_video.
    missingId: {
      id = R.id.jz_video;
      JzvdStdTikTok videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_show_comment;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, videoPlayer, commentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
