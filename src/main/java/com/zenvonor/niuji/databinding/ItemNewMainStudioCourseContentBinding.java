/*
 * Binds item_new_main_studio_course_content, a FrameLayout-rooted item with two image views, six
 * text views and a plain divider view, to final fields. The root is also exposed as
 * containerLayout. Both inflate paths hand the root to bind. bind casts the root first and then
 * resolves each child in order, throwing a NullPointerException that names the first absent id. A
 * built binding always has all ten fields non-null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemNewMainStudioCourseContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself rather than a child, so this field and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final SimpleDraweeView animView;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final TextView playNumText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagAnimText;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed as plain View, so any view class with the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Called only by bind, after the root cast and all nine lookups succeeded.
   */
  private ItemNewMainStudioCourseContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull SimpleDraweeView animView,
      @NonNull SimpleDraweeView coverView, @NonNull TextView courseText,
      @NonNull TextView playNumText, @NonNull TextView priceText, @NonNull TextView tagText,
      @NonNull TextView tagAnimText, @NonNull TextView userNameText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.animView = animView;
    this.coverView = coverView;
    this.courseText = courseText;
    this.playNumText = playNumText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.tagAnimText = tagAnimText;
    this.userNameText = userNameText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the item with no parent: no container-derived layout params and no attachment.
   */
  @NonNull
  public static ItemNewMainStudioCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated root, which bind requires, while
    // still letting parent shape its layout params.
    View root = inflater.inflate(R.layout.item_new_main_studio_course_content, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioCourseContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing child can be reported.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // Lookups run in this fixed order from sdv_anim to view_divider, and the first null one
      // decides the error message.
      id = R.id.sdv_anim;
      SimpleDraweeView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView playNumText = ViewBindings.findChildViewById(rootView, id);
      if (playNumText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_tag_anim;
      TextView tagAnimText = ViewBindings.findChildViewById(rootView, id);
      if (tagAnimText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The divider is required like the other children; its absence aborts the whole bind.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts target the same object, so containerLayout
      // and rootView are identical.
      return new ItemNewMainStudioCourseContentBinding((FrameLayout) rootView, containerLayout,
          animView, coverView, courseText, playNumText, priceText, tagText, tagAnimText,
          userNameText, dividerView);
    }
    // id holds the last id assigned before the break. Example: if tv_price and tv_tag are both
    // missing, id is R.id.tv_price, because that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
