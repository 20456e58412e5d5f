/*
 * Binds the ac_company_auth layout, a scrolling form. It exposes as typed final fields a submit
 * button, an agreement check box, four text inputs, four Fresco image views, twenty-two text
 * labels, dividers, separators, a constraint barrier and a top bar. It also holds one bindable
 * presenter of type CompanyAuthActivity.ClickHandler, set through the abstract setPresenter that a
 * concrete subclass implements. The static bind and inflate methods resolve the layout resource,
 * delegate to ViewDataBinding's bind or inflateInternal, and cast the result. The subclass finds
 * every view and passes all 44 references to the constructor at once.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.widget.TopBar;

/**
* Layout binding class for com.zenvonor.niuji.R.layout.ac_company_auth.
*/
public abstract class AcCompanyAuthBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier places the views constrained to it against the outer edge of the
     * views it references, so those views line up however wide their content grows.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * The form's button; any click wiring from the presenter belongs to the subclass, not to this
     * class.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    /**
     * Exposed so the activity can read the agreement state; its checked state is not bound to a
     * variable here.
     */
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;
    /**
     * The four text inputs are plain EditText fields that are read and written by the caller, with
     * no two-way binding set up in this class.
     */
    @NonNull
    public final android.widget.EditText companyNameEdit;
    @NonNull
    public final android.widget.EditText creditCodeEdit;
    @NonNull
    public final android.widget.EditText legalPersonEdit;
    @NonNull
    public final android.widget.EditText contactEdit;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * The four image views are Fresco SimpleDraweeViews, so images are loaded by giving them a URI
     * or controller rather than a bitmap.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView frontImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView backImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView licenseImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sealImage;
    /**
     * The scroll container for the form, exposed so callers can scroll it, for example to bring a
     * field into view.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * The shared TopBar widget of the app, held as a plain reference.
     */
    @NonNull
    public final TopBar topBar;
    /**
     * The twenty-two labels, label1 through label22, are TextView references in layout order and
     * carry no bound expressions here.
     */
    @NonNull
    public final android.widget.TextView label1;
    @NonNull
    public final android.widget.TextView label2;
    @NonNull
    public final android.widget.TextView label3;
    @NonNull
    public final android.widget.TextView label4;
    @NonNull
    public final android.widget.TextView label5;
    @NonNull
    public final android.widget.TextView label6;
    @NonNull
    public final android.widget.TextView label7;
    @NonNull
    public final android.widget.TextView label8;
    @NonNull
    public final android.widget.TextView label9;
    @NonNull
    public final android.widget.TextView label10;
    @NonNull
    public final android.widget.TextView label11;
    @NonNull
    public final android.widget.TextView label12;
    @NonNull
    public final android.widget.TextView label13;
    @NonNull
    public final android.widget.TextView label14;
    @NonNull
    public final android.widget.TextView label15;
    @NonNull
    public final android.widget.TextView label16;
    @NonNull
    public final android.widget.TextView label17;
    @NonNull
    public final android.widget.TextView label18;
    @NonNull
    public final android.widget.TextView label19;
    @NonNull
    public final android.widget.TextView label20;
    @NonNull
    public final android.widget.TextView label21;
    @NonNull
    public final android.widget.TextView label22;
    /**
     * Four separator views, kept apart from the four dividers above, are both plain View
     * references.
     */
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;

    // getter
    @Nullable
    public CompanyAuthActivity.ClickHandler getPresenter() { return presenter; }
    // setter
    public abstract void setPresenter(@Nullable CompanyAuthActivity.ClickHandler presenter);
    /** Value: {@link #getPresenter()} */
    @Bindable
    public CompanyAuthActivity.ClickHandler presenter;



    /**
     * The 44 view parameters must come in exactly this order, since the subclass passes them by
     * position. The presenter is not a parameter and stays null until setPresenter is called.
     */
    public AcCompanyAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.google.android.material.button.MaterialButton button
        , android.widget.CheckBox agreeCheckBox
        , View firstDivider
        , View secondDivider
        , View thirdDivider
        , View fourthDivider
        , android.widget.EditText companyNameEdit
        , android.widget.EditText creditCodeEdit
        , android.widget.EditText legalPersonEdit
        , android.widget.EditText contactEdit
        , android.widget.LinearLayout contentLayout
        , com.facebook.drawee.view.SimpleDraweeView frontImage
        , com.facebook.drawee.view.SimpleDraweeView backImage
        , com.facebook.drawee.view.SimpleDraweeView licenseImage
        , com.facebook.drawee.view.SimpleDraweeView sealImage
        , android.widget.ScrollView scrollView
        , TopBar topBar
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , android.widget.TextView label7
        , android.widget.TextView label8
        , android.widget.TextView label9
        , android.widget.TextView label10
        , android.widget.TextView label11
        , android.widget.TextView label12
        , android.widget.TextView label13
        , android.widget.TextView label14
        , android.widget.TextView label15
        , android.widget.TextView label16
        , android.widget.TextView label17
        , android.widget.TextView label18
        , android.widget.TextView label19
        , android.widget.TextView label20
        , android.widget.TextView label21
        , android.widget.TextView label22
        , View separator1
        , View separator2
        , View separator3
        , View separator4
    ) {
        // The parent stores the component and root before any field is set, and every assignment
        // that follows only copies a reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.agreeCheckBox = agreeCheckBox;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.companyNameEdit = companyNameEdit;
        this.creditCodeEdit = creditCodeEdit;
        this.legalPersonEdit = legalPersonEdit;
        this.contactEdit = contactEdit;
        this.contentLayout = contentLayout;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.licenseImage = licenseImage;
        this.sealImage = sealImage;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    /**
     * Uses the component registered with DataBindingUtil as the default, so callers need not pass
     * one.
     */
    public static AcCompanyAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCompanyAuthBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parentViewGroup
        , boolean attachToParent) {
        // Fills in the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, parentViewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static AcCompanyAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from ac_company_auth, because that layout id selects
        // which binding class is built.
        return (AcCompanyAuthBinding)bind(bindingComponent, view, R.layout.ac_company_auth);
    }
    @Deprecated
    @NonNull
    public static AcCompanyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentViewGroup, boolean attachToParent, @Nullable Object bindingComponent
        ) {
        // When attachToParent is false, parentViewGroup still provides the root's layout params
        // through LayoutInflater.
        return (AcCompanyAuthBinding)inflateInternal(inflater, R.layout.ac_company_auth, parentViewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static AcCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // The simplest entry point, with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcCompanyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the caller must add the returned root to a
        // container itself.
        return (AcCompanyAuthBinding)inflateInternal(inflater, R.layout.ac_company_auth, null, false, bindingComponent);
    }

}
