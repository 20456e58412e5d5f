/*
 * Holds typed references to three views of the ac_notification_detail layout, a NestedScrollView
 * and two TextViews, and declares no bindable variables. A concrete subclass supplies the views
 * through the protected constructor. The static inflate and bind helpers create or attach a
 * binding by passing the layout id to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ac_notification_detail. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments map to fields by position. tvContent and tvTitle share a type, so swapping them
   * would still compile and switch which view each field refers to.
   */
  protected AcNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView svContainer,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svContainer = svContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component; the caller places
   * the returned root.
   */
  @NonNull
  public static AcNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal, either here or in the next method, with the
    // ac_notification_detail layout id fixed.
    return ViewDataBinding.<AcNotificationDetailBinding>inflateInternal(inflater, R.layout.ac_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcNotificationDetailBinding>inflateInternal(inflater, R.layout.ac_notification_detail, null, false, component);
  }

  @Deprecated
  public static AcNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_notification_detail layout.
    return (AcNotificationDetailBinding)bind(component, view, R.layout.ac_notification_detail);
  }
}
