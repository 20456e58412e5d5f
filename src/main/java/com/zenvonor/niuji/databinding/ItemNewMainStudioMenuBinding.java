/*
 * Binds a FrameLayout menu item holding two TextViews, menuText and msgNumText. inflate builds the
 * view from item_new_main_studio_menu and delegates to bind. bind looks up both children by id in
 * a fixed order. It returns a binding holding all three views, or throws naming the first id it
 * could not find.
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

public final class ItemNewMainStudioMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView msgNumText;

  private ItemNewMainStudioMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView menuText,
      @NonNull TextView msgNumText) {
    this.rootView = rootView;
    this.menuText = menuText;
    this.msgNumText = msgNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params.
    // The addView below attaches only when asked, so a null parent must come with false.
    View root = inflater.inflate(R.layout.item_new_main_studio_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if tv_menu is found but tv_msg_num is not, the message names tv_msg_num.
    missingId: {
      id = R.id.tv_menu;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView msgNumText = ViewBindings.findChildViewById(rootView, id);
      if (msgNumText == null) {
        break missingId;
      }

      return new ItemNewMainStudioMenuBinding((FrameLayout) rootView, menuText, msgNumText);
    }
    // getResourceName turns the int id into a qualified name such as one ending in id/tv_menu,
    // which makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
