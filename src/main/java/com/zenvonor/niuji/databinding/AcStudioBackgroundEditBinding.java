/*
 * Declares the typed handle for ac_studio_background_edit, holding an ImageView, a RecyclerView, a
 * SimpleDraweeView and a TopBar as final fields. inflate creates the layout, and bind wraps a view
 * already inflated from it. Both hand R.layout.ac_studio_background_edit to ViewDataBinding, which
 * returns the matching concrete binding. The overloads without a component argument fill in
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_studio_background_edit. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioBackgroundEditBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the concrete binding, the view whose id is iv_custom.
   */
  @NonNull
  public final ImageView ivCustom;

  /**
   * Filled from slot 2, the view whose id is rv_background.
   */
  @NonNull
  public final RecyclerView rvBackground;

  /**
   * Filled from slot 3, the view whose id is sdv_preview.
   */
  @NonNull
  public final SimpleDraweeView sdvPreview;

  /**
   * Filled from slot 4, the view whose id is topbar.
   */
  @NonNull
  public final TopBar topbar;

  /**
   * Each field is assigned once, after the base class has taken the root and the count of observed
   * local fields. Here, parameter order equals slot order 1 to 4.
   */
  protected AcStudioBackgroundEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustom,
      RecyclerView rvBackground,
      SimpleDraweeView sdvPreview,
      TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustom = ivCustom;
    this.rvBackground = rvBackground;
    this.sdvPreview = sdvPreview;
    this.topbar = topbar;
  }

  @NonNull
  public static AcStudioBackgroundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStudioBackgroundEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not applied against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcStudioBackgroundEditBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be the root of an inflated
    // ac_studio_background_edit tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioBackgroundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal builds.
    return ViewDataBinding.<AcStudioBackgroundEditBinding>inflateInternal(inflater, R.layout.ac_studio_background_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioBackgroundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcStudioBackgroundEditBinding>inflateInternal(inflater, R.layout.ac_studio_background_edit, null, false, component);
  }

  @Deprecated
  public static AcStudioBackgroundEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_background_edit layout.
    return (AcStudioBackgroundEditBinding)bind(component, view, R.layout.ac_studio_background_edit);
  }
}
