/*
 * Exposes the views of the ac_personal_auth layout through final fields and holds a bindable
 * ClickActions presenter. There are 53 view fields: buttons, check boxes, edit fields, image
 * views, labels, dividers and ConstraintLayout helpers. The static inflate and bind methods create
 * an instance for that layout id or attach one to a view already inflated from it. setPresenter is
 * left abstract, so the implementing subclass decides how the presenter reaches the views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcPersonalAuthBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the edge of the views it
   * references. It is not itself drawn.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final View viewSectionOne;

  @NonNull
  public final View viewSectionTwo;

  @NonNull
  public final View viewSectionThree;

  @NonNull
  public final View viewSectionFour;

  @NonNull
  public final View viewSectionFive;

  @NonNull
  public final EditText editFieldOne;

  @NonNull
  public final EditText editFieldTwo;

  @NonNull
  public final EditText editFieldThree;

  @NonNull
  public final EditText editFieldFour;

  /**
   * Changing the visibility of a ConstraintLayout Group applies that visibility to every view the
   * group references. Toggling groupOne to groupThree therefore shows or hides several views
   * together.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * SimpleDraweeView is the Fresco image view, which is usually given an image URI rather than a
   * bitmap.
   */
  @NonNull
  public final SimpleDraweeView draweeOne;

  @NonNull
  public final SimpleDraweeView draweeTwo;

  @NonNull
  public final SimpleDraweeView draweeThree;

  @NonNull
  public final SimpleDraweeView draweeFour;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final TextView labelEighteen;

  @NonNull
  public final TextView labelNineteen;

  @NonNull
  public final TextView labelTwenty;

  @NonNull
  public final TextView labelTwentyOne;

  @NonNull
  public final TextView labelTwentyTwo;

  @NonNull
  public final TextView labelTwentyThree;

  @NonNull
  public final TextView labelTwentyFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Held for the implementing subclass. Only its setPresenter is meant to change this, because
   * assigning the field directly does not by itself request a rebind.
   */
  @Bindable
  public PersonalAuthActivity.ClickActions mPresenter;

  /**
   * All 53 view parameters are positional and assigned one-to-one to same-named fields. A caller
   * that swaps two arguments of the same type, such as two TextViews, compiles but leaves the
   * fields pointing at the wrong views.
   */
  public AcPersonalAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton submitButton, CheckBox checkBoxOne, CheckBox checkBoxTwo,
      View viewSectionOne, View viewSectionTwo, View viewSectionThree, View viewSectionFour,
      View viewSectionFive, EditText editFieldOne, EditText editFieldTwo, EditText editFieldThree,
      EditText editFieldFour, Group groupOne, Group groupTwo, Group groupThree,
      ImageView imageViewOne, ImageView imageViewTwo, LinearLayout layoutContainer,
      SimpleDraweeView draweeOne, SimpleDraweeView draweeTwo, SimpleDraweeView draweeThree,
      SimpleDraweeView draweeFour, ScrollView scrollView, TopBar topBar, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine,
      TextView labelTen, TextView labelEleven, TextView labelTwelve, TextView labelThirteen,
      TextView labelFourteen, TextView labelFifteen, TextView labelSixteen, TextView labelSeventeen,
      TextView labelEighteen, TextView labelNineteen, TextView labelTwenty, TextView labelTwentyOne,
      TextView labelTwentyTwo, TextView labelTwentyThree, TextView labelTwentyFour,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
    // _localFieldCount tells the base class how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.viewSectionOne = viewSectionOne;
    this.viewSectionTwo = viewSectionTwo;
    this.viewSectionThree = viewSectionThree;
    this.viewSectionFour = viewSectionFour;
    this.viewSectionFive = viewSectionFive;
    this.editFieldOne = editFieldOne;
    this.editFieldTwo = editFieldTwo;
    this.editFieldThree = editFieldThree;
    this.editFieldFour = editFieldFour;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.layoutContainer = layoutContainer;
    this.draweeOne = draweeOne;
    this.draweeTwo = draweeTwo;
    this.draweeThree = draweeThree;
    this.draweeFour = draweeFour;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.labelTwentyOne = labelTwentyOne;
    this.labelTwentyTwo = labelTwentyTwo;
    this.labelTwentyThree = labelTwentyThree;
    this.labelTwentyFour = labelTwentyFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  /**
   * The implementing subclass supplies this. Callers should use it instead of writing mPresenter
   * so the binding learns of the change.
   */
  public abstract void setPresenter(@Nullable PersonalAuthActivity.ClickActions presenter);

  @Nullable
  public PersonalAuthActivity.ClickActions getPresenter() {
    // Returns whatever was last stored, which may be null before any presenter is set.
    return mPresenter;
  }

  @NonNull
  public static AcPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties this binding type to ac_personal_auth.
    return ViewDataBinding.<AcPersonalAuthBinding>inflateInternal(inflater, R.layout.ac_personal_auth, root, attachToRoot, component);
  }

  @NonNull
  public static AcPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload below, so the root is inflated with no parent and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no container layout parameters are applied to the
    // returned root.
    return ViewDataBinding.<AcPersonalAuthBinding>inflateInternal(inflater, R.layout.ac_personal_auth, null, false, component);
  }

  public static AcPersonalAuthBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPersonalAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ac_personal_auth, the layout id passed here.
    return (AcPersonalAuthBinding)bind(component, view, R.layout.ac_personal_auth);
  }
}
