/*
 * Connects an EditArticlePresenter to clicks on editArticleView for layout ac_transmission_helper.
 * setPresenter stores the presenter, raises bit 0x1 under the lock and requests a rebind; the
 * constructor's invalidateAll raises 0x2. executeBindings takes and clears both bits. When either
 * is set, it points a cached EditArticleClickListener at the presenter and installs it, or
 * installs null when there is no presenter. No object is observed, so onFieldChange never marks
 * anything dirty.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity;

public class AcTransmissionHelperBindingImpl extends AcTransmissionHelperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not in this map; the private constructor still reads editArticleView from
        // bindings[1] and then clears its tag, while slots 2 to 6 are the ids listed here.
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.vp_transmission_helper, 3);
        sViewsWithIds.put(R.id.appBar_course_detail, 4);
        sViewsWithIds.put(R.id.edt_article, 5);
        sViewsWithIds.put(R.id.tab_transmission_helper, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AcTransmissionHelperBindingImpl.EditArticleClickListener mPresenterEditArticleViewAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcTransmissionHelperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, and 1 to 6 are the child views cast in the
        // private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private AcTransmissionHelperBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 local fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.editArticleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is also the id setPresenter passes to notifyPropertyChanged; every other id returns
        // false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity.EditArticlePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity.EditArticlePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // For example, with flags at 0 this sets them to 0x1; executeBindings then sees 0x1 &
            // 0x3 = 0x1 and rebuilds the listener for the new presenter.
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
        synchronized (this) {
            // Setting the flags to 0 inside the lock means a setPresenter call during this pass
            // leaves 0x1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity.EditArticlePresenter presenter = mPresenter;
        com.zenvonor.niuji.databinding.AcTransmissionHelperBindingImpl.EditArticleClickListener presenterEditArticleViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the local listener null, so the setOnClickListener below
                // removes any earlier listener.
                if (presenter != null) {
                    // read presenter::editArticle(view)
                    presenterEditArticleViewAndroidViewViewOnClickListener = ((mPresenterEditArticleViewAndroidViewViewOnClickListener == null) ? (mPresenterEditArticleViewAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcTransmissionHelperBindingImpl.EditArticleClickListener()) : mPresenterEditArticleViewAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // Uses the same 0x3 mask as above, so the view is updated exactly when the listener was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editArticleView.setOnClickListener(presenterEditArticleViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class EditArticleClickListener implements android.view.View.OnClickListener{
        private TransmissionHelperActivity.EditArticlePresenter value;
        /**
         * The instance is reused across binds; only the target presenter changes.
         */
        public EditArticleClickListener setValue(TransmissionHelperActivity.EditArticlePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener is installed that would call into
            // a missing presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to editArticle on the current presenter.
            this.value.editArticle(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
