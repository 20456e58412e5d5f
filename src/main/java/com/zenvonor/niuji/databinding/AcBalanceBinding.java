/*
 * Declares the balance screen's binding type. It holds final fields for the eleven views of
 * ac_balance, plus a bindable ChargePresenter that a concrete subclass sets through the abstract
 * setPresenter. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.ac_balance. The shorter overloads supply DataBindingUtil's default component, while the
 * deprecated ones accept one explicitly.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class AcBalanceBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton chargeButton;
    /**
     * A ConstraintLayout Group shows or hides the views it references together. It does not
     * contain them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group balanceGroup;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final com.zenvonor.niuji.widget.TopBar topBar;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView balanceDescText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView descTitleText;
    @NonNull
    public final android.view.View backgroundView;
    /**
     * Unlike backgroundView and emptyView, which are plain Views, this one is typed as an
     * ImageView.
     */
    @NonNull
    public final android.widget.ImageView dividerView;
    @NonNull
    public final android.view.View emptyView;
    @Bindable
    public com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter mPresenter;

    /**
     * The eleven views must come in this exact order, which differs from their slot numbers. For
     * example, balanceGroup is the second argument, but the concrete subclass fills it from slot
     * 11.
     */
    public AcBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton chargeButton
        , androidx.constraintlayout.widget.Group balanceGroup
        , android.widget.ImageView logoImage
        , com.zenvonor.niuji.widget.TopBar topBar
        , android.widget.TextView balanceText
        , android.widget.TextView balanceDescText
        , android.widget.TextView descText
        , android.widget.TextView descTitleText
        , android.view.View backgroundView
        , android.widget.ImageView dividerView
        , android.view.View emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeButton = chargeButton;
        this.balanceGroup = balanceGroup;
        this.logoImage = logoImage;
        this.topBar = topBar;
        this.balanceText = balanceText;
        this.balanceDescText = balanceDescText;
        this.descText = descText;
        this.descTitleText = descTitleText;
        this.backgroundView = backgroundView;
        this.dividerView = dividerView;
        this.emptyView = emptyView;
    }
    public abstract void setPresenter(@Nullable com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter Presenter);
    @Nullable
    public com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Adds the inflated view to root only when attachToRoot is true.
     */
    @NonNull
    public static AcBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it.
     */
    @NonNull
    public static AcBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AcBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_balance, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AcBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AcBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_balance, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from ac_balance. The cast fails for a view from any other
     * layout.
     */
    public static AcBalanceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcBalanceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (AcBalanceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ac_balance);
    }
}
