/*
 * Declares the typed views of the ac_web layout (a container frame, a top bar, an image view named
 * backView and a progress bar) plus a bindable share event handler exposed as the presenter. The
 * subclass receives the views through the constructor and implements setPresenter, while
 * getPresenter reads the stored field. Static factories inflate ac_web or bind an existing view of
 * it.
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
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Handler stored by setPresenter. The subclass routes clicks on backView to this handler's share
   * method.
   */
  @Bindable
  public WebActivity.ShareEventHandler mPresenter;

  public AcWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView backView, ProgressBar progressBar, TopBar topBar) {
    // Each argument is assigned by name. The subclass must pass the container, image view,
    // progress bar and top bar in this parameter order, which differs from the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.backView = backView;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  /**
   * The subclass stores the handler and marks it dirty. getPresenter returns the stored field.
   */
  public abstract void setPresenter(@Nullable WebActivity.ShareEventHandler presenter);

  @Nullable
  public WebActivity.ShareEventHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached tree with unresolved root layout parameters.
    return ViewDataBinding.<AcWebBinding>inflateInternal(inflater, R.layout.ac_web, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcWebBinding>inflateInternal(inflater, R.layout.ac_web, root, attachToRoot, component);
  }

  public static AcWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the ac_web layout id and casts it, so the view must come from that
    // layout.
    return (AcWebBinding)bind(component, view, R.layout.ac_web);
  }
}
