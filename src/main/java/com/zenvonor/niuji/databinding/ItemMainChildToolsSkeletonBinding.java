/*
 * Wraps the tools placeholder layout, whose root is a GridLayout, and exposes no child views.
 * inflate builds the view unattached, adds it to the parent on request, and passes it to bind,
 * which checks for null and casts the root.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemMainChildToolsSkeletonBinding implements ViewBinding {

    @NonNull
    private final GridLayout rootView;

    private ItemMainChildToolsSkeletonBinding(@NonNull GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildToolsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildToolsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params, and the false leaves attaching to the
        // step below.
        View root = inflater.inflate(R.layout.item_main_child_tools_skeleton, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes addView throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildToolsSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a GridLayout, or this cast throws ClassCastException.
        return new ItemMainChildToolsSkeletonBinding((GridLayout) rootView);
    }
}
