/*
 * Abstract binding for the signed live row layout: it holds the call and chat buttons, the avatar,
 * the name and time texts, and the bean shown in them. It also offers static factories that
 * inflate R.layout.item_signed_live or wrap an already inflated view. The short overloads pass
 * DataBindingUtil's default component to the overloads that take a component. The concrete
 * subclass implements setData, which stores the bean in mData and schedules the text update, while
 * getData only reads it back.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SignedLiveListResp;

/**
 * Typed view holder for item_signed_live. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class ItemSignedLiveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setData runs; with a null bean the next binding pass clears the name and time.
   */
  @Bindable
  protected SignedLiveListResp.SignedLiveBean mData;

  /**
   * Views are assigned by position, so a subclass that passes two views of the same type in
   * swapped order compiles but binds the wrong ones.
   */
  protected ItemSignedLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCall,
      MaterialButton btnChat,
      SimpleDraweeView sdvAvatar,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.sdvAvatar = sdvAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable SignedLiveListResp.SignedLiveBean data);

  @Nullable
  public SignedLiveListResp.SignedLiveBean getData() {
    return mData;
  }

  @NonNull
  public static ItemSignedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignedLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated unattached, with no container to supply layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSignedLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignedLiveBinding>inflateInternal(inflater, R.layout.item_signed_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSignedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignedLiveBinding>inflateInternal(inflater, R.layout.item_signed_live, null, false, component);
  }

  @Deprecated
  public static ItemSignedLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_signed_live layout.
    return (ItemSignedLiveBinding)bind(component, view, R.layout.item_signed_live);
  }
}
