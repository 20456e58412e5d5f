/*
 * Abstract binding for the ac_my_circle layout. It holds four views (a RecyclerView, a
 * SmartRefreshLayout, a TopBar and a title TextView) and a bindable
 * MyCircleActivity.CreatePresenter. Callers get an instance through the static inflate or bind
 * methods, which resolve the concrete class from the layout id and pass the default component when
 * none is given. The presenter is then supplied through the abstract setPresenter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的圈子页面布局
 */
public abstract class AcMyCircleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView titleView;

    @Bindable
    public MyCircleActivity.CreatePresenter presenter;

    public AcMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TopBar topBar,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.titleView = titleView;
    }

    /**
     * Abstract, so each concrete subclass defines how a new presenter, possibly null, is stored
     * and bound.
     */
    public abstract void setPresenter(@Nullable MyCircleActivity.CreatePresenter presenter);
    @Nullable
    public MyCircleActivity.CreatePresenter getPresenter() {
        return presenter;
    }
    @NonNull
    public static AcMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id ac_my_circle selects this binding type.
        return (AcMyCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the binding's root view
        // to a view tree.
        return (AcMyCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_circle, null, false, bindingComponent);
    }
    public static AcMyCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcMyCircleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Succeeds only for a view inflated from ac_my_circle; a view from another layout yields a
        // binding that cannot be cast here.
        return (AcMyCircleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ac_my_circle);
    }

}
