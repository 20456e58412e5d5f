/*
 * Declares the typed binding for the ac_choose_trend_list layout. It holds seven view references,
 * including a search field, a clear icon, a refresh layout and a RecyclerView, along with a
 * bindable search presenter. Its static factories either inflate that layout or bind a view tree
 * that is already inflated, and each casts the result to this type. The presenter is set through
 * the subclass, which uses it to handle the clear-input click.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcChooseTrendListBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearInputView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View searchBackground;

  /**
   * Starts as null. Only the subclass's setPresenter writes it, and getPresenter returns it as is.
   */
  @Bindable
  public ChooseTrendListActivity.SearchPresenter mPresenter;

  /**
   * The arguments have to arrive in the order the subclass's slot casts use. Because
   * clearInputView and searchIcon are both ImageViews, swapping them would still compile but would
   * bind the wrong view to each field.
   */
  public AcChooseTrendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, ImageView clearInputView, ImageView searchIcon, RecyclerView listView,
      SmartRefreshLayout refreshLayout, TopBar topBar, View searchBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.clearInputView = clearInputView;
    this.searchIcon = searchIcon;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.searchBackground = searchBackground;
  }

  public abstract void setPresenter(
      @Nullable ChooseTrendListActivity.SearchPresenter presenter);

  @Nullable
  public ChooseTrendListActivity.SearchPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. That overload calls
   * inflateInternal with the ac_choose_trend_list resource, and the returned binding is cast to
   * this type.
   */
  @NonNull
  public static AcChooseTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static AcChooseTrendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcChooseTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (AcChooseTrendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_trend_list, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcChooseTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (AcChooseTrendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_trend_list, null, false, _bindingComponent);
  }

  /**
   * Binds a view hierarchy that was already inflated from ac_choose_trend_list. The layout id is
   * passed so the library builds the matching binding, and the cast relies on that.
   */
  public static AcChooseTrendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcChooseTrendListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (AcChooseTrendListBinding)bind(_bindingComponent, view, R.layout.ac_choose_trend_list);
  }
}
