/*
 * Concrete binding for item_my_follow that turns a FollowerBean into the name text, the
 * introduction text, and the follow button's label and colour. setFollowerBean sets dirty bit 0x1
 * and invalidateAll sets 0x2, and each requests a rebind. executeBindings then snapshots and
 * clears the flags under the object lock and recomputes every view value when either bit is set.
 * Bits from 0x4 upward exist only inside one executeBindings pass and decide which derived values
 * get computed. Views come by index from the bindings array that mapBindings fills in the public
 * constructor.
 */
package com.zenvonor.niuji.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FollowersListResp;

public class ItemMyFollowBindingImpl extends ItemMyFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar and VIP views are mapped by id, to indices 4 and 5; indices 0 to 3 are
        // the views whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_follow_avatar, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
    }

    public ItemMyFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for indices 0 through 5, as read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]
            );
        // Clears the tags on the four mapped views once mapping has found them.
        this.root.setTag(null);
        this.name.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views show the null-bean state (empty name, fallback
        // introduction, second button label) even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending flags with 0x2, which lies inside the 0x3 mask, so the
                // next pass rewrites all four view values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id handled, and the same number goes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (4 == variableId) {
            setFollowerBean((com.zenvonor.niuji.bean.response.FollowersListResp.FollowerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowerBean(@Nullable com.zenvonor.niuji.bean.response.FollowersListResp.FollowerBean FollowerBean) {
        this.mFollowerBean = FollowerBean;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears mDirtyFlags under the
            // same lock; without it a concurrent clear could drop this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so only the setter and
        // invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field together means changes made during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowersListResp.FollowerBean followerBean = mFollowerBean;
        String followerBeanName = null;
        FollowersListResp.FollowerItemBean followerBeanItems = null;
        boolean followerBeanIsDeleteFollow = false;
        boolean followerBeanNameIsNull = false;
        boolean followerBeanItemsNotNull = false;
        int tvFollowTextColor = 0;
        String tvFollowText = null;
        String followerBeanItemsIntroduction = null;
        boolean hasIntroduction = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (followerBean != null) {
                followerBeanName = followerBean.name;
                followerBeanItems = followerBean.items;
                followerBeanIsDeleteFollow = followerBean.isDeleteFollow;
            }
            // A null bean leaves isDeleteFollow false, so it follows the false branch, the same as
            // a bean that is already followed.
            if (followerBeanIsDeleteFollow) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }

            followerBeanNameIsNull = followerBeanName == null;
            followerBeanItemsNotNull = followerBeanItems != null;
            // true selects app_color_white together with the first label; false selects
            // color_sub_text_secondary with the second.
            tvFollowTextColor = ViewDataBinding.getColorFromResource(tvFollow,
                    followerBeanIsDeleteFollow ? R.color.app_color_white : R.color.color_sub_text_secondary);
            tvFollowText = followerBeanIsDeleteFollow ? "+\u5173\u6ce8" : "\u5df2\u5173\u6ce8";

            if (followerBeanNameIsNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if (followerBeanItemsNotNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }

        // 0x80 is set only when items is non-null, so the introduction field is read only then.
        if ((dirtyFlags & 0x80L) != 0) {
            if (followerBeanItems != null) {
                followerBeanItemsIntroduction = followerBeanItems.introduction;
            }
            hasIntroduction = !TextUtils.isEmpty(followerBeanItemsIntroduction);
        }

        String nameText = null;
        boolean showIntroduction = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name is written as an empty string, so a recycled row does not keep the
            // previous name.
            nameText = followerBeanNameIsNull ? "" : followerBeanName;
            // only an item with a non-empty introduction shows the formatted text
            showIntroduction = followerBeanItemsNotNull && hasIntroduction;
            if (showIntroduction) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }

        String formattedIntroduction = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // This path needs items non-null, so the first branch always applies; the introduction
            // fills the placeholder in my_follow_format_introduction.
            String introduction = followerBeanItems != null ? followerBeanItems.introduction : followerBeanItemsIntroduction;
            formattedIntroduction = tvIntroduction.getResources().getString(R.string.my_follow_format_introduction, introduction);
        }

        // Example: items present with introduction "Hi" gives the formatted string; items null, or
        // an introduction that is null or empty, gives the fixed fallback text instead.
        String introductionText = (dirtyFlags & 0x3L) != 0
                ? (showIntroduction ? formattedIntroduction : "TA\u4ec0\u4e48\u90fd\u6ca1\u7559\u4e0b")
                : null;

        // Views are written only when bit 0x1 or 0x2 was dirty, so a pass with no pending flags
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
            TextViewBindingAdapter.setText(this.tvIntroduction, introductionText);
            TextViewBindingAdapter.setText(this.tvFollow, tvFollowText);
            this.tvFollow.setTextColor(tvFollowTextColor);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll later replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
