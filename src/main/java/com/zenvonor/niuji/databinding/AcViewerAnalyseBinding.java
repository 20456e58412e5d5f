/*
 * Declares typed handles for the ac_viewer_analyse layout and two bindable variables: a presenter
 * and a user record from the clues response. The views are the app bar, coordinator, content
 * column, avatar image, top bar, four text views, divider and pager. The subclass supplies the
 * views through the constructor and implements both abstract setters. The getters only read
 * mPresenter and mUser as they currently stand. Static factories inflate the layout or bind an
 * existing view, all through the same layout id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcViewerAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView companyView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public ViewerAnalyseActivity.Presenter mPresenter;

  @Bindable
  public CluesResp.DataBean mUser;

  public AcViewerAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout,
      SimpleDraweeView avatarView, TopBar topBar, TextView nameView, TextView companyView,
      TextView phoneView, TextView emailView, View dividerView, ViewPager viewPager) {
    // The eleven views are assigned from arguments in the same order as the fields. Several share
    // the TextView type, so a subclass that swapped two of them would still compile but would
    // point the fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.topBar = topBar;
    this.nameView = nameView;
    this.companyView = companyView;
    this.phoneView = phoneView;
    this.emailView = emailView;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass. getPresenter reads only mPresenter, so the getter sees a
   * presenter only if the implementation stores it there.
   */
  public abstract void setPresenter(@Nullable ViewerAnalyseActivity.Presenter presenter);

  @Nullable
  public ViewerAnalyseActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the subclass. getUser returns mUser, so the getter reflects only what the
   * implementation writes to that field.
   */
  public abstract void setUser(@Nullable CluesResp.DataBean user);

  @Nullable
  public CluesResp.DataBean getUser() {
    return mUser;
  }

  @NonNull
  public static AcViewerAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcViewerAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcViewerAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout parameters
    // are unresolved.
    return ViewDataBinding.<AcViewerAnalyseBinding>inflateInternal(inflater, R.layout.ac_viewer_analyse, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AcViewerAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcViewerAnalyseBinding>inflateInternal(inflater, R.layout.ac_viewer_analyse, root, attachToRoot, component);
  }

  public static AcViewerAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcViewerAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from ac_viewer_analyse. The cast relies on
    // that layout id.
    return (AcViewerAnalyseBinding)bind(component, view, R.layout.ac_viewer_analyse);
  }
}
