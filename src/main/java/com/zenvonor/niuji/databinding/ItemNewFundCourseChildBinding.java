/*
 * Builds one course card from the item_new_fund_course_child layout. The inflate methods create
 * the view tree and pass its root to bind. bind looks up two SimpleDraweeView image views and four
 * TextViews by their ids, in a fixed order, and keeps them with the LinearLayout root in one
 * holder that cannot be changed. If any view is missing, bind throws instead of returning a holder
 * with empty slots, so every public field is non-null once an instance exists.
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
import com.zenvonor.niuji.R;

public final class ItemNewFundCourseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagAnim;

  private ItemNewFundCourseChildBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvAnim, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvPlayNum, @NonNull TextView tvTag,
      @NonNull TextView tvTagAnim) {
    this.rootView = rootView;
    this.sdvAnim = sdvAnim;
    this.sdvCover = sdvCover;
    this.tvCourseName = tvCourseName;
    this.tvPlayNum = tvPlayNum;
    this.tvTag = tvTag;
    this.tvTagAnim = tvTagAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFundCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFundCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params. Attachment happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_new_fund_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFundCourseChildBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: sdv_anim, sdv_cover, tv_course_name, tv_play_num, tv_tag,
    // tv_tag_anim. Before each one, id is set to the view being searched for. A failed search
    // breaks out with id still naming that view, so only the first missing view is reported.
    missingId: {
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

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_anim;
      TextView tvTagAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAnim == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException even when all six children are found.
      return new ItemNewFundCourseChildBinding((LinearLayout) rootView, sdvAnim, sdvCover,
          tvCourseName, tvPlayNum, tvTag, tvTagAnim);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
