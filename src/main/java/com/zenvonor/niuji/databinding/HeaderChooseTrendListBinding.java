/*
 * View binding for header_choose_trend_list, whose root view is itself the only referenced view, a
 * TextView. inflate creates the view, attaches it when asked, and bind wraps it without any child
 * lookup.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class HeaderChooseTrendListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderChooseTrendListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChooseTrendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChooseTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards; a null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.header_choose_trend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChooseTrendListBinding bind(@NonNull View rootView) {
    // With no child to find, the only check is on rootView itself, and a null view fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a TextView.
    return new HeaderChooseTrendListBinding((TextView) rootView);
  }
}
