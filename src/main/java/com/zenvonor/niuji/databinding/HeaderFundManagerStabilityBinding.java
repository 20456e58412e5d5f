/*
 * Gives typed access to the root LinearLayout and the tv_desc TextView of
 * header_fund_manager_stability. inflate inflates the layout unattached, optionally adds it to the
 * parent, then calls bind. bind finds tv_desc below the root and fails fast with the resource name
 * if it is absent.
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

public final class HeaderFundManagerStabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private HeaderFundManagerStabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFundManagerStabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundManagerStabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params. The
    // later addView is what attaches the view, and it requires a parent.
    View root = inflater.inflate(R.layout.header_fund_manager_stability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundManagerStabilityBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the exception.
    int id;
    // With only one required view, the block either returns a binding or falls through to the
    // exception with id set to R.id.tv_desc.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when
      // tv_desc was found.
      return new HeaderFundManagerStabilityBinding((LinearLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
