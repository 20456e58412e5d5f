/*
 * View binding for the header_calendar layout that holds the LinearLayout root and the tv_today
 * TextView. Every inflate path inflates without attaching, optionally adds the root to the parent,
 * and then calls bind. bind looks up the child and throws NullPointerException naming the resource
 * when the child is absent.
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

public final class HeaderCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todayText;

  private HeaderCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView todayText) {
    this.rootView = rootView;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets inflate use the parent for layout parameters
    // while attaching explicitly; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, the last tried ID is reported.
    int id;
    // Breaking out of this labeled block skips the return, and id still holds the identifier whose
    // lookup failed.
    missingId: {
      id = R.id.tv_today;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeaderCalendarBinding((LinearLayout) rootView, todayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
