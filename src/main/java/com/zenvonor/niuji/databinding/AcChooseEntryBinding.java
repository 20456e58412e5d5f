/*
 * Declares the typed binding for the ac_choose_entry layout. It holds three view references, which
 * are fixed when the binding is built, and one bindable presenter. Its static factories either
 * inflate that layout or bind a view tree that is already inflated, and each casts the result to
 * this type. The concrete subclass provides setPresenter, and the presenter set there is what
 * click handling forwards to.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.login.ChooseEntryActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcChooseEntryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adviserLayout;

  @NonNull
  public final FrameLayout customerLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Only the subclass's setPresenter writes this field, and getPresenter reads it back, so it
   * stays null until a presenter is set.
   */
  @Bindable
  public ChooseEntryActivity.ChooseEntryPresenter mPresenter;

  public AcChooseEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adviserLayout, FrameLayout customerLayout, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviserLayout = adviserLayout;
    this.customerLayout = customerLayout;
    this.topBar = topBar;
  }

  public abstract void setPresenter(@Nullable ChooseEntryActivity.ChooseEntryPresenter presenter);

  @Nullable
  public ChooseEntryActivity.ChooseEntryPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Both non-deprecated inflate overloads pass DataBindingUtil's default component to the
   * deprecated overloads. Every inflation therefore ends in inflateInternal with the same layout
   * resource.
   */
  @NonNull
  public static AcChooseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChooseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcChooseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (AcChooseEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_entry, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcChooseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (AcChooseEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_entry, null, false, _bindingComponent);
  }

  /**
   * Binds an existing view hierarchy, passing the ac_choose_entry layout id along. The result is
   * cast to this type, so the view must come from that layout.
   */
  public static AcChooseEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcChooseEntryBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AcChooseEntryBinding)bind(_bindingComponent, view, R.layout.ac_choose_entry);
  }
}
