/*
 * Holds the four views of the ac_live_detail layout: a top view, a TopBar, a SmartRefreshLayout
 * and a RecyclerView. It offers static factories that inflate that layout or bind an existing view
 * tree to it; the overloads without a component use DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View viewTop;

  /**
   * Subclasses pass in the views already located in the inflated tree; this constructor only
   * stores them, in the given order.
   */
  public AcLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCommon, SmartRefreshLayout srlCommon, TopBar topBar, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topBar = topBar;
    this.viewTop = viewTop;
  }

  public static AcLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by the ac_live_detail layout id, so the view must be the root of that
   * layout for its views to map.
   */
  @Deprecated
  public static AcLiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AcLiveDetailBinding)bind(component, view, R.layout.ac_live_detail);
  }

  @Deprecated
  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for ac_live_detail.
    return (AcLiveDetailBinding)inflateInternal(inflater, R.layout.ac_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (AcLiveDetailBinding)inflateInternal(inflater, R.layout.ac_live_detail, null, false, component);
  }
}
