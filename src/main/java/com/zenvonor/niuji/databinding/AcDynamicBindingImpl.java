/*
 * Binds the views of a layout to the fields declared in AcDynamicBinding and attaches click
 * listeners that forward to a DynamicActivity.ClickPresenter. Setting the presenter or calling
 * invalidateAll only records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object's lock and installs or clears the listeners. Each
 * listener object is created on first use and then reused, holding the current presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;

public class AcDynamicBindingImpl extends AcDynamicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are not
     * listed here; they hold the root layout and the two image views that get listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.edt_dynamic, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.rv_dynamic, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterChoosePhotoAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first bind that has a non-null presenter and are kept
     * afterwards, so a rebind only swaps the presenter they hold.
     */
    private OnClickListenerImpl1 mPresenterChooseEmojiAndroidViewViewOnClickListener;

    public AcDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array for slots 0 to 6, one past the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root and the two image views are located through their tags rather than ids, and
        // those tags are cleared once mapping is done.
        this.ivBack.setTag(null);
        this.ivPost.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the listener branch runs on the first bind even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full
                // invalidation re-applies the listeners from whatever presenter is held.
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
        // Only variable id 6 is accepted, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id returns false and leaves state unchanged.
        if (6 == variableId) {
            setPresenter((DynamicActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DynamicActivity.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. The views are not touched here but on the
            // rebind requested below.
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setPresenter that runs during
            // this pass sets a fresh bit and requests another rebind, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.DynamicActivity.ClickPresenter presenter = this.mPresenter;
        android.view.View.OnClickListener presenterChoosePhotoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseEmojiAndroidViewViewOnClickListener = null;
        // For example, after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // branch runs. With a null presenter, both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::choosePhoto
                    presenterChoosePhotoAndroidViewViewOnClickListener = (((mPresenterChoosePhotoAndroidViewViewOnClickListener == null) ? (mPresenterChoosePhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePhotoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseEmoji
                    presenterChooseEmojiAndroidViewViewOnClickListener = (((mPresenterChooseEmojiAndroidViewViewOnClickListener == null) ? (mPresenterChooseEmojiAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterChooseEmojiAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener removes any listener set by an earlier pass, which is how
            // clearing the presenter disables both clicks.
            this.ivBack.setOnClickListener(presenterChooseEmojiAndroidViewViewOnClickListener);
            this.ivPost.setOnClickListener(presenterChoosePhotoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DynamicActivity.ClickPresenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.choosePhoto(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the click goes to chooseEmoji.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DynamicActivity.ClickPresenter value;
        public OnClickListenerImpl1 setValue(DynamicActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseEmoji(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
