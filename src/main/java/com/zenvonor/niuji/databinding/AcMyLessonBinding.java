/*
 * Declares the typed view fields and the bindable presenter for the ac_my_lesson layout, plus
 * static factories that either inflate that layout or bind an existing view of it. Each factory
 * without a component argument passes the default component from DataBindingUtil. The concrete
 * subclass in this document, AcMyLessonBindingImpl, supplies the views and implements
 * setPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcMyLessonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Assigning this field directly does not mark the binding dirty. Use setPresenter, which in
   * AcMyLessonBindingImpl also schedules a rebind so the action button picks up the new presenter.
   */
  @Bindable
  public MyLessonActivity.TipPresenter presenter;

  public AcMyLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  /**
   * Implementations store the presenter and request a rebind; a null presenter removes the action
   * button's click handler.
   */
  public abstract void setPresenter(@Nullable MyLessonActivity.TipPresenter presenter);

  @Nullable
  public MyLessonActivity.TipPresenter getPresenter() {
    return presenter;
  }

  public static AcMyLessonBinding bind(@NonNull View view) {
    // For a view that was already inflated from ac_my_lesson; the cast assumes the view came from
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcMyLessonBinding)bind(component, view, R.layout.ac_my_lesson);
  }

  @NonNull
  public static AcMyLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout parameters, and attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcMyLessonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_lesson, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return (AcMyLessonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_lesson, null, false, component);
  }
}
