/*
 * Binds the views of the item_main_find_normal layout to typed fields: a LinearLayout root holding
 * a frame container, a close image, two recycler views and five text views. Callers either inflate
 * the layout, optionally adding it to a parent, or pass an already inflated view to bind. Both
 * paths end in bind, which resolves each child by id and builds the holder with final fields. A
 * missing child aborts with a NullPointerException naming that id, so the layout file and this
 * class must keep the same ids.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMainFindNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final RecyclerView rvStudio;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStudioDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemMainFindNormalBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAvatar, @NonNull RecyclerView rvStudio,
      @NonNull TextView tvEmpty, @NonNull TextView tvMore, @NonNull TextView tvStudioDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvViewNum) {
    this.root = root;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.rvAvatar = rvAvatar;
    this.rvStudio = rvStudio;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvStudioDesc = tvStudioDesc;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainFindNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to resolve the root's layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the binding's root is always the
    // layout root and parent only supplies layout params; a true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.item_main_find_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindNormalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, and the code after the block turns it into the message; reaching the return means
    // all nine children were found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.rv_studio;
      RecyclerView rvStudio = ViewBindings.findChildViewById(rootView, id);
      if (rvStudio == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_studio_desc;
      TextView tvStudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNum == null) {
        break missingId;
      }

      return new ItemMainFindNormalBinding((LinearLayout) rootView, flContainer, ivClose, rvAvatar,
          rvStudio, tvEmpty, tvMore, tvStudioDesc, tvTitle, tvViewNum);
    }
    // Only reached through a break, so id names the last child that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
