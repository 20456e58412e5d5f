/*
 * Declares the typed handles for the share-allocation header layout and the static entry points
 * that produce them. Each inflate overload either supplies DataBindingUtil's default component or
 * passes a caller's component on to ViewDataBinding.inflateInternal with the
 * header_ft_share_allocation layout. bind does the same for a view that is already inflated. The
 * constructor only stores the views it is handed, so the argument order of the subclass that calls
 * it decides which view lands in which field.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderFtShareAllocationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final android.widget.EditText edtAmount;
    @NonNull
    public final android.widget.EditText edtMax;
    @NonNull
    public final com.zenvonor.niuji.widget.LimitEditText edtPrice;
    @NonNull
    public final com.zenvonor.niuji.widget.LimitEditText edtRate;
    /**
     * Filled from the view with ID ll_in. Field names here differ from the layout IDs: outLayout
     * comes from ll_out and titleLayout from ll_title.
     */
    @NonNull
    public final android.widget.LinearLayout inLayout;
    @NonNull
    public final android.widget.LinearLayout outLayout;
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final android.widget.RadioButton rbAll;
    @NonNull
    public final android.widget.RadioButton rbHalf;
    @NonNull
    public final android.widget.RadioButton rbOneThird;
    @NonNull
    public final android.widget.RadioButton rbQuarter;
    /**
     * Filled from rg_out, while the four RadioButton fields above come from rb_all, rb_half,
     * rb_one_third and rb_quarter.
     */
    @NonNull
    public final android.widget.RadioGroup outRadioGroup;
    /**
     * rateSwitch comes from sw_rate and timeSwitch from sw_time.
     */
    @NonNull
    public final com.zenvonor.niuji.widget.TextSwitchButton rateSwitch;
    @NonNull
    public final com.zenvonor.niuji.widget.TextSwitchButton timeSwitch;
    /**
     * Each TextView field maps to the tv_-prefixed ID with the same words, such as date from
     * tv_date and fundName from tv_fund_name.
     */
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView dateDesc;
    @NonNull
    public final android.widget.TextView fundCode;
    @NonNull
    public final android.widget.TextView fundName;
    @NonNull
    public final android.widget.TextView priceDesc;
    @NonNull
    public final android.widget.TextView rateDesc;
    @NonNull
    public final android.widget.TextView tag;
    @NonNull
    public final android.widget.TextView unit;
    @NonNull
    public final android.view.View viewDivider;
    /**
     * Parameter order is a contract. A subclass passing views in another order would put, say, the
     * edt_max EditText into edtAmount with no error, since both are EditText and nothing tells
     * them apart.
     */
    public HeaderFtShareAllocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnSave
        , android.widget.EditText edtAmount
        , android.widget.EditText edtMax
        , com.zenvonor.niuji.widget.LimitEditText edtPrice
        , com.zenvonor.niuji.widget.LimitEditText edtRate
        , android.widget.LinearLayout inLayout
        , android.widget.LinearLayout outLayout
        , android.widget.LinearLayout titleLayout
        , android.widget.RadioButton rbAll
        , android.widget.RadioButton rbHalf
        , android.widget.RadioButton rbOneThird
        , android.widget.RadioButton rbQuarter
        , android.widget.RadioGroup outRadioGroup
        , com.zenvonor.niuji.widget.TextSwitchButton rateSwitch
        , com.zenvonor.niuji.widget.TextSwitchButton timeSwitch
        , android.widget.TextView date
        , android.widget.TextView dateDesc
        , android.widget.TextView fundCode
        , android.widget.TextView fundName
        , android.widget.TextView priceDesc
        , android.widget.TextView rateDesc
        , android.widget.TextView tag
        , android.widget.TextView unit
        , android.view.View viewDivider
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.edtAmount = edtAmount;
        this.edtMax = edtMax;
        this.edtPrice = edtPrice;
        this.edtRate = edtRate;
        this.inLayout = inLayout;
        this.outLayout = outLayout;
        this.titleLayout = titleLayout;
        this.rbAll = rbAll;
        this.rbHalf = rbHalf;
        this.rbOneThird = rbOneThird;
        this.rbQuarter = rbQuarter;
        this.outRadioGroup = outRadioGroup;
        this.rateSwitch = rateSwitch;
        this.timeSwitch = timeSwitch;
        this.date = date;
        this.dateDesc = dateDesc;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.priceDesc = priceDesc;
        this.rateDesc = rateDesc;
        this.tag = tag;
        this.unit = unit;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static HeaderFtShareAllocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderFtShareAllocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderFtShareAllocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without
        // parent-derived layout params.
        return (HeaderFtShareAllocationBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.niuji.R.layout.header_ft_share_allocation, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HeaderFtShareAllocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's root supplies layout params; attachToRoot decides whether the view is also
        // added to it.
        return (HeaderFtShareAllocationBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.niuji.R.layout.header_ft_share_allocation, root, attachToRoot, component);
    }

    public static HeaderFtShareAllocationBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout's hierarchy, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderFtShareAllocationBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class for the given layout ID. The cast assumes
        // the view was inflated from header_ft_share_allocation.
        return (HeaderFtShareAllocationBinding)bind(component, view, com.zenvonor.niuji.R.layout.header_ft_share_allocation);
    }
}
