/*
 * Declares the views of layout ac_transmission_helper and the bindable presenter variable shared
 * with its subclass. The constructor stores six views in final fields. setPresenter is abstract,
 * so storing a presenter and any rebind it triggers are left to the concrete class, while
 * getPresenter just reads mPresenter. The inflate and bind overloads route through
 * DataBindingUtil's default component to ViewDataBinding with R.layout.ac_transmission_helper and
 * cast the result to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity;

public abstract class AcTransmissionHelperBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarCourseDetail;

  @NonNull
  public final TextView editArticleView;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final EditText edtArticle;

  /**
   * Public and not final; the subclass's setPresenter writes it, and getPresenter returns whatever
   * is stored here, which is null if nothing has been set.
   */
  @Bindable
  public TransmissionHelperActivity.EditArticlePresenter mPresenter;

  @NonNull
  public final SlidingTabLayout tabTransmissionHelper;

  @NonNull
  public final ViewPager vpTransmissionHelper;

  public AcTransmissionHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarCourseDetail, TextView editArticleView, CoordinatorLayout clContainer,
      EditText edtArticle, SlidingTabLayout tabTransmissionHelper, ViewPager vpTransmissionHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarCourseDetail = appBarCourseDetail;
    this.editArticleView = editArticleView;
    this.clContainer = clContainer;
    this.edtArticle = edtArticle;
    this.tabTransmissionHelper = tabTransmissionHelper;
    this.vpTransmissionHelper = vpTransmissionHelper;
  }

  /**
   * Abstract, so the concrete binding decides how a new presenter marks its views dirty and
   * schedules a rebind.
   */
  public abstract void setPresenter(@Nullable TransmissionHelperActivity.EditArticlePresenter Presenter);

  @Nullable
  public TransmissionHelperActivity.EditArticlePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcTransmissionHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; the deprecated overload then inflates
    // R.layout.ac_transmission_helper into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcTransmissionHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcTransmissionHelperBinding>inflateInternal(inflater, R.layout.ac_transmission_helper, root, attachToRoot, component);
  }

  @NonNull
  public static AcTransmissionHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcTransmissionHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<AcTransmissionHelperBinding>inflateInternal(inflater, R.layout.ac_transmission_helper, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static AcTransmissionHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcTransmissionHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcTransmissionHelperBinding)bind(component, view, R.layout.ac_transmission_helper);
  }
}
