/*
 * Holds handles for the nine views of the diagnosis-analysis layout and one bindable presenter of
 * type DiagnoseAnalyseActivity.ClickHandler. A subclass supplies the view lookup and setPresenter,
 * while this class stores the views as final fields and returns the presenter through
 * getPresenter. Every static inflate and bind method resolves to the ac_diagnose_analyse layout,
 * with the short overloads passing DataBindingUtil's default component to the deprecated ones that
 * do the work.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcDiagnoseAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public DiagnoseAnalyseActivity.ClickHandler mPresenter;

  /**
   * The views arrive in the order the subclass takes them from its bindings array, and each is
   * stored once as a final field.
   */
  public AcDiagnoseAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, FrameLayout frameContainer, Group group,
      SlidingTabLayout tabLayout, TopBar topBar, TextView tvUserName, View viewShadow,
      View viewTop, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.frameContainer = frameContainer;
    this.group = group;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvUserName = tvUserName;
    this.viewShadow = viewShadow;
    this.viewTop = viewTop;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable DiagnoseAnalyseActivity.ClickHandler presenter);

  @Nullable
  public DiagnoseAnalyseActivity.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AcDiagnoseAnalyseBinding>inflateInternal(inflater, R.layout.ac_diagnose_analyse, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcDiagnoseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have no container to apply to until the caller
    // adds the view.
    return ViewDataBinding.<AcDiagnoseAnalyseBinding>inflateInternal(inflater, R.layout.ac_diagnose_analyse, null, false, component);
  }

  public static AcDiagnoseAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDiagnoseAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout rather than creating new views.
    return (AcDiagnoseAnalyseBinding)bind(component, view, R.layout.ac_diagnose_analyse);
  }
}
