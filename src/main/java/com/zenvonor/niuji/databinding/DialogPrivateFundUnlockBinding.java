/*
 * Maps the dialog_private_fund_unlock layout onto typed fields: a root LinearLayout, two Space
 * views and three text views for title, confirm and switch. Either inflate overload builds the
 * tree and calls bind. bind needs all five children and throws before construction if any is
 * absent, so a returned binding never has a null field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogPrivateFundUnlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * These fields use androidx.legacy.widget.Space. A view with this id of another class makes
     * the assignment from findChildViewById in bind throw ClassCastException.
     */
    @NonNull
    public final Space sp1;

    @NonNull
    public final Space sp2;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvTitle;

    private DialogPrivateFundUnlockBinding(@NonNull LinearLayout rootView, @NonNull Space sp1,
            @NonNull Space sp2, @NonNull TextView tvConfirm, @NonNull TextView tvSwitch,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.tvConfirm = tvConfirm;
        this.tvSwitch = tvSwitch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false for the inflater. addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_private_fund_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivateFundUnlockBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in the order sp_1, sp_2, tv_confirm, tv_switch, tv_title. For example,
        // with both spaces present but tv_confirm missing, id ends as R.id.tv_confirm and the
        // exception message names it.
        missingId: {
            id = R.id.sp_1;
            Space sp1 = ViewBindings.findChildViewById(rootView, id);
            if (sp1 == null) {
                break missingId;
            }

            id = R.id.sp_2;
            Space sp2 = ViewBindings.findChildViewById(rootView, id);
            if (sp2 == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPrivateFundUnlockBinding((LinearLayout) rootView, sp1, sp2, tvConfirm,
                    tvSwitch, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
