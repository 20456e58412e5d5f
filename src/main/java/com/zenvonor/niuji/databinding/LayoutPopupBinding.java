/*
 * Wraps layout_popup, whose root FrameLayout also serves as the content container, together with a
 * close icon found by the id iv_close. inflate inflates the layout unattached, optionally adds it
 * to the parent, and then calls bind. bind throws a NullPointerException naming iv_close when that
 * child is missing.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file.
 */
public final class LayoutPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The same view object as root, exposed under a second field name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView closeIcon;

  private LayoutPopupBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView closeIcon) {
    this.root = root;
    this.container = container;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always receives the popup root and never the parent.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup can fail for it. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new LayoutPopupBinding((FrameLayout) rootView, container, closeIcon);
    }
    // Only reached when iv_close is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
