/*
 * Declares the data-binding class for the header_new_main_follow_studio layout, exposing its
 * RecyclerView and title TextView. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads go through ViewDataBinding.bind. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 * HeaderNewMainFollowStudioBindingImpl supplies the view lookup and the dirty-flag state.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;

public abstract class HeaderNewMainFollowStudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView studioList;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the subclass with both views already located; that subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public HeaderNewMainFollowStudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView studioList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studioList = studioList;
    this.titleText = titleText;
  }

  @NonNull
  public static HeaderNewMainFollowStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewMainFollowStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainFollowStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderNewMainFollowStudioBinding>inflateInternal(inflater, R.layout.header_new_main_follow_studio, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewMainFollowStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is detached and carries no container
    // layout params.
    return ViewDataBinding.<HeaderNewMainFollowStudioBinding>inflateInternal(inflater, R.layout.header_new_main_follow_studio, null, false, component);
  }

  public static HeaderNewMainFollowStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewMainFollowStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding of this type for this layout id,
    // so the view must come from this layout.
    return (HeaderNewMainFollowStudioBinding)bind(component, view, R.layout.header_new_main_follow_studio);
  }
}
