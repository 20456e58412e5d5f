/*
 * Typed handle for the label-collection layout: twenty-two view fields assigned once in the
 * constructor, a bindable presenter slot, and static factories. The public inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to deprecated overloads, which
 * inflate or bind the fixed layout resource through ViewDataBinding. A concrete subclass resolves
 * the views and implements setPresenter. getPresenter only reads the field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcLabelCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one field shows or hides several views together.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines are invisible anchors inside a ConstraintLayout; moving one through its layout
   * parameters shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The presenter
   */
  @Bindable
  public LabelCollectionActivity.Presenter presenter;

  /**
   * Twenty-two views arrive in this exact order. Nine parameters are TextViews and three are
   * Guidelines, so a subclass passing arguments in the wrong order would still compile but put
   * views in the wrong fields.
   */
  public AcLabelCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton actionButton, ConstraintLayout rootLayout,
      FrameLayout frameContainer, Group group, Guideline guidelineFirst, Guideline guidelineSecond,
      Guideline guidelineThird, ImageView image, SlidingTabLayout slidingTabs, TopBar topBar,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      TextView ninthText, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.group = group;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.image = image;
    this.slidingTabs = slidingTabs;
    this.topBar = topBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  /**
   * The presenter
   */
  public abstract void setPresenter(@Nullable LabelCollectionActivity.Presenter presenter);

  /**
   * Returns the last presenter stored, or null before one is set.
   */
  @Nullable
  public LabelCollectionActivity.Presenter getPresenter() {
    return this.presenter;
  }

  @NonNull
  public static AcLabelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLabelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcLabelCollectionBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLabelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout resource and returns its binding, typed through the
    // explicit generic argument.
    return ViewDataBinding.<AcLabelCollectionBinding>inflateInternal(inflater, R.layout.ac_label_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLabelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcLabelCollectionBinding>inflateInternal(inflater, R.layout.ac_label_collection, null, false, component);
  }

  @Deprecated
  public static AcLabelCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (AcLabelCollectionBinding)bind(component, view, R.layout.ac_label_collection);
  }
}
