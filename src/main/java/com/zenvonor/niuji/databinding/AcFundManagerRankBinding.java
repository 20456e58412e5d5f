/*
 * Exposes the three named views of the fund manager ranking layout (ac_fund_manager_rank), a
 * sliding tab strip, a top bar and a pager, as final fields, and offers static entry points that
 * either inflate that layout or attach to a view already inflated from it. The short inflate
 * overloads and the one-argument bind supply the library's default binding component and delegate
 * to the deprecated overloads, which pass this layout's resource id to ViewDataBinding; a concrete
 * subclass locates the views and hands them to the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

@SuppressWarnings("unchecked")
public abstract class AcFundManagerRankBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout fundTabs;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final ViewPager rankPager;

    /**
     * Receives views already located in the inflated tree; each is assigned once to a final field,
     * so the references stay fixed for the binding's life.
     */
    public AcFundManagerRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SlidingTabLayout fundTabs, TopBar topBar, ViewPager rankPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fundTabs = fundTabs;
        this.topBar = topBar;
        this.rankPager = rankPager;
    }

    @NonNull
    public static AcFundManagerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcFundManagerRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcFundManagerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a non-null root only supplies layout parameters; with true the
        // inflated tree is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_fund_manager_rank, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcFundManagerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_fund_manager_rank, null, false, component);
    }

    public static AcFundManagerRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcFundManagerRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding tied to this layout id for a view already inflated from
        // it.
        return (AcFundManagerRankBinding)bind(component, view, R.layout.ac_fund_manager_rank);
    }

}
