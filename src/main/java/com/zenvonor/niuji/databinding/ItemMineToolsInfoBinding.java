/*
 * Binds the item_mine_tools_info layout, using the same two ids as ItemMineToolsBinding
 * (iv_mine_tool and tv_tool_name) but a different layout resource. bind finds the ImageView and
 * TextView under a LinearLayout root, or throws a NullPointerException naming the first absent id.
 * Both inflate overloads delegate to bind.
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

public final class ItemMineToolsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under iv_mine_tool, the same id the tools item uses, so both layouts must keep that
   * id on an ImageView.
   */
  @NonNull
  public final ImageView tool;

  @NonNull
  public final TextView toolName;

  private ItemMineToolsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView tool,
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
  public static ItemMineToolsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineToolsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_mine_tools_info, not item_mine_tools, so layout changes for this item go in
    // that resource.
    View root = inflater.inflate(R.layout.item_mine_tools_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineToolsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is iv_mine_tool then tv_tool_name. A break leaves id at the first absent one,
    // which is the id the exception reports.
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

      // Built only once both children are found. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemMineToolsInfoBinding((LinearLayout) rootView, tool, toolName);
    }
    // Converts the failing id into its resource name, so the message reads like the id in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
