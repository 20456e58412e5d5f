/*
 * Abstract data-binding base for item_my_follow, exposing the root FrameLayout, two
 * SimpleDraweeViews, two TextViews, a MaterialButton and the bindable mFollowerBean. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_my_follow. The default binding component is passed when none is given. A subclass
 * such as ItemMyFollowBindingImpl supplies setFollowerBean and turns the bean into view content.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FollowersListResp;

public abstract class ItemMyFollowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SimpleDraweeView ivVip;

  @NonNull
  public final SimpleDraweeView sdvFollowAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final MaterialButton tvFollow;

  /**
   * Holds whatever setFollowerBean last stored, possibly null; getFollowerBean returns this same
   * reference.
   */
  @Bindable
  public FollowersListResp.FollowerBean mFollowerBean;

  public ItemMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, SimpleDraweeView ivVip, SimpleDraweeView sdvFollowAvatar, TextView name,
      TextView tvIntroduction, MaterialButton tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivVip = ivVip;
    this.sdvFollowAvatar = sdvFollowAvatar;
    this.name = name;
    this.tvIntroduction = tvIntroduction;
    this.tvFollow = tvFollow;
  }

  /**
   * The implementation shown stores the bean, marks it dirty and requests a rebind, so the views
   * change on the next binding pass and not inside this call.
   */
  public abstract void setFollowerBean(@Nullable FollowersListResp.FollowerBean followerBean);

  @Nullable
  public FollowersListResp.FollowerBean getFollowerBean() {
    return mFollowerBean;
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate; the layout id
    // tells the library which binding to build.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_follow, null, false, component);
  }

  public static ItemMyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match the existing view to this layout's binding
    // before it is cast.
    return (ItemMyFollowBinding)bind(component, view, R.layout.item_my_follow);
  }
}
