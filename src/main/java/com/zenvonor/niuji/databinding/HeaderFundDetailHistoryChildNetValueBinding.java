/*
 * Binds the net value header of the fund detail history: a LinearLayout root, exposed as both
 * getRoot and container, with one required TextView found under ID tv_title4 and stored as title.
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

public final class HeaderFundDetailHistoryChildNetValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private HeaderFundDetailHistoryChildNetValueBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderFundDetailHistoryChildNetValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundDetailHistoryChildNetValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout's root. attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_fund_detail_history_child_net_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundDetailHistoryChildNetValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // The field name title differs from the ID tv_title4. If the view is missing, the block
      // exits and the exception names tv_title4.
      id = R.id.tv_title4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as container, so both fields refer to the
      // same view.
      return new HeaderFundDetailHistoryChildNetValueBinding((LinearLayout) rootView, container,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
