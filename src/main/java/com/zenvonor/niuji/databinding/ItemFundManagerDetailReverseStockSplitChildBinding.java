/*
 * Gives typed access to the seven child views of the
 * item_fund_manager_detail_reverse_stock_split_child layout, whose root is a LinearLayout. inflate
 * builds the layout and hands its root to bind. bind fetches each view in a fixed order and either
 * returns a complete instance or throws with the resource name of the first missing id.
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

public final class ItemFundManagerDetailReverseStockSplitChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvClosingPrice;

    @NonNull
    public final TextView tvFundCode;

    @NonNull
    public final TextView tvFundName;

    @NonNull
    public final TextView tvRewards;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View viewDivider;

    /**
     * The argument order must match the call in bind: six TextView parameters sit side by side,
     * and swapping two would compile yet bind the wrong views.
     */
    private ItemFundManagerDetailReverseStockSplitChildBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvChange, @NonNull TextView tvClosingPrice,
            @NonNull TextView tvFundCode, @NonNull TextView tvFundName, @NonNull TextView tvRewards,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvChange = tvChange;
        this.tvClosingPrice = tvClosingPrice;
        this.tvFundCode = tvFundCode;
        this.tvFundName = tvFundName;
        this.tvRewards = tvRewards;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are ignored, since no parent exists to build
     * layout params from.
     */
    @NonNull
    public static ItemFundManagerDetailReverseStockSplitChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundManagerDetailReverseStockSplitChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, and attaching is done below by addView, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_fund_manager_detail_reverse_stock_split_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFundManagerDetailReverseStockSplitChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On the first null lookup, break leaves the block with id still set to that view's id,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_closing_price;
            TextView tvClosingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvClosingPrice == null) {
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

            id = R.id.tv_rewards;
            TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
            if (tvRewards == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the passed tree is not a LinearLayout, even
            // when every id was found.
            return new ItemFundManagerDetailReverseStockSplitChildBinding((LinearLayout) rootView,
                    tvAmount, tvChange, tvClosingPrice, tvFundCode, tvFundName, tvRewards,
                    viewDivider);
        }
        // Converts the missing int id to its package:type/entry name, so the exception names the
        // view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
