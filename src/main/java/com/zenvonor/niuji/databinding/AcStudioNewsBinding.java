/*
 * Declares the typed holder for ac_studio_news, exposing ten views (three images, a RecyclerView,
 * a SimpleDraweeView, a SmartRefreshLayout and four text views) plus a bindable presenter slot.
 * getPresenter reads the protected field, while setPresenter is abstract and left to the concrete
 * binding. The public factories pass DataBindingUtil's default component to deprecated overloads,
 * which inflate or bind R.layout.ac_studio_news through ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity;

/**
 * Typed view holder for ac_studio_news. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftRight;

  @NonNull
  public final ImageView imgStudioHeader;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SimpleDraweeView sdvStudioHeader;

  @NonNull
  public final SmartRefreshLayout srlNews;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvStudioStatus;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected StudioNewsActivity.StudioNewsPresenter mPresenter;

  /**
   * Stores the ten looked-up views in final fields; the presenter is not set here and stays null
   * until setPresenter.
   */
  protected AcStudioNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftRight,
      ImageView imgStudioHeader,
      ImageView imgTop,
      RecyclerView rvNews,
      SimpleDraweeView sdvStudioHeader,
      SmartRefreshLayout srlNews,
      TextView tv1,
      TextView tvStudioName,
      TextView tvStudioStatus,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftRight = imgLeftRight;
    this.imgStudioHeader = imgStudioHeader;
    this.imgTop = imgTop;
    this.rvNews = rvNews;
    this.sdvStudioHeader = sdvStudioHeader;
    this.srlNews = srlNews;
    this.tv1 = tv1;
    this.tvStudioName = tvStudioName;
    this.tvStudioStatus = tvStudioStatus;
    this.tvName = tvName;
  }

  /**
   * Abstract, so the concrete binding decides how a new presenter is stored and applied; null is
   * allowed per the annotation.
   */
  public abstract void setPresenter(@Nullable StudioNewsActivity.StudioNewsPresenter presenter);

  @Nullable
  public StudioNewsActivity.StudioNewsPresenter getPresenter() {
    // Returns the last stored presenter, or null if none was set.
    return mPresenter;
  }

  /**
   * root gives layout parameters; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static AcStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is not attached.
   */
  @NonNull
  public static AcStudioNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing tree instead of inflating one.
   */
  public static AcStudioNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_studio_news and returns its binding cast to this type.
    return ViewDataBinding.<AcStudioNewsBinding>inflateInternal(inflater, R.layout.ac_studio_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and attachToRoot false.
    return ViewDataBinding.<AcStudioNewsBinding>inflateInternal(inflater, R.layout.ac_studio_news, null, false, component);
  }

  /**
   * The cast holds only because the layout id passed is this class's layout.
   */
  @Deprecated
  public static AcStudioNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_news layout.
    return (AcStudioNewsBinding)bind(component, view, R.layout.ac_studio_news);
  }
}
