/*
 * Wraps item_circle_photo, whose root is itself the single ImageView. bind therefore does no child
 * lookup, and rootView and photo refer to the same view.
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

public final class ItemCirclePhotoBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView photo;

    private ItemCirclePhotoBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCirclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCirclePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the ImageView root. Adding it to a parent needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_circle_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCirclePhotoBinding bind(@NonNull View rootView) {
        // Fails with a named NullPointerException before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the photo view. A non-ImageView root throws ClassCastException here.
        ImageView photo = (ImageView) rootView;

        return new ItemCirclePhotoBinding((ImageView) rootView, photo);
    }
}
