/*
 * Binds layout_search, which has a LinearLayout root holding a check box (cb_search) and a text
 * field (edt_search). bind looks up the check box first and then the text field. It throws a
 * NullPointerException with the resource name of the first one missing. inflate takes the same
 * path as the other view bindings: it inflates, optionally attaches to the parent, and then binds.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file.
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox searchCheckBox;

  @NonNull
  public final EditText searchInput;

  private LayoutSearchBinding(@NonNull LinearLayout root, @NonNull CheckBox searchCheckBox,
      @NonNull EditText searchInput) {
    this.root = root;
    this.searchCheckBox = searchCheckBox;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.cb_search;
      CheckBox searchCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (searchCheckBox == null) {
        break missingId;
      }

      // If the check box is also missing, this lookup never runs, because the error reports
      // cb_search first.
      id = R.id.edt_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSearchBinding((LinearLayout) rootView, searchCheckBox, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
