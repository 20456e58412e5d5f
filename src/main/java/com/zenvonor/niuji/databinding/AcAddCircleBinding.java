/*
 * Declares the typed view fields and the bindable CircleActionPresenter for the ac_add_circle
 * layout, plus static helpers that inflate or bind that layout as this type. The two inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call inflateInternal with R.layout.ac_add_circle. bind works the same way through the
 * superclass bind. The concrete subclass supplies the views through the constructor and implements
 * setPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;

public abstract class AcAddCircleBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBuy;
    @NonNull
    public final Group groupBottom;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RecyclerView rvCircle;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewMore;
    @NonNull
    public final View viewMoreDivider;
    @NonNull
    public final View viewShadow;
    @Bindable
    public AddCircleActivity.CircleActionPresenter mPresenter;

    /**
     * Fields are assigned in parameter order, so a caller that swaps two arguments of the same
     * type, such as the four plain Views, gets mismatched fields without any error.
     */
    public AcAddCircleBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnBuy
        , Group groupBottom
        , ImageView ivBackground
        , ImageView ivClose
        , ImageView ivShare
        , RecyclerView rvCircle
        , TextView tvDeadline
        , TextView tvPrice
        , View viewBottom
        , View viewMore
        , View viewMoreDivider
        , View viewShadow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBuy = btnBuy;
        this.groupBottom = groupBottom;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.rvCircle = rvCircle;
        this.tvDeadline = tvDeadline;
        this.tvPrice = tvPrice;
        this.viewBottom = viewBottom;
        this.viewMore = viewMore;
        this.viewMoreDivider = viewMoreDivider;
        this.viewShadow = viewShadow;
    }

    public abstract void setPresenter(@Nullable AddCircleActivity.CircleActionPresenter Presenter);
    @Nullable
    public AddCircleActivity.CircleActionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcAddCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcAddCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: this chains to the overload that passes null and false to
        // inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAddCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AcAddCircleBinding)inflateInternal(inflater, R.layout.ac_add_circle, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static AcAddCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AcAddCircleBinding)inflateInternal(inflater, R.layout.ac_add_circle, root, attachToRoot, bindingComponent);
    }
    public static AcAddCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAddCircleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from ac_add_circle; the layout id is passed so
        // the superclass can pick the matching binding.
        return (AcAddCircleBinding)bind(bindingComponent, view, R.layout.ac_add_circle);
    }
}
