/*
 * Holds typed references to the views of the lesson-detail layout plus a bindable
 * LessonDetailActivity.LessonDetailPresenter, and offers static inflate and bind factories.
 * AcLessonDetailBindingImpl supplies every view through the constructor and implements
 * setPresenter. The factories without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.ac_lesson_detail and cast the result to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcLessonDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final MaterialButton enterLiveButton;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView closeVipButton;

  @NonNull
  public final ImageView vipDescImage;

  @NonNull
  public final RecyclerView commonRecyclerView;

  @NonNull
  public final CommonTabLayout lessonTabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView originalPriceText2;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View buyVipButton;

  /**
   * Assigned by AcLessonDetailBindingImpl.setPresenter, which also raises a dirty bit; writing
   * this public field directly skips that, so the click listeners are not rebuilt.
   */
  @Bindable
  public LessonDetailActivity.LessonDetailPresenter mPresenter;

  /**
   * Parameters are filled positionally from the subclass's bindings array, so two views of the
   * same type given in the wrong order would compile but bind the wrong widgets.
   */
  public AcLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buyButton, MaterialButton enterLiveButton, Group bottomGroup, Group vipGroup,
      ImageView vipImage, ImageView closeVipButton, ImageView vipDescImage,
      RecyclerView commonRecyclerView, CommonTabLayout lessonTabLayout, TopBar topBar,
      TextView originalPriceText, TextView originalPriceText2, TextView priceText,
      TextView unitText, View bottomView, View shadowView, View buyVipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.enterLiveButton = enterLiveButton;
    this.bottomGroup = bottomGroup;
    this.vipGroup = vipGroup;
    this.vipImage = vipImage;
    this.closeVipButton = closeVipButton;
    this.vipDescImage = vipDescImage;
    this.commonRecyclerView = commonRecyclerView;
    this.lessonTabLayout = lessonTabLayout;
    this.topBar = topBar;
    this.originalPriceText = originalPriceText;
    this.originalPriceText2 = originalPriceText2;
    this.priceText = priceText;
    this.unitText = unitText;
    this.bottomView = bottomView;
    this.shadowView = shadowView;
    this.buyVipButton = buyVipButton;
  }

  /**
   * Implementations store the presenter in mPresenter, which getPresenter returns, and request a
   * rebind so the click listeners follow it.
   */
  public abstract void setPresenter(
      @Nullable LessonDetailActivity.LessonDetailPresenter presenter);

  @Nullable
  public LessonDetailActivity.LessonDetailPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is attached nowhere and the root's XML layout params
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcLessonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library producing this layout's binding class for
    // R.layout.ac_lesson_detail.
    return (AcLessonDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_lesson_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AcLessonDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_lesson_detail, null, false, component);
  }

  @Deprecated
  public static AcLessonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return (AcLessonDetailBinding)bind(component, view, R.layout.ac_lesson_detail);
  }
}
