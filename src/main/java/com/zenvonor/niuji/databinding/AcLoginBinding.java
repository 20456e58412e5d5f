/*
 * Declares the ac_login binding: seven view fields, a bindable LoginActivity.LoginPresenter, and
 * static factories. Each factory without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. That overload inflates or binds R.layout.ac_login
 * through ViewDataBinding. AcLoginBindingImpl supplies setPresenter and attaches the presenter's
 * click handlers to three of the views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.login.LoginActivity;

public abstract class AcLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView qqLoginButton;

  @NonNull
  public final ImageView wechatLoginButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView agreementText;

  /**
   * Read by getPresenter; written and announced by the subclass's setPresenter.
   */
  @Bindable
  public LoginActivity.LoginPresenter presenter;

  /**
   * The subclass passes views already pulled from its slot array; they are stored as they are.
   */
  public AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, EditText phoneEditText, ImageView phoneIcon,
      ImageView qqLoginButton, ImageView wechatLoginButton, TextView loginButton,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEditText = phoneEditText;
    this.phoneIcon = phoneIcon;
    this.qqLoginButton = qqLoginButton;
    this.wechatLoginButton = wechatLoginButton;
    this.loginButton = loginButton;
    this.agreementText = agreementText;
  }

  /**
   * Subclass contract: store the presenter and schedule a rebind so the click listeners follow it.
   */
  public abstract void setPresenter(@Nullable LoginActivity.LoginPresenter presenter);

  @Nullable
  public LoginActivity.LoginPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_login under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, null, false, component);
  }

  public static AcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout's id and casts the result.
    return (AcLoginBinding)bind(component, view, R.layout.ac_login);
  }
}
