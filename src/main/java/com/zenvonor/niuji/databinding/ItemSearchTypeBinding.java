/*
 * Binds the views of the item_search_type layout: the FrameLayout root, also exposed as layout,
 * and tvName. The inflate overloads inflate the layout and hand it to bind. bind casts the root
 * first and then finds tvName. It either returns the binding or throws a NullPointerException
 * naming tv_name.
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

/**
 * layout and getRoot() return the same FrameLayout, because bind passes the root for both.
 */
public final class ItemSearchTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tvName;

  private ItemSearchTypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTypeBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when tv_name exists.
    FrameLayout layout = (FrameLayout) rootView;

    int id;
    missingId: {
      // tv_name is the only id looked up, so it is the only id a failure message can name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchTypeBinding((FrameLayout) rootView, layout, tvName);
    }
    // The id is converted to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
