/*
 * Binds one row of the today-hot list: a LinearLayout root with five TextViews for a title, a
 * value, its description, a year and its description. inflate creates the row without attaching
 * it, adds it to the parent if asked, and hands it to bind. bind looks the five children up in
 * order. It returns a binding only when all five exist, and otherwise throws naming the first id
 * that was missing. The root itself is not exposed as a separate field here.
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

public final class ItemMainChildTodayHotRvBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueDesc;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvYearDesc;

    /**
     * All six references come from bind, which passes them only after every lookup has succeeded.
     */
    private ItemMainChildTodayHotRvBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvValueDesc,
            @NonNull TextView tvYear, @NonNull TextView tvYearDesc) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvValueDesc = tvValueDesc;
        this.tvYear = tvYear;
        this.tvYearDesc = tvYearDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildTodayHotRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildTodayHotRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_child_today_hot_rv, parent, false);
        if (attachToParent) {
            // The root is added to the parent only here, and a null parent with attachToParent
            // true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildTodayHotRvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each lookup so the block's exit can tell which one failed.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_value_desc;
            TextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvValueDesc == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // tv_year_desc is checked last. id only becomes this value after the four earlier
            // views were found.
            id = R.id.tv_year_desc;
            TextView tvYearDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvYearDesc == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMainChildTodayHotRvBinding((LinearLayout) rootView, tvTitle, tvValue,
                    tvValueDesc, tvYear, tvYearDesc);
        }
        // Example: with only tv_value missing, id stays R.id.tv_value, and the lookups for the
        // later three never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
