/*
 * Holds typed references to the recycler-view indicator layout: a FrameLayout root that is also
 * exposed as container, and one child view. inflate creates it unattached, adds it to the parent
 * on request, and calls bind. bind requires the ind_view child and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class RecyclerviewIndicatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View indView;

    private RecyclerviewIndicatorBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull View indView) {
        this.rootView = rootView;
        this.container = container;
        this.indView = indView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches, so root is the FrameLayout itself; a given parent still shapes its
        // layout params.
        View root = inflater.inflate(R.layout.recyclerview_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child, so a failed lookup always names ind_view.
            id = R.id.ind_view;
            View indView = ViewBindings.findChildViewById(rootView, R.id.ind_view);
            if (indView == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a missing ind_view is reported before any
            // ClassCastException from a root that is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;
            return new RecyclerviewIndicatorBinding((FrameLayout) rootView, container, indView);
        }
        // Reached only when ind_view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
