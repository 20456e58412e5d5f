/*
 * Holds the studio list and the tv_more text of item_channel_studio under a FrameLayout root. The
 * inflate overloads inflate detached, add the root to the parent when asked and hand it to bind.
 * bind finds both children by id, or throws naming the first one missing. Setting up the
 * RecyclerView's adapter and layout manager is left to the caller.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemChannelStudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStudio;

  @NonNull
  public final TextView tvMore;

  private ItemChannelStudioBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvStudio,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvStudio = rvStudio;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout root. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_channel_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelStudioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      // rv_studio is checked first: if both children are missing, rv_studio is the id reported.
      id = R.id.rv_studio;
      RecyclerView rvStudio = ViewBindings.findChildViewById(rootView, id);
      if (rvStudio == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ItemChannelStudioBinding((FrameLayout) rootView, rvStudio, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
