/*
 * Holds four id-bearing views of ft_main_adviser and a bindable MainAdviserFt.MsgPresenter, and
 * provides inflate and bind entry points for that layout. The presenter enters through the
 * abstract setPresenter. The concrete subclass stores it and rebinds so that a click view calls
 * the presenter's goMsg. getPresenter returns the stored value, which is null until set. The
 * default-component overloads defer to the deprecated ones naming R.layout.ft_main_adviser.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.MainAdviserFt;

/**
 * Typed view holder for ft_main_adviser. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtMainAdviserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final LinearLayout titleContent;

  /**
   * Each binding pass in the subclass reads this once. The click handler then targets that
   * presenter until the next pass.
   */
  @Bindable
  protected MainAdviserFt.MsgPresenter mPresenter;

  /**
   * Parameter order follows the field declarations; the subclass chooses which slot fills each
   * position.
   */
  protected FtMainAdviserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View titleBar,
      LinearLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleContent = titleContent;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies observers and requests a rebind. The
   * click view sees the new presenter only after that pass.
   */
  public abstract void setPresenter(@Nullable MainAdviserFt.MsgPresenter presenter);

  @Nullable
  public MainAdviserFt.MsgPresenter getPresenter() {
    // Null before any presenter is set, and null again after setting null.
    return mPresenter;
  }

  @NonNull
  public static FtMainAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtMainAdviserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtMainAdviserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtMainAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<FtMainAdviserBinding>inflateInternal(inflater, R.layout.ft_main_adviser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtMainAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent; the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<FtMainAdviserBinding>inflateInternal(inflater, R.layout.ft_main_adviser, null, false, component);
  }

  @Deprecated
  public static FtMainAdviserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_main_adviser layout.
    return (FtMainAdviserBinding)bind(component, view, R.layout.ft_main_adviser);
  }
}
