/*
 * Holds typed handles for the cash variant of the history header: a LinearLayout root, returned
 * both by getRoot and as container, and one ImageView. Inflation feeds bind, which requires
 * tv_rank_info under the root and throws if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class HeaderFundDetailHistoryChildHistoryCashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView rankInfo;

    private HeaderFundDetailHistoryChildHistoryCashBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull ImageView rankInfo) {
        this.root = root;
        this.container = container;
        this.rankInfo = rankInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderFundDetailHistoryChildHistoryCashBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFundDetailHistoryChildHistoryCashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false during inflation so bind always receives the layout's own root,
        // not the parent; attaching happens afterwards.
        View root = inflater.inflate(R.layout.header_fund_detail_history_child_history_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFundDetailHistoryChildHistoryCashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast first, so a root of another type fails before any child lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_rank_info;
            // findChildViewById searches the children of rootView, not rootView itself.
            ImageView rankInfo = ViewBindings.findChildViewById(rootView, id);
            if (rankInfo == null) {
                break missingId;
            }

            return new HeaderFundDetailHistoryChildHistoryCashBinding((LinearLayout) rootView,
                    container, rankInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view surfaces as a NullPointerException carrying the resource name in its
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
