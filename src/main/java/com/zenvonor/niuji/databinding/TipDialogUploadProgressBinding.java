/*
 * Holds typed references to the upload-progress tip dialog layout: a LinearLayout root and two
 * labels. inflate creates the layout unattached, adds it to the parent when asked, and hands it to
 * bind. bind requires tv_progress and then tv_title, casts the root only after both are found, and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class TipDialogUploadProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    private TipDialogUploadProgressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipDialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the LinearLayout; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.tip_dialog_upload_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDialogUploadProgressBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw below can name it.
        int id;
        missingId: {
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both labels are found; another root type
            // then fails here with ClassCastException.
            return new TipDialogUploadProgressBinding((LinearLayout) rootView, tvProgress,
                    tvTitle);
        }
        // If both labels are missing, only tv_progress is named, because the block breaks at the
        // first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
