/*
 * Typed handle for the share-screen layout: eleven view fields set once by the constructor, a
 * bindable presenter slot, and static factories for inflating or binding the fixed layout. The
 * public overloads fill in DataBindingUtil's default component and fall through to deprecated
 * overloads that call ViewDataBinding. The concrete subclass resolves the views by id and supplies
 * setPresenter. The view types include an app bar, a collapsing toolbar, a sliding tab strip, a
 * ViewPager and a coordinator layout.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcKwaiShareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final SimpleDraweeView bubbleView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The presenter
   */
  @Bindable
  public StudioActivity.StudioPresenter presenter;

  /**
   * Parameter order decides which slot of the subclass's bindings array lands in each field. Three
   * parameters are FrameLayouts, so a reordering here still compiles but would put the wrong
   * container in a field unless the caller changes with it.
   */
  public AcKwaiShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout childContainer, CoordinatorLayout coordinatorContainer,
      FrameLayout contentContainer, FrameLayout tabContainer, ImageView titleImage,
      SimpleDraweeView bubbleView, SlidingTabLayout tabLayout,
      CollapsingToolbarLayout collapsingToolbar, TopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.childContainer = childContainer;
    this.coordinatorContainer = coordinatorContainer;
    this.contentContainer = contentContainer;
    this.tabContainer = tabContainer;
    this.titleImage = titleImage;
    this.bubbleView = bubbleView;
    this.tabLayout = tabLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  /**
   * The presenter
   */
  public abstract void setPresenter(@Nullable StudioActivity.StudioPresenter presenter);

  /**
   * Returns whatever setPresenter last stored, which may be null.
   */
  @Nullable
  public StudioActivity.StudioPresenter getPresenter() {
    return this.presenter;
  }

  @NonNull
  public static AcKwaiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated tree only takes layout parameters from root and is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcKwaiShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcKwaiShareBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcKwaiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout resource and returns its binding, typed through the
    // explicit generic argument.
    return ViewDataBinding.<AcKwaiShareBinding>inflateInternal(inflater, R.layout.ac_kwai_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcKwaiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcKwaiShareBinding>inflateInternal(inflater, R.layout.ac_kwai_share, null, false, component);
  }

  @Deprecated
  public static AcKwaiShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (AcKwaiShareBinding)bind(component, view, R.layout.ac_kwai_share);
  }
}
