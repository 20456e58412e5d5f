/*
 * Holds typed references to the views of the ft_new_main layout, together with the bindable
 * presenter whose click handlers the layout calls. Callers inflate or bind through the static
 * helpers and then pass a NewMainFt.ClickHandler to setPresenter. The concrete subclass implements
 * setPresenter, so storing the value also schedules a rebind. getPresenter only reads mPresenter
 * back, so it stays null until setPresenter is called. The non-deprecated helpers supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which use
 * R.layout.ft_new_main.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.NewMainFt;

/**
 * Typed view holder for ft_new_main. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtNewMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbStudio;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected NewMainFt.ClickHandler mPresenter;

  /**
   * Takes views that the subclass has already located and cast, in the order rbFollow, rbStudio,
   * rgTab, tvMsgNum, viewPager.
   */
  protected FtNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbFollow,
      RadioButton rbStudio,
      RadioGroup rgTab,
      TextView tvMsgNum,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFollow = rbFollow;
    this.rbStudio = rbStudio;
    this.rgTab = rgTab;
    this.tvMsgNum = tvMsgNum;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the presenter in mPresenter and request a rebind, because the click
   * listeners are attached only during executeBindings.
   */
  public abstract void setPresenter(@Nullable NewMainFt.ClickHandler presenter);

  @Nullable
  public NewMainFt.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by the fixed layout id and casts the resulting binding to this
    // type.
    return ViewDataBinding.<FtNewMainBinding>inflateInternal(inflater, R.layout.ft_new_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtNewMainBinding>inflateInternal(inflater, R.layout.ft_new_main, null, false, component);
  }

  @Deprecated
  public static FtNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_new_main layout.
    return (FtNewMainBinding)bind(component, view, R.layout.ft_new_main);
  }
}
