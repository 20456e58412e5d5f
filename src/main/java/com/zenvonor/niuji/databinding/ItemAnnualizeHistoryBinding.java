/*
 * Gives typed access to the three text views of the item_annualize_history layout under a
 * FrameLayout root. The inflate overloads build the layout and pass its root to bind. bind also
 * works on a view inflated elsewhere: it looks up tv_rate, tv_time and tv_value in turn and throws
 * on the first one missing. The resulting binding only stores these references.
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

public final class ItemAnnualizeHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private ItemAnnualizeHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRate,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_annualize_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualizeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still naming that view; getResourceName then turns it into
    // a readable name for the exception text.
    missingId: {
      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a FrameLayout; any other type raises
      // ClassCastException instead of the missing-view error.
      return new ItemAnnualizeHistoryBinding((FrameLayout) rootView, tvRate, tvTime, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
