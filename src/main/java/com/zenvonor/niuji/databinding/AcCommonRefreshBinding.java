/*
 * Binds the views of the ac_common_refresh layout to typed final fields: a LinearLayout root
 * holding a top bar, a SmartRefreshLayout and a RecyclerView. Callers get an instance from the
 * static bind or inflate methods, which name the layout resource, pass the work to
 * ViewDataBinding's bind or inflateInternal, and cast the result. The concrete subclass finds the
 * views and passes them to the constructor. The class declares no bindable variables, so it only
 * carries view references.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
* Layout binding class for com.zenvonor.niuji.R.layout.ac_common_refresh.
*/
public abstract class AcCommonRefreshBinding extends ViewDataBinding {

    /** The root View in target layout file. */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopBar topBar;


    /**
     * Subclasses call this once they have found and cast the views; each reference is kept for the
     * life of the binding, since the fields are final.
     */
    public AcCommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    /**
     * Uses whatever component was registered with DataBindingUtil as the default, so callers with
     * no custom component can ignore that parameter.
     */
    public static AcCommonRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCommonRefreshBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parentViewGroup
        , boolean attachToParent) {
        return inflate(inflater, parentViewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static AcCommonRefreshBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds if the view's tree came from ac_common_refresh, because the layout
        // id passed here decides which binding class the library builds.
        return (AcCommonRefreshBinding)bind(bindingComponent, view, R.layout.ac_common_refresh);
    }
    @Deprecated
    @NonNull
    public static AcCommonRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentViewGroup, boolean attachToParent, @Nullable Object bindingComponent
        ) {
        // When attachToParent is false, parentViewGroup is still used by LayoutInflater to build
        // the root's layout params.
        return (AcCommonRefreshBinding)inflateInternal(inflater, R.layout.ac_common_refresh, parentViewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static AcCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCommonRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false returns a detached tree, so the caller must add
        // the root to a container itself.
        return (AcCommonRefreshBinding)inflateInternal(inflater, R.layout.ac_common_refresh, null, false, bindingComponent);
    }

}
