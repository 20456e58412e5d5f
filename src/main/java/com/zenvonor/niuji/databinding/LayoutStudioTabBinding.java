/*
 * Inflates the studio tab-strip layout and looks up eight required child views by id under a
 * LinearLayout root, exposing them as final fields. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and then go through bind. bind checks the
 * views in a fixed order and throws on the first one that is missing, so a returned binding always
 * has every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class LayoutStudioTabBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView animView;
    @NonNull
    public final TextView diagnoseView;
    @NonNull
    public final TextView tab0View;
    @NonNull
    public final TextView tab1View;
    @NonNull
    public final TextView tab2View;
    @NonNull
    public final TextView tab3View;
    @NonNull
    public final LinearLayout tab1Layout;
    @NonNull
    public final LinearLayout tab2Layout;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found.
     */
    private LayoutStudioTabBinding(
        @NonNull LinearLayout rootView,
        @NonNull SimpleDraweeView animView,
        @NonNull TextView diagnoseView,
        @NonNull TextView tab0View,
        @NonNull TextView tab1View,
        @NonNull TextView tab2View,
        @NonNull TextView tab3View,
        @NonNull LinearLayout tab1Layout,
        @NonNull LinearLayout tab2Layout) {
        this.rootView = rootView;
        this.animView = animView;
        this.diagnoseView = diagnoseView;
        this.tab0View = tab0View;
        this.tab1View = tab1View;
        this.tab2View = tab2View;
        this.tab3View = tab3View;
        this.tab1Layout = tab1Layout;
        this.tab2Layout = tab2Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStudioTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root's XML layout parameters are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStudioTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the binding adds the root itself. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_studio_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStudioTabBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // view that was missing.
        int id;
        // Each lookup breaks out of the block on the first null. For example, if tv_tab_1 is
        // absent, the search stops there and the ids after it are never checked.
        missingId: {
            id = R.id.sdv_anim;
            SimpleDraweeView animView = ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.tv_diagnose;
            TextView diagnoseView = ViewBindings.findChildViewById(rootView, id);
            if (diagnoseView == null) {
                break missingId;
            }

            id = R.id.tv_tab_0;
            TextView tab0View = ViewBindings.findChildViewById(rootView, id);
            if (tab0View == null) {
                break missingId;
            }

            id = R.id.tv_tab_1;
            TextView tab1View = ViewBindings.findChildViewById(rootView, id);
            if (tab1View == null) {
                break missingId;
            }

            id = R.id.tv_tab_2;
            TextView tab2View = ViewBindings.findChildViewById(rootView, id);
            if (tab2View == null) {
                break missingId;
            }

            id = R.id.tv_tab_3;
            TextView tab3View = ViewBindings.findChildViewById(rootView, id);
            if (tab3View == null) {
                break missingId;
            }

            id = R.id.view_tab_1;
            LinearLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
            if (tab1Layout == null) {
                break missingId;
            }

            id = R.id.view_tab_2;
            LinearLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
            if (tab2Layout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutStudioTabBinding((LinearLayout) rootView, animView, diagnoseView,
                tab0View, tab1View, tab2View, tab3View, tab1Layout, tab2Layout);
        }
        // Turns the numeric id into its resource name, so the exception message says which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
