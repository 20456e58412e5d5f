/*
 * Maps the switch-studio layout's views into seven slots, keeps the LinearLayout root privately at
 * slot 0, and marks all bindings dirty. setPresenter stores a ClickPresenter and sets a dirty bit.
 * executeBindings reads and clears the bits under the lock, then attaches search and close click
 * listeners that forward to the presenter, or removes them when it is null. Both listener objects
 * are cached and re-pointed instead of recreated.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class LayoutSwitchStudioBindingImpl extends LayoutSwitchStudioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found through this id table. Slots 0 to 2 (the root, close view and
        // search view) come from binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_mine, 4);
        sViewsWithIds.put(R.id.rv_mine, 5);
        sViewsWithIds.put(R.id.rv_studio, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private SearchListener mSearchListener;
    /**
     * Cached listener objects, created on the first bind with a non-null presenter and reused on
     * later binds.
     */
    private CloseListener mCloseListener;
    /**
     * 0x1 means the presenter changed and 0x2 means a full rebind. The starting value -1 keeps a
     * binding pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutSwitchStudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the three tagged views plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchStudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not one of the superclass's view fields, so it is cast and kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run even without a presenter, so both listeners start
        // out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing pending bits with 0x2 is enough, because executeBindings tests the
                // mask 0x3, which includes both bits.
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
        // 6 is the presenter's variable id, the same one passed to notifyPropertyChanged; any
        // other id returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The views are updated later in executeBindings, not in this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setPresenter survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter presenter = mPresenter;
        SearchListener presenterSearchListener = null;
        CloseListener presenterCloseListener = null;

        // The mask 0x3 matches either bit: 0x1 after setPresenter, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, and the block below removes both
                // click listeners.
                if (presenter != null) {
                    // read presenter::onStudioSearchClick
                    presenterSearchListener = (((mSearchListener == null) ? (mSearchListener = new SearchListener()) : mSearchListener).setValue(presenter));
                    // read presenter::closeSecondFloor
                    presenterCloseListener = (((mCloseListener == null) ? (mCloseListener = new CloseListener()) : mCloseListener).setValue(presenter));
                }


        }
        // Uses the same mask, so listeners are reattached whenever the presenter may have changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeView.setOnClickListener(presenterCloseListener);
            this.searchView.setOnClickListener(presenterSearchListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchListener implements android.view.View.OnClickListener{
        /**
         * Forwards searchView clicks to onStudioSearchClick. setValue returns null for a null
         * presenter so the result can go straight to setOnClickListener.
         */
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        public SearchListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStudioSearchClick(arg0); 
        }
    }
    public static class CloseListener implements android.view.View.OnClickListener{
        /**
         * Same pattern for closeView, forwarding to closeSecondFloor.
         */
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        public CloseListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeSecondFloor(arg0); 
        }
    }
}
