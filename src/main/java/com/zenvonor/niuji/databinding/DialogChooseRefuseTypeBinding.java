/*
 * Binds dialog_choose_refuse_type. A reason is chosen in a RadioGroup holding two RadioButtons,
 * may be typed into an EditText inside a FrameLayout, and is submitted with a MaterialButton. Two
 * TextViews show a title and an input count. All eight children are resolved by bind, and both
 * inflate overloads go through it. The binding only holds references and sets no listeners, text
 * or checked state. Any link between the radio choice, the text field and the count display is up
 * to the caller.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class DialogChooseRefuseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialButton comes from the Material Components library and is a Button subclass, so the
   * usual click listeners apply.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final FrameLayout flEdt;

  @NonNull
  public final RadioButton rbNotGood;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the field order, and bind passes the views in that same order.
   * Swapping two arguments of the same type, such as the two radio buttons, would still compile
   * but bind them to the wrong fields.
   */
  private DialogChooseRefuseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditText edtReason, @NonNull FrameLayout flEdt,
      @NonNull RadioButton rbNotGood, @NonNull RadioButton rbOther, @NonNull RadioGroup rgReason,
      @NonNull TextView tvInputNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtReason = edtReason;
    this.flEdt = flEdt;
    this.rbNotGood = rbNotGood;
    this.rbOther = rbOther;
    this.rgReason = rgReason;
    this.tvInputNum = tvInputNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRefuseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRefuseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_refuse_type, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRefuseTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // There are eight lookups, and each assigns id first. For example, if edt_reason is absent,
    // btn_confirm was found, id holds edt_reason, and the remaining six views are never searched.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.fl_edt;
      FrameLayout flEdt = ViewBindings.findChildViewById(rootView, id);
      if (flEdt == null) {
        break missingId;
      }

      id = R.id.rb_not_good;
      RadioButton rbNotGood = ViewBindings.findChildViewById(rootView, id);
      if (rbNotGood == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all eight children are found.
      return new DialogChooseRefuseTypeBinding((LinearLayout) rootView, btnConfirm, edtReason,
          flEdt, rbNotGood, rbOther, rgReason, tvInputNum, tvTitle);
    }
    // This point is reached only through a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
