/*
 * Declares the typed view fields and the bindable presenter for the ac_add_calendar layout,
 * together with static helpers that inflate or bind that layout and return it as this type. Every
 * inflate overload ends in inflateInternal with R.layout.ac_add_calendar, and both bind overloads
 * end in the superclass bind with the same id. Because setPresenter is abstract here, the objects
 * these helpers return are instances of a subclass, which fills the view fields through the
 * constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAddCalendarBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnDelete;
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final EditText edtTitle;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llLength;
    @NonNull
    public final LinearLayout llRemindTime;
    @NonNull
    public final LinearLayout llRemindType;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvNoticeTime;
    @NonNull
    public final TextView tvNoticeType;
    @NonNull
    public final TextView tvTime;
    @Bindable
    public AddCalendarActivity.AddCalendarPresenter mPresenter;

    /**
     * Only stores the views passed in, so callers must keep this exact parameter order;
     * localFieldCount goes unchanged to the superclass.
     */
    public AcAddCalendarBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnDelete
        , MaterialButton btnSave
        , EditText edtTitle
        , LinearLayout llEdit
        , LinearLayout llLength
        , LinearLayout llRemindTime
        , LinearLayout llRemindType
        , LinearLayout llStart
        , TopBar topBar
        , TextView tvLength
        , TextView tvNoticeTime
        , TextView tvNoticeType
        , TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.edtTitle = edtTitle;
        this.llEdit = llEdit;
        this.llLength = llLength;
        this.llRemindTime = llRemindTime;
        this.llRemindType = llRemindType;
        this.llStart = llStart;
        this.topBar = topBar;
        this.tvLength = tvLength;
        this.tvNoticeTime = tvNoticeTime;
        this.tvNoticeType = tvNoticeType;
        this.tvTime = tvTime;
    }

    public abstract void setPresenter(@Nullable AddCalendarActivity.AddCalendarPresenter Presenter);
    @Nullable
    public AddCalendarActivity.AddCalendarPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcAddCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument overload, which passes a null parent and false for
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AcAddCalendarBinding)inflateInternal(inflater, R.layout.ac_add_calendar, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static AcAddCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for
        // R.layout.ac_add_calendar.
        return (AcAddCalendarBinding)inflateInternal(inflater, R.layout.ac_add_calendar, root, attachToRoot, bindingComponent);
    }
    public static AcAddCalendarBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAddCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AcAddCalendarBinding)bind(bindingComponent, view, R.layout.ac_add_calendar);
    }
}
