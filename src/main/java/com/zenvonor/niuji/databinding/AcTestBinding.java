/*
 * Typed holder for the test screen: a title, a ShadowRecyclerView, an avatar SimpleDraweeView and
 * four text views, plus two bindable variables, a TestActivity.ClickHandler presenter and a
 * MainTestBean user. The static inflate and bind methods use the ac_test layout and the default
 * component when none is given. setUser and setPresenter are abstract, so a subclass decides how
 * those values reach the views.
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
import com.zenvonor.niuji.bean.common.MainTestBean;
import com.zenvonor.niuji.ui.TestActivity;
import com.zenvonor.niuji.widget.ShadowRecyclerView;

public abstract class AcTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShadowRecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * Read back through getPresenter, which causes no binding work.
   */
  @Bindable
  public TestActivity.ClickHandler mPresenter;

  /**
   * The user bean for this layout. getUser returns it exactly as last stored.
   */
  @Bindable
  public MainTestBean mUser;

  /**
   * The seven views are passed in a fixed order and stored once. The subclass's call must use the
   * same order.
   */
  public AcTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ShadowRecyclerView recyclerView, SimpleDraweeView avatarView,
      TextView nameText, TextView descText, TextView countText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.descText = descText;
    this.countText = countText;
    this.timeText = timeText;
  }

  /**
   * Abstract, like setPresenter, so the subclass handles the dirty flags and rebinds for both
   * variables.
   */
  public abstract void setUser(@Nullable MainTestBean user);

  public abstract void setPresenter(@Nullable TestActivity.ClickHandler presenter);

  @Nullable
  public MainTestBean getUser() {
    return mUser;
  }

  @Nullable
  public TestActivity.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcTestBinding>inflateInternal(inflater, R.layout.ac_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcTestBinding>inflateInternal(inflater, R.layout.ac_test, null, false, component);
  }

  public static AcTestBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from ac_test.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcTestBinding)bind(component, view, R.layout.ac_test);
  }
}
