/*
 * Abstract binding for the ac_msg layout that exposes its FrameLayout and TopBar views. Static
 * bind and inflate methods create a binding or attach one to an existing view. The overloads
 * without a component argument delegate using DataBindingUtil.getDefaultComponent().
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcMsgBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TopBar topBar;

    /**
     * A subclass passes in the views it has already mapped, and _localFieldCount is handed on
     * unchanged to ViewDataBinding.
     */
    public AcMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.topBar = topBar;
    }

    public static AcMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding, so the cast succeeds only for a view inflated from
        // ac_msg.
        return (AcMsgBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ac_msg);
    }
    @Deprecated
    @NonNull
    public static AcMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated views are added to root; with false, root may still
        // be given but nothing is attached.
        return (AcMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the binding's root
        // view to a view tree itself.
        return (AcMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_msg, null, false, bindingComponent);
    }

}
