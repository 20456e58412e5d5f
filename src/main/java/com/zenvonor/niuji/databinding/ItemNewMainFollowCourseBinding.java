/*
 * Binds the item_new_main_follow_course layout, whose LinearLayout root holds eight required
 * children. These are a CustomListJzvdStd and a TagFlowLayout alongside an ImageView, a
 * SimpleDraweeView and four text views. Either inflate variant produces the root and delegates to
 * bind. bind resolves the children by id and fails fast on the first missing one with a
 * NullPointerException naming it. Otherwise it returns an instance whose fields are all non-null.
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
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.CustomListJzvdStd;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemNewMainFollowCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CustomListJzvdStd video;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TagFlowLayout course;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Only reachable through bind, so every argument has already passed a null check.
   */
  private ItemNewMainFollowCourseBinding(@NonNull LinearLayout root, @NonNull ImageView delete,
      @NonNull CustomListJzvdStd video, @NonNull SimpleDraweeView avatar,
      @NonNull TagFlowLayout course, @NonNull TextView content, @NonNull TextView follow,
      @NonNull TextView name, @NonNull TextView time) {
    this.root = root;
    this.delete = delete;
    this.video = video;
    this.avatar = avatar;
    this.course = course;
    this.content = content;
    this.follow = follow;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewMainFollowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainFollowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below does
    // the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_new_main_follow_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainFollowCourseBinding bind(@NonNull View rootView) {
    int id;
    // Search order is iv_delete, jz_video, sdv_avatar, tfl_course, then the four text ids; a break
    // at any step jumps past the return to the throw.
    missingId: {
      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The result is cast to CustomListJzvdStd; a view of another type under jz_video throws
      // ClassCastException instead of reporting a missing id.
      CustomListJzvdStd video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tfl_course;
      TagFlowLayout course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even after all eight lookups have
      // succeeded.
      return new ItemNewMainFollowCourseBinding((LinearLayout) rootView, delete, video, avatar,
          course, content, follow, name, time);
    }
    // Example: if tfl_course is absent, iv_delete, jz_video and sdv_avatar resolve first, then id
    // holds R.id.tfl_course and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
