/*
 * Binds the item_tools_edit layout: a LinearLayout root holding a CheckBox, an ImageView and three
 * TextViews, each kept in a final field. inflate builds the view tree and hands it to bind, which
 * looks up every child by ID and builds the binding only when all five are found; otherwise it
 * throws, naming the first missing ID.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemToolsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView setTopView;

  private ItemToolsEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView typeIcon, @NonNull TextView descView, @NonNull TextView nameView,
      @NonNull TextView setTopView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.typeIcon = typeIcon;
    this.descView = descView;
    this.nameView = nameView;
    this.setTopView = setTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself; the explicit addView
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tools_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsEditBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID that failed, for the error message after the block.
    int id;
    // Lookups run in the order cb_tools, iv_type, tv_desc, tv_name, tv_set_top and stop at the
    // first miss. For example, if tv_desc is absent, id is R.id.tv_desc at the break and the last
    // two IDs are never checked.
    missingId: {
      id = R.id.cb_tools;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView setTopView = ViewBindings.findChildViewById(rootView, id);
      if (setTopView == null) {
        break missingId;
      }

      return new ItemToolsEditBinding((LinearLayout) rootView, checkBox, typeIcon, descView,
          nameView, setTopView);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
