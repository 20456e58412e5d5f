/*
 * Connects the auth screen to an AuthPresenter: a tap on the group-auth frame calls goGroupAuth,
 * and a tap on the single-auth frame calls goSingleAuth. The constructor maps four views into
 * slots, passes three to the parent and schedules a first bind. setPresenter and invalidateAll set
 * bits in a shared dirty mask and request a rebind. executeBindings then consumes the mask under
 * the lock and reattaches both click listeners. The two listener objects are created on first use
 * and reused afterwards, with only their presenter replaced.
 */
package com.zenvonor.niuji.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAuthBindingImpl extends AcAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the top bar is found by id, at slot 3. Slots 0 to 2 hold the root, the single-auth
        // frame and the group-auth frame; they have no entry here and have their tags cleared
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listeners, reused across rebinds
    private AcAuthBindingImpl.GroupAuthClickListener groupAuthListener;
    private AcAuthBindingImpl.SingleAuthClickListener singleAuthListener;

    public AcAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots cover indices 0 to 3, the highest being the top bar's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcAuthBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 becomes groupAuthLayout and slot 1 becomes singleAuthLayout, following the parent
        // constructor's parameter order. Swapping them would swap which presenter method each
        // frame triggers.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            );
        this.groupAuthLayout.setTag(null);
        this.singleAuthLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass. Until a presenter is set, that pass gives both frames
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. That is enough, because 0x2 alone makes
                // executeBindings rewire both frames.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that invalidateAll replaces
            // during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id setPresenter notifies with. Any other id is reported as not set.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: after construction the mask is 0x2, or 0 once the first pass has run.
            // Setting bit 0x1 gives 0x3 or 0x1, and either passes the 0x3 test in executeBindings.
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
            // Taking the snapshot and clearing the mask under the lock means bits set by a later
            // setPresenter survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter Presenter = mPresenter;
        AcAuthBindingImpl.GroupAuthClickListener groupAuthListenerOnClickAndroidViewViewOnClickListenerImpl = null;
        AcAuthBindingImpl.SingleAuthClickListener singleAuthListenerOnClickAndroidViewViewOnClickListenerImpl = null;

        // With a null presenter both locals stay null, and the setOnClickListener calls below then
        // detach clicks from both frames.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Presenter != null) {
                    // read presenter::goGroupAuth
                    groupAuthListenerOnClickAndroidViewViewOnClickListenerImpl = (groupAuthListener == null) ? (groupAuthListener = new AcAuthBindingImpl.GroupAuthClickListener()) : groupAuthListener;
                    // For a non-null presenter, setValue returns the same shared listener object.
                    groupAuthListenerOnClickAndroidViewViewOnClickListenerImpl = groupAuthListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                    // read presenter::goSingleAuth
                    singleAuthListenerOnClickAndroidViewViewOnClickListenerImpl = (singleAuthListener == null) ? (singleAuthListener = new AcAuthBindingImpl.SingleAuthClickListener()) : singleAuthListener;
                    singleAuthListenerOnClickAndroidViewViewOnClickListenerImpl = singleAuthListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.groupAuthLayout.setOnClickListener(groupAuthListenerOnClickAndroidViewViewOnClickListenerImpl);
            this.singleAuthLayout.setOnClickListener(singleAuthListenerOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class GroupAuthClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter value;
        public GroupAuthClickListener setValue(com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter value) {
            // Null in gives null out, so the result can go directly to setOnClickListener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue with a non-null
            // presenter, so value is set when a click arrives.
            this.value.goGroupAuth(arg0); 
        }
    }
    /**
     * Mirrors GroupAuthClickListener, but calls goSingleAuth on the presenter.
     */
    public static class SingleAuthClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter value;
        public SingleAuthClickListener setValue(com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSingleAuth(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
