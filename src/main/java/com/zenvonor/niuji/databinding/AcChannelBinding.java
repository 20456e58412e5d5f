/*
 * Typed access to the ac_channel layout: it exposes the list, the refresh container, the top bar,
 * the top image and the top view as final fields, with no bindable variables. The static inflate
 * overloads fill in DataBindingUtil's default component and end in inflateInternal with
 * R.layout.ac_channel. bind attaches to a root that is already inflated.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_channel. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * TopBar is the app's own widget class; the binding finds it in slot 5 by its id.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topView;

  /**
   * The views arrive in the order AcChannelBindingImpl passes them, which is not slot order: the
   * list is slot 4, the refresh layout 3, the top bar 5, the image 1 and the view 2.
   */
  protected AcChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonList,
      SmartRefreshLayout refreshLayout,
      TopBar topBar,
      ImageView topImage,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonList = commonList;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.topImage = topImage;
    this.topView = topView;
  }

  @NonNull
  public static AcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcChannelBinding>inflateInternal(inflater, R.layout.ac_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcChannelBinding>inflateInternal(inflater, R.layout.ac_channel, null, false, component);
  }

  @Deprecated
  public static AcChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_channel layout.
    return (AcChannelBinding)bind(component, view, R.layout.ac_channel);
  }
}
