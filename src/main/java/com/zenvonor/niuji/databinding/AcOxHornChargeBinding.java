/*
 * Declares the binding surface for the ac_ox_horn_charge layout. It embeds layout_ox_horn_charge
 * as a nested binding next to a top bar and two description text views, and it exposes a bindable
 * presenter. The factories all resolve through ViewDataBinding with this layout resource. The
 * concrete subclass forwards the presenter into the nested binding.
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
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcOxHornChargeBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout. It keeps its own pending work, which the subclass runs
   * from its own executeBindings.
   */
  @NonNull
  public final LayoutOxHornChargeBinding includedBinding;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView descTitleText;

  /**
   * Holds the presenter last set through setPresenter. The subclass hands it to the nested binding
   * rather than binding it to views of this layout.
   */
  @Bindable
  public OxHornChargeActivity.Presenter mPresenter;

  /**
   * The subclass passes 1 for _localFieldCount; that one observed slot is the nested binding.
   */
  public AcOxHornChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOxHornChargeBinding includedBinding, TopBar topBar, TextView descText,
      TextView descTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.topBar = topBar;
    this.descText = descText;
    this.descTitleText = descTitleText;
  }

  public abstract void setPresenter(@Nullable OxHornChargeActivity.Presenter presenter);

  @Nullable
  public OxHornChargeActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcOxHornChargeBinding>inflateInternal(inflater, R.layout.ac_ox_horn_charge, root, attachToRoot, component);
  }

  @NonNull
  public static AcOxHornChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the root view.
    return ViewDataBinding.<AcOxHornChargeBinding>inflateInternal(inflater, R.layout.ac_ox_horn_charge, null, false, component);
  }

  public static AcOxHornChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcOxHornChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from ac_ox_horn_charge; the cast relies on that
    // layout id.
    return (AcOxHornChargeBinding)bind(component, view, R.layout.ac_ox_horn_charge);
  }
}
