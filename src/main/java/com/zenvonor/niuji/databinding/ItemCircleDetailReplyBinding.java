/*
 * Wraps the reply item layout item_circle_detail_reply in typed view references. Either inflate
 * overload loads the layout, then bind finds each required child by ID and hands all of them to
 * the private constructor, which stores them in public final fields. Callers then fill these views
 * in directly. The root must be a LinearLayout, and it is exposed both through getRoot and as
 * llRoot. If any of the 17 looked-up children is absent, bind throws a NullPointerException naming
 * the missing resource instead of returning a partial binding.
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

public final class ItemCircleDetailReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flComment;

    @NonNull
    public final ImageView ivCommunityAvatar;

    /**
     * bind casts the view found under iv_community_share to TextView, so the layout must place a
     * TextView or a subclass under that ID.
     */
    @NonNull
    public final TextView ivCommunityShare;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout llComment;

    /**
     * Refers to the same object as rootView, because bind takes it from the root itself rather
     * than from a child lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvPhotos;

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
    public final TextView tvDynamicReply;

    @NonNull
    public final TextView tvTagManager;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after every
     * lookup has returned a non-null view.
     */
    private ItemCircleDetailReplyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flComment,
            @NonNull ImageView ivCommunityAvatar, @NonNull TextView ivCommunityShare,
            @NonNull ImageView ivLike, @NonNull LinearLayout llComment,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView rvPhotos,
            @NonNull Space spComment0, @NonNull Space spComment1,
            @NonNull TextView tvCommunityComment, @NonNull TextView tvCommunityLike,
            @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTime,
            @NonNull TextView tvCream, @NonNull TextView tvDynamicContent,
            @NonNull TextView tvDynamicReply, @NonNull TextView tvTagManager,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.flComment = flComment;
        this.ivCommunityAvatar = ivCommunityAvatar;
        this.ivCommunityShare = ivCommunityShare;
        this.ivLike = ivLike;
        this.llComment = llComment;
        this.llRoot = llRoot;
        this.rvPhotos = rvPhotos;
        this.spComment0 = spComment0;
        this.spComment1 = spComment1;
        this.tvCommunityComment = tvCommunityComment;
        this.tvCommunityLike = tvCommunityLike;
        this.tvCommunityName = tvCommunityName;
        this.tvCommunityTime = tvCommunityTime;
        this.tvCream = tvCream;
        this.tvDynamicContent = tvDynamicContent;
        this.tvDynamicReply = tvDynamicReply;
        this.tvTagManager = tvTagManager;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Declared as LinearLayout rather than View, so callers can use layout-specific methods
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ItemCircleDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the root, so the root's
        // layout_* attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the item root itself
        // and not the parent. That is the view bind needs, since it casts the root to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_circle_detail_reply, parent, false);
        // Callers passing true must also pass a non-null parent, because the view is added to it
        // by hand here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleDetailReplyBinding bind(@NonNull View rootView) {
        // Each step overwrites this before its lookup. After a break it therefore still holds the
        // ID that failed, which the error message after the block uses.
        int id;
        // Labeled block: every failed lookup breaks out to the throw below, and the only normal
        // exit is the return at its end.
        missingId: {
            id = R.id.fl_comment;
            // findChildViewById searches rootView's children for the ID and returns null when
            // nothing matches. That null is what triggers the break.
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
            TextView ivCommunityShare = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunityShare == null) {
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

            // Taken from the root by a cast, not by a lookup. A root that is not a LinearLayout
            // fails here with ClassCastException rather than the missing-view error.
            LinearLayout llRoot = (LinearLayout) rootView;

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

            id = R.id.tv_dynamic_reply;
            TextView tvDynamicReply = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicReply == null) {
                break missingId;
            }

            id = R.id.tv_tag_manager;
            TextView tvTagManager = ViewBindings.findChildViewById(rootView, id);
            if (tvTagManager == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all 17 child lookups have succeeded, so the constructor never
            // receives null.
            return new ItemCircleDetailReplyBinding((LinearLayout) rootView, flComment,
                    ivCommunityAvatar, ivCommunityShare, ivLike, llComment, llRoot, rvPhotos,
                    spComment0, spComment1, tvCommunityComment, tvCommunityLike, tvCommunityName,
                    tvCommunityTime, tvCream, tvDynamicContent, tvDynamicReply, tvTagManager,
                    viewDivider);
        }
        // getResourceName gives the full package:type/entry name. For example, a missing tv_cream
        // yields a message ending in that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
