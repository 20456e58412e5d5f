/*
 * Concrete binding for item_circle_edit. Its constructor runs mapBindings once over the view tree
 * to fill a six-slot array: slot 0 is the root, and slots 1 to 5 come from the ID table in the
 * static block. It then casts those slots into the superclass fields. The layout has no bound
 * variables or expressions, so executeBindings only clears the dirty flag. All access to
 * mDirtyFlags goes through synchronized(this).
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public class ItemCircleEditBindingImpl extends ItemCircleEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array. Slot 0 is left for the root
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_avatar, 1);
        sViewsWithIds.put(R.id.tv_community_name, 2);
        sViewsWithIds.put(R.id.tv_sign, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemCircleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCircleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view, so later
        // bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class uses. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs. The field starts with
                // all bits set and is narrowed to this bit during construction.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false. Nothing else has to run, since no
            // expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
