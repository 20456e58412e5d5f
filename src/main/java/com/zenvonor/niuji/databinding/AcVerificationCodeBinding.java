/*
 * Declares typed handles for the views of the ac_verification_code layout and a bindable
 * presenter, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the library's inflateInternal or bind with the same
 * layout id. The concrete subclass fills the final view fields through the constructor and
 * implements setPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.login.VerificationCodeActivity;
import com.zenvonor.niuji.widget.vcview.VerificationCodeView;

public abstract class AcVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneNumView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final VerificationCodeView codeInputView;

  @Bindable
  public VerificationCodeActivity.VerificationCodePresenter mPresenter;

  public AcVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendCodeView, TextView phoneNumView, TextView descView,
      VerificationCodeView codeInputView) {
    // The parameters come in a different order from the field declarations and each is assigned by
    // name, so the subclass must pass the views in parameter order, not field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumView = phoneNumView;
    this.descView = descView;
    this.sendCodeView = sendCodeView;
    this.codeInputView = codeInputView;
  }

  public abstract void setPresenter(
      @Nullable VerificationCodeActivity.VerificationCodePresenter presenter);

  @Nullable
  public VerificationCodeActivity.VerificationCodePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view tree is detached
    // and its root layout parameters are not resolved against any container.
    return ViewDataBinding.<AcVerificationCodeBinding>inflateInternal(inflater, R.layout.ac_verification_code, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcVerificationCodeBinding>inflateInternal(inflater, R.layout.ac_verification_code, root, attachToRoot, component);
  }

  public static AcVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from ac_verification_code. The cast
    // assumes the view came from that layout.
    return (AcVerificationCodeBinding)bind(component, view, R.layout.ac_verification_code);
  }
}
