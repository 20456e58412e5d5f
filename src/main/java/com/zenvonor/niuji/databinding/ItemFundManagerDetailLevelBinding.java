/*
 * Holds typed references to the views of the item_fund_manager_detail_level layout, so callers can
 * reach each view without repeated id lookups. Callers get an instance from one of the two inflate
 * methods, which build the layout and pass its root to bind, or they call bind directly on a view
 * tree they already have. bind looks up every required child in a fixed order. It either returns a
 * fully populated instance or throws with the resource name of the first id it could not find. All
 * references are final, so an instance always points at the views found when bind ran.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.LevelProgressView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this concrete
 * layout type.
 */
public final class ItemFundManagerDetailLevelBinding implements ViewBinding {
    /**
     * The root of the bound tree, kept private and exposed only through getRoot, which narrows the
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
     * references, so anything constrained to it moves when those views change size.
     */
    @NonNull
    public final Barrier brLevel;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references, so those views can be shown or hidden in one call. The same holds for the other
     * three Group fields below.
     */
    @NonNull
    public final Group gpCapacity;

    @NonNull
    public final Group gpMaximumDrawdown;

    @NonNull
    public final Group gpSharpeRatio;

    @NonNull
    public final Group gpVolatility;

    @NonNull
    public final ImageView ivEarningCapacity;

    @NonNull
    public final ImageView ivMaximumDrawdown;

    @NonNull
    public final ImageView ivSharpeRatio;

    @NonNull
    public final ImageView ivVolatility;

    /**
     * The four LevelProgressView fields pair by suffix with the ImageView, TextView and Desc
     * TextView fields of the same name; for example, lpvSharpeRatio goes with ivSharpeRatio,
     * tvSharpeRatio and tvSharpeRatioDesc.
     */
    @NonNull
    public final LevelProgressView lpvEarningCapacity;

    @NonNull
    public final LevelProgressView lpvMaximumDrawdown;

    @NonNull
    public final LevelProgressView lpvSharpeRatio;

    @NonNull
    public final LevelProgressView lpvVolatility;

    @NonNull
    public final TextView tvEarningCapacity;

    @NonNull
    public final TextView tvEarningCapacityDesc;

    @NonNull
    public final TextView tvMaximumDrawdown;

    @NonNull
    public final TextView tvMaximumDrawdownDesc;

    @NonNull
    public final TextView tvSharpeRatio;

    @NonNull
    public final TextView tvSharpeRatioDesc;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final TextView tvVolatility;

