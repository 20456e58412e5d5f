/*
 * Wraps the today-hot placeholder layout, whose root is a LinearLayout, with no child views
 * exposed. inflate builds it without attaching it, adds it to the parent only when asked, and
 * passes it to bind, which checks for null and casts the root.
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

public final class ItemMainChildTodayHotSkeletonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemMainChildTodayHotSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildTodayHotSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildTodayHotSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, while attaching happens
        // below when requested.
        View root = inflater.inflate(R.layout.item_main_child_today_hot_skeleton, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent makes addView throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildTodayHotSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ItemMainChildTodayHotSkeletonBinding((LinearLayout) rootView);
    }
}
