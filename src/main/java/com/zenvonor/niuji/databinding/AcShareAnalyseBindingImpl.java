/*
 * Connects taps on the share background image to a SharePresenter. The constructor fills ten view
 * slots, clears the lookup tag on the root and the image, and schedules a first pass. setPresenter
 * raises dirty bit 0x1 under the instance lock and requests a rebind. executeBindings takes and
 * clears the flags and, when bit 0x1 or 0x2 is set, attaches the cached listener holding the
 * presenter to ivShareBackground, or null when there is no presenter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcShareAnalyseBindingImpl extends AcShareAnalyseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id take slots 2 to 9, for example topbar into bindings[2] and then
        // topBar. Slot 0 is the root ConstraintLayout and slot 1 is ivShareBackground, the one
        // view that gets a listener.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.srl_share_analyse, 3);
        sViewsWithIds.put(R.id.rv_share_analyse, 4);
        sViewsWithIds.put(R.id.appBar_share_analyse, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_view_num, 8);
        sViewsWithIds.put(R.id.tv_customer_num, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterShareContentAndroidViewViewOnClickListener;

    public AcShareAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcShareAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Only the image and the root have their tags cleared; every other slot is filled by id
        // through sViewsWithIds.
        this.ivShareBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending presenter bit with 0x2, which the 0x3 mask in
                // executeBindings still covers.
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
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity.SharePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity.SharePresenter Presenter) {
        // The field is stored before the bit is raised, then observers are notified and a pass is
        // scheduled, in the same order as in the settings binding.
        this.mPresenter = Presenter;
        synchronized(this) {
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
        // The snapshot is taken under the lock. Example: setPresenter(p) leaves 0x3, and the pass
        // attaches the listener holding p. A later setPresenter(null) leaves 0x1, the null check
        // skips the block, and ivShareBackground gets a null listener.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity.SharePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterShareContentPresenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::shareContent
                    presenterShareContentPresenterAndroidViewViewOnClickListener = (((mPresenterShareContentAndroidViewViewOnClickListener == null) ? (mPresenterShareContentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShareContentAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any listener attached on an earlier pass.
            this.ivShareBackground.setOnClickListener(presenterShareContentPresenterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity.SharePresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity.SharePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so a listener is only attached when shareContent
            // has a presenter to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareContent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
