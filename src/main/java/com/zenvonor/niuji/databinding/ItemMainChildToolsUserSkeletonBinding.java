/*
 * Wraps the user-tools placeholder layout, whose root is a GridLayout, with no child views
 * exposed. inflate creates the view without attaching it, adds it to the parent only when asked,
 * and hands it to bind, which rejects a null view and casts the root.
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

public final class ItemMainChildToolsUserSkeletonBinding implements ViewBinding {

    @NonNull
    private final GridLayout rootView;

    private ItemMainChildToolsUserSkeletonBinding(@NonNull GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildToolsUserSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildToolsUserSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done below when requested.
        View root = inflater.inflate(R.layout.item_main_child_tools_user_skeleton, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildToolsUserSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GridLayout fails this cast with ClassCastException.
        return new ItemMainChildToolsUserSkeletonBinding((GridLayout) rootView);
    }
}
