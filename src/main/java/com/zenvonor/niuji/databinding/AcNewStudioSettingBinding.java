/*
 * Gives typed access to the many views of the ac_new_studio_setting layout, including seven check
 * boxes, two radio buttons, thirteen rows, labels, icons, dividers, a refresh layout, a tab layout
 * with a ViewPager and a view stub. It also holds one bindable presenter from
 * NewStudioSettingActivity. The view fields are final and filled once by the constructor, while
 * mPresenter can change: it is read through getPresenter and written through setPresenter, which
 * an implementing class must supply. Inflate overloads without a component argument use
 * DataBindingUtil's default component and end in inflateInternal with this layout; bind wraps a
 * tree that is already inflated.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcNewStudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFirst;

  @NonNull
  public final CheckBox cbSecond;

  @NonNull
  public final CheckBox cbThird;

  @NonNull
  public final CheckBox cbFourth;

  @NonNull
  public final CheckBox cbFifth;

  @NonNull
  public final CheckBox cbSixth;

  @NonNull
  public final CheckBox cbSeventh;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final LinearLayout llRow5;

  @NonNull
  public final LinearLayout llRow6;

  @NonNull
  public final LinearLayout llRow7;

  @NonNull
  public final LinearLayout llRow8;

  @NonNull
  public final LinearLayout llRow9;

  @NonNull
  public final LinearLayout llRow10;

  @NonNull
  public final LinearLayout llRow11;

  @NonNull
  public final LinearLayout llRow12;

  @NonNull
  public final LinearLayout llRow13;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  /**
   * These are Fresco drawee views, which load their images from a URI through Fresco's pipeline
   * rather than from a drawable set directly.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Nothing in this class registers refresh callbacks on the refresh layout; the caller has to
   * attach them.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The tab layout and viewPager are separate fields and nothing here links them, so the caller
   * must connect the tabs to the pager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final TextView tvLabel10;

  @NonNull
  public final TextView tvLabel11;

  @NonNull
  public final TextView tvLabel12;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Held as a ViewStubProxy rather than a view: the stubbed layout is not inflated with the rest,
   * and its view is only available from the proxy once the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @Bindable
  public NewStudioSettingActivity.StudioSettingPresenter mPresenter;

  public AcNewStudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFirst, CheckBox cbSecond, CheckBox cbThird, CheckBox cbFourth, CheckBox cbFifth,
      CheckBox cbSixth, CheckBox cbSeventh, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, ImageView ivIcon5, LinearLayout llRow1, LinearLayout llRow2,
      LinearLayout llRow3, LinearLayout llRow4, LinearLayout llRow5, LinearLayout llRow6,
      LinearLayout llRow7, LinearLayout llRow8, LinearLayout llRow9, LinearLayout llRow10,
      LinearLayout llRow11, LinearLayout llRow12, LinearLayout llRow13, NestedScrollView nestedScroll,
      RadioButton rbFirst, RadioButton rbSecond, SimpleDraweeView avatarImage,
      SimpleDraweeView coverImage, SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout,
      TopBar topBar, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4,
      TextView tvLabel5, TextView tvLabel6, TextView tvLabel7, TextView tvLabel8, TextView tvLabel9,
      TextView tvLabel10, TextView tvLabel11, TextView tvLabel12, View divider1, View divider2,
      View divider3, View divider4, ViewPager viewPager, ViewStubProxy viewStub) {
    // _localFieldCount tells ViewDataBinding how many observable fields the implementing class
    // listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.cbThird = cbThird;
    this.cbFourth = cbFourth;
    this.cbFifth = cbFifth;
    this.cbSixth = cbSixth;
    this.cbSeventh = cbSeventh;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.llRow6 = llRow6;
    this.llRow7 = llRow7;
    this.llRow8 = llRow8;
    this.llRow9 = llRow9;
    this.llRow10 = llRow10;
    this.llRow11 = llRow11;
    this.llRow12 = llRow12;
    this.llRow13 = llRow13;
    this.nestedScroll = nestedScroll;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
    this.tvLabel10 = tvLabel10;
    this.tvLabel11 = tvLabel11;
    this.tvLabel12 = tvLabel12;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.viewPager = viewPager;
    this.viewStub = viewStub;
  }

  @NonNull
  public static AcNewStudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcNewStudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcNewStudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewStudioSettingBinding>inflateInternal(inflater, R.layout.ac_new_studio_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcNewStudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated tree comes back detached, and the layout
    // parameters on its root are not resolved against a parent.
    return ViewDataBinding.<AcNewStudioSettingBinding>inflateInternal(inflater, R.layout.ac_new_studio_setting, null, false, bindingComponent);
  }

  public static AcNewStudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewStudioSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view tree came from ac_new_studio_setting.
    return (AcNewStudioSettingBinding)bind(bindingComponent, view, R.layout.ac_new_studio_setting);
  }

  @Nullable
  public NewStudioSettingActivity.StudioSettingPresenter getPresenter() {
    // Returns null until setPresenter has stored a value.
    return mPresenter;
  }

  /**
   * Left abstract so the implementing binding decides how a new presenter is stored and applied;
   * getPresenter reads mPresenter directly.
   */
  public abstract void setPresenter(@Nullable NewStudioSettingActivity.StudioSettingPresenter presenter);
}
