/*
 * Binds the dialog_share_merchant layout, exposing its root LinearLayout, the rvShare RecyclerView
 * and a title text view. inflate creates the views and defers to bind. bind resolves both children
 * by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogShareMerchantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvTitle;

    private DialogShareMerchantBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvShare, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvShare = rvShare;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShareMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the new root is added as the parent's last child. With false,
        // the root is only sized from the parent, which may then be null.
        View root = inflater.inflate(R.layout.dialog_share_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareMerchantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_share is checked before tv_title, so when both are missing the message names
            // rv_share.
            id = R.id.rv_share;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new DialogShareMerchantBinding((LinearLayout) rootView, rvShare, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
