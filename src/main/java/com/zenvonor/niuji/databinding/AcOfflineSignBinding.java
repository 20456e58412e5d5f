/*
 * Holds typed references to the views of the ac_offline_sign layout, among them two
 * MaterialButtons, an EditText and two ConstraintLayout Groups. It also keeps one bindable
 * OfflineSignActivity.SignPresenter in mPresenter. A concrete subclass supplies the views through
 * the protected constructor and implements setPresenter. The static inflate and bind helpers
 * create or attach a binding by passing the layout id to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zenvonor.niuji.ui.live.activity.OfflineSignActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_offline_sign. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcOfflineSignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final EditText edtCode;

  /**
   * gpConfirm and gpSign are ConstraintLayout Groups. Setting a Group's visibility applies to
   * every view it references, so each can show or hide a set of views at once.
   */
  @NonNull
  public final Group gpConfirm;

  @NonNull
  public final Group gpSign;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OfflineSignActivity.SignPresenter mPresenter;

  /**
   * Fields are filled by argument position, so an implementation must keep this order. The six
   * TextView arguments in a row could be swapped without any compile error.
   */
  protected AcOfflineSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm,
      MaterialButton btnSign,
      EditText edtCode,
      Group gpConfirm,
      Group gpSign,
      SimpleDraweeView sdvCover,
      TopBar topBar,
      TextView tvNickname,
      TextView tvNum,
      TextView tvPhoneNum,
      TextView tvRealName,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSign = btnSign;
    this.edtCode = edtCode;
    this.gpConfirm = gpConfirm;
    this.gpSign = gpSign;
    this.sdvCover = sdvCover;
    this.topBar = topBar;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRealName = tvRealName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the subclass defines how a new presenter reaches the buttons.
   */
  public abstract void setPresenter(@Nullable OfflineSignActivity.SignPresenter presenter);

  @Nullable
  public OfflineSignActivity.SignPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcOfflineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, using the default component; the caller places
   * the returned root.
   */
  @NonNull
  public static AcOfflineSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcOfflineSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOfflineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcOfflineSignBinding>inflateInternal(inflater, R.layout.ac_offline_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcOfflineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end in inflateInternal with ac_offline_sign fixed; the component argument
    // may be null.
    return ViewDataBinding.<AcOfflineSignBinding>inflateInternal(inflater, R.layout.ac_offline_sign, null, false, component);
  }

  @Deprecated
  public static AcOfflineSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_offline_sign layout.
    return (AcOfflineSignBinding)bind(component, view, R.layout.ac_offline_sign);
  }
}
