/*
 * Describes the studio screen layout as a data binding: final fields for the layout's views, one
 * field for the included visiting-card share binding, and a bindable presenter. The static inflate
 * and bind methods hand R.layout.ac_studio to ViewDataBinding, which builds the concrete subclass
 * and supplies the located views through the constructor. After construction the view references
 * never change. Only the presenter is swapped, through the abstract setPresenter, which a subclass
 * implements to store it and schedule a rebind.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.widget.RecyclerViewIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Callers get instances from the static inflate and bind methods rather than from this
 * constructor, which needs every view already located.
 */
public abstract class AcStudioBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarStudio;

  @NonNull
  public final Banner bannerStudio;

  @NonNull
  public final FrameLayout clChild;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flCardContainer;

  @NonNull
  public final FrameLayout flFund;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final Group gpBottom;

  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding for the included share-card layout rather than a View. Its own views are
   * reached through this object, and the owning binding runs its binding passes and sets its
   * lifecycle owner.
   */
  @NonNull
  public final LayoutVisitingCardShareBinding layoutCardShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFundTools;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RecyclerView rvFunds;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final Space spaceChat;

  @NonNull
  public final SmartRefreshLayout srlStudio;

  @NonNull
  public final SlidingTabLayout tabCourse;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvBtnCall;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyPosition;

  @NonNull
  public final TextView tvDaily;

  /**
   * Typed as ImageView although its name starts with tv, so code must treat it as an image, not as
   * text.
   */
  @NonNull
  public final ImageView tvDiagnose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMoreFund;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDesc;

  @NonNull
  public final TextView tvToggleCard;

  @NonNull
  public final TextView tvTitleFund;

  @NonNull
  public final TextView tvToolsTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager vpStudio;

  /**
   * The presenter whose methods the click listeners call. It stays null until setPresenter runs,
   * and getPresenter returns it as is. Assigning this field directly instead of through
   * setPresenter stores the value without marking anything dirty, so the listeners keep pointing
   * at the old presenter.
   */
  @Bindable
  public StudioActivity.StudioPresenter mPresenter;

  /**
   * Every argument is a view the caller has already located. The arguments are positional and many
   * share a type such as TextView, so a reordered argument list still compiles but stores views in
   * the wrong fields. _localFieldCount tells the base class how many observed objects the subclass
   * tracks.
   */
  public AcStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarStudio, Banner bannerStudio, FrameLayout clChild,
      CoordinatorLayout clContainer, FrameLayout flBanner, FrameLayout flCardContainer,
      FrameLayout flFund, FrameLayout flTab, Group gpBottom, RecyclerViewIndicator indicator,
      RectangleIndicator indicatorBanner, ImageView ivAvatar, ImageView ivAvatar2,
      ImageView ivClose, ImageView ivShare, LayoutVisitingCardShareBinding layoutCardShare,
      LinearLayout llBottom, LinearLayout llFundTools, LinearLayout llInfo, LinearLayout llNews,
      LinearLayout llTop, CollapsingToolbarLayout mainCollapsing, RelativeLayout rlCard,
      RecyclerView rvFunds, RecyclerView rvTools, Space spaceChat, SmartRefreshLayout srlStudio,
      SlidingTabLayout tabCourse, TextView tvAddress, TextView tvAddressDesc, TextView tvBtnCall,
      TextView tvCall, TextView tvChat, TextView tvCopyAddress, TextView tvCopyEmail,
      TextView tvCopyPosition, TextView tvDaily, ImageView tvDiagnose, TextView tvEmail,
      TextView tvEmailDesc, TextView tvFollow, TextView tvMoreFund, TextView tvMobile,
      TextView tvMobileDesc, TextView tvName, TextView tvPosition, TextView tvPositionDesc,
      TextView tvToggleCard, TextView tvTitleFund, TextView tvToolsTitle, View viewBg,
      View viewShadow, View viewTop, ViewPager vpStudio) {
    // The base constructor runs first and records the binding component, root view and local field
    // count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarStudio = appBarStudio;
    this.bannerStudio = bannerStudio;
    this.clChild = clChild;
    this.clContainer = clContainer;
    this.flBanner = flBanner;
    this.flCardContainer = flCardContainer;
    this.flFund = flFund;
    this.flTab = flTab;
    this.gpBottom = gpBottom;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.layoutCardShare = layoutCardShare;
    this.llBottom = llBottom;
    this.llFundTools = llFundTools;
    this.llInfo = llInfo;
    this.llNews = llNews;
    this.llTop = llTop;
    this.mainCollapsing = mainCollapsing;
    this.rlCard = rlCard;
    this.rvFunds = rvFunds;
    this.rvTools = rvTools;
    this.spaceChat = spaceChat;
    this.srlStudio = srlStudio;
    this.tabCourse = tabCourse;
    this.tvAddress = tvAddress;
    this.tvAddressDesc = tvAddressDesc;
    this.tvBtnCall = tvBtnCall;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyPosition = tvCopyPosition;
    this.tvDaily = tvDaily;
    this.tvDiagnose = tvDiagnose;
    this.tvEmail = tvEmail;
    this.tvEmailDesc = tvEmailDesc;
    this.tvFollow = tvFollow;
    this.tvMoreFund = tvMoreFund;
    this.tvMobile = tvMobile;
    this.tvMobileDesc = tvMobileDesc;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvPositionDesc = tvPositionDesc;
    this.tvToggleCard = tvToggleCard;
    this.tvTitleFund = tvTitleFund;
    this.tvToolsTitle = tvToolsTitle;
    this.viewBg = viewBg;
    this.viewShadow = viewShadow;
    this.viewTop = viewTop;
    this.vpStudio = vpStudio;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind. Passing null makes
   * the next binding pass remove the click listeners.
   */
  public abstract void setPresenter(@Nullable StudioActivity.StudioPresenter presenter);

  @Nullable
  public StudioActivity.StudioPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AcStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_studio and returns the binding built for it. The
    // component is passed through for any binding adapters that need it.
    return ViewDataBinding.<AcStudioBinding>inflateInternal(inflater, R.layout.ac_studio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.<AcStudioBinding>inflateInternal(inflater, R.layout.ac_studio, null, false, component);
  }

  public static AcStudioBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from R.layout.ac_studio, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes the view really came
    // from this layout.
    return (AcStudioBinding)bind(component, view, R.layout.ac_studio);
  }
}
