/*
 * Binds the layout_custom_toast layout, whose LinearLayout root holds one TextView reached through
 * tvToastMsg. Either inflate overload builds the tree and passes its root to bind. bind finds the
 * text view by ID and throws if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastMsg;

  private LayoutCustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastMsg) {
    this.rootView = rootView;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; attaching happens below
    // only when asked.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // On break, id still holds R.id.tv_toast_msg, which the exception turns into a resource name.
    missingId: {
      id = R.id.tv_toast_msg;
      TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCustomToastBinding((LinearLayout) rootView, tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
