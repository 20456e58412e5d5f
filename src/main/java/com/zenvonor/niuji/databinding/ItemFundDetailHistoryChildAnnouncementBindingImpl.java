/*
 * Concrete binding for the announcement row. The constructor maps the layout into a four-slot view
 * array, keeps the views and marks everything dirty; setData sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings then takes and clears mDirtyFlags under
 * the lock. If either bit is set, it writes the bean's InfoTitle into tvTitle and InfoPublDate
 * into tvDate, or null into both when no bean is set.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class ItemFundDetailHistoryChildAnnouncementBindingImpl extends ItemFundDetailHistoryChildAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 3 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id; mapBindings fills slots 1 and 2 through the binding
        // tags of the title and date views.
        sViewsWithIds.put(R.id.view_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFundDetailHistoryChildAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFundDetailHistoryChildAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: bindings[2] becomes tvDate and bindings[1] becomes
        // tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first binding pass writes both texts even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the only variable id accepted here; any other id returns false, and a value of
        // another type passed with id 3 throws ClassCastException.
        if (3 == variableId) {
            setData((com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing inside the lock means a setData that arrives while the texts are
            // being written sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean data = mData;
        java.lang.String dataInfoTitle = null;
        java.lang.String dataInfoPublDate = null;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // refresh; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    dataInfoTitle = data.InfoTitle;
                    dataInfoPublDate = data.InfoPublDate;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataInfoPublDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
