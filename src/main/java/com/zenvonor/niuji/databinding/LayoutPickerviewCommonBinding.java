/*
 * Holds typed references to the root LinearLayout of layout_pickerview_common and to eight of its
 * children: three wheel columns, the row that holds them, and the cancel, confirm, extra and title
 * texts. inflate always inflates without attaching, adds the view to the parent itself when asked,
 * and then hands the view to bind. bind looks up each child by id in a fixed order and stops at
 * the first one it cannot find. In that case it throws a NullPointerException that names that id's
 * resource. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.zenvonor.niuji.R;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file.
 */
public final class LayoutPickerviewCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three wheels are found by the ids options1, options2 and options3, in that order.
   */
  @NonNull
  public final WheelView option1Wheel;

  @NonNull
  public final WheelView option2Wheel;

  @NonNull
  public final WheelView option3Wheel;

  /**
   * Found by the id optionspicker.
   */
  @NonNull
  public final LinearLayout optionsPickerLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private LayoutPickerviewCommonBinding(@NonNull LinearLayout root,
      @NonNull WheelView option1Wheel, @NonNull WheelView option2Wheel,
      @NonNull WheelView option3Wheel, @NonNull LinearLayout optionsPickerLayout,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView extraText,
      @NonNull TextView titleText) {
    this.root = root;
    this.option1Wheel = option1Wheel;
    this.option2Wheel = option2Wheel;
    this.option3Wheel = option3Wheel;
    this.optionsPickerLayout = optionsPickerLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.extraText = extraText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPickerviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Had it been
    // true, it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_pickerview_common, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerviewCommonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and reaches the
    // throw with id still set.
    missingId: {
      id = R.id.options1;
      // findChildViewById searches among the root's descendants for the id.
      WheelView option1Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option1Wheel == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView option2Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option2Wheel == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView option3Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option3Wheel == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsPickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPickerviewCommonBinding((LinearLayout) rootView, option1Wheel, option2Wheel,
          option3Wheel, optionsPickerLayout, cancelText, confirmText, extraText, titleText);
    }
    // getResourceName returns the full package:type/entry name. For tv_title, the message ends
    // with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
