/*
 * Gives typed access to the views of the ac_bind_phone layout and holds the presenter variable
 * that the layout's click handlers call. The constructor sets the view fields once, and they never
 * change. The presenter setter is abstract so the subclass can record the change and schedule a
 * rebind. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ac_bind_phone, and the shorter overloads supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.login.BindPhoneActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.zenvonor.niuji.widget.VerifyCodeTextView;

public abstract class AcBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final VerifyCodeTextView verifyCodeView;

  @NonNull
  public final TextView bindButton;

  /**
   * Stays null until setPresenter runs, and getPresenter simply returns it. While it is null, no
   * click listeners are attached.
   */
  @Bindable
  public BindPhoneActivity.BindPhonePresenter presenter;

  /**
   * Receives views that the subclass has already located in the inflated tree, so each field is
   * set exactly once here.
   */
  public AcBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtCode, EditText edtPhone, TopBar topBar, VerifyCodeTextView verifyCodeView,
      TextView bindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.topBar = topBar;
    this.verifyCodeView = verifyCodeView;
    this.bindButton = bindButton;
  }

  public abstract void setPresenter(@Nullable BindPhoneActivity.BindPhonePresenter presenter);

  @Nullable
  public BindPhoneActivity.BindPhonePresenter getPresenter() {
    return presenter;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBindPhoneBinding>inflateInternal(inflater, R.layout.ac_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcBindPhoneBinding>inflateInternal(inflater, R.layout.ac_bind_phone, null, false, component);
  }

  /**
   * The view must be the root of an ac_bind_phone tree, and the result is cast to this type.
   */
  public static AcBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcBindPhoneBinding)bind(component, view, R.layout.ac_bind_phone);
  }
}
