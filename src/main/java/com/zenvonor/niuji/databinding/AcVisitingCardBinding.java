/*
 * Gives typed access to the top bar of the ac_visiting_card layout and factories that inflate the
 * layout or bind an already inflated view of it. There are no bindable variables, so the binding
 * holds views only. All factories end in inflateInternal or bind with the same layout id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcVisitingCardBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  public AcVisitingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static AcVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. When attachToRoot is false, root only provides
    // layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated tree detached, with its root layout parameters unresolved.
    return ViewDataBinding.<AcVisitingCardBinding>inflateInternal(inflater, R.layout.ac_visiting_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AcVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcVisitingCardBinding>inflateInternal(inflater, R.layout.ac_visiting_card, root, attachToRoot, component);
  }

  public static AcVisitingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcVisitingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the ac_visiting_card layout id and casts it, so the view must come
    // from that layout.
    return (AcVisitingCardBinding)bind(component, view, R.layout.ac_visiting_card);
  }
}
