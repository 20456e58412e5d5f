/*
 * Exposes the single ViewPager2 of the ac_video layout as a typed field and provides factories
 * that inflate that layout or bind an existing view of it. The layout declares no bindable
 * variables, so the binding carries views only. Every factory ends in inflateInternal or bind with
 * the ac_video id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvonor.niuji.R;

public abstract class AcVideoBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 videoPager;

  public AcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 videoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPager = videoPager;
  }

  @NonNull
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, root only contributes
    // layout parameters and the returned view stays detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are resolved for the inflated root.
    return ViewDataBinding.<AcVideoBinding>inflateInternal(inflater, R.layout.ac_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcVideoBinding>inflateInternal(inflater, R.layout.ac_video, root, attachToRoot, component);
  }

  public static AcVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_video; the lookup goes through the layout id,
    // not the view's type.
    return (AcVideoBinding)bind(component, view, R.layout.ac_video);
  }
}
