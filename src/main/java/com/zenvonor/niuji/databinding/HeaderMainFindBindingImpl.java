/*
 * Concrete binding for header_main_find that wires the two buttons to the presenter's showFilter
 * and hideHobbySetting methods. setPresenter stores the presenter, raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit was set, it points two reusable listener objects at the
 * current presenter and installs them, or removes both listeners when the presenter is null.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.FindFt;

public class HeaderMainFindBindingImpl extends HeaderMainFindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the banner and indicator are looked up by id here, in slots 3 and 4. Slot 0 (the root)
     * and slots 1 and 2 (the two buttons) are filled by mapBindings without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_adviser, 3);
        sViewsWithIds.put(R.id.indicator_banner, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private ShowFilterClickListener mPresenterShowFilterAndroidViewViewOnClickListener;
    @Nullable
    private HideHobbyClickListener mPresenterHideHobbySettingAndroidViewViewOnClickListener;

    public HeaderMainFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderMainFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags on the two buttons and the root are cleared after mapBindings has run.
        this.hideHobbyButton.setTag(null);
        this.filterButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the binding id of the presenter variable
        if (6 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than returning
            // false.
            setPresenter((FindFt.FindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FindFt.FindPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0 without clearing the others, so a pending invalidate-all bit 0x2
            // survives.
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
            // Copies and then zeroes the flags inside the lock, so a setPresenter call during this
            // pass sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter presenter = mPresenter;
        HideHobbyClickListener presenterHideHobbySettingAndroidViewViewOnClickListener = null;
        ShowFilterClickListener presenterShowFilterAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either a new presenter (0x1) or invalidate-all (0x2). For example,
        // after setPresenter(p) alone the flags are 0x1, and 0x1 & 0x3 is 1, so both listeners are
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, so the calls below remove the
                // buttons' listeners.
                if (presenter != null) {
                    // read presenter::showFilter
                    presenterShowFilterAndroidViewViewOnClickListener = (((mPresenterShowFilterAndroidViewViewOnClickListener == null) ? (mPresenterShowFilterAndroidViewViewOnClickListener = new ShowFilterClickListener()) : mPresenterShowFilterAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hideHobbySetting
                    presenterHideHobbySettingAndroidViewViewOnClickListener = (((mPresenterHideHobbySettingAndroidViewViewOnClickListener == null) ? (mPresenterHideHobbySettingAndroidViewViewOnClickListener = new HideHobbyClickListener()) : mPresenterHideHobbySettingAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.hideHobbyButton.setOnClickListener(presenterHideHobbySettingAndroidViewViewOnClickListener);
            this.filterButton.setOnClickListener(presenterShowFilterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShowFilterClickListener implements android.view.View.OnClickListener{
        private FindFt.FindPresenter value;
        /**
         * Returns null for a null presenter, so a listener whose onClick would dereference null is
         * never installed.
         */
        public ShowFilterClickListener setValue(FindFt.FindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returned
            // null otherwise.
            this.value.showFilter(arg0); 
        }
    }
    public static class HideHobbyClickListener implements android.view.View.OnClickListener{
        private FindFt.FindPresenter value;
        public HideHobbyClickListener setValue(FindFt.FindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideHobbySetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
