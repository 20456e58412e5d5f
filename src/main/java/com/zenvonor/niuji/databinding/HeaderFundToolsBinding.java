/*
 * Binds header_fund_tools, whose root view is itself a RecyclerView, so the binding holds no
 * separate children. inflate passes the root to bind, which casts it once and stores the same
 * instance as both root and recyclerView.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class HeaderFundToolsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HeaderFundToolsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFundToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_fund_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundToolsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place, because the RecyclerView is the root. recyclerView and
    // getRoot() therefore return one object, and a root of another type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HeaderFundToolsBinding((RecyclerView) rootView, recyclerView);
  }
}
