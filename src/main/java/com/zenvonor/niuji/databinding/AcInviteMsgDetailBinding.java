/*
 * Declares the typed handle for the invitation-detail layout: nine view fields filled once by the
 * constructor, a bindable presenter slot, and static factories. The public inflate and bind
 * overloads pass DataBindingUtil's default component on to deprecated overloads, which inflate or
 * bind the fixed layout resource through ViewDataBinding. The concrete subclass resolves the views
 * and implements setPresenter, which this class leaves abstract. getPresenter only reads the
 * field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcInviteMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgMsgView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton refuseButton;

  @NonNull
  public final SimpleDraweeView bottomImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The presenter
   */
  @Bindable
  public InviteMsgDetailActivity.InvitationPresenter presenter;

  /**
   * The views arrive already cast, in this parameter order, from the subclass's bindings array.
   * They are stored in final fields, so they stay fixed for the life of the binding.
   */
  public AcInviteMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgMsgView, MaterialButton acceptButton, MaterialButton refuseButton,
      SimpleDraweeView bottomImage, ImageView titleImage, NestedScrollView scrollContainer,
      TopBar topBar, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgMsgView = bgMsgView;
    this.acceptButton = acceptButton;
    this.refuseButton = refuseButton;
    this.bottomImage = bottomImage;
    this.titleImage = titleImage;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * The presenter
   */
  public abstract void setPresenter(@Nullable InviteMsgDetailActivity.InvitationPresenter presenter);

  /**
   * Returns the field as last assigned, which is null until setPresenter has run or after it was
   * given null.
   */
  @Nullable
  public InviteMsgDetailActivity.InvitationPresenter getPresenter() {
    return this.presenter;
  }

  @NonNull
  public static AcInviteMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root
    // or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInviteMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcInviteMsgDetailBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcInviteMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout resource and returns the binding for it, typed through
    // the explicit generic argument.
    return ViewDataBinding.<AcInviteMsgDetailBinding>inflateInternal(inflater, R.layout.ac_invite_msg_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcInviteMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcInviteMsgDetailBinding>inflateInternal(inflater, R.layout.ac_invite_msg_detail, null, false, component);
  }

  @Deprecated
  public static AcInviteMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (AcInviteMsgDetailBinding)bind(component, view, R.layout.ac_invite_msg_detail);
  }
}
