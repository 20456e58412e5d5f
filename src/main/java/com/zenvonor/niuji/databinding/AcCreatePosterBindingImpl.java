/*
 * Binds the create-poster layout to a presenter object by wiring six views to click or
 * checked-change callbacks on it. The constructor collects 26 views into a slot array through a
 * static id-to-slot table and hands them to the superclass fields. It then calls invalidateAll so
 * that a first bind pass is scheduled. setPresenter and invalidateAll record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and, if either bit is set, points each wired view at a cached listener object that forwards the
 * event to one of the presenter's methods.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCreatePosterBindingImpl extends AcCreatePosterBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 to 6
        // have no entry here; those are the views the constructor later reads and clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.nsv_container, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.view_bubble, 10);
        sViewsWithIds.put(R.id.view_bubble1, 11);
        sViewsWithIds.put(R.id.view_bubble2, 12);
        sViewsWithIds.put(R.id.guideline0, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.iv_title, 15);
        sViewsWithIds.put(R.id.iv_pen, 16);
        sViewsWithIds.put(R.id.tv_add, 17);
        sViewsWithIds.put(R.id.gp_add, 18);
        sViewsWithIds.put(R.id.view_bg_code, 19);
        sViewsWithIds.put(R.id.sdvQrCode, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_position, 22);
        sViewsWithIds.put(R.id.gp_poster, 23);
        sViewsWithIds.put(R.id.gp_code, 24);
        sViewsWithIds.put(R.id.ll_edit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterHideListener mPresenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterEditListener mPresenterOnEditClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterSaveListener mPresenterOnSaveClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterAddImageListener mPresenterOnAddImageAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterShareListener mPresenterOnShareClickAndroidViewViewOnClickListener;

    public AcCreatePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the slot array, one more than the highest slot in sViewsWithIds (25).
        // A layout change that adds a slot must grow this number with it, or the slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcCreatePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly, because a
        // slot passed in the wrong position either fails the cast or lands in the wrong field. The
        // 0 says the binding observes no fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The root and the six views wired in executeBindings are the ones whose tags are cleared
        // here. The other slots are only stored.
        this.agreementCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);
        this.tipText.setTag(null);
        this.firstDividerView.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        // invalidateAll has to come after all fields are set, because it can lead to
        // executeBindings touching them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending presenter bit is replaced by the
                // invalidate-all bit. executeBindings treats both bits the same through its 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags. A binding
            // therefore reports pending work from construction until its first executeBindings
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the layout has no such variable. No
            // state changes in that case.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter Presenter) {
        // The field is written outside the lock; only the dirty bit is guarded. A null presenter
        // is accepted and leads executeBindings to clear every wired listener.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the presenter property changed, before the
        // rebind is requested.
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
            // Reading and zeroing the bits in one locked step means a setPresenter call that
            // arrives mid-pass sets a fresh bit and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter presenter = mPresenter;
        com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterHideListener presenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterEditListener presenterOnEditClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterSaveListener presenterOnSaveClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterAddImageListener presenterOnAddImageAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterShareListener presenterOnShareClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the presenter bit and the invalidate-all bit. For example, dirtyFlags
        // 0x1 & 0x3 = 0x1, so a presenter change alone rebinds every listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the five locals stay null, and the next block removes all
                // listeners from the views.
                if (presenter != null) {
                    // read presenter::onHideClick
                    presenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mPresenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mPresenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterHideListener()) : mPresenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(presenter));
                    // read presenter::onEditClick
                    presenterOnEditClickAndroidViewViewOnClickListener = (((mPresenterOnEditClickAndroidViewViewOnClickListener == null) ? (mPresenterOnEditClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterEditListener()) : mPresenterOnEditClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onSaveClick
                    presenterOnSaveClickAndroidViewViewOnClickListener = (((mPresenterOnSaveClickAndroidViewViewOnClickListener == null) ? (mPresenterOnSaveClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterSaveListener()) : mPresenterOnSaveClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onAddImage
                    presenterOnAddImageAndroidViewViewOnClickListener = (((mPresenterOnAddImageAndroidViewViewOnClickListener == null) ? (mPresenterOnAddImageAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterAddImageListener()) : mPresenterOnAddImageAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onShareClick
                    presenterOnShareClickAndroidViewViewOnClickListener = (((mPresenterOnShareClickAndroidViewViewOnClickListener == null) ? (mPresenterOnShareClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl.PosterShareListener()) : mPresenterOnShareClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The null inverse listener means the checkbox only reports changes to the presenter;
            // no value flows back into the binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, presenterOnHideClickAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.coverImage.setOnClickListener(presenterOnAddImageAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(presenterOnEditClickAndroidViewViewOnClickListener);
            this.noteText.setOnClickListener(presenterOnSaveClickAndroidViewViewOnClickListener);
            this.tipText.setOnClickListener(presenterOnShareClickAndroidViewViewOnClickListener);
            // firstDividerView shares the same add-image listener instance as coverImage.
            this.firstDividerView.setOnClickListener(presenterOnAddImageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PosterHideListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Set by setValue on every bind pass, so one cached instance follows whichever presenter
         * is current.
         */
        private com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value;
        public PosterHideListener setValue(com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the expression in executeBindings yields no
            // listener. The field is still overwritten.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // arg0 is the checkbox that changed and arg1 is its new checked state; both are passed
            // on unchanged.
            this.value.onHideClick(arg0, arg1); 
        }
    }
    /**
     * Forwards clicks to presenter.onEditClick and is attached to subtitleText.
     */
    public static class PosterEditListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value;
        public PosterEditListener setValue(com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value) {
            this.value = value;
            // Follows the same null rule as PosterHideListener.setValue: a null presenter yields
            // null instead of this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onEditClick(arg0); 
        }
    }
    /**
     * Forwards clicks to presenter.onSaveClick and is attached to noteText.
     */
    public static class PosterSaveListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value;
        public PosterSaveListener setValue(com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value) {
            this.value = value;
            // A null presenter gives null here, and the view then gets no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards clicks to presenter.onAddImage and is attached to both coverImage and firstDividerView.
     */
    public static class PosterAddImageListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value;
        public PosterAddImageListener setValue(com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value) {
            this.value = value;
            // The same cached instance is returned for both views it is attached to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddImage(arg0); 
        }
    }
    /**
     * Forwards clicks to presenter.onShareClick and is attached to tipText.
     */
    public static class PosterShareListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value;
        public PosterShareListener setValue(com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through views this listener was attached to, and executeBindings
            // attaches it only when the presenter is non-null.
            this.value.onShareClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
