/*
 * Holds typed references to the level-progress layout: four labels and four plain views, one
 * label-and-view pair for each of good, low, normal and pretty. inflate creates the layout
 * unattached, adds it to the parent when asked, and passes it to bind. bind looks up all eight
 * children in a fixed order; it throws a NullPointerException naming the first id it cannot find,
 * and otherwise casts the root to LinearLayout and builds the binding. Unlike several sibling
 * bindings, it exposes no container field, so the root is reachable only through getRoot.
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

import com.zenvonor.niuji.R;

public final class LevelProgressViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvNormal;

    @NonNull
    public final TextView tvPretty;

    /**
     * The four view fields are typed as plain View, so only View methods are available on them;
     * each pairs by name with the matching label above.
     */
    @NonNull
    public final View viewGood;

    @NonNull
    public final View viewLow;

    @NonNull
    public final View viewNormal;

    @NonNull
    public final View viewPretty;

    private LevelProgressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGood,
            @NonNull TextView tvLow, @NonNull TextView tvNormal, @NonNull TextView tvPretty,
            @NonNull View viewGood, @NonNull View viewLow, @NonNull View viewNormal,
            @NonNull View viewPretty) {
        this.rootView = rootView;
        this.tvGood = tvGood;
        this.tvLow = tvLow;
        this.tvNormal = tvNormal;
        this.tvPretty = tvPretty;
        this.viewGood = viewGood;
        this.viewLow = viewLow;
        this.viewNormal = viewNormal;
        this.viewPretty = viewPretty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's LinearLayout and not the parent; the
        // parent, if any, supplies layout params.
        View root = inflater.inflate(R.layout.level_progress_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelProgressViewBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that the throw after the block can name it.
        int id;
        // All four labels are checked before any of the four views; the first miss jumps to the
        // throw.
        missingId: {
            id = R.id.tv_good;
            TextView tvGood = ViewBindings.findChildViewById(rootView, R.id.tv_good);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_low;
            TextView tvLow = ViewBindings.findChildViewById(rootView, R.id.tv_low);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, R.id.tv_normal);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_pretty;
            TextView tvPretty = ViewBindings.findChildViewById(rootView, R.id.tv_pretty);
            if (tvPretty == null) {
                break missingId;
            }

            id = R.id.view_good;
            View viewGood = ViewBindings.findChildViewById(rootView, R.id.view_good);
            if (viewGood == null) {
                break missingId;
            }

            id = R.id.view_low;
            View viewLow = ViewBindings.findChildViewById(rootView, R.id.view_low);
            if (viewLow == null) {
                break missingId;
            }

            id = R.id.view_normal;
            View viewNormal = ViewBindings.findChildViewById(rootView, R.id.view_normal);
            if (viewNormal == null) {
                break missingId;
            }

            id = R.id.view_pretty;
            View viewPretty = ViewBindings.findChildViewById(rootView, R.id.view_pretty);
            if (viewPretty == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeded, so a wrong root type with
            // all children present fails with ClassCastException at this point.
            return new LevelProgressViewBinding((LinearLayout) rootView, tvGood, tvLow, tvNormal,
                    tvPretty, viewGood, viewLow, viewNormal, viewPretty);
        }
        // For example, if view_low is missing, the labels and view_good pass and the message names
        // view_low.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
