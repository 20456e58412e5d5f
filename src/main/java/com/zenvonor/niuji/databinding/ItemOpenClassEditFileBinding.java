/*
 * Binds a file section: a LinearLayout root, also exposed as contentLayout, containing a
 * RecyclerView of files and a title TextView. inflate loads item_open_class_edit_file and
 * delegates to bind. bind casts the root first, then resolves rv_file and tv_title. It returns the
 * binding or throws a NullPointerException that names the missing id.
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

public final class ItemOpenClassEditFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView titleText;

  private ItemOpenClassEditFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView fileList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fileList = fileList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenClassEditFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenClassEditFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_class_edit_file, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException. The one-argument inflate passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenClassEditFileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      // This cast needs no id because contentLayout is rootView itself. A root of another type
      // throws ClassCastException before rv_file is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_file;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemOpenClassEditFileBinding((LinearLayout) rootView, contentLayout, fileList,
          titleText);
    }
    // Reached only through a break, when id still holds the last id assigned. For example, it
    // holds R.id.tv_title if rv_file was found and tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
