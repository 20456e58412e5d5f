/*
 * Connects the views of the share layout to the fields of LayoutVisitingCardShareBinding through
 * the data-binding runtime; the layout has no bindable variables. The public constructor has
 * mapBindings fill an 11-slot array, with the root in slot 0 and the ten id'd views in the slots
 * listed in sViewsWithIds. The private constructor passes those slots to the superclass. A
 * dirty-flag field tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class LayoutVisitingCardShareBindingImpl extends LayoutVisitingCardShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot in the array that mapBindings fills for that id. Slot 0 is the
        // root, so numbering starts at 1, and adding an id means raising the slot count below.
        sViewsWithIds.put(R.id.bg_share, 1);
        sViewsWithIds.put(R.id.fl_share, 2);
        sViewsWithIds.put(R.id.tv_share_wx, 3);
        sViewsWithIds.put(R.id.tv_share_circle, 4);
        sViewsWithIds.put(R.id.tv_share_save, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.fl_shot, 7);
        sViewsWithIds.put(R.id.sdvQrCode, 8);
        sViewsWithIds.put(R.id.tv_studio_name, 9);
        sViewsWithIds.put(R.id.fl_card_container, 10);
    }

    public LayoutVisitingCardShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutVisitingCardShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false. Each cast picks a slot recorded above; for example, bindings[10] is the
        // fl_card_container view and bindings[0] is the root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        // Stores this binding as the root view's tag, after the tag on contentLayout has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit in use, and any non-zero value makes
                // hasPendingBindings report true.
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
        // Reports success for every id and value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, because no expression is bound.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
