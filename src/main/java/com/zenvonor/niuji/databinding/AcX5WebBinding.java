/*
 * Holds final references to the views of the ac_x5_web layout (a FrameLayout container, a share
 * ImageView, a ProgressBar and a TopBar) plus a bindable X5WebActivity.SharePresenter. The inflate
 * overloads and bind delegate to ViewDataBinding with R.layout.ac_x5_web, and fill in
 * DataBindingUtil's default component when none is given. The concrete subclass implements
 * setPresenter and turns the presenter into the share button's click handler.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcX5WebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayContainer;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBar topBar;

  /**
   * Returned by getPresenter and null until set. Only setPresenter schedules the rebind that moves
   * a new value onto the share button.
   */
  @Bindable
  public X5WebActivity.SharePresenter mPresenter;

  public AcX5WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flayContainer, ImageView shareButton, ProgressBar progressBar,
      TopBar topBar) {
    // The four view references are fixed here. Only the presenter changes after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.flayContainer = flayContainer;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  public abstract void setPresenter(@Nullable X5WebActivity.SharePresenter presenter);

  @Nullable
  public X5WebActivity.SharePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcX5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcX5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcX5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false. The layout's root therefore gets no layout
    // params from a parent, and the caller must add it to a hierarchy.
    return ViewDataBinding.<AcX5WebBinding>inflateInternal(inflater, R.layout.ac_x5_web, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcX5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcX5WebBinding>inflateInternal(inflater, R.layout.ac_x5_web, root, attachToRoot, component);
  }

  public static AcX5WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcX5WebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, using the given component.
    return (AcX5WebBinding)bind(component, view, R.layout.ac_x5_web);
  }
}
