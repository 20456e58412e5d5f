/*
 * Declares typed handles for the circle edit layout's views, a presenter slot, and static entry
 * points that inflate or bind that layout through the data binding library. The inflate and bind
 * overloads without a component call the deprecated overloads with DataBindingUtil's default
 * component. Those overloads inflate R.layout.ac_circle_edit or bind an existing view of it. A
 * concrete subclass supplies setPresenter and reads mPresenter when it attaches the create
 * button's click listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleEditActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcCircleEditBinding extends ViewDataBinding {

    @Bindable
    public CircleEditActivity.CirclePresenter mPresenter;
    @NonNull
    public final MaterialButton createButton;
    @NonNull
    public final FrameLayout flBottom;
    /**
     * A nested binding for an included layout. It exposes that layout's own views rather than
     * being a plain view.
     */
    @NonNull
    public final LayoutSearchBinding layoutSuggestFund;
    @NonNull
    public final RecyclerView rvCircle;
    @NonNull
    public final SmartRefreshLayout srlCircle;
    @NonNull
    public final TopBar topbar;

    public AcCircleEditBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton createButton, FrameLayout flBottom, LayoutSearchBinding layoutSuggestFund, RecyclerView rvCircle, SmartRefreshLayout srlCircle, TopBar topbar) {
        // Only stores the references. The subclass finds the views in the inflated tree and passes
        // them in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.createButton = createButton;
        this.flBottom = flBottom;
        this.layoutSuggestFund = layoutSuggestFund;
        this.rvCircle = rvCircle;
        this.srlCircle = srlCircle;
        this.topbar = topbar;
    }

    @NonNull
    public static AcCircleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCircleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CircleEditActivity.CirclePresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable CircleEditActivity.CirclePresenter presenter);

    @Deprecated
    @NonNull
    public static AcCircleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // returned without being added to it.
        return ViewDataBinding.<AcCircleEditBinding>inflateInternal(inflater, R.layout.ac_circle_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcCircleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout attributes have no parent to
        // resolve against and the view is not attached anywhere.
        return ViewDataBinding.<AcCircleEditBinding>inflateInternal(inflater, R.layout.ac_circle_edit, null, false, component);
    }

    public static AcCircleEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcCircleEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding registered for ac_circle_edit over an existing, already inflated
        // root view, instead of inflating a new one.
        return (AcCircleEditBinding) bind(component, view, R.layout.ac_circle_edit);
    }
}
