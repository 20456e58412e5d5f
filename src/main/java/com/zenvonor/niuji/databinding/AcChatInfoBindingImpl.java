/*
 * Binds the chat-info screen to a ChatInfoPresenter. mapBindings finds the root and one text view
 * by tag and the avatar and nickname by id. setPresenter records the presenter and sets bit 0x1.
 * executeBindings then sends clicks on the tagged text view to the presenter's goComplain method
 * through one reused listener. Bit 0x2 forces a full pass, and the mask is swapped to zero under
 * this object's lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcChatInfoBindingImpl extends AcChatInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 3 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the text view that receives the complain click; it is private because the parent
     * class exposes only the avatar and the nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private AcChatInfoBindingImpl.GoComplainListener mPresenterGoComplainListener;

    public AcChatInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the clickable text at 1, the avatar at 2 and the nickname at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AcChatInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit alone, which is enough because bit
                // 0x2 by itself passes the 0x3 test in executeBindings.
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
        // Only id 6, the id setPresenter announces through notifyPropertyChanged, is handled;
        // other ids report false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.im.sys.ChatInfoActivity.ChatInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.im.sys.ChatInfoActivity.ChatInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        // Taking and clearing the mask in one locked step keeps a concurrent setPresenter from
        // being lost: its bit lands after the clear and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.im.sys.ChatInfoActivity.ChatInfoPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterGoComplainListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setPresenter(p) followed by a rebind creates a GoComplainListener on
                // first use, points it at p and sets it on the text. A later setPresenter(null)
                // leaves the local null, so the click handler is removed while the listener object
                // is kept for reuse.
                if (presenter != null) {
                    // read presenter::goComplain
                    presenterGoComplainListener = (((mPresenterGoComplainListener == null) ? (mPresenterGoComplainListener = new GoComplainListener()) : mPresenterGoComplainListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterGoComplainListener);
        }
    }
    // Listener Stub Implementations
    public static class GoComplainListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.im.sys.ChatInfoActivity.ChatInfoPresenter value;
        public GoComplainListener setValue(com.zenvonor.niuji.im.sys.ChatInfoActivity.ChatInfoPresenter value) {
            this.value = value;
            // A null presenter yields null, so the view loses its handler rather than getting one
            // that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goComplain(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
