/*
 * Binds item_add_circle_photo_more, a FrameLayout root holding one ImageView and one TextView.
 * inflate produces the tree and passes it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one missing; otherwise the root and the two children are
 * fixed for the binding's lifetime.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * Inflates, binds, and provides access to the item_add_circle_photo_more layout resource.
 */
public final class ItemAddCirclePhotoMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivDynamicPhoto;

    @NonNull
    public final TextView tvNum;

    private ItemAddCirclePhotoMoreBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView ivDynamicPhoto, @NonNull TextView tvNum) {
        this.rootLayout = rootLayout;
        this.ivDynamicPhoto = ivDynamicPhoto;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddCirclePhotoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddCirclePhotoMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the parent only shapes the layout params, and the explicit
        // addView below does the attach; attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_add_circle_photo_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCirclePhotoMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A successful pass returns inside this labelled block; a break lands after it with id set
        // to the missing child's id.
        missingId: {
            id = R.id.iv_dynamic_photo;
            ImageView ivDynamicPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicPhoto == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new ItemAddCirclePhotoMoreBinding((FrameLayout) rootView, ivDynamicPhoto, tvNum);
        }
        // If iv_dynamic_photo is absent, tv_num is never checked, and the message carries the full
        // resource name of iv_dynamic_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
