/*
 * Concrete binding for ac_search_manager. It fills a six-slot view array, copies the views into
 * the parent's fields, and wires the clear icon to the presenter's clearInput. A two-bit dirty
 * mask guarded by the instance lock records what changed: setPresenter sets 0x1, invalidateAll
 * sets 0x2, and executeBindings acts on either bit and then clears the mask. The single click
 * listener is created once and pointed at the current presenter on later rebinds. With a null
 * presenter the icon receives a null listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;

public class AcSearchManagerBindingImpl extends AcSearchManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the tagged clear icon. These four id entries fill slots
        // 2 to 5, which makes the six slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.srl_common, 4);
        sViewsWithIds.put(R.id.rv_common, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private AcSearchManagerBindingImpl.ClearInputListener clearInputListener;

    public AcSearchManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AcSearchManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] data) {
        // Each slot is cast to the matching field type; for example, slot 5 (R.id.rv_common)
        // becomes rvCommon. A type mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) data[3]
            , (android.widget.ImageView) data[1]
            , (androidx.recyclerview.widget.RecyclerView) data[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) data[4]
            , (com.zenvonor.niuji.widget.TopBar) data[2]
            );
        // Clears the tags on the clickable icon and the root once they have been located.
        this.ivClear.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) data[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs, which sets a null listener if no presenter has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2. Dropping a pending 0x1 is harmless because
            // executeBindings treats both bits the same way.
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
        // Variable id 6 is the only id handled. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.SearchManagerActivity.SearchManagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.SearchManagerActivity.SearchManagerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for property id 6, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a concurrent setPresenter sets a
            // bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zenvonor.niuji.ui.fund.SearchManagerActivity.SearchManagerPresenter presenter = mPresenter;
        // presenter.clearInput(view)
        java.lang.Object presenterClearInputViewJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read presenter
            // read presenter != null ? presenter.clearInput(view) : null
            boolean presenterNull = (presenter) != (null);
            if (presenterNull) {


                // Skipped when presenter is null, so the listener is attached only while it holds
                // a non-null presenter.
                presenterClearInputViewJavaLangObjectNull = ((((clearInputListener == null) ? (clearInputListener = new AcSearchManagerBindingImpl.ClearInputListener()) : clearInputListener)).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every dirty pass; for example, setPresenter(null) replaces the old handler
            // with null.
            this.ivClear.setOnClickListener((android.view.View.OnClickListener)presenterClearInputViewJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.SearchManagerActivity.SearchManagerPresenter value;
        public AcSearchManagerBindingImpl.ClearInputListener setValue(com.zenvonor.niuji.ui.fund.SearchManagerActivity.SearchManagerPresenter value) {
            this.value = value;
            // A null presenter yields null, so no listener that would fail on click is handed
            // back.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because setValue is reached only
            // with a non-null presenter.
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
