/*
 * Declares the typed view fields and the presenter slot for the news screen, plus static ways to
 * create the binding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate or bind using the
 * ac_news layout id. setPresenter is left abstract, so a subclass decides how a new presenter
 * reaches the views.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.ui.tools.activity.NewsActivity;

public abstract class AcNewsBinding extends ViewDataBinding {

    @Bindable
    public NewsActivity.ClickPresenter mPresenter;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.zenvonor.niuji.widget.TopBar topBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvEmpty;
    public AcNewsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.zenvonor.niuji.widget.TopBar topBar
        , android.widget.TextView tvTitle
        , android.widget.TextView tvEmpty
    ) {
        // The superclass receives the count of observed local fields; the view fields are assigned
        // only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
    }
    public abstract void setPresenter(@Nullable NewsActivity.ClickPresenter Presenter);
    @Nullable
    public NewsActivity.ClickPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static AcNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; with attachToRoot false the view is not
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, like the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AcNewsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcNewsBinding>inflateInternal(inflater, com.zenvonor.niuji.R.layout.ac_news, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AcNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcNewsBinding>inflateInternal(inflater, com.zenvonor.niuji.R.layout.ac_news, null, false, component);
    }
    @Deprecated
    public static AcNewsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from ac_news, using that layout id to pick the binding;
        // the result is cast to this type.
        return (AcNewsBinding)bind(component, view, com.zenvonor.niuji.R.layout.ac_news);
    }
}
