/*
 * Exposes the two views of the ac_photo layout and provides static factories that either inflate
 * R.layout.ac_photo or bind to a view that is already inflated. The non-deprecated overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.HackyViewPager;

public abstract class AcPhotoBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager hackyViewPager;

  @NonNull
  public final TextView tvTipNumber;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   */
  public AcPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HackyViewPager hackyViewPager, TextView tvTipNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hackyViewPager = hackyViewPager;
    this.tvTipNumber = tvTipNumber;
  }

  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. A null root means no parent layout params
    // are applied.
    return ViewDataBinding.<AcPhotoBinding>inflateInternal(inflater, R.layout.ac_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<AcPhotoBinding>inflateInternal(inflater, R.layout.ac_photo, null, false, component);
  }

  public static AcPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of an ac_photo layout, since the layout id selects which
    // binding is created and the cast expects this type.
    return (AcPhotoBinding)bind(component, view, R.layout.ac_photo);
  }
}
