/*
 * Declares the data-binding class for the header_new_main_studio layout, whose Banner and
 * RectangleIndicator are exposed as fields. Inflation overloads funnel into
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads into
 * ViewDataBinding.bind. The forms that take no component use DataBindingUtil's default one.
 * HeaderNewMainStudioBindingImpl finds the views and tracks whether a rebind is pending.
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

public abstract class HeaderNewMainStudioBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Receives the views already looked up by the subclass, which passes 0 for _localFieldCount
   * because it watches no fields.
   */
  public HeaderNewMainStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RectangleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }

  @NonNull
  public static HeaderNewMainStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and otherwise passes parent and attachToParent straight
    // through to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HeaderNewMainStudioBinding>inflateInternal(inflater, R.layout.header_new_main_studio, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no container layout params, since parent is null and attach is
    // false.
    return ViewDataBinding.<HeaderNewMainStudioBinding>inflateInternal(inflater, R.layout.header_new_main_studio, null, false, component);
  }

  public static HeaderNewMainStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewMainStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when ViewDataBinding.bind yields this type for header_new_main_studio, meaning
    // the view must come from that layout.
    return (HeaderNewMainStudioBinding)bind(component, view, R.layout.header_new_main_studio);
  }
}
