/*
 * Wraps the dialog_login_out layout so callers get typed handles to its root LinearLayout and
 * three text views without calling findViewById themselves. Both inflate overloads end in bind.
 * bind looks up each required child by id and builds the instance only when all of them are
 * present. The one-argument inflate uses a null parent and no attachment.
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

public final class DialogLoginOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLoginOut;

    private DialogLoginOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDesc, @NonNull TextView tvLoginOut) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvLoginOut = tvLoginOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params from it. Attaching
        // happens separately below, so a true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginOutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, in the order cancel, desc, login-out. A
        // break out of this labelled block therefore leaves id naming the first view that was not
        // found.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new DialogLoginOutBinding((LinearLayout) rootView, tvCancel, tvDesc,
                    tvLoginOut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
