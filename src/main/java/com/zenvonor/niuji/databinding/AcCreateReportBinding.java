/*
 * Declares the view fields and presenter variable for the ac_create_report layout, along with
 * static factories that inflate or bind it. Subclasses fill the final view fields through the
 * constructor and implement setPresenter. inflate and bind return the concrete binding that the
 * data binding library picks for R.layout.ac_create_report.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CreateReportActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
 * ac_create_report
 */
public abstract class AcCreateReportBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;
    @NonNull
    public final EditText edtNextWeek;
    @NonNull
    public final EditText edtOthers;
    @NonNull
    public final EditText edtWeek;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ImageView ivAppendix;
    @NonNull
    public final TextView tvAppendix;
    @NonNull
    public final ScrollView nsvContainer;
    @NonNull
    public final RecyclerView rvAppendix;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvNeedInput;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvWorkNextWeek;
    @NonNull
    public final TextView tvWorkOthers;
    @NonNull
    public final TextView tvWorkWeek;
    @NonNull
    public final View viewShadow;
    @Bindable
    public CreateReportActivity.ReportPresenter mPresenter;

    /**
     * Parameters are stored field by field in declaration order. _localFieldCount is the number of
     * observable fields the subclass tracks, and it is passed straight to ViewDataBinding.
     */
    public AcCreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnSubmit, EditText edtNextWeek, EditText edtOthers
        , EditText edtWeek, FrameLayout flBottom, ImageView ivAppendix, TextView tvAppendix, ScrollView nsvContainer
        , RecyclerView rvAppendix, TopBar topBar, TextView tvNeedInput, TextView tvNone, TextView tvWorkNextWeek
        , TextView tvWorkOthers, TextView tvWorkWeek, View viewShadow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtNextWeek = edtNextWeek;
        this.edtOthers = edtOthers;
        this.edtWeek = edtWeek;
        this.flBottom = flBottom;
        this.ivAppendix = ivAppendix;
        this.tvAppendix = tvAppendix;
        this.nsvContainer = nsvContainer;
        this.rvAppendix = rvAppendix;
        this.topBar = topBar;
        this.tvNeedInput = tvNeedInput;
        this.tvNone = tvNone;
        this.tvWorkNextWeek = tvWorkNextWeek;
        this.tvWorkOthers = tvWorkOthers;
        this.tvWorkWeek = tvWorkWeek;
        this.viewShadow = viewShadow;
    }
    /**
     * Abstract so the concrete binding can mark its dirty state and request a rebind as well as
     * storing the value.
     */
    public abstract void setPresenter(@Nullable CreateReportActivity.ReportPresenter presenter);
    @Nullable
    public CreateReportActivity.ReportPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcCreateReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCreateReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only because R.layout.ac_create_report maps to a subclass of this type;
        // passing another layout id here would fail at the cast.
        return (AcCreateReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_report, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AcCreateReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AcCreateReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_create_report, root, attachToRoot, component);
    }
    /**
     * Binds an already inflated view tree from this layout instead of inflating a new one.
     */
    public static AcCreateReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcCreateReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id. The view must have been inflated
        // from ac_create_report for the cast to succeed.
        return (AcCreateReportBinding) ViewDataBinding.bind(component, view, R.layout.ac_create_report);
    }
}
