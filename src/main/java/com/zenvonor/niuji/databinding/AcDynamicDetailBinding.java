/*
 * Declares the view references and the bindable presenter for the ac_dynamic_detail layout,
 * leaving setPresenter to a subclass. The static inflate and bind methods are thin entry points.
 * The overloads without a component fill in DataBindingUtil's default component and pass on to the
 * overloads that call inflateInternal or bind with this layout's id. Those overloads cast the
 * returned binding to this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AcDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarDynamicDetail;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final SimpleDraweeView ivAuth;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SimpleDraweeView dryingTrayView;

  @NonNull
  public final SimpleDraweeView trendChartView;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  @NonNull
  public final TagFlowLayout tflCommunity;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View viewShadow;

  /**
   * Read back by getPresenter; it is written by the subclass's setPresenter and stays null until
   * that is called.
   */
  @Bindable
  public DynamicDetailActivity.DetailPresenter presenter;

  /**
   * Stores each view in its final field in parameter order. Callers must pass the views in exactly
   * this order: several parameters share a type, so a swapped argument still compiles but binds
   * the wrong view.
   */
  public AcDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarDynamicDetail, MaterialButton commentButton, FrameLayout flHeader,
      SimpleDraweeView ivAuth, ImageView headerImage, ImageView shareImage, LinearLayout llInput,
      RecyclerView rvDynamic, RecyclerView rvPhotos, SimpleDraweeView dryingTrayView,
      SimpleDraweeView trendChartView, SmartRefreshLayout srlDynamic, TagFlowLayout tflCommunity,
      TopBar topBar, TextView tvCommentNum, TextView tvHeader, TextView tvCommunityTime,
      TextView tvDynamicContent, TextView likeText, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarDynamicDetail = appBarDynamicDetail;
    this.commentButton = commentButton;
    this.flHeader = flHeader;
    this.ivAuth = ivAuth;
    this.headerImage = headerImage;
    this.shareImage = shareImage;
    this.llInput = llInput;
    this.rvDynamic = rvDynamic;
    this.rvPhotos = rvPhotos;
    this.dryingTrayView = dryingTrayView;
    this.trendChartView = trendChartView;
    this.srlDynamic = srlDynamic;
    this.tflCommunity = tflCommunity;
    this.topBar = topBar;
    this.tvCommentNum = tvCommentNum;
    this.tvHeader = tvHeader;
    this.tvCommunityTime = tvCommunityTime;
    this.tvDynamicContent = tvDynamicContent;
    this.likeText = likeText;
    this.viewShadow = viewShadow;
  }

  /**
   * AcDynamicDetailBindingImpl implements this by storing the presenter, setting a dirty bit and
   * requesting a rebind that reinstalls the click listeners.
   */
  public abstract void setPresenter(@Nullable DynamicDetailActivity.DetailPresenter presenter);

  @Nullable
  public DynamicDetailActivity.DetailPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static AcDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues through the four-argument overload into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view hierarchy using this layout's id and casts the result to this
    // type.
    return (AcDynamicDetailBinding)bind(component, view, R.layout.ac_dynamic_detail);
  }

  @Deprecated
  @NonNull
  public static AcDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot are handed to inflateInternal together with this layout's id.
    return (AcDynamicDetailBinding)inflateInternal(inflater, R.layout.ac_dynamic_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (AcDynamicDetailBinding)inflateInternal(inflater, R.layout.ac_dynamic_detail, null, false, component);
  }

  /**
   * Uses the default component and delegates to the two-argument bind.
   */
  public static AcDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
