/*
 * Concrete visiting-card binding that wires a VisitingCardPresenter to the card image and the
 * submit text. The constructor maps seventeen views, clears the binding tags and requests a full
 * rebind. setPresenter sets dirty bit 0x1 and requests a rebind. executeBindings snapshots the
 * bits under the lock, wraps the presenter in two reusable click wrappers and assigns them, or
 * null when there is no presenter, to imageView and tvSubmit. mDirtyFlags is the shared state,
 * guarded by synchronized(this) in every method that touches it.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;

public class AcEditVisitingCardBindingImpl extends AcEditVisitingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 16 are found by id. Slots 0, 1 and 2 (root, imageView and tvSubmit) are
        // tagged instead, which is why the constructor clears tags on exactly those three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.nsv_card, 4);
        sViewsWithIds.put(R.id.fl_card_container, 5);
        sViewsWithIds.put(R.id.rv_style, 6);
        sViewsWithIds.put(R.id.tv_name_desc, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.tv_mobile_desc, 9);
        sViewsWithIds.put(R.id.edt_phone, 10);
        sViewsWithIds.put(R.id.edt_email, 11);
        sViewsWithIds.put(R.id.tv_company_desc, 12);
        sViewsWithIds.put(R.id.edt_company, 13);
        sViewsWithIds.put(R.id.tv_position_desc, 14);
        sViewsWithIds.put(R.id.edt_position, 15);
        sViewsWithIds.put(R.id.edt_address, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcEditVisitingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcEditVisitingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: bindings[16] is edtAddress, bindings[8]
        // edtName, bindings[1] imageView and bindings[2] tvSubmit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed for mapBindings to locate these views.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root so a later bind() on the view can return it.
        setRootTag(root);
        // Ensures the first bind runs with 0x2, so both listeners are set (as null) even without a
        // presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. 0x2 still passes the 0x3 mask, so the
                // presenter is reread anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the presenter's variable id. Any other id returns false and the value is ignored.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter Presenter) {
        // Stored before the bit is set, so a bind that sees 0x1 also sees this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one lock means a presenter set during this bind raises a new bit
        // and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnSubmitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseImageAndroidViewViewOnClickListener = null;

        // 0x3 means the presenter bit or the invalidate-all bit; either one requires new
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both listeners stay null, so the block below removes the
                // click handlers.
                if (presenter != null) {
                    // read presenter.onSubmit(View)
                    presenterOnSubmitAndroidViewViewOnClickListener = (((presenterOnSubmitPE == null) ? (presenterOnSubmitPE = new SubmitClickListener()) : presenterOnSubmitPE).setValue(presenter));
                    // read presenter.chooseImage(View)
                    presenterChooseImageAndroidViewViewOnClickListener = (((presenterChooseImagePE == null) ? (presenterChooseImagePE = new ImageClickListener()) : presenterChooseImagePE).setValue(presenter));
                }
        }
        // Same mask as above, so the views are updated only when the listeners were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(presenterChooseImageAndroidViewViewOnClickListener);
            // Tapping the submit text calls the presenter's onSubmit, and tapping the card image
            // calls chooseImage.
            this.tvSubmit.setOnClickListener(presenterOnSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter value;
        /**
         * Returns null for a null presenter so executeBindings installs no listener; otherwise it
         * returns this wrapper with the new target.
         */
        public ImageClickListener setValue(com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, because the wrapper is only installed after a non-null
            // setValue.
            this.value.chooseImage(arg0); 
        }
    }
    /**
     * Created lazily on the first bind with a presenter and reused afterwards.
     */
    private ImageClickListener presenterChooseImagePE;
    /**
     * Same pattern as ImageClickListener, but forwards tvSubmit clicks to onSubmit.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter value;
        public SubmitClickListener setValue(com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity.VisitingCardPresenter value) {
            this.value = value;
            // A null presenter gives a null listener, as in ImageClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0); 
        }
    }
    /**
     * Cached across binds like presenterChooseImagePE.
     */
    private SubmitClickListener presenterOnSubmitPE;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
