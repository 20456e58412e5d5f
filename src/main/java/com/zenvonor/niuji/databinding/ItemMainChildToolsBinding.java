/*
 * Binds the tools layout, whose root is itself a RecyclerView. The binding exposes that root both
 * through getRoot and as toolsRecyclerView. inflate creates the view without attaching it, adds it
 * to the parent if asked, and calls bind, which rejects null and casts the root.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemMainChildToolsBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    /**
     * toolsRecyclerView is the same object as rootView, since the layout has no wrapper around the
     * list.
     */
    @NonNull
    public final RecyclerView toolsRecyclerView;

    private ItemMainChildToolsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView toolsRecyclerView) {
        this.rootView = rootView;
        this.toolsRecyclerView = toolsRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainChildToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainChildToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_child_tools, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainChildToolsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails this cast with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        // The same view is passed for both parameters, so the two fields always refer to the one
        // list.
        return new ItemMainChildToolsBinding(recyclerView, recyclerView);
    }
}
