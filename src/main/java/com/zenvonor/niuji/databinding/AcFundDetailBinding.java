/*
 * Declares the view fields and the presenter slot for the fund-detail layout, and provides static
 * factories that inflate or bind that layout. The concrete binding comes from a subclass that
 * implements setPresenter. The inflate overloads without a component delegate to the ones taking
 * DataBindingUtil's default component, and all of them resolve to R.layout.ac_fund_detail.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcFundDetailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBuy;
    /**
     * This field holds the binding of the included share layout, not a view.
     * AcFundDetailBindingImpl passes null here when the include's root view was not found.
     */
    @NonNull
    public final LayoutFundBitmapShareBinding layoutShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvCommon;
    @NonNull
    public final SmartRefreshLayout srlCommon;
    @NonNull
    public final CommonTabLayout tbFund;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvCompare;
    @NonNull
    public final TextView tvDiscuss;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final View view_shadow;
    @Bindable
    public FundDetailActivity.ActionPresenter mPresenter;
    /**
     * The subclass finds and casts each view before passing it in. _localFieldCount is the number
     * of observable fields the binding tracks, which AcFundDetailBindingImpl gives as 0.
     */
    public AcFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton btnBuy, LayoutFundBitmapShareBinding layoutShare, LinearLayout llBottom, RecyclerView rvCommon,
                                  SmartRefreshLayout srlCommon, CommonTabLayout tbFund, TopBar topBar, TextView tvCompare,
                                  TextView tvDiscuss, TextView tvFollow, View view_shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.layoutShare = layoutShare;
        this.llBottom = llBottom;
        this.rvCommon = rvCommon;
        this.srlCommon = srlCommon;
        this.tbFund = tbFund;
        this.topBar = topBar;
        this.tvCompare = tvCompare;
        this.tvDiscuss = tvDiscuss;
        this.tvFollow = tvFollow;
        this.view_shadow = view_shadow;
    }

    /**
     * The subclass implements this by storing the value and scheduling a rebind that attaches the
     * click listeners.
     */
    public abstract void setPresenter(@Nullable FundDetailActivity.ActionPresenter Presenter);

    @Nullable
    public FundDetailActivity.ActionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcFundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcFundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates ac_fund_detail under root and returns the binding created for
        // it, handing the component to that binding.
        return ViewDataBinding.<AcFundDetailBinding>inflateInternal(inflater, R.layout.ac_fund_detail, root, attachToRoot, component);
    }

    @NonNull
    public static AcFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcFundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot set to false, the inflated view is returned unattached
        // for the caller to place.
        return ViewDataBinding.<AcFundDetailBinding>inflateInternal(inflater, R.layout.ac_fund_detail, null, false, component);
    }

    public static AcFundDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcFundDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, and the cast assumes the view came from ac_fund_detail.
        return (AcFundDetailBinding) bind(component, view, R.layout.ac_fund_detail);
    }
}
