/*
 * Binds item_add_customer_edit, a LinearLayout root with an EditText, two TextViews and a divider
 * View. Its fields and lookup order match ItemAddCustomerEditBigBinding; only the layout resource
 * inflated by inflate differs. inflate builds the tree and passes it to bind, which resolves each
 * child by id and either returns the filled binding or throws a NullPointerException naming the
 * first missing id.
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
 * Inflates, binds, and provides access to the item_add_customer_edit layout resource.
 */
public final class ItemAddCustomerEditBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the view given to bind, not a looked-up child.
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
     * Declared as View, so the lookup accepts any widget class placed under view_divider.
     */
    @NonNull
    public final View viewDivider;

    private ItemAddCustomerEditBinding(@NonNull LinearLayout rootLayout,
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
    public static ItemAddCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params; attaching happens
        // explicitly below and fails on a null parent.
        View root = inflater.inflate(R.layout.item_add_customer_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCustomerEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Success returns inside this labelled block; every break falls through to the throw,
        // carrying the id of the child that was not found.
        missingId: {
            id = R.id.edt_value;
            // The result is assigned to an EditText, so a widget of another class under edt_value
            // throws ClassCastException instead of being reported as missing.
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

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ItemAddCustomerEditBinding((LinearLayout) rootView, edtValue, tvRequired,
                    tvTitle, viewDivider);
        }
        // The message uses the id's full resource name; if edt_value is absent, the other three
        // ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
