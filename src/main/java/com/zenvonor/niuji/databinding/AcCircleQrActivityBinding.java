/*
 * Exposes typed references to the QR screen's views, among them a SimpleDraweeView cover and an
 * ImageView for the code, plus a bindable CircleQrActivity.QrPresenter. Instances come from the
 * bind and inflate factories, all tied to ac_circle_qr_activity. The subclass implements
 * setPresenter so that the presenter is marked dirty and its action methods are attached to views
 * on the next bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleQrActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCircleQrActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCircleDesc;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareWechat;

  /**
   * Holds the presenter last passed to setPresenter. getPresenter returns it, and it is null
   * before the first call.
   */
  @Bindable
  public CircleQrActivity.QrPresenter mPresenter;

  /**
   * Nine views are stored by position, five of them TextViews, so the subclass must pass them in
   * exactly this order or same-typed views get swapped silently.
   */
  public AcCircleQrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCode, ImageView ivCode, SimpleDraweeView sdvCover, TopBar topBar,
      TextView tvCircleDesc, TextView tvCircleName, TextView tvShareCircle, TextView tvSave,
      TextView tvShareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCode = flCode;
    this.ivCode = ivCode;
    this.sdvCover = sdvCover;
    this.topBar = topBar;
    this.tvCircleDesc = tvCircleDesc;
    this.tvCircleName = tvCircleName;
    this.tvShareCircle = tvShareCircle;
    this.tvSave = tvSave;
    this.tvShareWechat = tvShareWechat;
  }

  /**
   * Implemented by the subclass. Passing null clears the share and save click listeners at the
   * next bind.
   */
  public abstract void setPresenter(@Nullable CircleQrActivity.QrPresenter presenter);

  @Nullable
  public CircleQrActivity.QrPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Binds to an existing view inflated from ac_circle_qr_activity, using the default binding
   * component.
   */
  public static AcCircleQrActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCircleQrActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcCircleQrActivityBinding)bind(component, view, R.layout.ac_circle_qr_activity);
  }

  @NonNull
  public static AcCircleQrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCircleQrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater, so the caller chooses whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleQrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcCircleQrActivityBinding)inflateInternal(inflater, R.layout.ac_circle_qr_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCircleQrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root gets no parent-supplied
    // layout params.
    return (AcCircleQrActivityBinding)inflateInternal(inflater, R.layout.ac_circle_qr_activity, null, false, component);
  }
}
