/*
 * Concrete binding for the ac_search layout. It fills an 18-slot array with the layout's views,
 * passes them to the parent's fields, and wires four click targets (clear, delete history, scan,
 * cancel) to the presenter. Changes are tracked in a two-bit dirty mask guarded by the instance
 * lock: setPresenter sets 0x1, invalidateAll sets 0x2, and either bit makes executeBindings
 * rebuild the listeners. Each listener object is created on first need and pointed at the current
 * presenter, so later rebinds reuse the same four instances. With a null presenter the four views
 * receive null listeners.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;

public class AcSearchBindingImpl extends AcSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that is known only by id to its slot in the array that mapBindings fills.
        // Slot 0 is the root, and slots 1 to 4 hold the tagged views that carry click bindings, so
        // they need no entry here. The constructor's casts depend on these indices; for example,
        // R.id.view_divider at 6 becomes viewDivider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_edit_bg, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.edt_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.tv_title_search, 10);
        sViewsWithIds.put(R.id.rv_search_title, 11);
        sViewsWithIds.put(R.id.tv_title_history, 12);
        sViewsWithIds.put(R.id.tfl_history, 13);
        sViewsWithIds.put(R.id.gp_history, 14);
        sViewsWithIds.put(R.id.gp_type, 15);
        sViewsWithIds.put(R.id.srl_search, 16);
        sViewsWithIds.put(R.id.rv_search, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AcSearchBindingImpl.ClearInputListener clearInputListener;
    /**
     * Like clearInputListener, these stay null until the first executeBindings with a non-null
     * presenter, and are reused after that.
     */
    private AcSearchBindingImpl.DeleteHistoryListener deleteHistoryListener;
    private AcSearchBindingImpl.ScanCodeListener scanCodeListener;
    private AcSearchBindingImpl.CancelSearchListener cancelSearchListener;

    public AcSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root, four tagged views and thirteen id entries, covering
        // indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AcSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] data) {
        // Passes 0 local fields because nothing observable is tracked. Each slot is cast to the
        // type of its parent field, so if the layout changes a view's type, this fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) data[8]
            , (androidx.constraintlayout.widget.Group) data[14]
            , (androidx.constraintlayout.widget.Group) data[15]
            , (android.widget.ImageView) data[1]
            , (android.widget.ImageView) data[4]
            , (android.widget.ImageView) data[2]
            , (android.widget.ImageView) data[9]
            , (androidx.recyclerview.widget.RecyclerView) data[17]
            , (androidx.recyclerview.widget.RecyclerView) data[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) data[16]
            , (com.zhy.view.flowlayout.TagFlowLayout) data[13]
            , (android.widget.TextView) data[3]
            , (android.widget.TextView) data[7]
            , (android.widget.TextView) data[12]
            , (android.widget.TextView) data[10]
            , (android.view.View) data[6]
            , (android.view.View) data[5]
            );
        // Clears the tags on the clickable views once they have been located.
        this.ivClear.setTag(null);
        this.ivDeleteHistory.setTag(null);
        this.ivScan.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) data[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Forces a first executeBindings even if no presenter is ever set, so all four views start
        // with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2 and drops any pending 0x1 bit. This costs nothing
            // because executeBindings does the same work for either bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains; executeBindings is what clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised, and it routes to setPresenter. A wrong object type for
        // that id throws ClassCastException. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 6 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock. A setPresenter arriving
            // during this pass therefore sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter presenter = mPresenter;
        // presenter.clearInput(view)
        java.lang.Object presenterClearInputViewJavaLangObjectNull = null;
        // presenter.deleteHistory(view)
        java.lang.Object presenterDeleteHistoryViewJavaLangObjectNull = null;
        // presenter.scanCode(view)
        java.lang.Object presenterScanCodeViewJavaLangObjectNull = null;
        // presenter.cancelSearch(view)
        java.lang.Object presenterCancelSearchViewJavaLangObjectNull = null;

        // Either bit (0x1 presenter, 0x2 full invalidation) triggers the same work. When neither
        // is set, the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            // read presenter
            // read presenter != null ? presenter.clearInput(view) : null
            boolean presenterNull = (presenter) != (null);
            if (presenterNull) {


                // Each listener is created on first use and reused afterwards; setValue stores the
                // presenter and returns the listener itself. When presenter is null this block is
                // skipped and the locals stay null, so an attached listener never holds a null
                // presenter.
                presenterClearInputViewJavaLangObjectNull = ((((clearInputListener == null) ? (clearInputListener = new AcSearchBindingImpl.ClearInputListener()) : clearInputListener)).setValue(presenter));
                // read presenter != null ? presenter.deleteHistory(view) : null
                presenterDeleteHistoryViewJavaLangObjectNull = (((deleteHistoryListener == null) ? (deleteHistoryListener = new AcSearchBindingImpl.DeleteHistoryListener()) : deleteHistoryListener)).setValue(presenter);
                // read presenter != null ? presenter.scanCode(view) : null
                presenterScanCodeViewJavaLangObjectNull = (((scanCodeListener == null) ? (scanCodeListener = new AcSearchBindingImpl.ScanCodeListener()) : scanCodeListener)).setValue(presenter);
                // read presenter != null ? presenter.cancelSearch(view) : null
                presenterCancelSearchViewJavaLangObjectNull = (((cancelSearchListener == null) ? (cancelSearchListener = new AcSearchBindingImpl.CancelSearchListener()) : cancelSearchListener)).setValue(presenter);
            }
        }
        // Applies all four listeners together. For example, after setPresenter(null) each of the
        // four views gets a null listener, which replaces its previous handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivClear.setOnClickListener((android.view.View.OnClickListener)presenterClearInputViewJavaLangObjectNull);
            this.ivDeleteHistory.setOnClickListener((android.view.View.OnClickListener)presenterDeleteHistoryViewJavaLangObjectNull);
            this.ivScan.setOnClickListener((android.view.View.OnClickListener)presenterScanCodeViewJavaLangObjectNull);
            this.tvCancel.setOnClickListener((android.view.View.OnClickListener)presenterCancelSearchViewJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class CancelSearchListener implements android.view.View.OnClickListener{
        /**
         * Forwards a click to the stored presenter's cancelSearch, passing the clicked view. The
         * three listener classes below differ only in which presenter method they call.
         */
        private com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value;
        public AcSearchBindingImpl.CancelSearchListener setValue(com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller attach no listener, rather than
            // one that would dereference null when clicked.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // reaches setValue only with a non-null presenter.
            this.value.cancelSearch(arg0); 
        }
    }
    public static class ScanCodeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value;
        public AcSearchBindingImpl.ScanCodeListener setValue(com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanCode(arg0); 
        }
    }
    public static class DeleteHistoryListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value;
        public AcSearchBindingImpl.DeleteHistoryListener setValue(com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteHistory(arg0); 
        }
    }
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value;
        public AcSearchBindingImpl.ClearInputListener setValue(com.zenvonor.niuji.ui.search.SearchActivity.SearchPresenter value) {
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
