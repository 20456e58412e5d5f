/*
 * Holds typed references to the views of ft_new_main_studio, together with the bindable
 * NewMainStudioFt.AuthPresenter that handles clicks on authView. Callers inflate or bind through
 * the static helpers and then call setPresenter. The subclass implements setPresenter so that it
 * stores the presenter and schedules a rebind; getPresenter returns null until then. The
 * non-deprecated helpers supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which pass R.layout.ft_new_main_studio to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewMainStudioFt;

/**
 * Typed view holder for ft_new_main_studio. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtNewMainStudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView authView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected NewMainStudioFt.AuthPresenter mPresenter;

  /**
   * Views arrive from the subclass already cast, in the order authView, recyclerView,
   * refreshLayout.
   */
  protected FtNewMainStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authView = authView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations must store the presenter in mPresenter and request a rebind, because
   * authView's click listener is attached only during executeBindings.
   */
  public abstract void setPresenter(@Nullable NewMainStudioFt.AuthPresenter presenter);

  @Nullable
  public NewMainStudioFt.AuthPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewMainStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtNewMainStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and casts the binding made for that layout to this
    // type.
    return ViewDataBinding.<FtNewMainStudioBinding>inflateInternal(inflater, R.layout.ft_new_main_studio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtNewMainStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<FtNewMainStudioBinding>inflateInternal(inflater, R.layout.ft_new_main_studio, null, false, component);
  }

  @Deprecated
  public static FtNewMainStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_new_main_studio layout.
    return (FtNewMainStudioBinding)bind(component, view, R.layout.ft_new_main_studio);
  }
}
