/*
 * Defines the typed view holder for the ac_create_circle layout: one final field per view, plus a
 * bindable CirclePresenter slot. A concrete subclass supplies the views through the constructor
 * and implements setPresenter. The static inflate and bind methods route through the default
 * binding component into ViewDataBinding, which inflates or looks up the layout and returns the
 * subclass instance cast to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CreateCircleActivity;
import com.zenvonor.niuji.widget.LimitEditText;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCreateCircleBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final LimitEditText costEditText;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final RadioGroup typeRadioGroup;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final RadioButton freeRadioButton;
    @NonNull
    public final RadioButton paidRadioButton;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView costDescText;
    @NonNull
    public final TextView coverDescText;
    @NonNull
    public final TextView createDescText;
    @NonNull
    public final TextView nameDescText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView typeDescText;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View divider0View;
    @NonNull
    public final View divider1View;
    @NonNull
    public final View divider2View;
    /**
     * Written by the subclass's setPresenter and read back through getPresenter. It is null until
     * a presenter is set.
     */
    @Bindable
    public CreateCircleActivity.CirclePresenter mPresenter;

    /**
     * Stores each view in its final field, in parameter order. The subclass decides which
     * bindings-array slot feeds each parameter, so the argument order there must match this
     * signature exactly.
     */
    public AcCreateCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton, CheckBox agreementCheckBox
        , LimitEditText costEditText, EditText nameEditText, RadioGroup typeRadioGroup
        , ImageView topImage, RadioButton freeRadioButton, RadioButton paidRadioButton
        , com.facebook.drawee.view.SimpleDraweeView coverImage, ScrollView scrollContainer
        , TopBar topBar, TextView agreementText, TextView costDescText, TextView coverDescText
        , TextView createDescText, TextView nameDescText, TextView noteText, TextView typeDescText
        , View backgroundView, View divider0View, View divider1View, View divider2View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.agreementCheckBox = agreementCheckBox;
        this.costEditText = costEditText;
        this.nameEditText = nameEditText;
        this.typeRadioGroup = typeRadioGroup;
        this.topImage = topImage;
        this.freeRadioButton = freeRadioButton;
        this.paidRadioButton = paidRadioButton;
        this.coverImage = coverImage;
        this.scrollContainer = scrollContainer;
        this.topBar = topBar;
        this.agreementText = agreementText;
        this.costDescText = costDescText;
        this.coverDescText = coverDescText;
        this.createDescText = createDescText;
        this.nameDescText = nameDescText;
        this.noteText = noteText;
        this.typeDescText = typeDescText;
        this.backgroundView = backgroundView;
        this.divider0View = divider0View;
        this.divider1View = divider1View;
        this.divider2View = divider2View;
    }
    /**
     * Implementations store the presenter, mark it dirty and schedule a rebind that wires the view
     * listeners.
     */
    public abstract void setPresenter(@Nullable CreateCircleActivity.CirclePresenter presenter);

    @Nullable
    public CreateCircleActivity.CirclePresenter getPresenter() {
        // Returns null if setPresenter has not been called yet.
        return mPresenter;
    }

    @NonNull
    public static AcCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached anywhere and the caller must add
        // its root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached.
        return (AcCreateCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_circle, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AcCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The single path that both non-deprecated inflate overloads eventually reach. It always
        // inflates R.layout.ac_create_circle.
        return (AcCreateCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_circle, root, attachToRoot, component);
    }
    public static AcCreateCircleBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCreateCircleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an ac_create_circle layout for the returned binding to be
        // of this type.
        return (AcCreateCircleBinding)bind(component, view, com.zenvonor.niuji.R.layout.ac_create_circle);
    }
}
