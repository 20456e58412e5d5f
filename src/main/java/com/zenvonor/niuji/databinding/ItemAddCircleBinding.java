/*
 * Binds the item_add_circle layout, a LinearLayout root whose seventeen looked-up children are
 * three ImageViews, eight TextViews, a FrameLayout, a nested LinearLayout, a RecyclerView, two
 * Space views and one plain View. inflate builds the tree and delegates to bind. bind resolves the
 * children by id in declaration order and stops at the first missing one with a
 * NullPointerException that names it. The root is exposed twice, privately through getRoot and
 * publicly through the rootView field, and both hold the same LinearLayout. Every field is final
 * and set once in the private constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

/**
 * Inflates, binds, and provides access to the item_add_circle layout resource.
 */
public final class ItemAddCircleBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout flComment;

    @NonNull
    public final ImageView ivCommunityAvatar;

    /**
     * This field is typed as TextView despite its prefix, so the layout must supply a TextView
     * under iv_community_share or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView ivCommunityShare;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout llComment;

    /**
     * Public alias of the root: bind fills it with the same cast LinearLayout it stores in
     * rootLayout, so changes made through either field reach one view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPhotos;

    /**
     * The type is androidx.legacy.widget.Space, not android.widget.Space, so the layout element
     * under sp_comment0 must be of the androidx class for the typed lookup to succeed.
     */
    @NonNull
    public final Space spComment0;

    @NonNull
    public final Space spComment1;

    @NonNull
    public final TextView tvCommunityComment;

    @NonNull
    public final TextView tvCommunityLike;

    @NonNull
    public final TextView tvCommunityName;

    @NonNull
    public final TextView tvCommunityTime;

    @NonNull
    public final TextView tvCream;

    @NonNull
    public final TextView tvDynamicContent;

    @NonNull
    public final TextView tvTagManager;

    @NonNull
    public final View viewDivider;

    /**
     * The argument order must match the call at the end of bind. Many neighbouring parameters
     * share a type, such as the eight TextViews, so a swap would compile and silently attach
     * fields to the wrong views.
     */
    private ItemAddCircleBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout flComment, @NonNull ImageView ivCommunityAvatar,
            @NonNull TextView ivCommunityShare, @NonNull ImageView ivDelete,
            @NonNull ImageView ivLike, @NonNull LinearLayout llComment,
            @NonNull LinearLayout rootView, @NonNull RecyclerView rvPhotos,
            @NonNull Space spComment0, @NonNull Space spComment1,
            @NonNull TextView tvCommunityComment, @NonNull TextView tvCommunityLike,
            @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTime,
            @NonNull TextView tvCream, @NonNull TextView tvDynamicContent,
            @NonNull TextView tvTagManager, @NonNull View viewDivider) {
        this.rootLayout = rootLayout;
        this.flComment = flComment;
        this.ivCommunityAvatar = ivCommunityAvatar;
        this.ivCommunityShare = ivCommunityShare;
        this.ivDelete = ivDelete;
        this.ivLike = ivLike;
        this.llComment = llComment;
        this.rootView = rootView;
        this.rvPhotos = rvPhotos;
        this.spComment0 = spComment0;
        this.spComment1 = spComment1;
        this.tvCommunityComment = tvCommunityComment;
        this.tvCommunityLike = tvCommunityLike;
        this.tvCommunityName = tvCommunityName;
        this.tvCommunityTime = tvCommunityTime;
        this.tvCream = tvCream;
        this.tvDynamicContent = tvDynamicContent;
        this.tvTagManager = tvTagManager;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attachToRoot false so the inflater builds layout params from
        // it, and the attach is done explicitly below; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_add_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCircleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Only the return at the end of this labelled block leaves bind normally; every break
        // jumps to the throw below with id holding the lookup that failed.
        missingId: {
            id = R.id.fl_comment;
            FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
            if (flComment == null) {
                break missingId;
            }

            id = R.id.iv_community_avatar;
            ImageView ivCommunityAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunityAvatar == null) {
                break missingId;
            }

            id = R.id.iv_community_share;
            // The result is assigned to a TextView, so a widget of another class under this id
            // throws ClassCastException here rather than being reported as missing.
            TextView ivCommunityShare = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunityShare == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only the
            // root's children and their descendants, never the root itself. A root that is not a
            // LinearLayout throws ClassCastException here, before rv_photos is checked.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.sp_comment0;
            Space spComment0 = ViewBindings.findChildViewById(rootView, id);
            if (spComment0 == null) {
                break missingId;
            }

            id = R.id.sp_comment1;
            Space spComment1 = ViewBindings.findChildViewById(rootView, id);
            if (spComment1 == null) {
                break missingId;
            }

            id = R.id.tv_community_comment;
            TextView tvCommunityComment = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityComment == null) {
                break missingId;
            }

            id = R.id.tv_community_like;
            TextView tvCommunityLike = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityLike == null) {
                break missingId;
            }

            id = R.id.tv_community_name;
            TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityName == null) {
                break missingId;
            }

            id = R.id.tv_community_time;
            TextView tvCommunityTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityTime == null) {
                break missingId;
            }

            id = R.id.tv_cream;
            TextView tvCream = ViewBindings.findChildViewById(rootView, id);
            if (tvCream == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_content;
            TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicContent == null) {
                break missingId;
            }

            id = R.id.tv_tag_manager;
            TextView tvTagManager = ViewBindings.findChildViewById(rootView, id);
            if (tvTagManager == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // This child is declared as a plain View, so any widget class under view_divider
            // satisfies the lookup.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The first argument and rootView1 are the same object, so rootLayout and the public
            // rootView field end up identical.
            return new ItemAddCircleBinding((LinearLayout) rootView, flComment, ivCommunityAvatar,
                    ivCommunityShare, ivDelete, ivLike, llComment, rootView1, rvPhotos, spComment0,
                    spComment1, tvCommunityComment, tvCommunityLike, tvCommunityName,
                    tvCommunityTime, tvCream, tvDynamicContent, tvTagManager, viewDivider);
        }
        // Lookups stop at the first miss: if ll_comment and rv_photos were both absent, only
        // ll_comment would be named, because the throw follows the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
