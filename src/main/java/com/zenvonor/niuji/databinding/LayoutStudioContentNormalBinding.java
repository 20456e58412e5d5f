/*
 * Abstract binding for the studio content layout: it keeps 32 views and the StudioPresenter that
 * the layout's expressions use. The views include a banner with its rectangle indicator, two
 * recycler views with a custom indicator, a nested scroll view and 17 text views. The concrete
 * subclass resolves the views, passes them to the constructor and implements setPresenter. The
 * static inflate and bind overloads use DataBindingUtil's default component unless one is given,
 * and all go through R.layout.layout_studio_content_normal. Nothing here fills the lists or the
 * banner; code that holds the binding does that through the public fields.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.widget.RecyclerViewIndicator;

/**
 * Typed view holder for layout_studio_content_normal. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class LayoutStudioContentNormalBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerStudio;

  @NonNull
  public final FrameLayout clChild;

  /**
   * Typed as NestedScrollView, so holders of the binding can scroll the whole content without a
   * cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flCardContainer;

  @NonNull
  public final FrameLayout flFund;

  /**
   * indicator is the app's own RecyclerViewIndicator, a different type from the banner library's
   * RectangleIndicator in indicatorBanner.
   */
  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final LinearLayout llFundTools;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final RelativeLayout rlCard;

  /**
   * No adapter or layout manager is set on rvFunds or rvTools here; until the caller sets both,
   * the lists show no items.
   */
  @NonNull
  public final RecyclerView rvFunds;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyPosition;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDesc;

  @NonNull
  public final TextView tvMoreFund;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileDesc;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDesc;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView toggleCardButton;

  @NonNull
  public final TextView tvTitleFund;

  @NonNull
  public final TextView tvToolsTitle;

  @NonNull
  public final View viewBg;

  /**
   * Stays null until setPresenter is called; getPresenter returns whatever was last stored.
   */
  @Bindable
  protected StudioActivity.StudioPresenter mPresenter;

  /**
   * Every view is assigned by position: a subclass that passes two views of the same type in
   * swapped order, such as two of the 17 TextViews, compiles but binds the wrong ones.
   */
  protected LayoutStudioContentNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerStudio,
      FrameLayout clChild,
      NestedScrollView scrollView,
      FrameLayout flBanner,
      FrameLayout flCardContainer,
      FrameLayout flFund,
      RecyclerViewIndicator indicator,
      RectangleIndicator indicatorBanner,
      LinearLayout llFundTools,
      LinearLayout llInfo,
      LinearLayout newsLayout,
      RelativeLayout rlCard,
      RecyclerView rvFunds,
      RecyclerView rvTools,
      TextView tvAddress,
      TextView tvAddressDesc,
      TextView tvCall,
      TextView tvCopyAddress,
      TextView tvCopyEmail,
      TextView tvCopyPosition,
      TextView tvDaily,
      TextView tvEmail,
      TextView tvEmailDesc,
      TextView tvMoreFund,
      TextView tvMobile,
      TextView tvMobileDesc,
      TextView tvPosition,
      TextView tvPositionDesc,
      TextView toggleCardButton,
      TextView tvTitleFund,
      TextView tvToolsTitle,
      View viewBg) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerStudio = bannerStudio;
    this.clChild = clChild;
    this.scrollView = scrollView;
    this.flBanner = flBanner;
    this.flCardContainer = flCardContainer;
    this.flFund = flFund;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.llFundTools = llFundTools;
    this.llInfo = llInfo;
    this.newsLayout = newsLayout;
    this.rlCard = rlCard;
    this.rvFunds = rvFunds;
    this.rvTools = rvTools;
    this.tvAddress = tvAddress;
    this.tvAddressDesc = tvAddressDesc;
    this.tvCall = tvCall;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyPosition = tvCopyPosition;
    this.tvDaily = tvDaily;
    this.tvEmail = tvEmail;
    this.tvEmailDesc = tvEmailDesc;
    this.tvMoreFund = tvMoreFund;
    this.tvMobile = tvMobile;
    this.tvMobileDesc = tvMobileDesc;
    this.tvPosition = tvPosition;
    this.tvPositionDesc = tvPositionDesc;
    this.toggleCardButton = toggleCardButton;
    this.tvTitleFund = tvTitleFund;
    this.tvToolsTitle = tvToolsTitle;
    this.viewBg = viewBg;
  }

  /**
   * Abstract: the subclass decides how the presenter is stored and bound.
   */
  public abstract void setPresenter(@Nullable StudioActivity.StudioPresenter presenter);

  @Nullable
  public StudioActivity.StudioPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutStudioContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent also applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStudioContentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStudioContentNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStudioContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutStudioContentNormalBinding>inflateInternal(inflater, R.layout.layout_studio_content_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStudioContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutStudioContentNormalBinding>inflateInternal(inflater, R.layout.layout_studio_content_normal, null, false, component);
  }

  @Deprecated
  public static LayoutStudioContentNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_studio_content_normal layout.
    return (LayoutStudioContentNormalBinding)bind(component, view, R.layout.layout_studio_content_normal);
  }
}
