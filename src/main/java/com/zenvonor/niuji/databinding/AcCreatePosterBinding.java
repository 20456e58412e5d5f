/*
 * Defines the typed view holder for the ac_create_poster layout, a ConstraintLayout-based screen
 * with groups and guidelines, images, text views, dividers and a bindable
 * CreatePosterActivity.Presenter. A concrete subclass passes the views to the constructor and
 * implements setPresenter. The static inflate overloads converge on
 * ViewDataBinding.inflateInternal for R.layout.ac_create_poster, and bind attaches to an existing
 * root view. Both use the default binding component unless one is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCreatePosterBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;
    /**
     * ConstraintLayout Group fields. A Group applies visibility changes to all of the views it
     * references at once.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final Group thirdGroup;
    /**
     * Guideline fields, which are invisible anchors that other views in the layout are constrained
     * to.
     */
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView previewImage;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View firstDividerView;
    @NonNull
    public final View secondDividerView;
    @NonNull
    public final View thirdDividerView;
    @NonNull
    public final View fourthDividerView;
    @NonNull
    public final View fifthDividerView;
    @NonNull
    public final View sixthDividerView;
    /**
     * Written by the subclass's setPresenter. It stays null until a presenter is set, and
     * getPresenter returns it as is.
     */
    @Bindable
    public CreatePosterActivity.Presenter mPresenter;

    /**
     * Stores each view in its final field in parameter order. The subclass must pass the views in
     * exactly this order, and _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public AcCreatePosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox agreementCheckBox, Group firstGroup, Group secondGroup
        , Group thirdGroup, Guideline topGuideline, Guideline bottomGuideline
        , ImageView firstImage, ImageView secondImage, LinearLayout contentLayout
        , NestedScrollView scrollContainer, com.facebook.drawee.view.SimpleDraweeView coverImage
        , com.facebook.drawee.view.SimpleDraweeView previewImage, TopBar topBar, TextView titleText
        , TextView subtitleText, TextView priceText, TextView descText, TextView noteText
        , TextView tipText, View firstDividerView, View secondDividerView, View thirdDividerView
        , View fourthDividerView, View fifthDividerView, View sixthDividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.coverImage = coverImage;
        this.previewImage = previewImage;
        this.topBar = topBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
        this.noteText = noteText;
        this.tipText = tipText;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.thirdDividerView = thirdDividerView;
        this.fourthDividerView = fourthDividerView;
        this.fifthDividerView = fifthDividerView;
        this.sixthDividerView = sixthDividerView;
    }
    /**
     * Implementations are expected to store the presenter and schedule a rebind of whatever
     * listeners the layout wires to it.
     */
    public abstract void setPresenter(@Nullable CreatePosterActivity.Presenter presenter);

    @Nullable
    public CreatePosterActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The layout is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCreatePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, leaving the caller to place the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag mean the result is not attached to any view group.
        return (AcCreatePosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_poster, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AcCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The common path for inflation, always using R.layout.ac_create_poster.
        return (AcCreatePosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_poster, root, attachToRoot, component);
    }
    public static AcCreatePosterBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCreatePosterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an ac_create_poster layout for the cast to this type to
        // hold.
        return (AcCreatePosterBinding)bind(component, view, com.zenvonor.niuji.R.layout.ac_create_poster);
    }
}
