/*
 * Concrete binding for ac_community that gathers the layout's views into a 7-slot array, passes
 * them up, and marks everything dirty. setPresenter, or setVariable with the matching id, stores
 * the presenter, sets a dirty bit and schedules a rebind. executeBindings then takes and clears
 * the bits under a lock and sets the button's click listener from the presenter. One reusable
 * listener object forwards each click to the presenter's createDynamic.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCommunityBindingImpl extends AcCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from these ids, while slot 0 (root) and slot 1 (button) are found by
        // their binding tags, giving 7 slots in all.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.tab_community, 3);
        sViewsWithIds.put(R.id.vp_commuity, 4);
        sViewsWithIds.put(R.id.view_shadow, 5);
        sViewsWithIds.put(R.id.fl_dynamic, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private CommunityDynamicClickListener mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation; the initial -1 is replaced
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AcCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        // Tags used to find the button and root during mapping are cleared once the references are
        // held.
        this.button.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, but the 0x3 mask in executeBindings covers it, so the
                // listener is still rebuilt on the next pass.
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
        // Id 6 is the only variable accepted; any other id returns false with nothing stored,
        // telling the caller this binding does not own that variable.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.CommunityActivity.DynamicPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.CommunityActivity.DynamicPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation (0x2)
            // survives; both together give 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6, the same id setVariable accepts, are notified before the rebind
        // is scheduled.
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
            // The flags are read and zeroed in one locked step, so a setPresenter call that
            // arrives while views are being updated sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.CommunityActivity.DynamicPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local listener stays null and the button's listener is
                // cleared below; for example, setPresenter(null) after a real presenter removes
                // click handling.
                if (presenter != null) {
                    // read presenter::createDynamic
                    presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = (((mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener == null) ? (mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = new CommunityDynamicClickListener()) : mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs for either bit: 0x1 after setPresenter and 0x2 after invalidateAll.
            this.button.setOnClickListener(presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CommunityDynamicClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.CommunityActivity.DynamicPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter stored by the latest setValue.
            this.value.createDynamic(arg0);
        }
        public CommunityDynamicClickListener setValue(com.zenvonor.niuji.ui.community.activity.CommunityActivity.DynamicPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller set no listener instead of one
            // that holds null.
            return value == null ? null : this;
        }
    }
}
