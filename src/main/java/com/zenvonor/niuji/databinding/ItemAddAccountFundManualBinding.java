/*
 * Wraps the item_add_account_fund_manual layout, a LinearLayout root holding one ImageView and six
 * TextViews, so callers reach each child through a final field instead of repeated findViewById
 * calls. Both inflate overloads end in bind, which looks up every child by id in a fixed order. It
 * builds an instance only when all seven are found, and otherwise throws a NullPointerException
 * naming the first id it could not find. Once built, the fields never change, so one binding stays
 * tied to one inflated view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * Inflates, binds, and provides access to the item_add_account_fund_manual layout resource.
 */
public final class ItemAddAccountFundManualBinding implements ViewBinding {
    /**
     * Holds the same object bind received as rootView; getRoot hands it back so it can be placed
     * in a list or parent.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvFundCode;

    @NonNull
    public final TextView tvFundName;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvPrice;

    /**
     * The constructor is private, so an instance can only come from bind, which passes it only
     * views it has already found.
     */
    private ItemAddAccountFundManualBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView ivDelete, @NonNull TextView tvAmount, @NonNull TextView tvCost,
            @NonNull TextView tvFundCode, @NonNull TextView tvFundName,
            @NonNull TextView tvIncome, @NonNull TextView tvPrice) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.tvAmount = tvAmount;
        this.tvCost = tvCost;
        this.tvFundCode = tvFundCode;
        this.tvFundName = tvFundName;
        this.tvIncome = tvIncome;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container; use the
        // three-argument form when the row will sit inside a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it, and the attach is done by hand below; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_add_account_fund_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddAccountFundManualBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A full success returns from inside this labelled block; any failed lookup breaks out to
        // the lines after it, where id still holds the id that failed.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tv_fund_code;
            TextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
            if (tvFundCode == null) {
                break missingId;
            }

            id = R.id.tv_fund_name;
            TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
            if (tvFundName == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemAddAccountFundManualBinding((LinearLayout) rootView, ivDelete, tvAmount,
                    tvCost, tvFundCode, tvFundName, tvIncome, tvPrice);
        }
        // Lookups stop at the first miss, so if tv_cost and tv_price were both absent, only
        // tv_cost would be named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
