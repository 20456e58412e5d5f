/*
 * Inflates item_my_lesson and holds typed references to its LinearLayout root and thirteen child
 * views. These are a FrameLayout, a LinearLayout, two SimpleDraweeViews and nine TextViews.
 * inflate inflates the layout detached, adds it to the parent only when asked, and passes the root
 * to bind. bind resolves each id in a fixed order and stops at the first one it cannot find.
 * Because every field is final and checked non-null before construction, callers can use any
 * reference without null checks once a binding exists.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemMyLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTag;

  private ItemMyLessonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull LinearLayout llLiving, @NonNull SimpleDraweeView sdvAnim,
      @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvDesc, @NonNull TextView tvLiving,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTag, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.llLiving = llLiving;
    this.sdvAnim = sdvAnim;
    this.sdvCover = sdvCover;
    this.tvDesc = tvDesc;
    this.tvLiving = tvLiving;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeTag = tvTimeTag;
    this.tvTitle = tvTitle;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the item root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_my_lesson, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLessonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so if several ids are missing the message names the earliest one,
    // fl_bottom before ll_living and so on.
    missingId: {
      id = R.id.fl_bottom;
      // The result is cast to the declared type of the local, so a view with the right id but a
      // different class throws ClassCastException rather than the NullPointerException below.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.sdv_anim;
      SimpleDraweeView sdvAnim = ViewBindings.findChildViewById(rootView, id);
      if (sdvAnim == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      TextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new ItemMyLessonBinding((LinearLayout) rootView, flBottom, llLiving, sdvAnim,
          sdvCover, tvDesc, tvLiving, tvNum, tvPrice, tvStart, tvTime, tvTimeTag, tvTitle,
          tvTitleTag);
    }
    // Reached only through a break, so id is the first null lookup; if tv_price alone were
    // missing, its resource name would appear after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
