/*
 * Abstract holder for the ft_add_account_fund_capture layout. It exposes its buttons, arrows,
 * radio buttons, description text and a ViewPager2, plus a bindable presenter that supplies click
 * handling. Callers set the presenter through setPresenter. The concrete subclass then stores it,
 * marks itself dirty and, on its next binding pass, wires the presenter's methods to the clickable
 * views. All inflate and bind overloads pass this layout's id to ViewDataBinding, and those
 * without a component use the default one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt;

public abstract class FtAddAccountFundCaptureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RadioButton rbCft;

  @NonNull
  public final RadioButton rbTt;

  @NonNull
  public final RadioButton rbZfb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ViewPager2 vpPlatform;

  /**
   * The last presenter given to setPresenter; it is null until one is set and is read by the
   * subclass when bindings run.
   */
  @Bindable
  public AddAccountFundCaptureFt.CapturePresenter mPresenter;

  public FtAddAccountFundCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCapture, ImageView ivLeft, ImageView ivRight,
      RadioButton rbCft, RadioButton rbTt, RadioButton rbZfb, TextView tvDesc,
      ViewPager2 vpPlatform) {
    // The field assignments after super depend on the subclass passing views in this exact
    // parameter order, which differs from the order of its slot indices.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rbCft = rbCft;
    this.rbTt = rbTt;
    this.rbZfb = rbZfb;
    this.tvDesc = tvDesc;
    this.vpPlatform = vpPlatform;
  }

  /**
   * The subclass implementation stores the presenter, flags it as changed and schedules a rebind,
   * so click listeners follow the newest presenter.
   */
  public abstract void setPresenter(@Nullable AddAccountFundCaptureFt.CapturePresenter presenter);

  @Nullable
  public AddAccountFundCaptureFt.CapturePresenter getPresenter() {
    // Returns the stored presenter or null; it does not wait for a pending rebind, so it may
    // return a presenter whose listeners are not yet attached.
    return mPresenter;
  }

  @NonNull
  public static FtAddAccountFundCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtAddAccountFundCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for it, cast through
    // the explicit type argument.
    return ViewDataBinding.<FtAddAccountFundCaptureBinding>inflateInternal(inflater, R.layout.ft_add_account_fund_capture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtAddAccountFundCaptureBinding>inflateInternal(inflater, R.layout.ft_add_account_fund_capture, null, false, component);
  }

  public static FtAddAccountFundCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtAddAccountFundCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind and only holds for views
    // inflated from this layout.
    return (FtAddAccountFundCaptureBinding)bind(component, view, R.layout.ft_add_account_fund_capture);
  }
}
