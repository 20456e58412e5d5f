/*
 * Holds typed references to the views of the casual visiting-card layout. inflate builds the
 * layout unattached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * each required child by id in a fixed order; it builds the binding only when all seven are found
 * and otherwise throws, naming the first id that is missing. The root ConstraintLayout is exposed
 * both through getRoot and as the public container field, and the fields do not change after
 * construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class LayoutVisitingCardTypeCasualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points to the same object as rootView, the cast root from bind, so it can be reached without
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final SimpleDraweeView sdvCardAvatar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    private LayoutVisitingCardTypeCasualBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull Guideline guideline,
            @NonNull ImageView ivDivider, @NonNull SimpleDraweeView sdvCardAvatar,
            @NonNull TextView tvAddress, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.ivDivider = ivDivider;
        this.sdvCardAvatar = sdvCardAvatar;
        this.tvAddress = tvAddress;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVisitingCardTypeCasualBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the layout_ attributes on the layout's root are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVisitingCardTypeCasualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent; when a parent is given, it is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.layout_visiting_card_type_casual, parent, false);
        if (attachToParent) {
            // parent is @Nullable, so passing true with a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVisitingCardTypeCasualBinding bind(@NonNull View rootView) {
        // Assumes the root is a ConstraintLayout; any other view type throws ClassCastException
        // before any child lookup.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Holds the id currently being searched, so that after a break it names the first missing
        // view.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a complete
        // set reaches the return.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_divider;
            ImageView ivDivider = ViewBindings.findChildViewById(rootView, R.id.iv_divider);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.sdv_card_avatar;
            SimpleDraweeView sdvCardAvatar = ViewBindings.findChildViewById(rootView, R.id.sdv_card_avatar);
            if (sdvCardAvatar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, R.id.tv_mobile);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, R.id.tv_position);
            if (tvPosition == null) {
                break missingId;
            }

            return new LayoutVisitingCardTypeCasualBinding((ConstraintLayout) rootView, container,
                    guideline, ivDivider, sdvCardAvatar, tvAddress, tvMobile, tvName, tvPosition);
        }
        // For example, if iv_divider is absent, id still holds R.id.iv_divider, and the message
        // ends with the resource name in package:id/iv_divider form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
