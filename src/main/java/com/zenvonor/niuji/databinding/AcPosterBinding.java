/*
 * Declares the binding for the poster layout, which holds a sliding tab strip, a top bar and a
 * view pager. Static factories either inflate the layout or bind an existing view. Every factory
 * ends in inflateInternal or bind with the ac_poster resource, and passes the default binding
 * component when the caller gives none.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcPosterBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabPoster;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager vpPoster;

  public AcPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabPoster, TopBar topBar, ViewPager vpPoster) {
    // _localFieldCount is the number of observable fields that the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabPoster = tabPoster;
    this.topBar = topBar;
    this.vpPoster = vpPoster;
  }

  @NonNull
  public static AcPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call inflates ac_poster and returns its generated binding typed as this class.
    return ViewDataBinding.<AcPosterBinding>inflateInternal(inflater, R.layout.ac_poster, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcPosterBinding>inflateInternal(inflater, R.layout.ac_poster, null, false, component);
  }

  public static AcPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view, and the result is cast to
    // this type.
    return (AcPosterBinding)bind(component, view, R.layout.ac_poster);
  }
}
