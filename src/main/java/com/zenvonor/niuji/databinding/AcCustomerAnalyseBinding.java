/*
 * Declares the view fields of the ac_customer_analyse layout, two bindable variables (a customer
 * record and a presenter), and static factories to inflate or bind the layout. The constructor
 * stores each view passed to it. The concrete binding supplies setPresenter and setUser, and the
 * getters return whatever is currently in mUser and mPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * ac_customer_analyse
 */
public abstract class AcCustomerAnalyseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts null; getUser returns it as is.
     */
    @Bindable
    public NewCustomerListResp.DataBean mUser;
    @Bindable
    public CustomerAnalyseActivity.Presenter mPresenter;

    /**
     * Views arrive in the fixed order of this parameter list, and each one is kept in the field of
     * the same name. A caller that swaps two views of the same type, such as tvName and
     * tvPosition, would get no error but the fields would be wrong.
     */
    public AcCustomerAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, ImageView ivBack, ImageView ivShare
        , LinearLayout llTop, LinearLayout llBottom, SlidingTabLayout tabLayout, TopBar topBar, TextView tvName
        , TextView tvPosition, TextView tvCount, TextView tvEdit, TextView tvTitle, TextView tvDesc
        , TextView tvTag, View viewDivider, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.tvCount = tvCount;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }
    /**
     * Abstract, so the concrete binding decides how a new presenter is stored and rebound;
     * getPresenter only reads mPresenter.
     */
    public abstract void setPresenter(@Nullable CustomerAnalyseActivity.Presenter presenter);
    @Nullable
    public CustomerAnalyseActivity.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Like setPresenter, this is left to the concrete binding; getUser returns mUser directly.
     */
    public abstract void setUser(@Nullable com.zenvonor.niuji.bean.response.NewCustomerListResp.DataBean user);
    @Nullable
    public com.zenvonor.niuji.bean.response.NewCustomerListResp.DataBean getUser() {
        return mUser;
    }

    @NonNull
    public static AcCustomerAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCustomerAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCustomerAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view tree itself.
        return (AcCustomerAnalyseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_customer_analyse, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AcCustomerAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only because this layout id resolves to a binding that extends this
        // class.
        return (AcCustomerAnalyseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_customer_analyse, root, attachToRoot, component);
    }
    public static AcCustomerAnalyseBinding bind(@NonNull View view) {
        // Binds an existing view tree from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCustomerAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from ac_customer_analyse, because the result is cast to this type.
        return (AcCustomerAnalyseBinding) ViewDataBinding.bind(component, view, R.layout.ac_customer_analyse);
    }
}
