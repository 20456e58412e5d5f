/*
 * Typed access to the ac_chat_info layout: it exposes the avatar image view and the nickname text,
 * plus a bindable ChatInfoPresenter that the implementation turns into a click handler. The static
 * inflate overloads supply DataBindingUtil's default component and end in inflateInternal with
 * R.layout.ac_chat_info. bind wraps a root that is already inflated.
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
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.im.sys.ChatInfoActivity;

/**
 * Typed view holder for ac_chat_info. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcChatInfoBinding extends ViewDataBinding {
  /**
   * A Fresco drawee view found in slot 2 by id; the binding sets no image on it, so callers load
   * images themselves.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * Read through getPresenter and written by the implementation's setPresenter, which then
   * schedules a rebind.
   */
  @Bindable
  protected ChatInfoActivity.ChatInfoPresenter mPresenter;

  protected AcChatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar,
      TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
  }

  /**
   * Each call changes the click target on the next rebind; passing null removes the handler.
   */
  public abstract void setPresenter(@Nullable ChatInfoActivity.ChatInfoPresenter presenter);

  @Nullable
  public ChatInfoActivity.ChatInfoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate; the caller adds getRoot() to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcChatInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcChatInfoBinding>inflateInternal(inflater, R.layout.ac_chat_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcChatInfoBinding>inflateInternal(inflater, R.layout.ac_chat_info, null, false, component);
  }

  @Deprecated
  public static AcChatInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_chat_info layout.
    return (AcChatInfoBinding)bind(component, view, R.layout.ac_chat_info);
  }
}
