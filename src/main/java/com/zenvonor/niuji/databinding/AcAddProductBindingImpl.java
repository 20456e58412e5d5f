/*
 * Connects the add-product screen's views to an AddProductActivity.ClickHandler presenter. The
 * constructor collects thirteen view slots from the inflated root, hands them to the
 * AcAddProductBinding base and queues a first bind. Setting the presenter, either directly or
 * through setVariable with id 6, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * reads and clears the dirty bits under the object lock, then installs click listeners on btnSave,
 * ivImage and tvTitle. Each listener is a small forwarding wrapper created once per binding and
 * then re-pointed at whichever presenter is current.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAddProductBindingImpl extends AcAddProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. These nine views are found by id and go
        // into slots 4 to 12. Slot 0 is the root, and slots 1 to 3 are the views marked for
        // binding in the layout; the casts below show they are the image, the title and the save
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg_top, 4);
        sViewsWithIds.put(R.id.view_edit_bg, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.tab_product, 7);
        sViewsWithIds.put(R.id.vp_product, 8);
        sViewsWithIds.put(R.id.view_shadow, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
        sViewsWithIds.put(R.id.gp_bottom, 11);
        sViewsWithIds.put(R.id.view_empty, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private AcAddProductBindingImpl.SaveListener mPresenterSaveAndroidViewViewOnClickListener;
    private AcAddProductBindingImpl.CancelListener mPresenterOnCancelAndroidViewViewOnClickListener;
    private AcAddProductBindingImpl.ClearInputListener mPresenterClearInputAndroidViewViewOnClickListener;

    public AcAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the size of the bindings array: 1 root slot, plus 3 marked views, plus 9
        // id-mapped views, gives 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the markers that the layout used to locate bound views, so these views carry no
        // leftover tag once binding is set up.
        this.btnSave.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so that it can be found from that view later.
        // invalidateAll then queues the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-rebind bit, and because executeBindings
                // tests the mask 0x3, this bit alone makes every listener be set again on the next
                // pass.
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
        // Id 6 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false, so the caller can tell the value was not applied.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing in 0x1 keeps any other pending bit. A presenter set right after construction
            // therefore still leaves the 0x2 full rebind in place.
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshots and resets the bits under the same lock the setters use. A setPresenter call
        // that races with this pass sets its bit afterwards and triggers its own rebind, so the
        // change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClearInputAndroidViewViewOnClickListener = null;

        // Both the presenter bit and the full-rebind bit lead here. After construction the flags
        // are 0x2; after a later setPresenter they are 0x3. In either case flags & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all three locals stay null. The setOnClickListener calls
                // below then remove any earlier listener instead of keeping one that points at an
                // old presenter.
                if (presenter != null) {
                    // read presenter::save
                    presenterSaveAndroidViewViewOnClickListener = (((mPresenterSaveAndroidViewViewOnClickListener == null) ? (mPresenterSaveAndroidViewViewOnClickListener = new AcAddProductBindingImpl.SaveListener()) : mPresenterSaveAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onCancel
                    presenterOnCancelAndroidViewViewOnClickListener = (((mPresenterOnCancelAndroidViewViewOnClickListener == null) ? (mPresenterOnCancelAndroidViewViewOnClickListener = new AcAddProductBindingImpl.CancelListener()) : mPresenterOnCancelAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new AcAddProductBindingImpl.ClearInputListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The wiring is: btnSave calls save, ivImage calls clearInput, and tvTitle calls
            // onCancel. Each call receives the clicked view.
            this.btnSave.setOnClickListener(presenterSaveAndroidViewViewOnClickListener);
            this.ivImage.setOnClickListener(presenterClearInputAndroidViewViewOnClickListener);
            this.tvTitle.setOnClickListener(presenterOnCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SaveListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value;
        /**
         * Stores the presenter and returns this wrapper, or returns null when given null. The
         * caller can therefore pass the result straight to setOnClickListener.
         */
        public AcAddProductBindingImpl.SaveListener setValue(com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This wrapper is only installed on a view after setValue has stored a non-null
            // presenter.
            this.value.save(arg0);
        }
    }
    public static class CancelListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value;
        public AcAddProductBindingImpl.CancelListener setValue(com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0);
        }
    }
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value;
        public AcAddProductBindingImpl.ClearInputListener setValue(com.zenvonor.niuji.ui.tools.activity.AddProductActivity.ClickHandler value) {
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
