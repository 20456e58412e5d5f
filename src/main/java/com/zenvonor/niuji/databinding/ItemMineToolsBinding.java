/*
 * Binds the item_mine_tools layout: an ImageView and a TextView are looked up by id under a
 * LinearLayout root. Both inflate overloads delegate to bind. bind either returns an object with
 * both fields set or throws a NullPointerException naming whichever id is absent.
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

import com.zenvonor.niuji.R;

public final class ItemMineToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_mine_tool, not under an id matching the field name.
   */
  @NonNull
  public final ImageView tool;

  @NonNull
  public final TextView toolName;

  private ItemMineToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView tool,
      @NonNull TextView toolName) {
    this.rootView = rootView;
    this.tool = tool;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's own root. A true attach flag then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // iv_mine_tool is checked before tv_tool_name, so if both are missing, only iv_mine_tool is
    // reported.
    missingId: {
      id = R.id.iv_mine_tool;
      ImageView tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed and requires the layout root to be a
      // LinearLayout.
      return new ItemMineToolsBinding((LinearLayout) rootView, tool, toolName);
    }
    // Resolves the failing id to its resource name for the exception message, on the break path
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
