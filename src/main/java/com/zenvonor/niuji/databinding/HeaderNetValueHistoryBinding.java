/*
 * Binds the header_net_value_history layout, whose root must be a LinearLayout containing a
 * TextView with id tv_title4. inflate builds the root detached and adds it to parent only when
 * asked. Both paths end in bind, which checks the one required child and throws a
 * NullPointerException naming tv_title4 if it is absent.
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

public final class HeaderNetValueHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and stores it in both
   * fields.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  private HeaderNetValueHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNetValueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNetValueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_net_value_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNetValueHistoryBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of another type fails with
    // ClassCastException before the missing-id check is reached.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title4;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title4);
      if (titleText == null) {
        break missingId;
      }

      return new HeaderNetValueHistoryBinding((LinearLayout) rootView, layout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
