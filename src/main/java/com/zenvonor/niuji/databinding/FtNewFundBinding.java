/*
 * Holds typed references to the views of the ft_new_fund layout and offers static entry points
 * that either inflate that layout or attach to a root that was already inflated. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the fixed layout id
 * R.layout.ft_new_fund to ViewDataBinding. The constructor is protected, so instances come from
 * these helpers, which return the concrete subclass that locates the views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_new_fund. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtNewFundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView topBackground;

  /**
   * Receives views that the subclass has already located and cast, and keeps them in final fields;
   * _localFieldCount is the number of observed fields, passed to ViewDataBinding unchanged.
   */
  protected FtNewFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View titleBackground,
      LinearLayout titleBar,
      ImageView topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBackground = titleBackground;
    this.titleBar = titleBar;
    this.topBackground = topBackground;
  }

  @NonNull
  public static FtNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtNewFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and casts the binding made for that layout to
    // this type; component is passed through to the binding.
    return ViewDataBinding.<FtNewFundBinding>inflateInternal(inflater, R.layout.ft_new_fund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<FtNewFundBinding>inflateInternal(inflater, R.layout.ft_new_fund, null, false, component);
  }

  @Deprecated
  public static FtNewFundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_new_fund layout.
    return (FtNewFundBinding)bind(component, view, R.layout.ft_new_fund);
  }
}
