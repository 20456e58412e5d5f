/*
 * Wires the all-retail screen's views to an AllRetailActivity.FilterPresenter. The constructor
 * fills nine view slots from the inflated root, passes them to AcAllRetailBinding and queues an
 * initial bind. setPresenter, or setVariable with id 6, sets dirty bit 0x1 and requests another
 * bind. executeBindings takes and clears the dirty bits under the object lock, then attaches two
 * reusable forwarding listeners: clearButton calls clearInput and filterText calls onShowFilter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAllRetailBindingImpl extends AcAllRetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id and go into slots 3 to 8. Slot 0 is the root, and slots 1 and
        // 2 are the views marked for binding; the casts below show they are the clear button and
        // the filter text.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.view_bg_top, 4);
        sViewsWithIds.put(R.id.view_edit_bg, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.srl_common, 7);
        sViewsWithIds.put(R.id.rv_common, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private AcAllRetailBindingImpl.ShowFilterListener mPresenterOnShowFilterAndroidViewViewOnClickListener;
    private AcAllRetailBindingImpl.ClearInputListener mPresenterClearInputAndroidViewViewOnClickListener;

    public AcAllRetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is 1 root slot, plus 2 marked views, plus 6 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcAllRetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Removes the binding markers from the marked views and the root once their slots have
        // been filled.
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2. Together with the presenter bit 0x1 it forms the
                // mask 0x3 that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set. There are no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and leaves the presenter as
        // it is.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps a pending 0x2 from construction, so the first pass still rebinds
            // everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable field is registered and no
        // field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the bits under the setters' lock. A concurrent setPresenter
            // therefore either lands in this snapshot or schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnShowFilterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClearInputAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setPresenter(null) the flags are 0x1, so the outer branch runs
                // but this test fails. Both listeners stay null, and both views lose their click
                // handlers below.
                if (presenter != null) {
                    // read presenter::onShowFilter
                    presenterOnShowFilterAndroidViewViewOnClickListener = (((mPresenterOnShowFilterAndroidViewViewOnClickListener == null) ? (mPresenterOnShowFilterAndroidViewViewOnClickListener = new AcAllRetailBindingImpl.ShowFilterListener()) : mPresenterOnShowFilterAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new AcAllRetailBindingImpl.ClearInputListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.clearButton.setOnClickListener(presenterClearInputAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(presenterOnShowFilterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShowFilterListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter value;
        /**
         * Returns null for a null presenter, so a null result clears the view's listener. The
         * wrapper itself is kept in a field and reused on later passes.
         */
        public AcAllRetailBindingImpl.ShowFilterListener setValue(com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowFilter(arg0);
        }
    }
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter value;
        public AcAllRetailBindingImpl.ClearInputListener setValue(com.zenvonor.niuji.ui.fund.AllRetailActivity.FilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearInput(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
