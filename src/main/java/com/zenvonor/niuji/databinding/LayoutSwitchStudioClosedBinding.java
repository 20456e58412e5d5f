/*
 * Declares the binding type for the closed variant of the switch-studio layout: the same six
 * views, but a NewStudioClosedFt.Presenter as its bindable variable. A subclass implements
 * setPresenter. The static inflate and bind overloads supply DataBindingUtil's default component
 * where none is given and hand off to the library with R.layout.layout_switch_studio_closed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt;
import com.zenvonor.niuji.widget.TopBar;

public abstract class LayoutSwitchStudioClosedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mineRecyclerView;

  @NonNull
  public final RecyclerView studioRecyclerView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView mineTitleView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView searchView;

  @Bindable
  public NewStudioClosedFt.Presenter mPresenter;

  /**
   * Receives views that a subclass has already located and cast, in this parameter order;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public LayoutSwitchStudioClosedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mineRecyclerView, RecyclerView studioRecyclerView,
      TopBar topBar, TextView mineTitleView, TextView closeView, TextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineRecyclerView = mineRecyclerView;
    this.studioRecyclerView = studioRecyclerView;
    this.topBar = topBar;
    this.mineTitleView = mineTitleView;
    this.closeView = closeView;
    this.searchView = searchView;
  }

  /**
   * The subclass stores the presenter in mPresenter and schedules listener rebinding.
   */
  public abstract void setPresenter(@Nullable NewStudioClosedFt.Presenter presenter);

  @Nullable
  public NewStudioClosedFt.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutSwitchStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component supply the default one and end in the deprecated variants
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchStudioClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchStudioClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<LayoutSwitchStudioClosedBinding>inflateInternal(inflater, R.layout.layout_switch_studio_closed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<LayoutSwitchStudioClosedBinding>inflateInternal(inflater, R.layout.layout_switch_studio_closed, null, false, component);
  }

  @Deprecated
  public static LayoutSwitchStudioClosedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by this layout id; the cast assumes the view was inflated
    // from layout_switch_studio_closed.
    return (LayoutSwitchStudioClosedBinding)bind(component, view, R.layout.layout_switch_studio_closed);
  }
}
