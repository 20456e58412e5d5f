/*
 * Exposes four views of header_securities as typed final fields: a Banner, a FrameLayout
 * container, a RectangleIndicator and a TextView. Static inflate and bind methods create the
 * binding. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which pass R.layout.header_securities to the ViewDataBinding base.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for header_securities. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderSecuritiesBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerSecurities;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final TextView searchText;

  /**
   * Field order is alphabetical by name. The subclass passes slots 3, 2, 4 and 1, in that order,
   * to match.
   */
  protected HeaderSecuritiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerSecurities,
      FrameLayout container,
      RectangleIndicator indicatorBanner,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSecurities = bannerSecurities;
    this.container = container;
    this.indicatorBanner = indicatorBanner;
    this.searchText = searchText;
  }

  @NonNull
  public static HeaderSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated view to root.
    // A null root never attaches.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null root and attachToRoot false; the caller adds the returned root view where
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderSecuritiesBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSecuritiesBinding>inflateInternal(inflater, R.layout.header_securities, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderSecuritiesBinding>inflateInternal(inflater, R.layout.header_securities, null, false, component);
  }

  @Deprecated
  public static HeaderSecuritiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_securities layout.
    return (HeaderSecuritiesBinding)bind(component, view, R.layout.header_securities);
  }
}
