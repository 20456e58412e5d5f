/*
 * Holds typed references to the views of the ft_visiting_card layout, plus the presenter variable
 * that drives their click handling. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ft_visiting_card. The caller therefore
 * receives whichever concrete subclass the data binding runtime registers for that layout, typed
 * as this class. Subclasses must implement setPresenter to store the presenter and schedule a
 * rebind, while getPresenter only reads the stored field back.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.fragment.VisitingCardFt;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Abstract so that callers hold one stable type while the runtime supplies the implementation that
 * actually binds the presenter to the views.
 */
public abstract class FtVisitingCardBinding extends ViewDataBinding {
  @NonNull
  public final View viewHideShare;

  @NonNull
  public final MaterialButton btnEditCard;

  @NonNull
  public final MaterialButton btnShareCard;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final FrameLayout flCardContainer;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final Group groupVisitingCard;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final SimpleDraweeView sdvQrCode;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHideShare;

  @NonNull
  public final TextView tvGoStudio;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvShareSession;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final View viewEmpty;

  /**
   * Written by the subclass's setPresenter and read by getPresenter. It stays null until a
   * presenter is set, and while it is null the subclass attaches no click handlers.
   */
  @Bindable
  public VisitingCardFt.CardPresenter mPresenter;

  /**
   * The subclass constructor resolves the views and passes them in, and this constructor only
   * stores them. _localFieldCount goes straight to the ViewDataBinding base.
   */
  public FtVisitingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewHideShare, MaterialButton btnEditCard, MaterialButton btnShareCard,
      FrameLayout flCard, FrameLayout flCardContainer, FrameLayout flEmpty, Group groupVisitingCard,
      ImageView ivEmptyIcon, SimpleDraweeView sdvQrCode, TopBar topBar, TextView tvHideShare,
      TextView tvGoStudio, TextView tvShareCircle, TextView tvSaveImage, TextView tvShareSession,
      TextView tvStudioName, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHideShare = viewHideShare;
    this.btnEditCard = btnEditCard;
    this.btnShareCard = btnShareCard;
    this.flCard = flCard;
    this.flCardContainer = flCardContainer;
    this.flEmpty = flEmpty;
    this.groupVisitingCard = groupVisitingCard;
    this.ivEmptyIcon = ivEmptyIcon;
    this.sdvQrCode = sdvQrCode;
    this.topBar = topBar;
    this.tvHideShare = tvHideShare;
    this.tvGoStudio = tvGoStudio;
    this.tvShareCircle = tvShareCircle;
    this.tvSaveImage = tvSaveImage;
    this.tvShareSession = tvShareSession;
    this.tvStudioName = tvStudioName;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Implementations must store the presenter in mPresenter and request a rebind so the click
   * listeners pick up the new value. Passing null clears them on the next pass.
   */
  public abstract void setPresenter(@Nullable VisitingCardFt.CardPresenter presenter);

  @Nullable
  public VisitingCardFt.CardPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the whole app. With a null root and attachToRoot
    // false, the result is a detached view hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtVisitingCardBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one. The view is expected to be
    // the root of ft_visiting_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take an explicit binding component, and the non-deprecated
   * factories delegate to them with the default component.
   */
  @Deprecated
  @NonNull
  public static FtVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtVisitingCardBinding>inflateInternal(inflater, R.layout.ft_visiting_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FtVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtVisitingCardBinding>inflateInternal(inflater, R.layout.ft_visiting_card, null, false, component);
  }

  @Deprecated
  public static FtVisitingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for
    // R.layout.ft_visiting_card, which is a subclass of this type.
    return (FtVisitingCardBinding)bind(component, view, R.layout.ft_visiting_card);
  }
}
