/*
 * Binds the views of the item_search_share_selected layout, whose root is a FrameLayout: ivSelect,
 * the LinearLayout llContainer, and two TextViews. The inflate overloads inflate that layout and
 * defer to bind. bind resolves the four children in a fixed order and stops at the first null,
 * reporting that view's resource name. No binding object is built until all four lookups succeed.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * The private constructor is reached only from bind after every lookup succeeds, so each public
 * field is non-null.
 */
public final class ItemSearchShareSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvFundName;

  private ItemSearchShareSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContainer,
      @NonNull TextView tvFundCode, @NonNull TextView tvFundName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.tvFundCode = tvFundCode;
    this.tvFundName = tvFundName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchShareSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchShareSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_share_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchShareSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so the error always names the first absent view in the
    // order iv_select, ll_container, tv_fund_code, tv_fund_name.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // The lookup's result is cast to the assigned type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_fund_code;
      TextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after all four children have been
      // found.
      return new ItemSearchShareSelectedBinding((FrameLayout) rootView, ivSelect, llContainer,
          tvFundCode, tvFundName);
    }
    // The failed id is converted to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
