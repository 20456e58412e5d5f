/*
 * Base type for the closed-studio fragment layout's binding. It holds final references to the
 * layout's views and the nested switch binding, plus the bindable presenter field that a concrete
 * subclass fills through setPresenter. The static inflate and bind methods create instances from
 * the layout resource ft_new_studio_closed, using the default binding component when none is
 * given.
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
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FtNewStudioClosedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCardContainer;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final LayoutSwitchStudioClosedBinding layoutSwitch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final SimpleDraweeView sdvChat;

  @NonNull
  public final View viewTop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Space spaceChat;

  @NonNull
  public final SmartRefreshLayout srlStudio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTab;

  @Bindable
  public NewStudioClosedFt.Presenter mPresenter;

  /**
   * Stores the view references passed in by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding to size the subclass's observed-field table.
   */
  public FtNewStudioClosedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCardContainer, FrameLayout flTop, TwoLevelHeader header, ImageView ivAdd,
      ImageView ivVip, ImageView ivAvatar2, LayoutSwitchStudioClosedBinding layoutSwitch,
      LinearLayout llTop, MaterialHeader materialHeader, SimpleDraweeView sdvChat, View viewTop,
      FrameLayout flContainer, Space spaceChat, SmartRefreshLayout srlStudio, TextView tvName,
      TextView tvMsgNum, TextView tvMobile, TextView tvEmail, TextView tvPosition,
      TextView tvAddress, View viewBg, View viewTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCardContainer = flCardContainer;
    this.flTop = flTop;
    this.header = header;
    this.ivAdd = ivAdd;
    this.ivVip = ivVip;
    this.ivAvatar2 = ivAvatar2;
    this.layoutSwitch = layoutSwitch;
    this.llTop = llTop;
    this.materialHeader = materialHeader;
    this.sdvChat = sdvChat;
    this.viewTop = viewTop;
    this.flContainer = flContainer;
    this.spaceChat = spaceChat;
    this.srlStudio = srlStudio;
    this.tvName = tvName;
    this.tvMsgNum = tvMsgNum;
    this.tvMobile = tvMobile;
    this.tvEmail = tvEmail;
    this.tvPosition = tvPosition;
    this.tvAddress = tvAddress;
    this.viewBg = viewBg;
    this.viewTab = viewTab;
  }

  /**
   * The subclass must store the presenter and schedule a rebind. The argument may be null.
   */
  public abstract void setPresenter(@Nullable NewStudioClosedFt.Presenter presenter);

  @Nullable
  public NewStudioClosedFt.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtNewStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewStudioClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and its layout params come from
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because inflateInternal creates the binding for
    // R.layout.ft_new_studio_closed.
    return (FtNewStudioClosedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ft_new_studio_closed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FtNewStudioClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form, with no parent and no attachment.
    return (FtNewStudioClosedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ft_new_studio_closed, null, false, bindingComponent);
  }

  public static FtNewStudioClosedBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtNewStudioClosedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for the view under this layout's id, then casts it to this
    // type.
    return (FtNewStudioClosedBinding)bind(bindingComponent, view, R.layout.ft_new_studio_closed);
  }
}
