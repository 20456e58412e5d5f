/*
 * Holds typed references to a daily item layout: the root LinearLayout, which also serves as
 * container, and two TextViews found by id. inflate creates the view without attaching it, adds it
 * to the parent if asked, and passes it to bind. bind looks up each required child in turn. It
 * either returns a binding with every field set or throws, naming the first id it could not find.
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

public final class ItemMainChildDailyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvDaily;

    @NonNull
    public final TextView tvReadNum;

    private ItemMainChildDailyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView tvDaily, @NonNull TextView tvReadNum) {
        this.rootView = rootView;
        this.container = container;
        this.tvDaily = tvDaily;
        this.tvReadNum = tvReadNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildDailyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_child_daily, parent, false);
        // parent must be non-null here, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildDailyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so breaking out of this block lets the
        // code after it report exactly which view was missing.
        missingId: {
            // container is the root itself, so both fields refer to the same view.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_daily;
            // findChildViewById searches the root's children and returns null, rather than
            // throwing, when the id is absent.
            TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
            if (tvDaily == null) {
                break missingId;
            }

            id = R.id.tv_read_num;
            TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }

            return new ItemMainChildDailyBinding((LinearLayout) rootView, container, tvDaily,
                    tvReadNum);
        }
        // Example: if tv_daily is found but tv_read_num is not, id still equals R.id.tv_read_num
        // here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
