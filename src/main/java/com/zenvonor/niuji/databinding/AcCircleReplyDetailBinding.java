/*
 * Holds typed references to the views of the ac_circle_reply_detail layout, plus the bindable
 * ClickPresenter that supplies their click handlers. Callers get an instance from the inflate or
 * bind factories. Each factory routes, with the default component when none is given, to
 * ViewDataBinding.inflateInternal or to the static bind. The concrete subclass fills every final
 * field in one constructor call. setPresenter is abstract so that the subclass can mark its
 * bindings dirty and schedule a rebind, while getPresenter only returns the last stored value.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleReplyDetailActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCircleReplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAskPhoto;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout layoutLike;

  @NonNull
  public final FrameLayout flPhotos;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivShareWechat;

  /**
   * Typed as a binding of its own rather than a plain view, so the share layout's child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutCirclePostBitmapShareBinding layoutShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView rvAskPhotos;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SeekBar skbVoice;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAskContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTagManager;

  @NonNull
  public final TextView tvForward;

  @Bindable
  public CircleReplyDetailActivity.ClickPresenter mPresenter;

  /**
   * The argument order must match the subclass's call exactly, because every view is passed by
   * position. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public AcCircleReplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAskPhoto, FrameLayout flHeader, FrameLayout layoutLike, FrameLayout flPhotos,
      ImageView ivAuth, ImageView ivHeader, ImageView ivCopyLink, ImageView ivPlay,
      ImageView ivShareCircle, ImageView ivScreenshot, ImageView ivShareWechat,
      LayoutCirclePostBitmapShareBinding layoutShare, LinearLayout llContent, LinearLayout llVoice,
      RecyclerView rvAskPhotos, RecyclerView rvPhotos, SeekBar skbVoice, ScrollView svContainer,
      TopBar topBar, TextView tvAddTime, TextView tvAskContent, TextView tvUserName,
      TextView tvCommunityTime, TextView tvDynamicContent, TextView tvLike, TextView tvSecond,
      TextView tvTagManager, TextView tvForward) {
    // Lets ViewDataBinding record the component, root view and observable field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAskPhoto = flAskPhoto;
    this.flHeader = flHeader;
    this.layoutLike = layoutLike;
    this.flPhotos = flPhotos;
    this.ivAuth = ivAuth;
    this.ivHeader = ivHeader;
    this.ivCopyLink = ivCopyLink;
    this.ivPlay = ivPlay;
    this.ivShareCircle = ivShareCircle;
    this.ivScreenshot = ivScreenshot;
    this.ivShareWechat = ivShareWechat;
    this.layoutShare = layoutShare;
    this.llContent = llContent;
    this.llVoice = llVoice;
    this.rvAskPhotos = rvAskPhotos;
    this.rvPhotos = rvPhotos;
    this.skbVoice = skbVoice;
    this.svContainer = svContainer;
    this.topBar = topBar;
    this.tvAddTime = tvAddTime;
    this.tvAskContent = tvAskContent;
    this.tvUserName = tvUserName;
    this.tvCommunityTime = tvCommunityTime;
    this.tvDynamicContent = tvDynamicContent;
    this.tvLike = tvLike;
    this.tvSecond = tvSecond;
    this.tvTagManager = tvTagManager;
    this.tvForward = tvForward;
  }

  /**
   * Writing mPresenter directly would not reattach listeners; implementations must flag the change
   * so that executeBindings rebuilds them.
   */
  public abstract void setPresenter(@Nullable CircleReplyDetailActivity.ClickPresenter presenter);

  @Nullable
  public CircleReplyDetailActivity.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcCircleReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCircleReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied; the caller
    // must add the root to a container itself.
    return ViewDataBinding.<AcCircleReplyDetailBinding>inflateInternal(inflater, R.layout.ac_circle_reply_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcCircleReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<AcCircleReplyDetailBinding>inflateInternal(inflater, R.layout.ac_circle_reply_detail, root, attachToRoot, component);
  }

  public static AcCircleReplyDetailBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout, as opposed to inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCircleReplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of this layout through ViewDataBinding's static
    // bind, then casts the result to this type.
    return (AcCircleReplyDetailBinding)bind(component, view, R.layout.ac_circle_reply_detail);
  }
}
