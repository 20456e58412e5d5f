/*
 * Exposes the four id-bearing views of the ft_diagnose_analyse_fund layout as final typed fields,
 * and offers static entry points that either inflate that layout or attach to a root already
 * inflated from it. The default overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand R.layout.ft_diagnose_analyse_fund to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass takes each view from its slot
 * array and passes it through the protected constructor, so the fields are set once and never
 * reassigned.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_diagnose_analyse_fund. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtDiagnoseAnalyseFundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tabContainer;

  /**
   * Receives views the subclass has already located and cast. The local field count goes to
   * ViewDataBinding unchanged, and each field is assigned exactly once here.
   */
  protected FtDiagnoseAnalyseFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      FrameLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabContainer = tabContainer;
  }

  @NonNull
  public static FtDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload. The
    // one-argument inflate and bind below do the same with their own overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtDiagnoseAnalyseFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root;
    // otherwise root at most supplies layout parameters.
    return ViewDataBinding.<FtDiagnoseAnalyseFundBinding>inflateInternal(inflater, R.layout.ft_diagnose_analyse_fund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the returned tree without a parent, so the caller
    // must add binding.getRoot() itself.
    return ViewDataBinding.<FtDiagnoseAnalyseFundBinding>inflateInternal(inflater, R.layout.ft_diagnose_analyse_fund, null, false, component);
  }

  @Deprecated
  public static FtDiagnoseAnalyseFundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_diagnose_analyse_fund layout.
    return (FtDiagnoseAnalyseFundBinding)bind(component, view, R.layout.ft_diagnose_analyse_fund);
  }
}
