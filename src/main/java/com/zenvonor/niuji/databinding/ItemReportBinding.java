/*
 * Binds the report list item layout to typed fields: two content and type text pairs, a community
 * header made of a Fresco SimpleDraweeView avatar with name and time labels, and a divider view.
 * Inflation hands the tree to bind. bind casts the LinearLayout root, finds each child by id in
 * the order the fields are declared, and throws on the first absent one with a message naming that
 * id.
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

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Alias of root, since both come from the same cast of rootView in bind.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Field names differ from their ids; for example, content maps to report_content and
   * communityAvatar maps to sdv_community_avatar, so search by id when tracing layout edits.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentNext;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeNext;

  @NonNull
  public final SimpleDraweeView communityAvatar;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityTime;

  @NonNull
  public final View viewDivider;

  private ItemReportBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView content, @NonNull TextView contentNext, @NonNull TextView type,
      @NonNull TextView typeNext, @NonNull SimpleDraweeView communityAvatar,
      @NonNull TextView communityName, @NonNull TextView communityTime,
      @NonNull View viewDivider) {
    this.root = root;
    this.layout = layout;
    this.content = content;
    this.contentNext = contentNext;
    this.type = type;
    this.typeNext = typeNext;
    this.communityAvatar = communityAvatar;
    this.communityName = communityName;
    this.communityTime = communityTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked, so bind always receives the item
    // root and never the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.report_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.report_content_next;
      TextView contentNext = ViewBindings.findChildViewById(rootView, id);
      if (contentNext == null) {
        break missingId;
      }

      id = R.id.report_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.report_type_next;
      TextView typeNext = ViewBindings.findChildViewById(rootView, id);
      if (typeNext == null) {
        break missingId;
      }

      id = R.id.sdv_community_avatar;
      // The generic lookup returns whatever view has this id, and this assignment casts it, so a
      // view of another class under sdv_community_avatar throws ClassCastException instead of the
      // missing-view exception.
      SimpleDraweeView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.tv_community_time;
      TextView communityTime = ViewBindings.findChildViewById(rootView, id);
      if (communityTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemReportBinding((LinearLayout) rootView, layout, content, contentNext, type,
          typeNext, communityAvatar, communityName, communityTime, viewDivider);
    }
    // Turns the int id left by the failed lookup into its resource name for the message; for
    // example, a missing divider gives a name ending in id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
