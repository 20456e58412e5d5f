/*
 * Concrete ac_live_replay binding that connects closeButton clicks to the close method of a
 * LiveReplayActivity.CloseHandler. setPresenter stores the handler, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then installs a cached CloseClickListener, or null when there is no handler.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcLiveReplayBindingImpl extends AcLiveReplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // jz_video, found by id, fills slot 2; slots 0 and 1 are the root and closeButton, located
        // through binding tags.
        sViewsWithIds.put(R.id.jz_video, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null handler and reused afterwards.
     */
    private com.zenvonor.niuji.databinding.AcLiveReplayBindingImpl.CloseClickListener mHandlerCloseAndroidViewViewOnClickListener;

    public AcLiveReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcLiveReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes closeButton and slot 2 becomes videoPlayer; the leading 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zenvonor.niuji.widget.CustomJzvdStd) bindings[2]
            );
        // Clears the binding tags that were used to locate closeButton and the root.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one pass runs even without setPresenter, leaving closeButton with a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so this forces a full
                // reapply.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or any setPresenter until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is this binding's presenter variable id, also passed to notifyPropertyChanged; other
        // ids return false without effect.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.LiveReplayActivity.CloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.LiveReplayActivity.CloseHandler Presenter) {
        // Written before the dirty bit so the triggered pass sees it; null clears the listener.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under one lock, so a handler set during the pass marks the binding dirty
        // again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read presenter
        com.zenvonor.niuji.ui.live.activity.LiveReplayActivity.CloseHandler presenter = this.presenter;

        com.zenvonor.niuji.databinding.AcLiveReplayBindingImpl.CloseClickListener presenterCloseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null and closeButton loses its click
                // handling.
                if (presenter != null) {
                    // read presenter::close
                    presenterCloseAndroidViewViewOnClickListener = (((mHandlerCloseAndroidViewViewOnClickListener == null) ? (mHandlerCloseAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLiveReplayBindingImpl.CloseClickListener()) : mHandlerCloseAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(presenterCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveReplayActivity.CloseHandler value;
        public CloseClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveReplayActivity.CloseHandler value) {
            this.value = value;
            // Returns null for a null handler, so setOnClickListener receives null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's close method.
            this.value.close(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
