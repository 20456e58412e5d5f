/*
 * Binds item_add_circle_photo, whose whole layout is a single ImageView, so bind does no child
 * lookup and simply casts the view it is given. getRoot and the public ivPhoto field return that
 * same ImageView.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

/**
 * Inflates, binds, and provides access to the item_add_circle_photo layout resource.
 */
public final class ItemAddCirclePhotoBinding implements ViewBinding {
    /**
     * Holds the same object as ivPhoto, because the root is the only view in the layout.
     */
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivPhoto;

    private ItemAddCirclePhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddCirclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddCirclePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; the attach happens explicitly
        // below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_add_circle_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCirclePhotoBinding bind(@NonNull View rootView) {
        // Runtime guard despite the @NonNull annotation: without it a null would pass both casts
        // and produce a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView ivPhoto = (ImageView) rootView;
        return new ItemAddCirclePhotoBinding((ImageView) rootView, ivPhoto);
    }
}
