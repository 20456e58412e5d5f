/*
 * Concrete binding for the signed live row. The constructor maps the layout into a six-slot view
 * array, keeps the views and marks everything dirty; setData sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings takes and clears mDirtyFlags under the
 * lock and, if either bit is set, writes data.user.name into tvName and data.createdAt into
 * tvTime. Only the two texts are bound; the avatar and buttons get nothing from this class.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class ItemSignedLiveBindingImpl extends ItemSignedLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 5 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // The avatar and the two buttons are found by id in slots 3 to 5; the name and time views
        // fill slots 1 and 2 through their binding tags.
        sViewsWithIds.put(R.id.sdv_avatar, 3);
        sViewsWithIds.put(R.id.btn_chat, 4);
        sViewsWithIds.put(R.id.btn_call, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSignedLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSignedLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in constructor order: slot 5 is btnCall, 4 is btnChat, 3 is
        // sdvAvatar, 1 is tvName and 2 is tvTime.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1; that loses nothing, since
                // 0x2 alone passes the 0x3 mask.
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
        if (3 == variableId) {
            setData((com.zenvonor.niuji.bean.response.SignedLiveListResp.SignedLiveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zenvonor.niuji.bean.response.SignedLiveListResp.SignedLiveBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged runs at once, while requestRebind only schedules executeBindings,
        // so observers see the new bean before the texts change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.bean.response.SignedLiveListResp.SignedLiveBean data = mData;
        java.lang.String dataUserName = null;
        java.lang.String dataCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // A bean with no user still shows createdAt while the name is cleared.
                    if (data.user != null) {
                        dataUserName = data.user.name;
                    }
                    dataCreatedAt = data.createdAt;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreatedAt);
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
