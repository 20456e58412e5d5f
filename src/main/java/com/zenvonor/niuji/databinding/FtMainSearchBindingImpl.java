/*
 * Binds the search fragment's layout by finding its root, a text view, a refresh layout and a list
 * by slot index, then routing clicks on the text view to the presenter's goSearch. Setting a
 * presenter through setPresenter or setVariable raises bit 0x1 in mDirtyFlags and requests a
 * rebind, and invalidateAll raises bit 0x2. executeBindings then copies and clears those bits.
 * When either bit was set, it points one cached SearchClickListener at the current presenter and
 * installs it. mDirtyFlags is read and written only while holding the instance lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtMainSearchBindingImpl extends FtMainSearchBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slot 0 is the root and slot 1 is the
        // search text view, which is found by its binding tag rather than by ID, so only slots 2
        // and 3 need entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_circle, 2);
        sViewsWithIds.put(R.id.rv_common, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FtMainSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 4 covers slots 0 to 3, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FtMainSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and the search text view are cleared once both have been located;
        // setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs the listener branch even
        // if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 masks in executeBindings,
                // so a full pass follows.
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
        // Only id 6 is accepted. Any other id returns false, which tells the caller the variable
        // is not part of this layout.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.MainSearchFt.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.MainSearchFt.SearchPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 6, the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a setter that runs after this point raises
            // a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.fragment.MainSearchFt.SearchPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterGoSearchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the presenter is null the listener stays null, and the setOnClickListener
                // call below removes any earlier handler. Otherwise the one cached listener is
                // created on first use and retargeted.
                if (presenter != null) {
                    // read presenter::goSearch
                    presenterGoSearchAndroidViewViewOnClickListener = (((mPresenterGoSearchAndroidViewViewOnClickListener == null) ? (mPresenterGoSearchAndroidViewViewOnClickListener = new SearchClickListener()) : mPresenterGoSearchAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchText.setOnClickListener(presenterGoSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MainSearchFt.SearchPresenter value;
        public SearchClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MainSearchFt.SearchPresenter value) {
            this.value = value;
            // Returns null for a null target so that no listener would be installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSearch(arg0); 
        }
    }
    // cached click listener, reused across rebinds
    private SearchClickListener mPresenterGoSearchAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
