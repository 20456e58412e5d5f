/*
 * Gives typed access to the annualize header of the fund detail history. inflate expands the
 * layout and hands the root to bind, which looks up the three required TextViews under it and
 * builds the binding. The root is a LinearLayout, exposed both through getRoot and as container.
 * If a required child is absent, bind throws rather than return a partial binding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class HeaderFundDetailHistoryChildAnnualizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView income;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView year;

    private HeaderFundDetailHistoryChildAnnualizeBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull TextView income, @NonNull TextView time,
            @NonNull TextView year) {
        this.root = root;
        this.container = container;
        this.income = income;
        this.time = time;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderFundDetailHistoryChildAnnualizeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFundDetailHistoryChildAnnualizeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. The view is
        // added below only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.header_fund_detail_history_child_annualize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFundDetailHistoryChildAnnualizeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as container; a root that is not a LinearLayout fails this
            // cast with ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            // id always holds the ID being looked up, so on a break it names the first missing
            // view. If tv_time is absent, tv_year is never searched and the message names tv_time.
            id = R.id.tv_income;
            TextView income = ViewBindings.findChildViewById(rootView, id);
            if (income == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            return new HeaderFundDetailHistoryChildAnnualizeBinding((LinearLayout) rootView, container,
                    income, time, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
