/*
 * Wires an OptionalFt.Presenter to four image views of the ft_optional layout through reusable
 * click adapters. The constructor resolves 13 view slots, tagged slots 0 to 4 and id-based slots 5
 * to 12, and calls invalidateAll so the first pass runs. setPresenter sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock and
 * reassigns all four listeners when either bit is set. No observable fields are tracked, so
 * rebinds come only from those two calls.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.ui.main.fragment.OptionalFt;

public class FtOptionalBindingImpl extends FtOptionalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; mapBindings finds every view by tag or by the ids below.
        sIncludes = null;
        // Id-based views take slots 5 to 12, while slots 0 to 4 are the tagged root and the four
        // image views whose listeners are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvonor.niuji.R.id.fl_top, 5);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.topbar, 6);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_title, 7);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.view_divider, 8);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.fl_title, 9);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_date, 10);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.srl_common, 11);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.rv_common, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private SearchClickListener searchListener;
    /**
     * These adapters start null, are created on the first pass that has a non-null presenter, and
     * are reused afterwards.
     */
    private AddFundClickListener addFundListener;
    private SortClickListener sortListener;
    private EditClickListener editListener;

    public FtOptionalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FtOptionalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.zenvonor.niuji.widget.TopBar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.addFundView.setTag(null);
        this.editView.setTag(null);
        this.searchView.setTag(null);
        this.sortView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass assigns listeners, which are null if no
        // presenter is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, replacing the initial all-ones value and
                // any pending presenter bit.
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
        // Only id 6, the id setPresenter notifies, is handled; any other id returns false.
        if (6 == variableId) {
            setPresenter((OptionalFt.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable OptionalFt.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter change for the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to route, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter presenter = this.presenter;
        EditClickListener editClick = null;
        SortClickListener sortClick = null;
        AddFundClickListener addFundClick = null;
        SearchClickListener searchClick = null;
        // The 0x3 mask covers the presenter bit 0x1 and the invalidate bit 0x2. For example,
        // setPresenter(p) leaves the snapshot at 0x1, and 0x1 & 0x3 = 1, so all four adapters are
        // pointed at p.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the four locals stay null, and the block below detaches
                // every click listener.
                if (presenter != null) {
                    // read presenter::editOptional
                            if (editListener == null) {
                                editListener = new EditClickListener();
                            }
                            editClick = editListener.setValue(presenter);
                    // read presenter::onSortClick
                            if (sortListener == null) {
                                sortListener = new SortClickListener();
                            }
                            sortClick = sortListener.setValue(presenter);
                    // read presenter::addFund
                            if (addFundListener == null) {
                                addFundListener = new AddFundClickListener();
                            }
                            addFundClick = addFundListener.setValue(presenter);
                    // read presenter::onSearch
                            if (searchListener == null) {
                                searchListener = new SearchClickListener();
                            }
                            searchClick = searchListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value is a live adapter or null, and null removes the view's click handler.
            this.addFundView.setOnClickListener(addFundClick);
            this.editView.setOnClickListener(editClick);
            this.searchView.setOnClickListener(searchClick);
            this.sortView.setOnClickListener(sortClick);
        }
    }
    // Listener Stub Implementations
    public static class SortClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; executeBindings sets it through setValue only
         * with a non-null value before attaching.
         */
        private com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSortClick(arg0); 
        }

        /**
         * Returns this adapter, or null for a null presenter, so the result can be passed straight
         * to setOnClickListener.
         */
        public SortClickListener setValue(com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as SortClickListener, forwarding clicks on the edit view to editOptional.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editOptional(arg0); 
        }

        public EditClickListener setValue(com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on the add-fund view to addFund.
     */
    public static class AddFundClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addFund(arg0); 
        }

        public AddFundClickListener setValue(com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on the search view to onSearch.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearch(arg0); 
        }

        public SearchClickListener setValue(com.zenvonor.niuji.ui.main.fragment.OptionalFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
