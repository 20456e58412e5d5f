/*
 * Binds the item_fund_manager_detail_score layout: an MPAndroidChart RadarChart and seven
 * TextViews under a LinearLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up each view in a fixed order and either returns a complete instance or throws with
 * the resource name of the first missing id.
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

import com.github.mikephil.charting.charts.RadarChart;
import com.zenvonor.niuji.R;

public final class ItemFundManagerDetailScoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in this file sets this RadarChart's data, axes or styling; it is only located and
     * stored.
     */
    @NonNull
    public final RadarChart radarScore;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvRiskManagement;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvSimilar;

    @NonNull
    public final TextView tvStable;

    /**
     * The argument order must match the call in bind, because seven TextView parameters follow one
     * another and a swap would compile but wire the wrong views.
     */
    private ItemFundManagerDetailScoreBinding(@NonNull LinearLayout rootView,
            @NonNull RadarChart radarScore, @NonNull TextView tvExperience,
            @NonNull TextView tvName, @NonNull TextView tvProfit,
            @NonNull TextView tvRiskManagement, @NonNull TextView tvScale,
            @NonNull TextView tvSimilar, @NonNull TextView tvStable) {
        this.rootView = rootView;
        this.radarScore = radarScore;
        this.tvExperience = tvExperience;
        this.tvName = tvName;
        this.tvProfit = tvProfit;
        this.tvRiskManagement = tvRiskManagement;
        this.tvScale = tvScale;
        this.tvSimilar = tvSimilar;
        this.tvStable = tvStable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are dropped for lack of a parent
     * to build layout params from.
     */
    @NonNull
    public static ItemFundManagerDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundManagerDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the root is attached by the addView below, which
        // throws NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_fund_manager_detail_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFundManagerDetailScoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup leaves the block by break while id still holds the id just searched,
        // so the code after the block reports the first missing view.
        missingId: {
            id = R.id.radar_score;
            RadarChart radarScore = ViewBindings.findChildViewById(rootView, id);
            if (radarScore == null) {
                break missingId;
            }

            id = R.id.tv_experience;
            TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvExperience == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }

            // The id here is R.id.tv_riskManagement, written in mixed case unlike its neighbours;
            // renaming it in the layout requires the same change here.
            id = R.id.tv_riskManagement;
            TextView tvRiskManagement = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskManagement == null) {
                break missingId;
            }

            id = R.id.tv_scale;
            TextView tvScale = ViewBindings.findChildViewById(rootView, id);
            if (tvScale == null) {
                break missingId;
            }

            id = R.id.tv_similar;
            TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilar == null) {
                break missingId;
            }

            id = R.id.tv_stable;
            TextView tvStable = ViewBindings.findChildViewById(rootView, id);
            if (tvStable == null) {
                break missingId;
            }

            // The cast requires the root of the passed tree to be a LinearLayout; any other root
            // throws ClassCastException after all lookups succeed.
            return new ItemFundManagerDetailScoreBinding((LinearLayout) rootView, radarScore,
                    tvExperience, tvName, tvProfit, tvRiskManagement, tvScale, tvSimilar, tvStable);
        }
        // getResourceName yields the package:type/entry form of the id, so the message says which
        // view is absent rather than giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
