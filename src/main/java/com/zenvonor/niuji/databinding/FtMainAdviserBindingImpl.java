/*
 * Connects ft_main_adviser to a MainAdviserFt.MsgPresenter by making the image view in slot 1 call
 * the presenter's goMsg when clicked. mapBindings fills six slots: the root at 0, the image at 1,
 * and ids at 2 to 5 placed by sViewsWithIds. setPresenter, or setVariable with id 6, stores the
 * presenter and raises bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings
 * retargets one reusable GoMsgListener and installs it, or clears the handler when the presenter
 * is null. mDirtyFlags is read and written only under the instance lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtMainAdviserBindingImpl extends FtMainAdviserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 5 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.title_content, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private FtMainAdviserBindingImpl.GoMsgListener mPresenterGoMsgListener;

    public FtMainAdviserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root, the image view reached outside the id map, and the four
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FtMainAdviserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3] becomes recyclerView and bindings[2] becomes refreshLayout. A
        // layout with different view types fails these casts with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The image view is tag-cleared because executeBindings installs its click listener.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full first pass. It passes the 0x3 test, so the image view gets
                // a null handler if no presenter is set yet.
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
        // Only id 6 is handled, the same id setPresenter notifies. Other ids return false without
        // side effects.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.MainAdviserFt.MsgPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.MainAdviserFt.MsgPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps any pending 0x2, so a full pass requested by invalidateAll still
            // happens.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read, so this pass uses one consistent presenter even if setPresenter runs
        // concurrently.
        com.zenvonor.niuji.ui.main.fragment.MainAdviserFt.MsgPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterGoMsgListener = null;

        // For example, 0x1 after setPresenter or 0x2 after invalidateAll enter this block; 0 skips
        // all work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter the local stays null, and the click handler is removed below.
                if (presenter != null) {
                    // read presenter::goMsg
                    presenterGoMsgListener = (((mPresenterGoMsgListener == null) ? (mPresenterGoMsgListener = new GoMsgListener()) : mPresenterGoMsgListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same GoMsgListener instance is reused across passes; only its target changes.
            this.mboundView1.setOnClickListener(presenterGoMsgListener);
        }
    }
    // Listener Stub Implementations
    public static class GoMsgListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MainAdviserFt.MsgPresenter value;
        public GoMsgListener setValue(com.zenvonor.niuji.ui.main.fragment.MainAdviserFt.MsgPresenter value) {
            this.value = value;
            // A null presenter yields null so no handler is installed; otherwise the retargeted
            // listener itself is returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the presenter set at the last retargeting.
            this.value.goMsg(arg0);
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
