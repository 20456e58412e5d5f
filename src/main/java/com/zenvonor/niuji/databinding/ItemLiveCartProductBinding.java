/*
 * Wraps an inflated item_live_cart_product layout, whose root is a FrameLayout, with typed
 * references to its button, image, divider and five text views, so callers avoid repeated lookups.
 * Both inflate overloads end in bind. bind resolves each child by resource ID in a fixed order and
 * builds the instance only when all eight are present. The first absent ID ends the lookup and is
 * reported by name in a NullPointerException. getRoot returns the FrameLayout for use as an item
 * or content view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemLiveCartProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDetail;

  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final TextView tvCancelTop;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ItemLiveCartProductBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDetail, @NonNull ImageView ivSetTop,
      @NonNull TextView tvCancelTop, @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivSetTop = ivSetTop;
    this.tvCancelTop = tvCancelTop;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_live_cart_product, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCartProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the code after the labeled block can name whichever
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block; only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.btn_detail;
      // Searches rootView's child views for the ID; a null result means the layout lacks that
      // view.
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_set_top;
      ImageView ivSetTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel_top;
      TextView tvCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTop == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ItemLiveCartProductBinding((FrameLayout) rootView, btnDetail, ivSetTop,
          tvCancelTop, tvCode, tvName, tvValue1, tvValue2, viewDivider);
    }
    // If btn_detail is absent, id still holds R.id.btn_detail here, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
