/*
 * Concrete binding for ac_community_edit that maps views into a 7-slot array, wraps the search
 * layout's root view in its own LayoutSearchBinding, and passes everything to the parent
 * constructor. The presenter and invalidation calls set dirty bits and schedule a rebind.
 * executeBindings consumes those bits and sets the button's click listener to a reusable listener
 * object that forwards clicks to the presenter's createDynamic.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCommunityEditBindingImpl extends AcCommunityEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the search layout's root view, which the constructor hands to
        // LayoutSearchBinding.bind.
        sViewsWithIds.put(R.id.layout_suggest_fund, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        // Slots 2 to 6 come from these ids; slot 0 (root) and slot 1 (button) are found by their
        // binding tags.
        sViewsWithIds.put(R.id.srl_community_edit, 4);
        sViewsWithIds.put(R.id.rv_community_edit, 5);
        sViewsWithIds.put(R.id.view_shadow, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private CommunityEditDynamicClickListener mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation; the starting -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AcCommunityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcCommunityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (bindings[2] != null ? LayoutSearchBinding.bind((View) bindings[2]) : null)
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.view.View) bindings[6]
        );
        // Clearing these lookup tags frees the button's and root's tags once their references are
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
                // Only bit 0x2 is set, and the 0x3 mask in executeBindings still triggers the
                // listener update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked here; the nested search binding is not
            // asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; for any other id the method returns false and stores nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity.DynamicPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity.DynamicPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The bit is ORed in so a pending 0x2 invalidation is kept; both pending together give
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified before the rebind request.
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
            // The flags are copied and cleared under one lock, so a presenter set during the view
            // update marks a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity.DynamicPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves the local listener null, so the button's listener is
                // cleared below.
                if (presenter != null) {
                    // read presenter::createDynamic
                    presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = (((mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener == null) ? (mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener = new CommunityEditDynamicClickListener()) : mPresenterCreateDynamicAndroidxDataBindingViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, whether from setPresenter (0x1) or invalidateAll
            // (0x2).
            this.button.setOnClickListener(presenterCreateDynamicAndroidxDataBindingViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CommunityEditDynamicClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity.DynamicPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter stored by the latest setValue.
            this.value.createDynamic(arg0);
        }
        public CommunityEditDynamicClickListener setValue(com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity.DynamicPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller sets no listener rather than one
            // holding null.
            return value == null ? null : this;
        }
    }
}
