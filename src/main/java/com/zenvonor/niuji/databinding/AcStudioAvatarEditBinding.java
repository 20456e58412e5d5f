/*
 * Declares the typed handle for ac_studio_avatar_edit, with the avatar SimpleDraweeView and the
 * topbar TopBar as final fields. inflate builds the layout from scratch, while bind wraps a view
 * already inflated from it. Both hand the layout id to ViewDataBinding. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_studio_avatar_edit. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioAvatarEditBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the concrete binding, the view whose id is avatar.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Filled from slot 2, the view whose id is topbar.
   */
  @NonNull
  public final TopBar topbar;

  /**
   * The parameter order, avatar then topbar, matches the order in which the concrete binding
   * passes slots 1 and 2.
   */
  protected AcStudioAvatarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar,
      TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.topbar = topbar;
  }

  @NonNull
  public static AcStudioAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStudioAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcStudioAvatarEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding inflateInternal returns.
    return ViewDataBinding.<AcStudioAvatarEditBinding>inflateInternal(inflater, R.layout.ac_studio_avatar_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcStudioAvatarEditBinding>inflateInternal(inflater, R.layout.ac_studio_avatar_edit, null, false, component);
  }

  @Deprecated
  public static AcStudioAvatarEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_avatar_edit layout.
    return (AcStudioAvatarEditBinding)bind(component, view, R.layout.ac_studio_avatar_edit);
  }
}
