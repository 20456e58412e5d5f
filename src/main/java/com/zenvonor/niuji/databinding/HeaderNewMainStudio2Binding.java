/*
 * Declares the data-binding class for the header_new_main_studio_2 layout, exposing a Banner and
 * its RectangleIndicator. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads go through ViewDataBinding.bind. Overloads without a
 * component argument substitute DataBindingUtil's default component.
 * HeaderNewMainStudio2BindingImpl locates the two views and holds the pending-rebind state.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * 工作室
 */

public abstract class HeaderNewMainStudio2Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * The subclass calls this with the banner and indicator already found and passes 0 as
   * _localFieldCount, since it observes no fields.
   */
  public HeaderNewMainStudio2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, RectangleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }

  @NonNull
  public static HeaderNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated four-argument overload with the default component, so parent and
    // attachToParent reach inflateInternal unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderNewMainStudio2Binding>inflateInternal(inflater, R.layout.header_new_main_studio_2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false, so the root comes back detached and without container layout
    // params.
    return ViewDataBinding.<HeaderNewMainStudio2Binding>inflateInternal(inflater, R.layout.header_new_main_studio_2, null, false, component);
  }

  public static HeaderNewMainStudio2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewMainStudio2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from header_new_main_studio_2 and
    // ViewDataBinding.bind maps that layout to this type.
    return (HeaderNewMainStudio2Binding)bind(component, view, R.layout.header_new_main_studio_2);
  }
}
