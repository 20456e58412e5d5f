/*
 * Abstract holder for the visiting-card edit layout, made up of sixteen final view references and
 * one bindable presenter field. The subclass constructor supplies the views. setPresenter is
 * abstract so the subclass can both store the presenter and mark it dirty for a rebind, while
 * getPresenter only reads the field. The static inflate and bind overloads resolve the
 * ac_edit_visiting_card layout, or an existing view, to this type, filling in DataBindingUtil's
 * default component when none is given; the overloads that take a component are deprecated.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcEditVisitingCardBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtCompany;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtPosition;

    @NonNull
    public final FrameLayout flCardContainer;

    @NonNull
    public final NestedScrollView nsvCard;

    @NonNull
    public final RecyclerView rvStyle;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TopBar topbar;

    @NonNull
    public final TextView tvCompanyDesc;

    @NonNull
    public final TextView tvMobileDesc;

    @NonNull
    public final TextView tvNameDesc;

    @NonNull
    public final TextView tvPositionDesc;

    @NonNull
    public final TextView tvSubmit;

    @Bindable
    public EditVisitingCardActivity.VisitingCardPresenter mPresenter;

    /**
     * Each view argument is stored unchanged, so the subclass must pass them in this exact order;
     * sixteen of them follow the three base arguments.
     */
    public AcEditVisitingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        EditText edtAddress, EditText edtCompany, EditText edtEmail,
                                        EditText edtName, EditText edtPhone, EditText edtPosition,
                                        FrameLayout flCardContainer, NestedScrollView nsvCard, RecyclerView rvStyle,
                                        SimpleDraweeView imageView, TopBar topbar, TextView tvCompanyDesc, TextView tvMobileDesc,
                                        TextView tvNameDesc, TextView tvPositionDesc, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAddress = edtAddress;
        this.edtCompany = edtCompany;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtPosition = edtPosition;
        this.flCardContainer = flCardContainer;
        this.nsvCard = nsvCard;
        this.rvStyle = rvStyle;
        this.imageView = imageView;
        this.topbar = topbar;
        this.tvCompanyDesc = tvCompanyDesc;
        this.tvMobileDesc = tvMobileDesc;
        this.tvNameDesc = tvNameDesc;
        this.tvPositionDesc = tvPositionDesc;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Implementations are expected to store the value in mPresenter, flag it dirty and request a
     * rebind.
     */
    public abstract void setPresenter(@Nullable EditVisitingCardActivity.VisitingCardPresenter presenter);

    @Nullable
    public EditVisitingCardActivity.VisitingCardPresenter getPresenter() {
        // Null until a presenter is set, and null again after setPresenter(null).
        return mPresenter;
    }

    @NonNull
    public static AcEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Forwards to the component overload with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the result is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_edit_visiting_card, root,
                attachToRoot, component);
    }

    @NonNull
    public static AcEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcEditVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters apply.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_edit_visiting_card, null, false,
                component);
    }

    public static AcEditVisitingCardBinding bind(@NonNull View view) {
        // Uses the default component when binding a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcEditVisitingCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding for the view; the cast assumes the view came from
        // ac_edit_visiting_card.
        return (AcEditVisitingCardBinding)bind(component, view, R.layout.ac_edit_visiting_card);
    }
}
