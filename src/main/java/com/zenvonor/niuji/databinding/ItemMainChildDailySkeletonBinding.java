/*
 * Binds the daily placeholder layout, a LinearLayout root with two child views found by the same
 * ids as the real daily item. inflate creates the view unattached, adds it to the parent on
 * request, and calls bind. bind either returns both children or throws a NullPointerException
 * naming the first id it failed to find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMainChildDailySkeletonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This view is looked up by the tv_daily id but held as a plain View, so any view type in the
     * placeholder layout satisfies the lookup.
     */
    @NonNull
    public final View dailyView;

    @NonNull
    public final View readNumView;

    private ItemMainChildDailySkeletonBinding(@NonNull LinearLayout rootView,
            @NonNull View dailyView, @NonNull View readNumView) {
        this.rootView = rootView;
        this.dailyView = dailyView;
        this.readNumView = readNumView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildDailySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildDailySkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_child_daily_skeleton, parent, false);
        // attachToParent with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildDailySkeletonBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the message after the block names the missing
        // child.
        missingId: {
            id = R.id.tv_daily;
            View dailyView = ViewBindings.findChildViewById(rootView, id);
            if (dailyView == null) {
                break missingId;
            }

            id = R.id.tv_read_num;
            View readNumView = ViewBindings.findChildViewById(rootView, id);
            if (readNumView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMainChildDailySkeletonBinding((LinearLayout) rootView, dailyView,
                    readNumView);
        }
        // Reached only by a break, and id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
