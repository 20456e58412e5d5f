/*
 * Wraps the inflated course placeholder layout, whose root is a LinearLayout, and exposes no child
 * views. inflate builds the view without attaching it, adds it to the parent only when asked, and
 * hands it to bind, which checks for null and casts the root.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemMainChildCourseSkeletonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemMainChildCourseSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it. The false keeps the inflater
        // from attaching it, since attaching is done below.
        View root = inflater.inflate(R.layout.item_main_child_course_skeleton, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildCourseSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ItemMainChildCourseSkeletonBinding((LinearLayout) rootView);
    }
}
