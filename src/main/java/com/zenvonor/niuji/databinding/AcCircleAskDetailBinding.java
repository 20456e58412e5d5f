/*
 * Holds typed references to the views of the ac_circle_ask_detail layout, among them a ScrollView,
 * a LinearLayout, a RecyclerView, a ConstraintLayout Group and several TextViews, plus a bindable
 * AskDetailPresenter slot. Instances come from the inflate overloads, which all end in
 * inflateInternal with R.layout.ac_circle_ask_detail, or from bind on a view already inflated from
 * that layout. setPresenter is abstract; AcCircleAskDetailBindingImpl implements it by turning the
 * presenter into click listeners. getPresenter only reads the stored field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleAskDetailActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCircleAskDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flPhotos;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group gpReply;

  @NonNull
  public final SimpleDraweeView authIcon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView communityTimeText;

  @NonNull
  public final TextView dynamicContentText;

  @NonNull
  public final TextView ignoreButton;

  @NonNull
  public final TextView replyTextButton;

  @NonNull
  public final TextView replyAudioButton;

  @NonNull
  public final TextView voiceDescText;

  @NonNull
  public final TextView waitText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  /**
   * getPresenter reads this field back. Writing it directly rather than through setPresenter
   * requests no rebind, so the click listeners are not rebuilt by that write.
   */
  @Bindable
  public CircleAskDetailActivity.AskDetailPresenter mPresenter;

  /**
   * Each view argument goes into the field of the same name. AcCircleAskDetailBindingImpl passes
   * all 21 views in exactly this order from its bindings array, so any change to the parameter
   * list must be matched in that super call.
   */
  public AcCircleAskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHeader, FrameLayout flPhotos, Group gpReply, SimpleDraweeView authIcon,
      ImageView headerImage, ImageView deleteIcon, LinearLayout llContent, RecyclerView rvPhotos,
      ScrollView svContainer, TopBar topBar, TextView addTimeText, TextView headerName,
      TextView communityTimeText, TextView dynamicContentText, TextView ignoreButton,
      TextView replyTextButton, TextView replyAudioButton, TextView voiceDescText,
      TextView waitText, View dividerView, View dividerView2) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeader = flHeader;
    this.flPhotos = flPhotos;
    this.gpReply = gpReply;
    this.authIcon = authIcon;
    this.headerImage = headerImage;
    this.deleteIcon = deleteIcon;
    this.llContent = llContent;
    this.rvPhotos = rvPhotos;
    this.svContainer = svContainer;
    this.topBar = topBar;
    this.addTimeText = addTimeText;
    this.headerName = headerName;
    this.communityTimeText = communityTimeText;
    this.dynamicContentText = dynamicContentText;
    this.ignoreButton = ignoreButton;
    this.replyTextButton = replyTextButton;
    this.replyAudioButton = replyAudioButton;
    this.voiceDescText = voiceDescText;
    this.waitText = waitText;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
  }

  public abstract void setPresenter(@Nullable CircleAskDetailActivity.AskDetailPresenter presenter);

  @Nullable
  public CircleAskDetailActivity.AskDetailPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcCircleAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCircleAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false. The caller attaches the returned root, and
    // no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads take an explicit component and pass it straight to inflateInternal
    // with this layout id.
    return ViewDataBinding.<AcCircleAskDetailBinding>inflateInternal(inflater, R.layout.ac_circle_ask_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcCircleAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCircleAskDetailBinding>inflateInternal(inflater, R.layout.ac_circle_ask_detail, root, attachToRoot, component);
  }

  public static AcCircleAskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCircleAskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ac_circle_ask_detail; the base bind
    // resolves the binding against that layout id.
    return (AcCircleAskDetailBinding)bind(component, view, R.layout.ac_circle_ask_detail);
  }
}
