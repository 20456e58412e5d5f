/*
 * Exposes the three views of the ac_new_main_studio2 layout, an image used as a bottom bar, an
 * ExpendPointView header and a ViewPager2, as final fields set in the constructor. Inflate
 * overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component, and those call inflateInternal with this layout. bind attaches to a view tree
 * that is already inflated and casts the result to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.ExpendPointView;

public abstract class AcNewMainStudio2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottomBar;

  @NonNull
  public final ExpendPointView headerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order is ivBottomBar, headerView, viewPager; AcNewMainStudio2BindingImpl fills
   * them from slots 3, 2 and 1, so any reordering here must be matched there.
   */
  public AcNewMainStudio2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomBar, ExpendPointView headerView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomBar = ivBottomBar;
    this.headerView = headerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewMainStudio2Binding>inflateInternal(inflater, R.layout.ac_new_main_studio2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcNewMainStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewMainStudio2Binding>inflateInternal(inflater, R.layout.ac_new_main_studio2, null, false, bindingComponent);
  }

  public static AcNewMainStudio2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewMainStudio2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build, so the cast relies on the view
    // having been inflated from ac_new_main_studio2.
    return (AcNewMainStudio2Binding)bind(bindingComponent, view, R.layout.ac_new_main_studio2);
  }
}
