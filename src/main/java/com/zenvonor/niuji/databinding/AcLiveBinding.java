/*
 * Holds typed references to the views of the live layout, among them a TXCloudVideoView, a
 * SimpleDraweeView, a ShadowRecyclerView and a RecyclerView, together with a bindable
 * LiveActivity.LiveClickHandler. A concrete subclass passes every view in through the constructor
 * and implements setPresenter. The static inflate and bind methods obtain that subclass from
 * ViewDataBinding for R.layout.ac_live. Those without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that do the work.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.LiveActivity;
import com.zenvonor.niuji.widget.ShadowRecyclerView;
import com.zenvonor.niuji.widget.TopBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class AcLiveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ShadowRecyclerView shadowRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View bottomDivider;

  /**
   * getPresenter returns this field; an implementation of setPresenter stores the handler here,
   * and writing the public field directly skips whatever rebind that method requests.
   */
  @Bindable
  public LiveActivity.LiveClickHandler mPresenter;

  /**
   * Parameters are filled positionally by the subclass from its bindings array, so reordering two
   * of the same type, such as two TextViews or two Groups, would still compile but attach the
   * wrong views.
   */
  public AcLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      ConstraintLayout rootLayout, Group firstGroup, Group secondGroup, Group thirdGroup,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, TXCloudVideoView videoView, ShadowRecyclerView shadowRecyclerView,
      RecyclerView recyclerView, SimpleDraweeView avatarView, TopBar topBar, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText,
      TextView tenthText, View firstDivider, View secondDivider, View thirdDivider,
      ImageView closeImage, View bottomDivider) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.rootLayout = rootLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.videoView = videoView;
    this.shadowRecyclerView = shadowRecyclerView;
    this.recyclerView = recyclerView;
    this.avatarView = avatarView;
    this.topBar = topBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.closeImage = closeImage;
    this.bottomDivider = bottomDivider;
  }

  /**
   * getPresenter reads mPresenter, so an implementation has to store the handler there for the
   * getter to see it.
   */
  public abstract void setPresenter(@Nullable LiveActivity.LiveClickHandler presenter);

  @Nullable
  public LiveActivity.LiveClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params, as
    // with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and its XML layout params
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for R.layout.ac_live;
    // the caller's component is passed through.
    return (AcLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return (AcLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_live, null, false, component);
  }

  @Deprecated
  public static AcLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout rather than inflating a new one.
    return (AcLiveBinding)bind(component, view, R.layout.ac_live);
  }
}
