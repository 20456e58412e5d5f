/*
 * Holds typed references to the views of the ac_my_info layout, plus one bindable value: a
 * MyInfoActivity.ProfileEditPresenter kept in mPresenter. A concrete subclass passes in the views
 * through the protected constructor and implements setPresenter. The static inflate and bind
 * helpers create or attach a binding by giving ViewDataBinding the ac_my_info layout id. Callers
 * get an instance from a helper and then set the presenter; getPresenter returns whatever was last
 * stored.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_my_info. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcMyInfoBinding extends ViewDataBinding {
  /**
   * Both image fields are Fresco SimpleDraweeViews, which load and display an image from a URI set
   * on them rather than from a bitmap handed in.
   */
  @NonNull
  public final SimpleDraweeView ivUserTypeIcon;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvEditEmail;

  @NonNull
  public final TextView tvEditMobile;

  @NonNull
  public final TextView tvEditNick;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDesc;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvIntroductionDesc;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNickDesc;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDesc;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * The bindable field carries an m prefix while its setter and getter do not; getPresenter
   * returns null until setPresenter runs.
   */
  @Bindable
  protected MyInfoActivity.ProfileEditPresenter mPresenter;

  /**
   * Fields are filled by argument position, so an implementation must pass the views in this exact
   * order. Most arguments share the TextView type, so a swap would compile and bind the wrong view
   * to a field.
   */
  protected AcMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivUserTypeIcon,
      SimpleDraweeView ivAvatar,
      TopBar topBar,
      TextView tvEditEmail,
      TextView tvEditMobile,
      TextView tvEditNick,
      TextView tvEmail,
      TextView tvEmailDesc,
      TextView tvIntroduction,
      TextView tvIntroductionDesc,
      TextView tvMobile,
      TextView tvMobileDesc,
      TextView tvNickname,
      TextView tvNickDesc,
      TextView tvPosition,
      TextView tvPositionDesc,
      View viewBg,
      View viewDivider0,
      View viewDivider1,
      View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserTypeIcon = ivUserTypeIcon;
    this.ivAvatar = ivAvatar;
    this.topBar = topBar;
    this.tvEditEmail = tvEditEmail;
    this.tvEditMobile = tvEditMobile;
    this.tvEditNick = tvEditNick;
    this.tvEmail = tvEmail;
    this.tvEmailDesc = tvEmailDesc;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionDesc = tvIntroductionDesc;
    this.tvMobile = tvMobile;
    this.tvMobileDesc = tvMobileDesc;
    this.tvNickname = tvNickname;
    this.tvNickDesc = tvNickDesc;
    this.tvPosition = tvPosition;
    this.tvPositionDesc = tvPositionDesc;
    this.viewBg = viewBg;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Left abstract; the subclass decides how storing a presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable MyInfoActivity.ProfileEditPresenter presenter);

  @Nullable
  public MyInfoActivity.ProfileEditPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Supplies DataBindingUtil's default component; the deprecated four-argument overload does the
   * work.
   */
  @NonNull
  public static AcMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached with a null parent, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static AcMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single point where ac_my_info is inflated for a given parent and attach flag; the component
    // argument may be null.
    return ViewDataBinding.<AcMyInfoBinding>inflateInternal(inflater, R.layout.ac_my_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcMyInfoBinding>inflateInternal(inflater, R.layout.ac_my_info, null, false, component);
  }

  @Deprecated
  public static AcMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_my_info layout.
    return (AcMyInfoBinding)bind(component, view, R.layout.ac_my_info);
  }
}
