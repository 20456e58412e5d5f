/*
 * Binds the today-hot section layout: a LinearLayout root, also exposed as container, holding a
 * RecyclerView, a "more" TextView and a title TextView. inflate creates the view without attaching
 * it, adds it to the parent when requested, and passes it to bind. bind fetches the three children
 * in a fixed order. If one is missing, the search stops there and a NullPointerException names
 * that id, so a layout lacking several of them reports only the first.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMainChildTodayHotBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * The list inside this section. Filling it with items is left to code outside this binding.
     */
    @NonNull
    public final RecyclerView rvMainChildHot;

    @NonNull
    public final TextView tvHotMore;

    @NonNull
    public final TextView tvTitle;

    private ItemMainChildTodayHotBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull RecyclerView rvMainChildHot,
            @NonNull TextView tvHotMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.rvMainChildHot = rvMainChildHot;
        this.tvHotMore = tvHotMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildTodayHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildTodayHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_child_today_hot, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildTodayHotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as container, so the same LinearLayout is stored in two fields.
            LinearLayout container = (LinearLayout) rootView;

            // The lookups run in this order, so rv_main_child_hot is checked first and reported
            // first when absent.
            id = R.id.rv_main_child_hot;
            RecyclerView rvMainChildHot = ViewBindings.findChildViewById(rootView, id);
            if (rvMainChildHot == null) {
                break missingId;
            }

            id = R.id.tv_hot_more;
            TextView tvHotMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHotMore == null) {
                break missingId;
            }

            // tv_title is the last id checked. id only reaches this value after the first two
            // views were found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMainChildTodayHotBinding((LinearLayout) rootView, container,
                    rvMainChildHot, tvHotMore, tvTitle);
        }
        // id is whichever lookup broke the block. For example, a missing tv_hot_more leaves id at
        // R.id.tv_hot_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
