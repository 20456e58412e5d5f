/*
 * Binds the item_tools_studio layout, a single TextView that is also the root. The inflate
 * overloads produce that view and delegate to bind, which throws NullPointerException for null and
 * returns a binding whose root and titleView are the same object.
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

public final class ItemToolsStudioBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleView;

  private ItemToolsStudioBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so the layout root is returned; addView below
    // attaches it only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tools_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsStudioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done: titleView is the root itself, cast to TextView, and any other root
    // type fails this cast.
    TextView titleView = (TextView) rootView;

    return new ItemToolsStudioBinding((TextView) rootView, titleView);
  }
}
