/*
 * Holds typed references to the three named views of the add-forward layout: an input field, a top
 * bar and a text view, with no bindable variables. The short inflate and bind overloads supply the
 * default binding component and forward to the deprecated ones. Those pass the layout resource to
 * the base class to inflate or attach, and return the matching implementation cast to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAddForwardBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtForward;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNum;

  /**
   * Only stores the views; the implementation looks them up and passes them in, with a local field
   * count of 0.
   */
  public AcAddForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtForward, TopBar topbar, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtForward = edtForward;
    this.topbar = topbar;
    this.tvNum = tvNum;
  }

  @NonNull
  public static AcAddForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view tree inflated from ac_add_forward instead of inflating a new one.
   */
  public static AcAddForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAddForwardBinding>inflateInternal(inflater, R.layout.ac_add_forward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcAddForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<AcAddForwardBinding>inflateInternal(inflater, R.layout.ac_add_forward, null, false, component);
  }

  @Deprecated
  public static AcAddForwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAddForwardBinding)bind(component, view, R.layout.ac_add_forward);
  }
}
