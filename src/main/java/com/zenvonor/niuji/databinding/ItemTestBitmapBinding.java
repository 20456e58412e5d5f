/*
 * Binds the item_test_bitmap layout: a LinearLayout root holding one ImageView. Inflate creates
 * the tree and passes it to bind. bind finds iv_test among the root's children and either builds
 * the binding or throws NullPointerException carrying the id's resource name.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemTestBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTest;

  private ItemTestBitmapBinding(@NonNull LinearLayout root, @NonNull ImageView ivTest) {
    this.root = root;
    this.ivTest = ivTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTestBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false resolves layout params without attaching. The addView below
    // does the attaching and requires a non-null parent when asked to.
    View root = inflater.inflate(R.layout.item_test_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBitmapBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_test;
      // iv_test is the only required child, so a failed lookup here always reports this id.
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemTestBitmapBinding((LinearLayout) rootView, ivTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
