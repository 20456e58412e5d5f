/*
 * Data-binding base type for the item_circle_edit layout, exposing five of its views as public
 * final fields. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding's static bind, which create the concrete
 * binding for this layout ID. View lookup itself happens in the subclass constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class ItemCircleEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View viewDivider;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and ItemCircleEditBindingImpl passes 0.
   */
  public ItemCircleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, SimpleDraweeView sdvAvatar, TextView tvCommunityName, TextView tvSign,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.sdvAvatar = sdvAvatar;
    this.tvCommunityName = tvCommunityName;
    this.tvSign = tvSign;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemCircleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object unused) {
    // Always inflates without a parent and unattached. The root's layout params from XML are
    // therefore not applied.
    return ViewDataBinding.<ItemCircleEditBinding>inflateInternal(inflater, R.layout.item_circle_edit, null, false, unused);
  }

  @NonNull
  public static ItemCircleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
    // inflateInternal handles attachToRoot itself, so unlike plain view-binding classes no manual
    // addView is needed here.
    return ViewDataBinding.<ItemCircleEditBinding>inflateInternal(inflater, R.layout.item_circle_edit, root, attachToRoot, unused);
  }

  public static ItemCircleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleEditBinding bind(@NonNull View view, @Nullable Object unused) {
    // The static bind(Object, View, int) inherited from ViewDataBinding picks the binding class
    // for this layout ID. Its result is cast back to this type.
    return (ItemCircleEditBinding)bind(unused, view, R.layout.item_circle_edit);
  }
}
