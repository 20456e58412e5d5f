/*
 * Inflates the skeleton form of the lesson item and binds its FrameLayout root and seven children.
 * tv_start and tv_time must be TextViews. The other five are held as plain Views, so their view
 * types can change freely as long as the ids remain. inflate inflates detached, attaches only on
 * request, then calls bind. bind checks the ids in order and throws a NullPointerException naming
 * the first one absent.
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

public final class ItemMyLessonSkeletonBinding implements ViewBinding {
  /**
   * The skeleton root is a FrameLayout, whereas the full lesson item's root is a LinearLayout, so
   * the two bindings cannot share a root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View sdvCover;

  @NonNull
  public final View tvDesc;

  @NonNull
  public final View tvNum;

  @NonNull
  public final View tvPrice;

  /**
   * Typed as TextView, so bind fails with ClassCastException if tv_start is some other view type.
   */
  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View tvTitle;

  private ItemMyLessonSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View sdvCover,
      @NonNull View tvDesc, @NonNull View tvNum, @NonNull View tvPrice, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLessonSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLessonSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself for bind to cast and search.
    View root = inflater.inflate(R.layout.item_my_lesson_skeleton, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLessonSkeletonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order of lookups decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.sdv_cover;
      View sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      View tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      View tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // The assignment to TextView casts the lookup result, so a mismatched type fails here before
      // the null check.
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new ItemMyLessonSkeletonBinding((FrameLayout) rootView, sdvCover, tvDesc, tvNum,
          tvPrice, tvStart, tvTime, tvTitle);
    }
    // id holds the id that broke out of the block, for example tv_num when sdv_cover and tv_desc
    // were found but tv_num was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
