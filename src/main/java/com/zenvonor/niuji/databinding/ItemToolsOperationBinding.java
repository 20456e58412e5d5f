/*
 * Binds the item_tools_operation layout: a LinearLayout root containing a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which finds the two children by ID and returns the
 * binding, or throws NullPointerException naming the first ID it could not find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemToolsOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final TextView groupNameView;

  private ItemToolsOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView toolsList, @NonNull TextView groupNameView) {
    this.rootView = rootView;
    this.toolsList = toolsList;
    this.groupNameView = groupNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while returning the
    // layout root; it is added to the parent below only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tools_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed ID. rv_tools is checked
    // before tv_group_name, so if both are missing the message names rv_tools.
    missingId: {
      id = R.id.rv_tools;
      RecyclerView toolsList = ViewBindings.findChildViewById(rootView, id);
      if (toolsList == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      return new ItemToolsOperationBinding((LinearLayout) rootView, toolsList, groupNameView);
    }
    // Converts the numeric ID to its full resource name for the message, so the exception names
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
