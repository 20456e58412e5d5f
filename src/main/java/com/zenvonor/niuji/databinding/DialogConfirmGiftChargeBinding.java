/*
 * Holds typed references to a gift-charge confirmation dialog's ConstraintLayout root, confirm
 * button, five text views and a divider view. inflate loads the layout, optionally attaches it to
 * a parent, and delegates to bind. bind checks the seven children one by one in a fixed order,
 * from btn_confirm through view_divider. It returns the holder only when every lookup succeeds; on
 * the first null it throws with that view's resource name.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class DialogConfirmGiftChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvOxHorn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Typed as a plain View because only its presence is checked, not a widget type.
   */
  @NonNull
  public final View viewDivider;

  private DialogConfirmGiftChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvAlipay, @NonNull TextView tvOxHorn,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvWechatPay,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvAlipay = tvAlipay;
    this.tvOxHorn = tvOxHorn;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvWechatPay = tvWechatPay;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmGiftChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmGiftChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_gift_charge, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmGiftChargeBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block early leaves id set to the lookup that failed. For example, a
    // layout lacking tv_price breaks after tv_ox_horn succeeds, and the error names tv_price.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_ox_horn;
      TextView tvOxHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvOxHorn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPay == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is required too; a layout without it fails binding even if every other view
      // exists.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new DialogConfirmGiftChargeBinding((ConstraintLayout) rootView, btnConfirm, tvAlipay,
          tvOxHorn, tvPrice, tvPriceUnit, tvWechatPay, viewDivider);
    }
    // Reaching this line means one lookup returned null; its id is converted to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
