/*
 * Binds item_add_customer_edit_big, a LinearLayout root holding an EditText, two TextViews and a
 * divider View. inflate creates the tree and calls bind. bind looks up the four children in the
 * order edt_value, tv_required, tv_title, view_divider and throws a NullPointerException with the
 * first missing id's resource name. bind checks only ids and types, so it would equally accept a
 * view inflated from item_add_customer_edit if that layout has the same ids and child classes.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * Inflates, binds, and provides access to the item_add_customer_edit_big layout resource.
 */
public final class ItemAddCustomerEditBigBinding implements ViewBinding {
    /**
     * Backs getRoot; it is the bound view itself, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText edtValue;

    @NonNull
    public final TextView tvRequired;

    @NonNull
    public final TextView tvTitle;

    /**
     * This field is a plain View, so any widget class under view_divider satisfies the lookup.
     */
    @NonNull
    public final View viewDivider;

    private ItemAddCustomerEditBigBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText edtValue, @NonNull TextView tvRequired, @NonNull TextView tvTitle,
            @NonNull View viewDivider) {
        this.rootLayout = rootLayout;
        this.edtValue = edtValue;
        this.tvRequired = tvRequired;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddCustomerEditBigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddCustomerEditBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params while
        // the explicit addView below does the attach; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_add_customer_edit_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCustomerEditBigBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each break exits this labelled block to the throw below with id naming the failed
        // lookup; only a full pass returns.
        missingId: {
            id = R.id.edt_value;
            EditText edtValue = ViewBindings.findChildViewById(rootView, id);
            if (edtValue == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ItemAddCustomerEditBigBinding((LinearLayout) rootView, edtValue, tvRequired,
                    tvTitle, viewDivider);
        }
        // Only the first missing id is reported; for example, with tv_required absent, tv_title
        // and view_divider are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
