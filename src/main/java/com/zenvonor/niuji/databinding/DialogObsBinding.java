/*
 * Exposes the views of the dialog_obs layout through typed fields: a copy button and three text
 * views for a code URL, a download URL and a stream URL. inflate creates the layout and passes its
 * root to bind, which checks that all four children exist before constructing the object. The
 * constructor is private, so within this class bind is the only path to an instance, and the
 * fields are final.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class DialogObsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final TextView tvCodeUrl;

    @NonNull
    public final TextView tvDownloadUrl;

    @NonNull
    public final TextView tvStreamUrl;

    private DialogObsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy,
            @NonNull TextView tvCodeUrl, @NonNull TextView tvDownloadUrl,
            @NonNull TextView tvStreamUrl) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.tvCodeUrl = tvCodeUrl;
        this.tvDownloadUrl = tvDownloadUrl;
        this.tvStreamUrl = tvStreamUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogObsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogObsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attachment, when requested, is a
        // separate addView call that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_obs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogObsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_copy, tv_code_url, tv_download_url, tv_stream_url, and id
        // is updated before each one. For example, if tv_code_url is missing, the break leaves id
        // equal to R.id.tv_code_url and the message names it, even though btn_copy was found.
        missingId: {
            id = R.id.btn_copy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.tv_code_url;
            TextView tvCodeUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeUrl == null) {
                break missingId;
            }

            id = R.id.tv_download_url;
            TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadUrl == null) {
                break missingId;
            }

            id = R.id.tv_stream_url;
            TextView tvStreamUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamUrl == null) {
                break missingId;
            }

            return new DialogObsBinding((LinearLayout) rootView, btnCopy, tvCodeUrl, tvDownloadUrl,
                    tvStreamUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
