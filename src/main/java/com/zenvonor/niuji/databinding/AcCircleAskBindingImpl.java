/*
 * Implements the ac_circle_ask binding: it locates the views once, then turns a CircleAskPresenter
 * into click listeners on choosePhotoView and addProductView. setPresenter and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, and rebuilds the listeners if either bit is set. Each listener is a small holder
 * created on first use and re-pointed at the current presenter by setValue, so a new presenter
 * reuses the same listener objects.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCircleAskBindingImpl extends AcCircleAskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves views in this layout.
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array; slots 3 to 14 are found by id.
        // Slots 0 to 2 are not listed here: they are the root and the two image views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.sdv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name_desc, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_name_desc1, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.edt_dynamic, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.rv_dynamic, 11);
        sViewsWithIds.put(R.id.gp_ask, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.cb_hide_name, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private ChoosePhotoListener mPresenterChoosePhotoAndroidViewViewOnClickListener;
    /**
     * This field and the one above each cache one listener holder. executeBindings creates them
     * lazily and keeps them across rebinds, changing only the presenter inside.
     */
    private AddProductListener mPresenterAddProductAndroidViewViewOnClickListener;

    public AcCircleAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14, matching the highest slot, 14, in sViewsWithIds. The
        // filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcCircleAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Each slot is cast to the
        // type the base constructor expects, e.g. slot 1 becomes choosePhotoView and slot 2
        // becomes addProductView.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Resets the tags on the views that were located through them; the root below gets the
        // same treatment.
        this.choosePhotoView.setTag(null);
        this.addProductView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which attaches listeners
        // for whatever presenter is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the initial all-ones value with just the
                // invalidate-all bit 0x2. A pending 0x1 is dropped, but 0x2 alone already passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it is routed to setPresenter. Any other id returns
        // false and changes nothing. The cast throws ClassCastException if the value is not a
        // CircleAskPresenter.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit under the same lock executeBindings uses to take the flags. A
            // change made during a pass is therefore kept for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // Fires property 6 to registered callbacks on every call, even when the same presenter is
        // set again.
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
            // Copies and clears the flags in one locked step; e.g. right after invalidateAll this
            // reads 0x2 and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter presenter = mPresenter;
        android.view.View.OnClickListener mPresenterChoosePhotoAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener mPresenterAddProductAndroidViewViewOnClickListener1 = null;
        // The 0x3 mask covers both bits: 0x1 after setPresenter and 0x2 after invalidateAll. With
        // neither bit set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, and the block below clears the
                // click listener on both image views.
                if (presenter != null) {
                    // read presenter::choosePhoto
                    android.view.View.OnClickListener presenterChoosePhotoAndroidViewViewOnClickListener = (((mPresenterChoosePhotoAndroidViewViewOnClickListener == null) ? (mPresenterChoosePhotoAndroidViewViewOnClickListener = new ChoosePhotoListener()) : mPresenterChoosePhotoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::addProduct
                    android.view.View.OnClickListener presenterAddProductAndroidViewViewOnClickListener = (((mPresenterAddProductAndroidViewViewOnClickListener == null) ? (mPresenterAddProductAndroidViewViewOnClickListener = new AddProductListener()) : mPresenterAddProductAndroidViewViewOnClickListener).setValue(presenter));


                    // presenter.choosePhoto
                    mPresenterChoosePhotoAndroidViewViewOnClickListener1 = presenterChoosePhotoAndroidViewViewOnClickListener;
                    // presenter.addProduct
                    mPresenterAddProductAndroidViewViewOnClickListener1 = presenterAddProductAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.choosePhotoView.setOnClickListener(mPresenterChoosePhotoAndroidViewViewOnClickListener1);
            this.addProductView.setOnClickListener(mPresenterAddProductAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class ChoosePhotoListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter value;
        public ChoosePhotoListener setValue(com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter value) {
            this.value = value;
            // Returns null for a null presenter, meaning no listener. executeBindings only calls
            // it with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to choosePhoto on the presenter stored by the last setValue.
            this.value.choosePhoto(arg0); 
        }
    }
    public static class AddProductListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter value;
        public AddProductListener setValue(com.zenvonor.niuji.ui.circle.CircleAskActivity.CircleAskPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addProduct(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
