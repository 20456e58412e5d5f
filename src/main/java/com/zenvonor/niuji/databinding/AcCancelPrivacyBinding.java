/*
 * Gives typed access to the ac_cancel_privacy layout's MaterialButton and top bar, and holds a
 * presenter variable. The constructor fixes both views. The presenter setter is abstract, so a
 * subclass decides how a change is recorded and bound. Every inflate and bind overload resolves
 * through R.layout.ac_cancel_privacy, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.CancelPrivacyActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCancelPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TopBar topBar;

  /**
   * Null until setPresenter runs, and getPresenter returns it as is.
   */
  @Bindable
  public CancelPrivacyActivity.CancelPresenter presenter;

  /**
   * Both views arrive already located by the subclass and are set once.
   */
  public AcCancelPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.topBar = topBar;
  }

  public abstract void setPresenter(@Nullable CancelPrivacyActivity.CancelPresenter presenter);

  @Nullable
  public CancelPrivacyActivity.CancelPresenter getPresenter() {
    return presenter;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AcCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply.
   */
  @NonNull
  public static AcCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCancelPrivacyBinding>inflateInternal(inflater, R.layout.ac_cancel_privacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCancelPrivacyBinding>inflateInternal(inflater, R.layout.ac_cancel_privacy, null, false, component);
  }

  /**
   * The view must be the root of an ac_cancel_privacy tree, and the result is cast to this type.
   */
  public static AcCancelPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCancelPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcCancelPrivacyBinding)bind(component, view, R.layout.ac_cancel_privacy);
  }
}
