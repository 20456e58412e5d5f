package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file.
 */
public final class LayoutSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView loadingList;

  private LayoutSkeletonBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView loadingList) {
    this.root = root;
    this.loadingList = loadingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_loading is the only required child. If it is missing, bind throws with its resource
      // name.
      id = R.id.rv_loading;
      RecyclerView loadingList = ViewBindings.findChildViewById(rootView, id);
      if (loadingList == null) {
        break missingId;
      }

      // The root is cast unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutSkeletonBinding((ConstraintLayout) rootView, loadingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
