/*
 * Declares the typed handle for the ac_splash layout, exposing its one SimpleDraweeView as
 * bgImage. The inflate and bind methods pass R.layout.ac_splash to ViewDataBinding, which returns
 * the concrete binding for that layout. The overloads without a component argument use
 * DataBindingUtil's default one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for ac_splash. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcSplashBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the concrete binding, the view with id bg_image.
   */
  @NonNull
  public final SimpleDraweeView bgImage;

  protected AcSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView bgImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not applied against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcSplashBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be the root of an inflated ac_splash tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that inflateInternal builds.
    return ViewDataBinding.<AcSplashBinding>inflateInternal(inflater, R.layout.ac_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcSplashBinding>inflateInternal(inflater, R.layout.ac_splash, null, false, component);
  }

  @Deprecated
  public static AcSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_splash layout.
    return (AcSplashBinding)bind(component, view, R.layout.ac_splash);
  }
}
