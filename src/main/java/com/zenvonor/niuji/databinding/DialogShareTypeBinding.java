/*
 * Gives typed handles into the dialog_share_type layout: the root LinearLayout, the rvShare
 * RecyclerView, a cancel text view and a title text view. inflate builds the tree and hands it to
 * bind. bind checks every required child before the private constructor runs and throws if one is
 * absent.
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

public final class DialogShareTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private DialogShareTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShare,
            @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvShare = rvShare;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root is neither attached nor given a
        // parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareTypeBinding bind(@NonNull View rootView) {
        int id;
        // rv_share, tv_cancel and tv_title are looked up in that order. The first null result
        // breaks out with id still set to that view's id, and getResourceName below turns it into
        // the name used in the message.
        missingId: {
            id = R.id.rv_share;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Any root other than a LinearLayout throws ClassCastException here.
            return new DialogShareTypeBinding((LinearLayout) rootView, rvShare, tvCancel, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
