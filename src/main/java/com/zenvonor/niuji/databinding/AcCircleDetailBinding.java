/*
 * Typed access to the ac_circle_detail layout. It exposes the app bar and collapsing header, the
 * cover and avatar images, the title and name texts, a tab group with six radio buttons, the
 * refresh container and list, several button and divider views, and a bindable CirclePresenter.
 * The static inflate and bind overloads fill in DataBindingUtil's default component and resolve
 * through R.layout.ac_circle_detail.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;

/**
 * Typed view holder for ac_circle_detail. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarCircle;

  @NonNull
  public final FrameLayout postButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final RadioButton rbAsk;

  @NonNull
  public final RadioButton rbCream;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbOnly;

  @NonNull
  public final RadioButton rbWaitForReply;

  /**
   * The six radio button fields are separate references to tabs whose checked state rgTab keeps
   * mutually exclusive, as long as they are its direct children.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvWriteDesc;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMore;

  @NonNull
  public final View viewMoreDivider;

  /**
   * Holds the presenter for the layout's expressions. Changes go through the abstract
   * setPresenter, so the implementation can mark the presenter dirty and rebind.
   */
  @Bindable
  protected CircleDetailActivity.CirclePresenter mPresenter;

  /**
   * Takes twenty-five views after the local field count, in exactly this order, and assigns them
   * to fields by position. Passing two views of the same type in swapped order would put each in
   * the wrong field without any error.
   */
  protected AcCircleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarCircle,
      FrameLayout postButton,
      ImageView ivAvatar,
      ImageView chatButton,
      ImageView closeButton,
      ImageView infoButton,
      LinearLayout llUser,
      CollapsingToolbarLayout mainCollapsing,
      RadioButton rbAsk,
      RadioButton rbCream,
      RadioButton rbMine,
      RadioButton rbNew,
      RadioButton rbOnly,
      RadioButton rbWaitForReply,
      RadioGroup rgTab,
      RecyclerView rvCommon,
      SimpleDraweeView sdvCover,
      SmartRefreshLayout srlCommon,
      TextView tvBottom,
      TextView tvWriteDesc,
      TextView tvCircleName,
      TextView tvName,
      TextView tvTitle,
      View viewMore,
      View viewMoreDivider) {
    // The base constructor runs first; each final field is then assigned exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarCircle = appBarCircle;
    this.postButton = postButton;
    this.ivAvatar = ivAvatar;
    this.chatButton = chatButton;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.llUser = llUser;
    this.mainCollapsing = mainCollapsing;
    this.rbAsk = rbAsk;
    this.rbCream = rbCream;
    this.rbMine = rbMine;
    this.rbNew = rbNew;
    this.rbOnly = rbOnly;
    this.rbWaitForReply = rbWaitForReply;
    this.rgTab = rgTab;
    this.rvCommon = rvCommon;
    this.sdvCover = sdvCover;
    this.srlCommon = srlCommon;
    this.tvBottom = tvBottom;
    this.tvWriteDesc = tvWriteDesc;
    this.tvCircleName = tvCircleName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
    this.viewMoreDivider = viewMoreDivider;
  }

  /**
   * The subclass supplies the body; per the annotation, null is an accepted value.
   */
  public abstract void setPresenter(@Nullable CircleDetailActivity.CirclePresenter presenter);

  @Nullable
  public CircleDetailActivity.CirclePresenter getPresenter() {
    // Returns the last stored presenter, or null before one is set.
    return mPresenter;
  }

  @NonNull
  public static AcCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate; the caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcCircleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCircleDetailBinding>inflateInternal(inflater, R.layout.ac_circle_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root view's XML layout params are not applied; the container that
    // later adds the view supplies its own.
    return ViewDataBinding.<AcCircleDetailBinding>inflateInternal(inflater, R.layout.ac_circle_detail, null, false, component);
  }

  @Deprecated
  public static AcCircleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_circle_detail layout.
    return (AcCircleDetailBinding)bind(component, view, R.layout.ac_circle_detail);
  }
}
