/*
 * Declares the views of the index valuation detail layout (ac_index_valuation_detail) as final
 * fields, with no bindable variables: a top bar, a title label, a fund code label, and a refresh
 * container with a RecyclerView. Static inflate and bind overloads give two ways in, either
 * inflating a fresh tree or attaching to a view already inflated from this layout. The short
 * overloads pass the library's default binding component to the deprecated ones, which hand this
 * layout's resource id to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class AcIndexValuationDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView commonList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView fundCodeText;
    @NonNull
    public final TextView titleText;

    /**
     * commonList and refreshLayout come first, then topBar, then fundCodeText before titleText;
     * those two share a type, so swapping them would compile yet bind the wrong labels.
     */
    public AcIndexValuationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView commonList, SmartRefreshLayout refreshLayout,
                                         TopBar topBar, TextView fundCodeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonList = commonList;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.fundCodeText = fundCodeText;
        this.titleText = titleText;
    }

    @NonNull
    public static AcIndexValuationDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcIndexValuationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcIndexValuationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_index_valuation_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcIndexValuationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_index_valuation_detail, null, false, component);
    }

    public static AcIndexValuationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcIndexValuationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to this layout for a view already inflated from it.
        return (AcIndexValuationDetailBinding)bind(component, view, R.layout.ac_index_valuation_detail);
    }

}