    @NonNull
    public final TextView tvVolatilityDesc;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null. The parameter order must match the new call in bind: many neighbouring arguments share
     * a type, and swapping two would still compile but bind the wrong views.
     */
    private ItemFundManagerDetailLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier brLevel, @NonNull Group gpCapacity, @NonNull Group gpMaximumDrawdown,
            @NonNull Group gpSharpeRatio, @NonNull Group gpVolatility,
            @NonNull ImageView ivEarningCapacity, @NonNull ImageView ivMaximumDrawdown,
            @NonNull ImageView ivSharpeRatio, @NonNull ImageView ivVolatility,
            @NonNull LevelProgressView lpvEarningCapacity,
            @NonNull LevelProgressView lpvMaximumDrawdown,
            @NonNull LevelProgressView lpvSharpeRatio, @NonNull LevelProgressView lpvVolatility,
            @NonNull TextView tvEarningCapacity, @NonNull TextView tvEarningCapacityDesc,
            @NonNull TextView tvMaximumDrawdown, @NonNull TextView tvMaximumDrawdownDesc,
            @NonNull TextView tvSharpeRatio, @NonNull TextView tvSharpeRatioDesc,
            @NonNull TextView tvTitleDesc, @NonNull TextView tvVolatility,
            @NonNull TextView tvVolatilityDesc) {
        this.rootView = rootView;
        this.brLevel = brLevel;
        this.gpCapacity = gpCapacity;
        this.gpMaximumDrawdown = gpMaximumDrawdown;
        this.gpSharpeRatio = gpSharpeRatio;
        this.gpVolatility = gpVolatility;
        this.ivEarningCapacity = ivEarningCapacity;
        this.ivMaximumDrawdown = ivMaximumDrawdown;
        this.ivSharpeRatio = ivSharpeRatio;
        this.ivVolatility = ivVolatility;
        this.lpvEarningCapacity = lpvEarningCapacity;
        this.lpvMaximumDrawdown = lpvMaximumDrawdown;
        this.lpvSharpeRatio = lpvSharpeRatio;
        this.lpvVolatility = lpvVolatility;
        this.tvEarningCapacity = tvEarningCapacity;
        this.tvEarningCapacityDesc = tvEarningCapacityDesc;
        this.tvMaximumDrawdown = tvMaximumDrawdown;
        this.tvMaximumDrawdownDesc = tvMaximumDrawdownDesc;
        this.tvSharpeRatio = tvSharpeRatio;
        this.tvSharpeRatioDesc = tvSharpeRatioDesc;
        this.tvTitleDesc = tvTitleDesc;
        this.tvVolatility = tvVolatility;
        this.tvVolatilityDesc = tvVolatilityDesc;
    }

    /**
     * Returns the same root that was passed to bind; the ConstraintLayout return type spares
     * callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes are dropped, because there is
     * no parent to build layout params from.
     */
    @NonNull
    public static ItemFundManagerDetailLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundManagerDetailLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params from it, but always passes false
        // for attaching, so the root is added by hand below. Calling with attachToParent true and
        // a null parent reaches parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.item_fund_manager_detail_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemFundManagerDetailLevelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, and the block is left by break on the first null.
        // After the block, id therefore holds exactly the id of the missing view; if every lookup
        // succeeds, the return inside the block ends the method instead.
        missingId: {
            id = R.id.br_level;
            // A null here means the tree passed to bind has no view with this id under rootView,
            // for example a view inflated from a different layout.
            Barrier brLevel = ViewBindings.findChildViewById(rootView, id);
            if (brLevel == null) {
                break missingId;
            }

            id = R.id.gp_capacity;
            Group gpCapacity = ViewBindings.findChildViewById(rootView, id);
            if (gpCapacity == null) {
                break missingId;
            }

            id = R.id.gp_maximum_drawdown;
            Group gpMaximumDrawdown = ViewBindings.findChildViewById(rootView, id);
            if (gpMaximumDrawdown == null) {
                break missingId;
            }

            id = R.id.gp_sharpe_ratio;
            Group gpSharpeRatio = ViewBindings.findChildViewById(rootView, id);
            if (gpSharpeRatio == null) {
                break missingId;
            }

            id = R.id.gp_volatility;
            Group gpVolatility = ViewBindings.findChildViewById(rootView, id);
            if (gpVolatility == null) {
                break missingId;
            }

            id = R.id.iv_earning_capacity;
            ImageView ivEarningCapacity = ViewBindings.findChildViewById(rootView, id);
            if (ivEarningCapacity == null) {
                break missingId;
            }

            id = R.id.iv_maximum_drawdown;
            ImageView ivMaximumDrawdown = ViewBindings.findChildViewById(rootView, id);
            if (ivMaximumDrawdown == null) {
                break missingId;
            }

            id = R.id.iv_sharpe_ratio;
            ImageView ivSharpeRatio = ViewBindings.findChildViewById(rootView, id);
            if (ivSharpeRatio == null) {
                break missingId;
            }

            id = R.id.iv_volatility;
            ImageView ivVolatility = ViewBindings.findChildViewById(rootView, id);
            if (ivVolatility == null) {
                break missingId;
            }

            id = R.id.lpv_earning_capacity;
            LevelProgressView lpvEarningCapacity = ViewBindings.findChildViewById(rootView, id);
            if (lpvEarningCapacity == null) {
                break missingId;
            }

            id = R.id.lpv_maximum_drawdown;
            LevelProgressView lpvMaximumDrawdown = ViewBindings.findChildViewById(rootView, id);
            if (lpvMaximumDrawdown == null) {
                break missingId;
            }

            id = R.id.lpv_sharpe_ratio;
            LevelProgressView lpvSharpeRatio = ViewBindings.findChildViewById(rootView, id);
            if (lpvSharpeRatio == null) {
                break missingId;
            }

            id = R.id.lpv_volatility;
            LevelProgressView lpvVolatility = ViewBindings.findChildViewById(rootView, id);
            if (lpvVolatility == null) {
                break missingId;
            }

            id = R.id.tv_earning_capacity;
            TextView tvEarningCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningCapacity == null) {
                break missingId;
            }

            id = R.id.tv_earning_capacity_desc;
            TextView tvEarningCapacityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningCapacityDesc == null) {
                break missingId;
            }

            id = R.id.tv_maximum_drawdown;
            TextView tvMaximumDrawdown = ViewBindings.findChildViewById(rootView, id);
            if (tvMaximumDrawdown == null) {
                break missingId;
            }

            id = R.id.tv_maximum_drawdown_desc;
            TextView tvMaximumDrawdownDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMaximumDrawdownDesc == null) {
                break missingId;
            }

            id = R.id.tv_sharpe_ratio;
            TextView tvSharpeRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvSharpeRatio == null) {
                break missingId;
            }

            id = R.id.tv_sharpe_ratio_desc;
            TextView tvSharpeRatioDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSharpeRatioDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_volatility;
            TextView tvVolatility = ViewBindings.findChildViewById(rootView, id);
            if (tvVolatility == null) {
                break missingId;
            }

            id = R.id.tv_volatility_desc;
            TextView tvVolatilityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVolatilityDesc == null) {
                break missingId;
            }

            // The cast requires the root of the passed tree to be a ConstraintLayout; any other
            // root type throws ClassCastException even when all ids were found.
            return new ItemFundManagerDetailLevelBinding((ConstraintLayout) rootView, brLevel,
                    gpCapacity, gpMaximumDrawdown, gpSharpeRatio, gpVolatility, ivEarningCapacity,
                    ivMaximumDrawdown, ivSharpeRatio, ivVolatility, lpvEarningCapacity,
                    lpvMaximumDrawdown, lpvSharpeRatio, lpvVolatility, tvEarningCapacity,
                    tvEarningCapacityDesc, tvMaximumDrawdown, tvMaximumDrawdownDesc, tvSharpeRatio,
                    tvSharpeRatioDesc, tvTitleDesc, tvVolatility, tvVolatilityDesc);
        }
        // getResourceName turns the int id into its package:type/entry form, such as the entry for
        // R.id.tv_volatility, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null is what keeps the @NonNull promise on bind's
        // return value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
