/*
 * Holds typed references to the views of the standard visiting-card layout, whose root is a
 * LinearLayout. inflate creates the layout without attaching it, adds it to the parent when asked,
 * and delegates to bind. bind checks the five required children in order and constructs the
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * absent id. The root is stored twice, as the private rootView returned by getRoot and as the
 * public container field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class LayoutVisitingCardTypeStandardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout container;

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

    private LayoutVisitingCardTypeStandardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull SimpleDraweeView sdvCardAvatar,
            @NonNull TextView tvAddress, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.container = container;
        this.sdvCardAvatar = sdvCardAvatar;
        this.tvAddress = tvAddress;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVisitingCardTypeStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVisitingCardTypeStandardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the LinearLayout itself; the parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.layout_visiting_card_type_standard, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVisitingCardTypeStandardBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here, before the children are
        // checked.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // Lookups run in the order sdv_card_avatar, tv_address, tv_mobile, tv_name, tv_position,
        // and the first null one ends the block.
        missingId: {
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

            // Reached only when all five lookups returned non-null views.
            return new LayoutVisitingCardTypeStandardBinding((LinearLayout) rootView, container,
                    sdvCardAvatar, tvAddress, tvMobile, tvName, tvPosition);
        }
        // For example, if tv_mobile is missing while the two ids before it are found, the message
        // names tv_mobile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
