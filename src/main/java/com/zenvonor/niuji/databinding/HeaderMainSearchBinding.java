/*
 * Holds typed references to the header_main_search layout's Banner, a FrameLayout and a
 * RectangleIndicator, the banner types coming from the com.youth.banner library. The bind and
 * inflate helpers pass this layout id to the ViewDataBinding base helpers, using DataBindingUtil's
 * default component when none is given, and cast the result. A concrete subclass hands the views
 * to the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class HeaderMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * The fields are final and set once, and the subclass must keep this argument order.
   */
  public HeaderMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flBanner, RectangleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBanner = flBanner;
    this.indicator = indicator;
  }

  public static HeaderMainSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMainSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while header_main_search maps to this class.
    return (HeaderMainSearchBinding)bind(component, view, R.layout.header_main_search);
  }

  @NonNull
  public static HeaderMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderMainSearchBinding)inflateInternal(inflater, R.layout.header_main_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach inflates a detached view, so no parent layout params apply.
    return (HeaderMainSearchBinding)inflateInternal(inflater, R.layout.header_main_search, null, false, component);
  }
}
