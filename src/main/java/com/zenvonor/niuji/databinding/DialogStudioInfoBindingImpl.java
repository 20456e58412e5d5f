/*
 * Binds the studio info dialog layout to a click-handler presenter. The constructor maps the view
 * tree into eight slots, hands the typed views to the base class and marks everything dirty so
 * that a first binding pass runs. setPresenter stores the handler and sets dirty bit 0x1.
 * executeBindings then takes and clears the dirty bits under the object's lock and, when bit 0x1
 * or 0x2 is set, wires the logo image and the two buttons to the handler through three reusable
 * listener objects. A null presenter leaves all three listeners null, which removes click handling
 * from those views.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class DialogStudioInfoBindingImpl extends DialogStudioInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 4 to 7 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_studio_name, 4);
        sViewsWithIds.put(R.id.tv_name_count, 5);
        sViewsWithIds.put(R.id.et_studio_intro, 6);
        sViewsWithIds.put(R.id.tv_intro_count, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    // listeners
    private DialogStudioInfoBindingImpl.ChooseImageListener mPresenterChooseImageListener;
    private DialogStudioInfoBindingImpl.OnCancelListener mPresenterOnCancelListener;
    private DialogStudioInfoBindingImpl.OnConfirmListener mPresenterOnConfirmListener;

    public DialogStudioInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count, one above the highest index used (7). mapBindings returns an
        // array of that size with each found view at its slot, including slots 1 to 3, which are
        // not in the id table and are found through the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogStudioInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. The casts follow the base constructor's parameter
        // order, not slot order: slot 6 comes first and slot 1, the logo, third. Swapping the two
        // EditText slots would still compile but would bind the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and slots 1 to 3 are the views mapBindings found by tag, so their tags are
        // cleared here once the views are held in fields.
        this.mboundView0.setTag(null);
        this.ivStudioLogo.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass wires the listeners even if no presenter
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so a flag set on another thread is seen.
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
        // Only variable id 6 is accepted, and it goes to setPresenter. The cast throws
        // ClassCastException if the object is not a StudioInfoClickHandler. Any other id changes
        // nothing and returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 only after the flag is set, then schedules the pass
        // that will read mPresenter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so no observable field is registered and no field change
        // asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A setPresenter call that runs
            // during this pass therefore sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all three listeners get the same handler even if
        // mPresenter changes mid-pass.
        com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterChooseImageListener = null;
        android.view.View.OnClickListener presenterOnCancelListener = null;
        android.view.View.OnClickListener presenterOnConfirmListener = null;

        // Example: after only setPresenter, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the listeners
        // are rebuilt. After invalidateAll it is 0x2, and 0x2 & 0x3 is 2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created the first time it is needed, kept in its field
                // and reused with the new handler afterwards. setValue returns the listener itself
                // for a non-null handler.
                if (presenter != null) {
                    // read presenter::chooseImage
                    presenterChooseImageListener = (((mPresenterChooseImageListener == null) ? (mPresenterChooseImageListener = new ChooseImageListener()) : mPresenterChooseImageListener).setValue(presenter));
                    // read presenter::onCancel
                    presenterOnCancelListener = (((mPresenterOnCancelListener == null) ? (mPresenterOnCancelListener = new OnCancelListener()) : mPresenterOnCancelListener).setValue(presenter));
                    // read presenter::onConfirm
                    presenterOnConfirmListener = (((mPresenterOnConfirmListener == null) ? (mPresenterOnConfirmListener = new OnConfirmListener()) : mPresenterOnConfirmListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When presenter is null the three locals stay null, so these calls remove the click
            // listeners from the logo and both buttons.
            this.ivStudioLogo.setOnClickListener(presenterChooseImageListener);
            this.mboundView2.setOnClickListener(presenterOnCancelListener);
            this.mboundView3.setOnClickListener(presenterOnConfirmListener);
        }
    }
    // Listener Stub Implementations
    public static class ChooseImageListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value;
        public ChooseImageListener setValue(com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener,
            // which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler. The handler must have been set by setValue
            // before any click arrives.
            this.value.chooseImage(arg0);
        }
    }
    public static class OnCancelListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value;
        public OnCancelListener setValue(com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's onCancel.
            this.value.onCancel(arg0);
        }
    }
    public static class OnConfirmListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value;
        public OnConfirmListener setValue(com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt.StudioInfoClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's onConfirm.
            this.value.onConfirm(arg0);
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
