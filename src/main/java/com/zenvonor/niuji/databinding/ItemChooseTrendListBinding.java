/*
 * Holds the income, title and type texts and the divider of one item_choose_trend_list row, whose
 * root is a LinearLayout. The root is also exposed as the public container field. Each inflate
 * overload inflates detached, adds the root to the parent on request and then calls bind. bind
 * looks up the four children by id in field order, and throws with the name of the first one
 * missing.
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

public final class ItemChooseTrendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewDivider;

  private ItemChooseTrendListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvIncome, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvIncome = tvIncome;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTrendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_trend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTrendListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and can never be the reported missing
      // id.
      LinearLayout container = (LinearLayout) rootView;

      // Order matters for the error: if tv_income is present and tv_title is absent, tv_title is
      // reported and tv_type is never checked.
      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is kept as a plain View because only its presence is checked here.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and container receive the same object. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemChooseTrendListBinding((LinearLayout) rootView, container, tvIncome, tvTitle,
          tvType, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id from the failed lookup is reported by resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
