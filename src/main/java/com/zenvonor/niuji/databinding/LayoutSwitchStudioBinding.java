/*
 * Declares the switch-studio layout's binding type: six non-null views plus a bindable
 * NewStudioFtDefault.ClickPresenter. A subclass implements setPresenter and the rebinding logic.
 * The static inflate and bind overloads fill in DataBindingUtil's default component where none is
 * given and hand off to the library's inflate and bind entry points for
 * R.layout.layout_switch_studio.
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
import com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault;
import com.zenvonor.niuji.widget.TopBar;

public abstract class LayoutSwitchStudioBinding extends ViewDataBinding {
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
  public NewStudioFtDefault.ClickPresenter mPresenter;

  /**
   * Receives views that a subclass has already located and cast, in this parameter order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public LayoutSwitchStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mineRecyclerView, RecyclerView studioRecyclerView, TopBar topBar,
      TextView mineTitleView, TextView closeView, TextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineRecyclerView = mineRecyclerView;
    this.studioRecyclerView = studioRecyclerView;
    this.topBar = topBar;
    this.mineTitleView = mineTitleView;
    this.closeView = closeView;
    this.searchView = searchView;
  }

  /**
   * The subclass stores the presenter in mPresenter and schedules a rebind so the click listeners
   * are reattached.
   */
  public abstract void setPresenter(@Nullable NewStudioFtDefault.ClickPresenter presenter);

  @Nullable
  public NewStudioFtDefault.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutSwitchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component supply the default one and end in the deprecated variants
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSwitchStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<LayoutSwitchStudioBinding>inflateInternal(inflater, R.layout.layout_switch_studio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSwitchStudioBinding>inflateInternal(inflater, R.layout.layout_switch_studio, null, false, component);
  }

  @Deprecated
  public static LayoutSwitchStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by this layout id; the cast assumes the view was inflated
    // from layout_switch_studio.
    return (LayoutSwitchStudioBinding)bind(component, view, R.layout.layout_switch_studio);
  }
}
