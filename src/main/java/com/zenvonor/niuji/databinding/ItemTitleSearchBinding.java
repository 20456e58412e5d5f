/*
 * Binds the item_title_search layout, a single TextView serving as its own root. inflate creates
 * that view, optionally adds it to the parent, and passes it to bind, which null-checks it and
 * wraps it.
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

public final class ItemTitleSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleView;

  private ItemTitleSearchBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are used; attaching happens through the
    // explicit addView, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleView is simply the root seen as a TextView, so both fields hold one and the same view;
    // a non-TextView root fails this cast.
    TextView titleView = (TextView) rootView;

    return new ItemTitleSearchBinding((TextView) rootView, titleView);
  }
}
