/*
 * Binds header_history_annualize, holding its root LinearLayout and the income, time and year
 * TextViews. inflate inflates the layout unattached, optionally adds it, and calls bind. bind
 * treats the root itself as contentLayout, then looks up the three text views in order and throws
 * with the first missing view's resource name.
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

public final class HeaderHistoryAnnualizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  private HeaderHistoryAnnualizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvIncome, @NonNull TextView tvTime,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvIncome = tvIncome;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHistoryAnnualizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHistoryAnnualizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the parent's layout params without attaching. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_history_annualize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHistoryAnnualizeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout, so it and getRoot() are the same view. It
      // is taken before any lookup because it cannot be missing; only a wrong root type fails
      // here, with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The lookups run in the order tv_income, tv_time, tv_year. If tv_income exists but tv_time
      // does not, id holds R.id.tv_time at the break and tv_year is never searched.
      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new HeaderHistoryAnnualizeBinding((LinearLayout) rootView, contentLayout, tvIncome,
          tvTime, tvYear);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
