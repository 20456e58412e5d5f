/*
 * Binds the ft_customer_clues layout to a CustomerCluesFt.CluesPresenter by routing two clicks and
 * one checked-state change to it. The constructor maps six view slots, clears the lookup tags on
 * the four bound views and marks the binding dirty. setPresenter and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then attaches the filter, sort and unread-check listeners, or removes all three when the
 * presenter is null. Each listener class is a forwarder that is instantiated once and repointed
 * with setValue.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtCustomerCluesBindingImpl extends FtCustomerCluesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 4 to 5 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // filterText, sortText and unreadCheck (slots 1 to 3) have no entries here; mapBindings
        // finds them by their binding tags.
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FtCustomerCluesBindingImpl.OnFilterListener mPresenterOnFilterListener;
    /**
     * Like the filter listener, this and the next field start null and are filled the first time a
     * pass sees a non-null presenter.
     */
    private FtCustomerCluesBindingImpl.OnSortListener mPresenterOnSortListener;
    private FtCustomerCluesBindingImpl.OnCheckedChangeCheckedListener mPresenterOnCheckedChangeCheckedListener;

    public FtCustomerCluesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root, three bound controls, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FtCustomerCluesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots go 1, 5, 4, 2, 3. For example,
        // refresh_layout is mapped to 4 above, so bindings[4] becomes refreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find the three bound controls are cleared once they have been located.
        this.filterText.setTag(null);
        this.sortText.setTag(null);
        this.unreadCheck.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass wires, or explicitly clears, all three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, discarding any pending 0x1. The next pass still rebinds
                // because both bits fall within the mask 0x3.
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
        // Only id 6, the presenter, is accepted. Other ids return false, and a value of the wrong
        // type throws ClassCastException in the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 6 observers are told before the rebind is requested. A null presenter is
        // allowed and detaches every listener on the next pass.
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
            // Taking and zeroing the flags together under the lock means bits set by a concurrent
            // setPresenter trigger a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnFilterListener = null;
        android.view.View.OnClickListener presenterOnSortListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener presenterOnCheckedChangeCheckedListener = null;

        // Example: setPresenter(p) leaves dirtyFlags at 0x1, and 0x1 & 0x3 = 1, so all three
        // listeners are pointed at p. setPresenter(null) also gives 0x1, but the three locals stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::onFilter
                    presenterOnFilterListener = (((mPresenterOnFilterListener == null) ? (mPresenterOnFilterListener = new OnFilterListener()) : mPresenterOnFilterListener).setValue(presenter));
                    // read presenter::onSort
                    presenterOnSortListener = (((mPresenterOnSortListener == null) ? (mPresenterOnSortListener = new OnSortListener()) : mPresenterOnSortListener).setValue(presenter));
                    // read presenter::onCheckedChange
                    presenterOnCheckedChangeCheckedListener = (((mPresenterOnCheckedChangeCheckedListener == null) ? (mPresenterOnCheckedChangeCheckedListener = new OnCheckedChangeCheckedListener()) : mPresenterOnCheckedChangeCheckedListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three setters run in the same pass, so the controls point at the same presenter,
            // or at none.
            this.filterText.setOnClickListener(presenterOnFilterListener);
            this.sortText.setOnClickListener(presenterOnSortListener);
            this.unreadCheck.setOnCheckedChangeListener(presenterOnCheckedChangeCheckedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnFilterListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value;
        public OnFilterListener setValue(com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value) {
            this.value = value;
            // A null presenter yields null, which the caller hands to the view to detach the
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue is only reached with a non-null presenter.
            this.value.onFilter(arg0);
        }
    }
    public static class OnSortListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value;
        public OnSortListener setValue(com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value) {
            this.value = value;
            // Same null contract as OnFilterListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's sort handler.
            this.value.onSort(arg0);
        }
    }
    public static class OnCheckedChangeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value;
        public OnCheckedChangeCheckedListener setValue(com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt.CluesPresenter value) {
            this.value = value;
            // Same null contract, returning null so the checkbox gets no checked-change listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and its new checked state straight through to the presenter.
            this.value.onCheckedChange(arg0, arg1);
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
