/*
 * Binds the dialog_new_main_studio_menu layout to typed fields, exposing the root LinearLayout and
 * the rvMenu RecyclerView. Callers can either inflate, which creates the views and then calls
 * bind, or call bind on a view tree they already have.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class DialogNewMainStudioMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenu;

    private DialogNewMainStudioMenuBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewMainStudioMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewMainStudioMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView runs only when attachToParent is true, so a null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_new_main_studio_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewMainStudioMenuBinding bind(@NonNull View rootView) {
        int id;
        // If rv_menu is absent, the block is left early and the code below throws a
        // NullPointerException naming that id. Otherwise the root is cast to LinearLayout, which
        // throws ClassCastException for any other root type.
        missingId: {
            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            return new DialogNewMainStudioMenuBinding((LinearLayout) rootView, rvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
