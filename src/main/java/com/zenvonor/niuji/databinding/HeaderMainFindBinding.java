/*
 * Holds typed references to the header_main_find layout's banner, indicator, an ImageView and a
 * LinearLayout, plus the FindFt.FindPresenter variable that the layout binds click handlers to.
 * Callers set the presenter through setPresenter, which the concrete subclass implements to
 * schedule a rebind, and getPresenter returns the last value stored. The bind and inflate helpers
 * pass this layout id to the ViewDataBinding base helpers, using DataBindingUtil's default
 * component when none is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.FindFt;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class HeaderMainFindBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView hideHobbyButton;

  @NonNull
  public final LinearLayout filterButton;

  @Bindable
  public FindFt.FindPresenter mPresenter;

  /**
   * The views are final and set once, and the subclass passes them in this parameter order.
   */
  public HeaderMainFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RectangleIndicator indicator, ImageView hideHobbyButton,
      LinearLayout filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.hideHobbyButton = hideHobbyButton;
    this.filterButton = filterButton;
  }

  /**
   * Implementations store the value and request a rebind so the new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable FindFt.FindPresenter presenter);

  @Nullable
  public FindFt.FindPresenter getPresenter() {
    return mPresenter;
  }

  public static HeaderMainFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMainFindBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HeaderMainFindBinding)bind(component, view, R.layout.header_main_find);
  }

  @NonNull
  public static HeaderMainFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderMainFindBinding)inflateInternal(inflater, R.layout.header_main_find, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderMainFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach inflates a detached view with no parent layout params.
    return (HeaderMainFindBinding)inflateInternal(inflater, R.layout.header_main_find, null, false, component);
  }
}
