/*
 * Declares the binding surface for the ac_open_class_edit layout: typed references to its confirm
 * button, bottom group, list, tab strip, top bar and two plain views, plus a bindable presenter
 * slot. Every inflate and bind factory ends in ViewDataBinding with this one layout resource. The
 * concrete subclass supplies setPresenter and the rebind logic that wires the confirm button to
 * the presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcOpenClassEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View shadowView;

  /**
   * Holds the presenter last passed to setPresenter, which is read when bindings execute.
   * Assigning it directly does not by itself schedule a rebind.
   */
  @Bindable
  public OpenClassEditActivity.ConfirmClickPresenter mPresenter;

  /**
   * The subclass finds and casts the view arguments before passing them in. It passes 0 for
   * _localFieldCount because this layout observes no fields.
   */
  public AcOpenClassEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, Group bottomGroup, RecyclerView recyclerView,
      CommonTabLayout tabLayout, TopBar topBar, View bottomView, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.bottomGroup = bottomGroup;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.bottomView = bottomView;
    this.shadowView = shadowView;
  }

  public abstract void setPresenter(@Nullable OpenClassEditActivity.ConfirmClickPresenter presenter);

  @Nullable
  public OpenClassEditActivity.ConfirmClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcOpenClassEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one. With attachToRoot true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOpenClassEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcOpenClassEditBinding>inflateInternal(inflater, R.layout.ac_open_class_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AcOpenClassEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOpenClassEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<AcOpenClassEditBinding>inflateInternal(inflater, R.layout.ac_open_class_edit, null, false, component);
  }

  public static AcOpenClassEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcOpenClassEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from ac_open_class_edit. The cast relies on
    // that layout id.
    return (AcOpenClassEditBinding)bind(component, view, R.layout.ac_open_class_edit);
  }
}
