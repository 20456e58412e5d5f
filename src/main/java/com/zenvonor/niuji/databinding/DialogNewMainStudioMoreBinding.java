/*
 * Holds typed references into the dialog_new_main_studio_more layout: the root LinearLayout and
 * the rvMore RecyclerView. The inflate overloads create the tree and delegate to bind, so every
 * instance has passed the same id check however it was obtained.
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

public final class DialogNewMainStudioMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMore;

    private DialogNewMainStudioMoreBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMore) {
        this.rootView = rootView;
        this.rvMore = rvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewMainStudioMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewMainStudioMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_main_studio_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewMainStudioMoreBinding bind(@NonNull View rootView) {
        int id;
        // rv_more is the only required child. Finding it is the one condition for building the
        // binding, and its id is what the exception reports when it is missing.
        missingId: {
            id = R.id.rv_more;
            RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
            if (rvMore == null) {
                break missingId;
            }

            return new DialogNewMainStudioMoreBinding((LinearLayout) rootView, rvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
