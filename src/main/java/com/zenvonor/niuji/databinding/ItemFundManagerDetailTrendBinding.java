/*
 * Binds the item_fund_manager_detail_trend layout: a CustomLineChart, a CommonTabLayout, a Group,
 * two Space views, a background View, an ImageView and eight TextViews under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind, which looks up each view in a
 * fixed order. bind returns an instance only when all fifteen are found; otherwise it throws with
 * the resource name of the first id that came back null.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;

public final class ItemFundManagerDetailTrendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomLineChart chartFund;

    /**
     * Setting visibility on this ConstraintLayout Group applies it to every view the group
     * references, so they can be shown or hidden together in one call.
     */
    @NonNull
    public final Group gpTrend;

    /**
     * A Space draws nothing and only takes up its measured size, so it can serve as an anchor or
     * gap for constraints.
     */
    @NonNull
    public final Space spMargin;

    @NonNull
    public final Space spMargin2;

    /**
     * A FlycoTabLayout CommonTabLayout; nothing here sets its tabs or listeners, it is only
     * located and stored.
     */
    @NonNull
    public final CommonTabLayout tlTime;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFund;

    @NonNull
    public final TextView tvFundDesc;

    @NonNull
    public final TextView tvFundSimilarAve;

    @NonNull
    public final TextView tvSimilarAveDesc;

    @NonNull
    public final TextView tvTitleDesc;

    /**
     * Despite the tv prefix, this field and the view behind R.id.tv_trend_info are typed as
     * ImageView, so TextView methods are not available on it.
     */
    @NonNull
    public final ImageView tvTrendInfo;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeDesc;

    /**
     * Typed as a plain View, so only View methods such as setBackground or setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View viewBgTabTotalIncome;

    /**
     * The argument order must match the call in bind: eight TextView parameters appear among the
     * others, and a swap would compile but bind the wrong views.
     */
    private ItemFundManagerDetailTrendBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomLineChart chartFund, @NonNull Group gpTrend, @NonNull Space spMargin,
            @NonNull Space spMargin2, @NonNull CommonTabLayout tlTime, @NonNull TextView tvDate,
            @NonNull TextView tvFund, @NonNull TextView tvFundDesc,
            @NonNull TextView tvFundSimilarAve, @NonNull TextView tvSimilarAveDesc,
            @NonNull TextView tvTitleDesc, @NonNull ImageView tvTrendInfo,
            @NonNull TextView tvType, @NonNull TextView tvTypeDesc,
            @NonNull View viewBgTabTotalIncome) {
        this.rootView = rootView;
        this.chartFund = chartFund;
        this.gpTrend = gpTrend;
        this.spMargin = spMargin;
        this.spMargin2 = spMargin2;
        this.tlTime = tlTime;
        this.tvDate = tvDate;
        this.tvFund = tvFund;
        this.tvFundDesc = tvFundDesc;
        this.tvFundSimilarAve = tvFundSimilarAve;
        this.tvSimilarAveDesc = tvSimilarAveDesc;
        this.tvTitleDesc = tvTitleDesc;
        this.tvTrendInfo = tvTrendInfo;
        this.tvType = tvType;
        this.tvTypeDesc = tvTypeDesc;
        this.viewBgTabTotalIncome = viewBgTabTotalIncome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are dropped because no parent
     * exists to build layout params from.
     */
    @NonNull
    public static ItemFundManagerDetailTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundManagerDetailTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so layout params can be built; attaching happens through the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fund_manager_detail_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemFundManagerDetailTrendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup and break fires on the first null, so after the block id
        // identifies exactly the view that was not found.
        missingId: {
            id = R.id.chart_fund;
            CustomLineChart chartFund = ViewBindings.findChildViewById(rootView, id);
            if (chartFund == null) {
                break missingId;
            }

            id = R.id.gp_trend;
            Group gpTrend = ViewBindings.findChildViewById(rootView, id);
            if (gpTrend == null) {
                break missingId;
            }

            id = R.id.sp_margin;
            Space spMargin = ViewBindings.findChildViewById(rootView, id);
            if (spMargin == null) {
                break missingId;
            }

            id = R.id.sp_margin2;
            Space spMargin2 = ViewBindings.findChildViewById(rootView, id);
            if (spMargin2 == null) {
                break missingId;
            }

            id = R.id.tl_time;
            CommonTabLayout tlTime = ViewBindings.findChildViewById(rootView, id);
            if (tlTime == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_fund;
            TextView tvFund = ViewBindings.findChildViewById(rootView, id);
            if (tvFund == null) {
                break missingId;
            }

            id = R.id.tv_fund_desc;
            TextView tvFundDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFundDesc == null) {
                break missingId;
            }

            id = R.id.tv_fund_similar_ave;
            TextView tvFundSimilarAve = ViewBindings.findChildViewById(rootView, id);
            if (tvFundSimilarAve == null) {
                break missingId;
            }

            id = R.id.tv_similar_ave_desc;
            TextView tvSimilarAveDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarAveDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_trend_info;
            // findChildViewById is generic, and the assignment casts its result to ImageView, so a
            // view of another type at this id would throw ClassCastException here.
            ImageView tvTrendInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrendInfo == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_desc;
            TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeDesc == null) {
                break missingId;
            }

            id = R.id.view_bg_tab_total_income;
            View viewBgTabTotalIncome = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTabTotalIncome == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the passed tree is not a ConstraintLayout,
            // even after all fifteen lookups have succeeded.
            return new ItemFundManagerDetailTrendBinding((ConstraintLayout) rootView, chartFund,
                    gpTrend, spMargin, spMargin2, tlTime, tvDate, tvFund, tvFundDesc,
                    tvFundSimilarAve, tvSimilarAveDesc, tvTitleDesc, tvTrendInfo, tvType,
                    tvTypeDesc, viewBgTabTotalIncome);
        }
        // Converts the missing int id to its package:type/entry name, so the exception names the
        // view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
