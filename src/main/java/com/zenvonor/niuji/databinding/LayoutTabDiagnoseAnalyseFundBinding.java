/*
 * Exposes the views of layout_tab_diagnose_analyse_fund, together with the
 * DiagnoseAnalyseFundFt.FilterPresenter that handles filter clicks. The views are six clickable
 * filter frames, a horizontal scroll view, and six pairs of a time label and a value icon. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for this layout id. Overloads without a component use DataBindingUtil's default component. The
 * abstract setPresenter is implemented by LayoutTabDiagnoseAnalyseFundBindingImpl.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

public abstract class LayoutTabDiagnoseAnalyseFundBinding extends ViewDataBinding {

    /**
     * Filter frames are numbered 1 to 6, while icons and labels are numbered 0 to 5. In
     * LayoutTabDiagnoseAnalyseFundBindingImpl, filterLayoutN reports N to onFilterClick, so
     * filterLayout1 sends 1.
     */
    @NonNull
    public final FrameLayout filterLayout1;

    @NonNull
    public final FrameLayout filterLayout2;

    @NonNull
    public final FrameLayout filterLayout3;

    @NonNull
    public final FrameLayout filterLayout4;

    @NonNull
    public final FrameLayout filterLayout5;

    @NonNull
    public final FrameLayout filterLayout6;

    /**
     * Slot 7 in the subclass; it receives no listener or binding there.
     */
    @NonNull
    public final CustomHorizontalScrollView horizontalScrollView;

    /**
     * In the subclass, valueIconK comes from slot 9 + 2K and timeLabelK from slot 8 + 2K. For
     * example, valueIcon3 is slot 15 and timeLabel3 is slot 14.
     */
    @NonNull
    public final ImageView valueIcon0;

    @NonNull
    public final ImageView valueIcon1;

    @NonNull
    public final ImageView valueIcon2;

    @NonNull
    public final ImageView valueIcon3;

    @NonNull
    public final ImageView valueIcon4;

    @NonNull
    public final ImageView valueIcon5;

    @NonNull
    public final TextView timeLabel0;

    @NonNull
    public final TextView timeLabel1;

    @NonNull
    public final TextView timeLabel2;

    @NonNull
    public final TextView timeLabel3;

    @NonNull
    public final TextView timeLabel4;

    @NonNull
    public final TextView timeLabel5;

    /**
     * Written by setPresenter in the subclass. The subclass's click callbacks read it at click
     * time, so it may change without a rebind.
     */
    @Bindable
    public DiagnoseAnalyseFundFt.FilterPresenter mPresenter;

    /**
     * The subclass passes its slots in exactly this parameter order: frames, scroll view, icons,
     * labels. All icons share one type and all labels share another, so swapped arguments would
     * still compile and only the wiring would be wrong.
     */
    public LayoutTabDiagnoseAnalyseFundBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout filterLayout1, FrameLayout filterLayout2, FrameLayout filterLayout3, FrameLayout filterLayout4, FrameLayout filterLayout5, FrameLayout filterLayout6, CustomHorizontalScrollView horizontalScrollView, ImageView valueIcon0, ImageView valueIcon1, ImageView valueIcon2, ImageView valueIcon3, ImageView valueIcon4, ImageView valueIcon5, TextView timeLabel0, TextView timeLabel1, TextView timeLabel2, TextView timeLabel3, TextView timeLabel4, TextView timeLabel5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout1 = filterLayout1;
        this.filterLayout2 = filterLayout2;
        this.filterLayout3 = filterLayout3;
        this.filterLayout4 = filterLayout4;
        this.filterLayout5 = filterLayout5;
        this.filterLayout6 = filterLayout6;
        this.horizontalScrollView = horizontalScrollView;
        this.valueIcon0 = valueIcon0;
        this.valueIcon1 = valueIcon1;
        this.valueIcon2 = valueIcon2;
        this.valueIcon3 = valueIcon3;
        this.valueIcon4 = valueIcon4;
        this.valueIcon5 = valueIcon5;
        this.timeLabel0 = timeLabel0;
        this.timeLabel1 = timeLabel1;
        this.timeLabel2 = timeLabel2;
        this.timeLabel3 = timeLabel3;
        this.timeLabel4 = timeLabel4;
        this.timeLabel5 = timeLabel5;
    }

    public abstract void setPresenter(@Nullable DiagnoseAnalyseFundFt.FilterPresenter presenter);

    @Nullable
    public DiagnoseAnalyseFundFt.FilterPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutTabDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTabDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for this layout id. With attachToRoot false, the new view is not
        // added to root.
        return (LayoutTabDiagnoseAnalyseFundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_fund, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTabDiagnoseAnalyseFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTabDiagnoseAnalyseFundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_fund, null, false, component);
    }

    public static LayoutTabDiagnoseAnalyseFundBinding bind(@NonNull View view) {
        // Attaches a binding to a view of this layout that is already inflated, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTabDiagnoseAnalyseFundBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTabDiagnoseAnalyseFundBinding)ViewDataBinding.bind(component, view, R.layout.layout_tab_diagnose_analyse_fund);
    }
}
