/*
 * Concrete binding for AcNewsBinding: it locates the layout's views, keeps a
 * NewsActivity.ClickPresenter, and wires two MaterialButtons to that presenter's onCopyClick and
 * onShareClick. Setting the presenter marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object lock and installs or removes both click
 * listeners. Each listener is a small reusable holder that forwards a click to whichever presenter
 * it was last given.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcNewsBindingImpl extends AcNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 8 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    private AcNewsBindingImpl.OnCopyClickListener mPresenterOnCopyClickListener;
    private AcNewsBindingImpl.OnShareClickListener mPresenterOnShareClickListener;

    public AcNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots because the indices run from 0 to 8. The two buttons in slots 1
        // and 2 appear nowhere in sViewsWithIds, so mapBindings must find them through their view
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AcNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which is why
        // onFieldChange has no cases. The remaining arguments are casts of the mapped slots,
        // passed positionally to the superclass.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns this same instance.
        setRootTag(root);
        // Forces the first binding pass, so the buttons get their listeners (or none) even if
        // setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, but this replaces it with 0x2, the
                // full-refresh bit from the flag mapping below. Plain assignment rather than OR is
                // enough because one full pass covers every pending bit.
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
        // Variable id 6 is the only one this binding accepts and is routed to setPresenter; any
        // other id returns false and is ignored.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0 under the lock, so a pass that is reading mDirtyFlags at the same moment
            // cannot lose it.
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
            // Copies and then clears the flags inside one lock, so a setPresenter arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnCopyClickListener = null;
        android.view.View.OnClickListener presenterOnShareClickListener = null;

        // Mask 0x3 covers both the presenter bit and the full-refresh bit. For example, after
        // construction the flags are 0x2 and 0x2 & 0x3 = 2, so the listeners are computed; after
        // setPresenter alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter both locals stay null, and the setOnClickListener calls
                // below then remove the buttons' click listeners.
                if (presenter != null) {
                    // read presenter::onCopyClick
                    presenterOnCopyClickListener = (((mPresenterOnCopyClickListener == null) ? (mPresenterOnCopyClickListener = new OnCopyClickListener()) : mPresenterOnCopyClickListener).setValue(presenter));
                    // read presenter::onShareClick
                    presenterOnShareClickListener = (((mPresenterOnShareClickListener == null) ? (mPresenterOnShareClickListener = new OnShareClickListener()) : mPresenterOnShareClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterOnCopyClickListener);
            this.mboundView2.setOnClickListener(presenterOnShareClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnCopyClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter value;
        /**
         * One holder instance is reused per binding. Returning null for a null value means no
         * listener is installed, so onClick never runs without a target.
         */
        public OnCopyClickListener setValue(com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCopyClick(arg0);
        }
    }
    public static class OnShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter value;
        public OnShareClickListener setValue(com.zenvonor.niuji.ui.tools.activity.NewsActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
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
