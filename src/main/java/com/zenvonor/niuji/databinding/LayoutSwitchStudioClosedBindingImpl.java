/*
 * Connects a NewStudioClosedFt.Presenter to two click targets in a seven-slot view tree. The
 * constructor gets the slots from mapBindings, hands six of them to the parent and keeps the root,
 * then marks everything dirty. setPresenter and invalidateAll set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and attaches two
 * cached listener objects that forward clicks to the presenter. With a null presenter both
 * listeners are null, so on the next pass the two views stop handling clicks.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class LayoutSwitchStudioClosedBindingImpl extends LayoutSwitchStudioClosedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 3 to 6 of the bindings array. Slots 0 to 2 are not in this
        // table; mapBindings finds them without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_mine, 4);
        sViewsWithIds.put(R.id.rv_mine, 5);
        sViewsWithIds.put(R.id.rv_studio, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private StudioSearchClickListener mPresenterOnStudioSearchClickAndroidViewViewOnClickListener;
    /**
     * Like the search listener field above, this field starts null. It is created on the first
     * executeBindings pass that has a non-null presenter, and later passes reuse it with the
     * current presenter.
     */
    private CloseSecondFloorListener mPresenterCloseSecondFloorAndroidViewViewOnClickListener;

    public LayoutSwitchStudioClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count. Index 0 is the root LinearLayout, 1 and 2 are the two views
        // passed last to the parent, and 3 to 6 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchStudioClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the slots are filled; from here on the views are reached through
        // fields.
        this.closeView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass sets the click listeners
        // even if setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Bit 0x2 marks a full rebind, which the 0x3
                // mask in executeBindings handles the same way as a presenter change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setPresenter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the same id setPresenter notifies, is accepted; any other id returns false
        // and changes nothing. A value of the wrong type fails the cast with a ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter Presenter) {
        // Stores the presenter, sets bit 0x1, notifies property 6 and schedules a rebind. The
        // views themselves change only when executeBindings runs.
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
            // Copying and zeroing the flags in one locked step means a setPresenter that arrives
            // during the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudioSearchClickListener presenterOnStudioSearchClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter presenter = mPresenter;
        CloseSecondFloorListener presenterCloseSecondFloorAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the presenter bit and the full-rebind bit. Example: after
        // setPresenter alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, and the views below receive null
                // listeners.
                if (presenter != null) {
                    // read presenter::onStudioSearchClick
                    presenterOnStudioSearchClickAndroidViewViewOnClickListener = (((mPresenterOnStudioSearchClickAndroidViewViewOnClickListener == null) ? (mPresenterOnStudioSearchClickAndroidViewViewOnClickListener = new StudioSearchClickListener()) : mPresenterOnStudioSearchClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::closeSecondFloor
                    presenterCloseSecondFloorAndroidViewViewOnClickListener = (((mPresenterCloseSecondFloorAndroidViewViewOnClickListener == null) ? (mPresenterCloseSecondFloorAndroidViewViewOnClickListener = new CloseSecondFloorListener()) : mPresenterCloseSecondFloorAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // closeView is routed to closeSecondFloor and searchView to onStudioSearchClick.
            this.closeView.setOnClickListener(presenterCloseSecondFloorAndroidViewViewOnClickListener);
            this.searchView.setOnClickListener(presenterOnStudioSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class StudioSearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value;
        /**
         * Swaps the presenter held by the shared instance and returns that instance. A null value
         * returns null, so the result can go straight to setOnClickListener.
         */
        public StudioSearchClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter stored by the last setValue.
            this.value.onStudioSearchClick(arg0); 
        }
    }
    public static class CloseSecondFloorListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value;
        public CloseSecondFloorListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value) {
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
