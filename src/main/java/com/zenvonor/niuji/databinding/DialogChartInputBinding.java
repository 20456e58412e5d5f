/*
 * Binds dialog_chart_input: an EditText for a description, a confirm TextView, and the root
 * LinearLayout. The root is exposed twice, through getRoot and through the layout field. bind
 * resolves edt_desc and tv_confirm by ID and takes layout from the root without any lookup.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogChartInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDesc;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvConfirm;

  private DialogChartInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDesc,
      @NonNull LinearLayout layout, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.layout = layout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chart_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is always bound, whether or not it was attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogChartInputBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      // There is no lookup here because the root is the layout, and findChildViewById never
      // matches the root. If rootView is not a LinearLayout, the ClassCastException arises at this
      // line, before tv_confirm is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChartInputBinding((LinearLayout) rootView, edtDesc, layout, tvConfirm);
    }
    // id is edt_desc or tv_confirm, whichever lookup failed first. The root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
