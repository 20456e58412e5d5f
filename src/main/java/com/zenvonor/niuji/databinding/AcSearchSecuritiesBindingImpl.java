/*
 * Concrete binding for ac_search_securities. It fills a six-slot view array, copies the views into
 * the parent's fields, and wires the cancel text to the presenter's onCancel. A two-bit dirty mask
 * guarded by the instance lock tracks changes: setPresenter sets 0x1, invalidateAll sets 0x2, and
 * executeBindings acts on either bit and then clears the mask. The one listener object is created
 * lazily and pointed at each new presenter. With a null presenter the cancel text gets a null
 * listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;

public class AcSearchSecuritiesBindingImpl extends AcSearchSecuritiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the tagged cancel text. These four id entries fill
        // slots 2 to 5, matching the count of 6 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.srl_common, 4);
        sViewsWithIds.put(R.id.rv_common, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AcSearchSecuritiesBindingImpl.CancelListener cancelListener;

    public AcSearchSecuritiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AcSearchSecuritiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] data) {
        // Slot 1 becomes tvCancel and slot 2 becomes viewTop. Each cast must match the view type
        // in the layout or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) data[3]
            , (androidx.recyclerview.widget.RecyclerView) data[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) data[4]
            , (android.widget.TextView) data[1]
            , (android.view.View) data[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) data[0];
        this.rootLayout.setTag(null);
        // Clears the cancel text's tag now that it has been located.
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the cancel text's listener is set (to null if no presenter
        // exists yet) without waiting for setPresenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2. A dropped 0x1 bit needs no separate handling because
            // both bits lead to the same work.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set; executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 maps to setPresenter. Other ids return false, and a wrong object type
        // for id 6 throws ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.search.SearchSecuritiesActivity.CancelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.search.SearchSecuritiesActivity.CancelPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property id 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the mask under the lock keeps a concurrent setPresenter
            // from being lost: it sets a new bit and its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zenvonor.niuji.ui.search.SearchSecuritiesActivity.CancelPresenter presenter = mPresenter;
        // presenter.onCancel(view)
        java.lang.Object presenterOnCancelViewJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read presenter
            // read presenter != null ? presenter.onCancel(view) : null
            boolean presenterNull = (presenter) != (null);
            if (presenterNull) {


                // Skipped for a null presenter, so the attached listener always holds a non-null
                // one.
                presenterOnCancelViewJavaLangObjectNull = ((((cancelListener == null) ? (cancelListener = new AcSearchSecuritiesBindingImpl.CancelListener()) : cancelListener)).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit was set; for example, setPresenter(null) replaces the
            // cancel handler with null.
            this.tvCancel.setOnClickListener((android.view.View.OnClickListener)presenterOnCancelViewJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class CancelListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.search.SearchSecuritiesActivity.CancelPresenter value;
        public AcSearchSecuritiesBindingImpl.CancelListener setValue(com.zenvonor.niuji.ui.search.SearchSecuritiesActivity.CancelPresenter value) {
            this.value = value;
            // Returns null for a null presenter so that no listener that would dereference null is
            // attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because setValue is reached only
            // with a non-null presenter.
            this.value.onCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
