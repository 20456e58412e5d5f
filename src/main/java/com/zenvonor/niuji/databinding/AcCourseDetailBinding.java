/*
 * Declares typed view references and a click-handler variable for the course detail layout, plus
 * static factories that inflate or bind that layout. The subclass supplies the views through the
 * constructor and implements setPresenter. The inflate and bind overloads without a component
 * parameter pass the default component from DataBindingUtil to the deprecated overloads, which
 * call ViewDataBinding with R.layout.ac_course_detail.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.widget.CustomJzvdStd;
import com.zenvonor.niuji.widget.TopBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds one final field per identified view, so callers reach views directly instead of looking
 * them up by id. Each field is assigned once in the constructor.
 */
public abstract class AcCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final FrameLayout chatLayout;
    @NonNull
    public final FrameLayout labelLayout;
    @NonNull
    public final FrameLayout linkLayout;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final Group vipGroup;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ImageView closeVipIcon;
    @NonNull
    public final ImageView vipDescIcon;
    @NonNull
    public final CustomJzvdStd videoPlayer;
    /**
     * Holds the binding of the included share layout rather than a plain view, giving typed access
     * to that layout's own views.
     */
    @NonNull
    public final LayoutBitmapShareBinding shareLayout;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final SimpleDraweeView chatAvatar;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TagFlowLayout courseTagLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView openAccountText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView originalPrice2Text;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final View buyVipView;
    @NonNull
    public final ViewPager courseViewPager;
    /**
     * Holds the handler whose methods the subclass wires to click listeners. The subclass's
     * setPresenter assigns it and also schedules a rebind; assigning the public field directly
     * skips that rebind.
     */
    @Bindable
    public CourseDetailActivity.ClickHandler mPresenter;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks, and every view argument is stored as given in the matching field.
     */
    public AcCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, MaterialButton buyButton, FrameLayout chatLayout
        , FrameLayout labelLayout, FrameLayout linkLayout, FrameLayout videoLayout, Group vipGroup
        , ImageView vipIcon, ImageView closeVipIcon, ImageView vipDescIcon, CustomJzvdStd videoPlayer
        , LayoutBitmapShareBinding shareLayout, FrameLayout bottomLayout, LinearLayout payLayout
        , SimpleDraweeView chatAvatar, SlidingTabLayout tabLayout, TagFlowLayout courseTagLayout
        , TopBar topBar, TextView openAccountText, TextView originalPriceText, TextView originalPrice2Text
        , TextView positionText, TextView priceText, TextView unitText, View buyVipView
        , ViewPager courseViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buyButton = buyButton;
        this.chatLayout = chatLayout;
        this.labelLayout = labelLayout;
        this.linkLayout = linkLayout;
        this.videoLayout = videoLayout;
        this.vipGroup = vipGroup;
        this.vipIcon = vipIcon;
        this.closeVipIcon = closeVipIcon;
        this.vipDescIcon = vipDescIcon;
        this.videoPlayer = videoPlayer;
        this.shareLayout = shareLayout;
        this.bottomLayout = bottomLayout;
        this.payLayout = payLayout;
        this.chatAvatar = chatAvatar;
        this.tabLayout = tabLayout;
        this.courseTagLayout = courseTagLayout;
        this.topBar = topBar;
        this.openAccountText = openAccountText;
        this.originalPriceText = originalPriceText;
        this.originalPrice2Text = originalPrice2Text;
        this.positionText = positionText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.buyVipView = buyVipView;
        this.courseViewPager = courseViewPager;
    }
    /**
     * The subclass implements this by storing the handler, setting its dirty bit and requesting a
     * rebind, so the listeners are replaced on the next pass.
     */
    public abstract void setPresenter(@Nullable CourseDetailActivity.ClickHandler Presenter);
    @Nullable
    public CourseDetailActivity.ClickHandler getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already holds this layout, using the default component.
     */
    public static AcCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.ac_course_detail and returns the binding that ViewDataBinding creates
        // for it, typed as this class.
        return ViewDataBinding.<AcCourseDetailBinding>inflateInternal(inflater, R.layout.ac_course_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AcCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcCourseDetailBinding>inflateInternal(inflater, R.layout.ac_course_detail, null, false, component);
    }
    @Deprecated
    public static AcCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind for this layout id, so the view must come from
        // R.layout.ac_course_detail.
        return (AcCourseDetailBinding)bind(component, view, R.layout.ac_course_detail);
    }
}
