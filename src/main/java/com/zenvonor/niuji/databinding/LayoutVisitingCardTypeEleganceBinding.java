/*
 * Holds typed references to the views of the elegance visiting-card layout. inflate creates the
 * layout detached, adds it to a parent only on request, and then calls bind. bind casts the root,
 * looks up nine required children one after another, and builds the immutable binding only if none
 * is missing. Any absent id ends in a NullPointerException naming that id. Two of the children,
 * the divider and the guide, are typed as plain View, so only View methods are available on them.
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

public final class LayoutVisitingCardTypeEleganceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same ConstraintLayout instance as rootView, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivCover;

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

    /**
     * Typed as plain View rather than a widget class, so callers get only View methods on it; the
     * same holds for viewGuide.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewGuide;

    private LayoutVisitingCardTypeEleganceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull Guideline guideline,
            @NonNull ImageView ivCover, @NonNull SimpleDraweeView sdvCardAvatar,
            @NonNull TextView tvAddress, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvPosition, @NonNull View viewDivider, @NonNull View viewGuide) {
        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.ivCover = ivCover;
        this.sdvCardAvatar = sdvCardAvatar;
        this.tvAddress = tvAddress;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
        this.viewDivider = viewDivider;
        this.viewGuide = viewGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVisitingCardTypeEleganceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML do not become
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVisitingCardTypeEleganceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so root is the layout's own root view; the parent, if
        // present, still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_visiting_card_type_elegance, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVisitingCardTypeEleganceBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Updated before each lookup so that the error message names the view that was not found.
        int id;
        // A break from any step skips the return and lands on the throw; lookups after the first
        // failure are not attempted.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover == null) {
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

            // view_divider and view_guide come last, so a layout missing both reports
            // view_divider.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_guide;
            View viewGuide = ViewBindings.findChildViewById(rootView, R.id.view_guide);
            if (viewGuide == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with rootView passed both as the
            // root and as container.
            return new LayoutVisitingCardTypeEleganceBinding((ConstraintLayout) rootView, container,
                    guideline, ivCover, sdvCardAvatar, tvAddress, tvMobile, tvName, tvPosition,
                    viewDivider, viewGuide);
        }
        // Example: a layout lacking iv_cover leaves id at R.id.iv_cover, and the message gives its
        // full resource name, such as package:id/iv_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
