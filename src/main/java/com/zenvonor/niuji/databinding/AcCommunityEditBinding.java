/*
 * Binds the ac_community_edit layout: a button, a nested search-layout binding, a RecyclerView
 * inside a SmartRefreshLayout, a top bar and a shadow view. It also holds one bindable presenter
 * of type CommunityEditActivity.DynamicPresenter. Callers obtain an instance through the static
 * bind or inflate methods and then pass the presenter to the abstract setPresenter. The subclass
 * uses that presenter on the next rebind to wire the button's click handler. getPresenter returns
 * the last value set, or null before any call.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
* Layout binding class for com.zenvonor.niuji.R.layout.ac_community_edit.
*/
public abstract class AcCommunityEditBinding extends ViewDataBinding {

    /**
     * Clicks on this button go to the presenter once a rebind has run with a presenter set.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    /**
     * This is a binding object, not a view; its own fields reach the search layout's views.
     */
    @NonNull
    public final LayoutSearchBinding searchLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Holds the list in recyclerView; pull-to-refresh callbacks are not attached by this class.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final View shadowView;

    // getter
    @Nullable
    public CommunityEditActivity.DynamicPresenter getPresenter() { return presenter; }
    // setter
    public abstract void setPresenter(@Nullable CommunityEditActivity.DynamicPresenter presenter);
    /** Value: {@link #getPresenter()} */
    @Bindable
    public CommunityEditActivity.DynamicPresenter presenter;



    /**
     * References come already resolved by the subclass, with the search binding built over its own
     * root; the presenter is not passed here and stays null until set.
     */
    public AcCommunityEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , LayoutSearchBinding searchLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , TopBar topBar
        , View shadowView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.shadowView = shadowView;
    }

    /**
     * Delegates to the deprecated overload with the default component.
     */
    public static AcCommunityEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCommunityEditBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parentViewGroup
        , boolean attachToParent) {
        return inflate(inflater, parentViewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static AcCommunityEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's tree was inflated from ac_community_edit, since that layout
        // id selects the binding class.
        return (AcCommunityEditBinding)bind(bindingComponent, view, R.layout.ac_community_edit);
    }
    @Deprecated
    @NonNull
    public static AcCommunityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentViewGroup, boolean attachToParent, @Nullable Object bindingComponent
        ) {
        // attachToParent decides whether the root is added to parentViewGroup; when it is false
        // the parent still supplies layout params.
        return (AcCommunityEditBinding)inflateInternal(inflater, R.layout.ac_community_edit, parentViewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static AcCommunityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCommunityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (AcCommunityEditBinding)inflateInternal(inflater, R.layout.ac_community_edit, null, false, bindingComponent);
    }

}
