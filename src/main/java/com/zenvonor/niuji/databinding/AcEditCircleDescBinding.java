/*
 * Abstract holder for the views of the circle-description edit layout, covering two text inputs,
 * two constraint groups, a top bar, labels and a divider. The subclass constructor hands in every
 * reference, and the references stay final. The static inflate and bind methods turn the layout,
 * or an already inflated view, into a binding through the data binding library. Overloads without
 * a component pass DataBindingUtil's default component; the overloads taking an explicit component
 * are deprecated.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcEditCircleDescBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtInfo;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final Group gpInfo;

    @NonNull
    public final Group gpTitle;

    @NonNull
    public final TopBar topbar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View viewDivider;

    /**
     * Each argument is stored as given, so a subclass must pass the views in exactly this
     * parameter order.
     */
    public AcEditCircleDescBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtInfo,
                                      EditText edtTitle, Group gpInfo, Group gpTitle, TopBar topbar,
                                      TextView tvDesc, TextView tvNum, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtInfo = edtInfo;
        this.edtTitle = edtTitle;
        this.gpInfo = gpInfo;
        this.gpTitle = gpTitle;
        this.topbar = topbar;
        this.tvDesc = tvDesc;
        this.tvNum = tvNum;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static AcEditCircleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates with the default component, which inflateInternal uses when it builds the
        // concrete binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcEditCircleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned tree
        // is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_edit_circle_desc, root,
                attachToRoot, component);
    }

    @NonNull
    public static AcEditCircleDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcEditCircleDescBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null parent with false creates a detached tree, so no parent layout parameters are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_edit_circle_desc, null, false,
                component);
    }

    public static AcEditCircleDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcEditCircleDescBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view; the cast assumes
        // the view was inflated from ac_edit_circle_desc.
        return (AcEditCircleDescBinding)bind(component, view, R.layout.ac_edit_circle_desc);
    }
}
