/*
 * Exposes typed view references for the post-detail screen, including a nested binding for an
 * included share layout, plus a bindable presenter of type
 * CirclePostDetailActivity.PostDetailClickHandler. Callers get an instance through bind or inflate
 * and then call setPresenter. The subclass implements setPresenter so that the handler's click
 * methods are wired to views on the next bind. getPresenter simply reads mPresenter, so it returns
 * null until a presenter has been set.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CirclePostDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcCirclePostDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarDynamicDetail;

  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flPhotos;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is a binding object rather than a plain view. The subclass builds it with
   * LayoutCirclePostBitmapShareBinding.bind from mapped slot 6, and passes null when that slot is
   * empty.
   */
  @NonNull
  public final LayoutCirclePostBitmapShareBinding layoutShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTagManager;

  @NonNull
  public final View viewShadow;

  /**
   * setPresenter writes this field and also marks it dirty. Assigning the field directly skips the
   * dirty bit, so the click listeners would not be rebuilt on the next bind.
   */
  @Bindable
  public CirclePostDetailActivity.PostDetailClickHandler mPresenter;

  /**
   * References are stored in the order listed, and the subclass passes them by position.
   * Reordering these parameters without matching the subclass would swap views of the same type,
   * such as the six TextViews, without any compile error.
   */
  public AcCirclePostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarDynamicDetail, MaterialButton btnComment, FrameLayout flHeader,
      FrameLayout flPhotos, ImageView ivAuth, ImageView ivAvatar, ImageView ivShare,
      LayoutCirclePostBitmapShareBinding layoutShare, LinearLayout llContent, LinearLayout llInput,
      RecyclerView rvDynamic, RecyclerView rvPhotos, SmartRefreshLayout srlDynamic, TopBar topBar,
      TextView tvCommentNum, TextView tvNickname, TextView tvCommunityTime,
      TextView tvDynamicContent, TextView tvLike, TextView tvTagManager, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarDynamicDetail = appBarDynamicDetail;
    this.btnComment = btnComment;
    this.flHeader = flHeader;
    this.flPhotos = flPhotos;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.layoutShare = layoutShare;
    this.llContent = llContent;
    this.llInput = llInput;
    this.rvDynamic = rvDynamic;
    this.rvPhotos = rvPhotos;
    this.srlDynamic = srlDynamic;
    this.topBar = topBar;
    this.tvCommentNum = tvCommentNum;
    this.tvNickname = tvNickname;
    this.tvCommunityTime = tvCommunityTime;
    this.tvDynamicContent = tvDynamicContent;
    this.tvLike = tvLike;
    this.tvTagManager = tvTagManager;
    this.viewShadow = viewShadow;
  }

  /**
   * Implemented by the subclass. Passing null removes the comment, share, header and like
   * listeners at the next bind.
   */
  public abstract void setPresenter(@Nullable CirclePostDetailActivity.PostDetailClickHandler presenter);

  @Nullable
  public CirclePostDetailActivity.PostDetailClickHandler getPresenter() {
    return mPresenter;
  }

  /**
   * Attaches to a view already inflated from ac_circle_post_detail, using the default binding
   * component.
   */
  public static AcCirclePostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCirclePostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from ac_circle_post_detail, the layout id passed alongside
    // it.
    return (AcCirclePostDetailBinding)bind(component, view, R.layout.ac_circle_post_detail);
  }

  @NonNull
  public static AcCirclePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to the inflater; with attachToRoot false the returned root
   * is not added to root.
   */
  @NonNull
  public static AcCirclePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCirclePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcCirclePostDetailBinding)inflateInternal(inflater, R.layout.ac_circle_post_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCirclePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout root gets no parent-supplied
    // layout params.
    return (AcCirclePostDetailBinding)inflateInternal(inflater, R.layout.ac_circle_post_detail, null, false, component);
  }
}
