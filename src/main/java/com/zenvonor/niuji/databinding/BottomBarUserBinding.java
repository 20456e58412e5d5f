/*
 * Wraps the bottom bar layout: inflate builds the view tree and hands it to bind, which resolves
 * seven child views by id into final fields so callers reach them without repeated lookups. The
 * root must be a LinearLayout, and bind either returns a binding with every field non-null or
 * throws before constructing one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class BottomBarUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTab;

  @NonNull
  public final ImageView postIcon;

  @NonNull
  public final TextView mineTab;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView msgTab;

  @NonNull
  public final TextView studioTab;

  /**
   * Parameters follow lookup order, not field order. Five of them are TextViews, so swapping two
   * of those in a call still compiles and silently binds the wrong views.
   */
  private BottomBarUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView postIcon,
      @NonNull RelativeLayout msgLayout, @NonNull TextView mainTab, @NonNull TextView mineTab,
      @NonNull TextView msgTab, @NonNull TextView studioTab, @NonNull TextView dot) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.postIcon = postIcon;
    this.mineTab = mineTab;
    this.msgLayout = msgLayout;
    this.dot = dot;
    this.msgTab = msgTab;
    this.studioTab = studioTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params while attachment happens below. Parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_bar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, so the first missing id in
    // lookup order is the one reported. If tv_dot and tv_bottom_bar_main were both missing,
    // tv_bottom_bar_main would be named.
    missingId: {
      id = R.id.iv_bottom_bar_post;
      ImageView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.rl_tv_bottom_bar_msg;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_main;
      TextView mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_mine;
      TextView mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_msg;
      TextView msgTab = ViewBindings.findChildViewById(rootView, id);
      if (msgTab == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_studio;
      TextView studioTab = ViewBindings.findChildViewById(rootView, id);
      if (studioTab == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomBarUserBinding((LinearLayout) rootView, postIcon, msgLayout, mainTab,
          mineTab, msgTab, studioTab, dot);
    }
    // getResourceName gives the qualified name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
