/*
 * Typed entry point for the ac_cancellation layout, with no view fields and only a presenter slot.
 * The short static overloads pass DataBindingUtil's default component to the component-taking
 * ones. Those call inflateInternal or bind with R.layout.ac_cancellation and cast the result to
 * this type.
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

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.CancellationActivity;

/**
 * Typed view holder for ac_cancellation. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcCancellationBinding extends ViewDataBinding {
  /**
   * Holds the presenter that setPresenter stores; being bindable lets property-change callbacks be
   * raised for it.
   */
  @Bindable
  protected CancellationActivity.CancellationPresenter mPresenter;

  protected AcCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * AcCancellationBindingImpl implements this; it also sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable CancellationActivity.CancellationPresenter presenter);

  @Nullable
  public CancellationActivity.CancellationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCancellationBinding>inflateInternal(inflater, R.layout.ac_cancellation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root's XML layout params are not resolved
    // against a container and the caller must add getRoot() to one.
    return ViewDataBinding.<AcCancellationBinding>inflateInternal(inflater, R.layout.ac_cancellation, null, false, component);
  }

  @Deprecated
  public static AcCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_cancellation layout.
    return (AcCancellationBinding)bind(component, view, R.layout.ac_cancellation);
  }
}
