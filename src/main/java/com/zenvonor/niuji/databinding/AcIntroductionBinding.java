/*
 * Declares the views of the introduction layout (ac_introduction) as final fields, with no
 * bindable variables: an edit field for the introduction text, a top bar and a notice label. The
 * shorter inflate overloads and the one-argument bind fill in the library's default binding
 * component and forward to the deprecated overloads, which pass this layout's resource id to
 * ViewDataBinding. Callers either inflate a new tree or attach to one already inflated from this
 * layout.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

@SuppressWarnings("unchecked")
public abstract class AcIntroductionBinding extends ViewDataBinding {

    @NonNull
    public final EditText introEdit;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView noticeText;

    /**
     * Each view is assigned once and the fields are final, so the references stay fixed for the
     * binding's life.
     */
    public AcIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText introEdit,
                                 TopBar topBar, TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introEdit = introEdit;
        this.topBar = topBar;
        this.noticeText = noticeText;
    }

    @NonNull
    public static AcIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_introduction, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_introduction, null, false, component);
    }

    public static AcIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout.
        return (AcIntroductionBinding)bind(component, view, R.layout.ac_introduction);
    }

}
