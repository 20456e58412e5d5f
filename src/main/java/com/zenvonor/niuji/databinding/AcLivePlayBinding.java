/*
 * Declares the view fields and factory methods for the ac_live_play layout, plus a bindable
 * presenter of type LivePlayActivity.LivePlayHandler. bind and inflate resolve the layout by its
 * id and cast the library's result to this type. Subclasses assign every view field through the
 * constructor and implement setPresenter, while getPresenter reads back mPresenter. The view
 * fields are final, so a new view tree needs a new binding instance.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.LivePlayActivity;
import com.zenvonor.niuji.widget.ShadowRecyclerView;
import com.zenvonor.niuji.widget.TopBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class AcLivePlayBinding extends ViewDataBinding {
  @Bindable
  public LivePlayActivity.LivePlayHandler mPresenter;

  /**
   * A ConstraintLayout Barrier, which takes its position from the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnStartOnComputer;

  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivEndTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TXCloudVideoView pusherView;

  @NonNull
  public final ShadowRecyclerView rvLive;

  @NonNull
  public final RecyclerView rvViewer;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView avatarBackground;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgAvatar;

  @NonNull
  public final View viewBgEnd;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewEndBottom;

  /**
   * Stores each view in parameter order. Two views of the same type passed in swapped positions
   * compile but bind the wrong views; for example, avatar and avatarBackground are both
   * SimpleDraweeView.
   */
  public AcLivePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton btnStartOnComputer, MaterialButton btnComment,
      ConstraintLayout clContainer, Group groupCover, ImageView ivLike, ImageView ivEndTop,
      ImageView ivClose, ImageView ivBack, ImageView ivMore, TXCloudVideoView pusherView,
      ShadowRecyclerView rvLive, RecyclerView rvViewer, SimpleDraweeView avatar,
      SimpleDraweeView avatarBackground, TopBar topBar, TextView tvEndTime, TextView tvEndTitle,
      TextView tvLike, TextView tvName, TextView tvTime, TextView tvTitle, View viewBgAvatar,
      View viewBgEnd, View viewClick, View viewEndBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnStartOnComputer = btnStartOnComputer;
    this.btnComment = btnComment;
    this.clContainer = clContainer;
    this.groupCover = groupCover;
    this.ivLike = ivLike;
    this.ivEndTop = ivEndTop;
    this.ivClose = ivClose;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.pusherView = pusherView;
    this.rvLive = rvLive;
    this.rvViewer = rvViewer;
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.topBar = topBar;
    this.tvEndTime = tvEndTime;
    this.tvEndTitle = tvEndTitle;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBgAvatar = viewBgAvatar;
    this.viewBgEnd = viewBgEnd;
    this.viewClick = viewClick;
    this.viewEndBottom = viewEndBottom;
  }

  public static AcLivePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by subclasses. getPresenter returns whatever they leave in mPresenter, which is
   * null until one is set.
   */
  public abstract void setPresenter(@Nullable LivePlayActivity.LivePlayHandler presenter);

  @Nullable
  public LivePlayActivity.LivePlayHandler getPresenter() {
    return mPresenter;
  }

  @Deprecated
  public static AcLivePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the ac_live_play layout id, so the view must be the root of that
    // layout for its views to map.
    return (AcLivePlayBinding)bind(component, view, R.layout.ac_live_play);
  }

  @Deprecated
  @NonNull
  public static AcLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcLivePlayBinding)inflateInternal(inflater, R.layout.ac_live_play, root, attachToRoot, component);
  }

  @NonNull
  public static AcLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add getRoot() of the result to a hierarchy
    // itself.
    return (AcLivePlayBinding)inflateInternal(inflater, R.layout.ac_live_play, null, false, component);
  }
}
