/*
 * Gives typed access to the item_add_account_insure layout: a LinearLayout root with one ImageView
 * and six TextViews. inflate creates the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first id it could not find. All fields
 * are final and set once by the private constructor.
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
 * Inflates, binds, and provides access to the item_add_account_insure layout resource.
 */
public final class ItemAddAccountInsureBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind itself, not one of the looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvFundCode;

    @NonNull
    public final TextView tvFundName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private ItemAddAccountInsureBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView ivDelete, @NonNull TextView tvCost, @NonNull TextView tvFundCode,
            @NonNull TextView tvFundName, @NonNull TextView tvPrice, @NonNull TextView tvTime,
            @NonNull TextView tvType) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.tvCost = tvCost;
        this.tvFundCode = tvFundCode;
        this.tvFundName = tvFundName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the inflated root carries no parent-derived layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so layout params still come from parent while the
        // add happens explicitly below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_add_account_insure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddAccountInsureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each break leaves this block with id set to the lookup that failed; only the return
        // after all seven lookups succeed skips the throw that follows.
        missingId: {
            id = R.id.iv_delete;
            // findChildViewById casts its result to the declared type, so a view under iv_delete
            // that is not an ImageView throws ClassCastException at this assignment rather than
            // being reported as missing.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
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

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemAddAccountInsureBinding((LinearLayout) rootView, ivDelete, tvCost,
                    tvFundCode, tvFundName, tvPrice, tvTime, tvType);
        }
        // getResourceName turns the int id into its package:type/name form for the message, so if
        // tv_time was the first child absent the message ends in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
