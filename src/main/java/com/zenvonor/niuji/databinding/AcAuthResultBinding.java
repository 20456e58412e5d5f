/*
 * Declares the auth-result screen's binding type. It holds a MaterialButton, a TopBar and two
 * TextViews as final fields, plus a bindable AuthResultPresenter that a concrete subclass sets.
 * Every inflate and bind overload resolves to ViewDataBinding with R.layout.ac_auth_result. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class AcAuthResultBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton backToMainButton;
    @NonNull
    public final com.zenvonor.niuji.widget.TopBar topBar;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView resultText;
    @Bindable
    public com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter mPresenter;

    /**
     * The views arrive in the order button, top bar, description text, result text. A subclass
     * that passes them in another order would bind the wrong view to a field without any error,
     * since the two TextViews share a type.
     */
    public AcAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton backToMainButton
        , com.zenvonor.niuji.widget.TopBar topBar
        , android.widget.TextView descText
        , android.widget.TextView resultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToMainButton = backToMainButton;
        this.topBar = topBar;
        this.descText = descText;
        this.resultText = resultText;
    }
    public abstract void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter Presenter);
    @Nullable
    public com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcAuthResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static AcAuthResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcAuthResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AcAuthResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_auth_result, null, false, bindingComponent);
    }
    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    @Deprecated
    @NonNull
    public static AcAuthResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AcAuthResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_auth_result, root, attachToRoot, bindingComponent);
    }
    public static AcAuthResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast requires the view to have been inflated from ac_auth_result.
     */
    @Deprecated
    public static AcAuthResultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (AcAuthResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ac_auth_result);
    }
}
