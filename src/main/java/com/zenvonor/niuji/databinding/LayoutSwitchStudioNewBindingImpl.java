/*
 * Connects a NewStudioFt.NewStudioPresenter to two click targets in a seven-slot view tree. The
 * constructor gets the slots from mapBindings and passes five views to the parent. It keeps the
 * root and the TextView in slot 1 for itself, then marks everything dirty. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears those bits
 * under the lock and attaches cached listeners: the slot-1 TextView forwards to
 * onStudioSearchClick and closeButton forwards to closeSecondFloor. A null presenter leaves both
 * listeners null.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class LayoutSwitchStudioNewBindingImpl extends LayoutSwitchStudioNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 3 to 6. Slots 0 to 2 are found by mapBindings without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_mine, 4);
        sViewsWithIds.put(R.id.rv_mine, 5);
        sViewsWithIds.put(R.id.rv_studio, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The TextView in slot 1 is held here rather than in the parent, and it is the view that
     * forwards clicks to onStudioSearchClick.
     */
    @NonNull
    private final TextView mboundView1;
    // variables
    private NewStudioSearchClickListener mPresenterOnStudioSearchClickAndroidViewViewOnClickListener;
    /**
     * Like the search listener field above, this field starts null and is created on the first
     * pass that has a non-null presenter, then reused.
     */
    private NewCloseSecondFloorListener mPresenterCloseSecondFloorAndroidViewViewOnClickListener;

    public LayoutSwitchStudioNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the search TextView at 1, closeButton at 2, and the views listed
        // in sViewsWithIds at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchStudioNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes closeButton in the parent. Slot 1 is not passed up; it is stored in
        // mboundView1 below.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared once the slots are filled; the views are reached through fields from
        // here on.
        this.closeButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass sets the click listeners even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which executeBindings treats like a presenter
                // change because it tests with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setPresenter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the id setPresenter notifies, is accepted; other ids return false. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter Presenter) {
        // Stores the presenter, sets bit 0x1, notifies property 6 and schedules a rebind; the
        // listeners change only when executeBindings runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a setPresenter during the pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        NewStudioSearchClickListener presenterOnStudioSearchClickAndroidViewViewOnClickListener = null;
        NewCloseSecondFloorListener presenterCloseSecondFloorAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter presenter = mPresenter;

        // Example: after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 2, so the listeners are
        // rebuilt even if the presenter did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, so both views get null listeners
                // below and ignore clicks.
                if (presenter != null) {
                    // read presenter::onStudioSearchClick
                    presenterOnStudioSearchClickAndroidViewViewOnClickListener = (((mPresenterOnStudioSearchClickAndroidViewViewOnClickListener == null) ? (mPresenterOnStudioSearchClickAndroidViewViewOnClickListener = new NewStudioSearchClickListener()) : mPresenterOnStudioSearchClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::closeSecondFloor
                    presenterCloseSecondFloorAndroidViewViewOnClickListener = (((mPresenterCloseSecondFloorAndroidViewViewOnClickListener == null) ? (mPresenterCloseSecondFloorAndroidViewViewOnClickListener = new NewCloseSecondFloorListener()) : mPresenterCloseSecondFloorAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The slot-1 TextView is the search target and closeButton is the close target.
            this.mboundView1.setOnClickListener(presenterOnStudioSearchClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(presenterCloseSecondFloorAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class NewStudioSearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        /**
         * Replaces the held presenter on the reused instance and returns it, or returns null for a
         * null value.
         */
        public NewStudioSearchClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onStudioSearchClick on the presenter stored by the last
            // setValue.
            this.value.onStudioSearchClick(arg0); 
        }
    }
    public static class NewCloseSecondFloorListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        public NewCloseSecondFloorListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to closeSecondFloor on the presenter stored by the last
            // setValue.
            this.value.closeSecondFloor(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
