/*
 * Wraps the member row layout item_circle_members, whose root is a SwipeMenuLayout. The inflate
 * overloads load the layout, and bind looks up four required children before the private
 * constructor stores them. The root appears twice: as rootView behind getRoot and as the public
 * swipeMenu field. If a child ID is absent, bind throws a NullPointerException naming the missing
 * resource.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenvonor.niuji.R;

public final class ItemCircleMembersBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvAvatar;

    /**
     * Same object as rootView: bind casts the root instead of looking for a child with this ID.
     */
    @NonNull
    public final SwipeMenuLayout swipeMenu;

    @NonNull
    public final TextView tvBlackList;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemove;

    /**
     * Only bind calls this, and only after every child lookup has returned non-null.
     */
    private ItemCircleMembersBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull SimpleDraweeView sdvAvatar, @NonNull SwipeMenuLayout swipeMenu,
            @NonNull TextView tvBlackList, @NonNull TextView tvDeadline, @NonNull TextView tvName,
            @NonNull TextView tvRemove) {
        this.rootView = rootView;
        this.sdvAvatar = sdvAvatar;
        this.swipeMenu = swipeMenu;
        this.tvBlackList = tvBlackList;
        this.tvDeadline = tvDeadline;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the SwipeMenuLayout root itself. Adding it to the
        // parent is a separate step, and that step needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_circle_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleMembersBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here, leaving id set to the ID that was not found.
        missingId: {
            id = R.id.sdv_avatar;
            SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvAvatar == null) {
                break missingId;
            }

            // Cast rather than lookup. A root of another type fails with ClassCastException
            // instead of the missing-view message.
            SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

            id = R.id.tv_black_list;
            TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackList == null) {
                break missingId;
            }

            id = R.id.tv_deadline;
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new ItemCircleMembersBinding((SwipeMenuLayout) rootView, sdvAvatar, swipeMenu,
                    tvBlackList, tvDeadline, tvName, tvRemove);
        }
        // Converts the failing ID into its full resource name, so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
