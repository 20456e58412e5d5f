/*
 * Binds the ac_community layout, exposing its button, frame, sliding tab bar, top bar, shadow view
 * and ViewPager as final fields, plus one bindable presenter of type
 * CommunityActivity.DynamicPresenter. Callers inflate or bind through the static methods and then
 * hand over a presenter through the abstract setPresenter. The subclass implements that setter and
 * uses the presenter on the next rebind to set the button's click handler. getPresenter returns
 * the field as last set, which is null until a presenter is given.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.CommunityActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
* Layout binding class for com.zenvonor.niuji.R.layout.ac_community.
*/
public abstract class AcCommunityBinding extends ViewDataBinding {

    /**
     * Its click listener is set during rebinds from the presenter held in this binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.FrameLayout dynamicLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    /**
     * The shared TopBar widget of the app, held as a plain reference with nothing bound to it.
     */
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ViewPager viewPager;

    // getter
    @Nullable
    public CommunityActivity.DynamicPresenter getPresenter() { return presenter; }
    // setter
    public abstract void setPresenter(@Nullable CommunityActivity.DynamicPresenter presenter);
    /** Value: {@link #getPresenter()} */
    @Bindable
    public CommunityActivity.DynamicPresenter presenter;



    /**
     * Views arrive already found and cast by the subclass; the presenter is not a parameter and
     * stays null until setPresenter is called.
     */
    public AcCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.FrameLayout dynamicLayout
        , SlidingTabLayout tabLayout
        , TopBar topBar
        , View shadowView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.dynamicLayout = dynamicLayout;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.shadowView = shadowView;
        this.viewPager = viewPager;
    }

    /**
     * Same as the deprecated two-argument bind with the default component filled in.
     */
    public static AcCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCommunityBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parentViewGroup
        , boolean attachToParent) {
        return inflate(inflater, parentViewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static AcCommunityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from ac_community, since the layout id decides
        // which binding class is built.
        return (AcCommunityBinding)bind(bindingComponent, view, R.layout.ac_community);
    }
    @Deprecated
    @NonNull
    public static AcCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentViewGroup, boolean attachToParent, @Nullable Object bindingComponent
        ) {
        // LayoutInflater adds the root to parentViewGroup only when attachToParent is true;
        // otherwise the parent only supplies layout params.
        return (AcCommunityBinding)inflateInternal(inflater, R.layout.ac_community, parentViewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static AcCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root is detached and has no parent layout params until the
        // caller adds it.
        return (AcCommunityBinding)inflateInternal(inflater, R.layout.ac_community, null, false, bindingComponent);
    }

}
