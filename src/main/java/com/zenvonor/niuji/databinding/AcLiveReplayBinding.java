/*
 * Declares the ac_live_replay binding: two view fields, a bindable close-handler presenter, and
 * static factories that inflate the layout or bind an already inflated view. The overloads without
 * a component argument pass DataBindingUtil's default component to the ones that take it. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.ac_live_replay.
 * AcLiveReplayBindingImpl supplies setPresenter and the click wiring.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.LiveReplayActivity;
import com.zenvonor.niuji.widget.CustomJzvdStd;

public abstract class AcLiveReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomJzvdStd videoPlayer;

  /**
   * Bindable property; the subclass's setPresenter writes it and announces the change, and
   * getPresenter reads it.
   */
  @Bindable
  public LiveReplayActivity.CloseHandler presenter;

  /**
   * The views arrive already located by the subclass from its slot array; this constructor only
   * stores them.
   */
  public AcLiveReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, CustomJzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setPresenter(@Nullable LiveReplayActivity.CloseHandler presenter);

  @Nullable
  public LiveReplayActivity.CloseHandler getPresenter() {
    return presenter;
  }

  @NonNull
  public static AcLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLiveReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcLiveReplayBinding>inflateInternal(inflater, R.layout.ac_live_replay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcLiveReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the view is inflated without a parent and not attached.
    return ViewDataBinding.<AcLiveReplayBinding>inflateInternal(inflater, R.layout.ac_live_replay, null, false, component);
  }

  public static AcLiveReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLiveReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (AcLiveReplayBinding)bind(component, view, R.layout.ac_live_replay);
  }
}
