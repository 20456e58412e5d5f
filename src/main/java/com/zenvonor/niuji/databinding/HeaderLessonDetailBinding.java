/*
 * Declares the data-binding class for header_lesson_detail, holding fifteen typed view references.
 * It is abstract, so a subclass such as HeaderLessonDetailBindingImpl supplies those views through
 * the constructor. The inflate overloads all funnel into ViewDataBinding.inflateInternal with this
 * layout's ID, using DataBindingUtil's default component unless one is given. bind likewise hands
 * the view and layout ID to the data-binding library, which returns the concrete binding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class HeaderLessonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llStudio;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudioDesc;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size its tracking of observed fields.
   * Subclasses must pass the views in exactly this parameter order, because each argument lands in
   * the field with the same position.
   */
  public HeaderLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, LinearLayout llAnim, LinearLayout llStudio, RecyclerView rvAvatar,
      SimpleDraweeView sdvAnim, SimpleDraweeView sdvAvatar, SimpleDraweeView sdvCover,
      TextView tvLocation, TextView tvPrice, TextView tvStudioDesc, TextView tvStudioName,
      TextView tvTitle, TextView tvUnit, TextView tvViewNum, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.llAnim = llAnim;
    this.llStudio = llStudio;
    this.rvAvatar = rvAvatar;
    this.sdvAnim = sdvAnim;
    this.sdvAvatar = sdvAvatar;
    this.sdvCover = sdvCover;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvStudioDesc = tvStudioDesc;
    this.tvStudioName = tvStudioName;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvViewNum = tvViewNum;
    this.viewBg = viewBg;
  }

  @NonNull
  public static HeaderLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, so every non-deprecated overload uses that process-wide
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<HeaderLessonDetailBinding>inflateInternal(inflater, R.layout.header_lesson_detail, null, false, component);
  }

  @NonNull
  public static HeaderLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds the result, attaching it to parent when
    // attachToParent is true.
    return ViewDataBinding.<HeaderLessonDetailBinding>inflateInternal(inflater, R.layout.header_lesson_detail, parent, attachToParent, component);
  }

  public static HeaderLessonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLessonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout ID, and the cast narrows its generic
    // result to this type.
    return (HeaderLessonDetailBinding)bind(component, view, R.layout.header_lesson_detail);
  }
}
