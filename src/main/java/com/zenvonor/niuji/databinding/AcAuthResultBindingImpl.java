/*
 * Wires the auth-result screen's back-to-main button to AuthResultPresenter.goMain. Construction
 * maps five views into slots, passes four of them to the parent and schedules a first bind.
 * setPresenter sets bit 0x1 and invalidateAll sets bit 0x2 in a shared dirty mask. executeBindings
 * clears the mask under the lock and reattaches the button's listener whenever either bit was set.
 * One GoMainClickListener is created on first use and kept, with its presenter swapped on later
 * passes.
 */
package com.zenvonor.niuji.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAuthResultBindingImpl extends AcAuthResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_result lands in slot 3 and tv_desc in slot 4; the private constructor passes these as
        // resultText and descText. Slot 1, the button, has no entry because it is one of the views
        // the constructor untags and gives a click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listener, reused across rebinds
    private AcAuthResultBindingImpl.GoMainClickListener goMainListener;

    public AcAuthResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots, indices 0 to 4, where 4 is the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcAuthResultBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the button and the root, the two views without an id entry.
        this.backToMainButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone is enough to rewire the button.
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
        // Only id 6, the presenter's id, is accepted; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps a pending 0x2. Example: 0x2 combined with 0x1 gives 0x3.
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
            // Reading and resetting together under the lock means a presenter set mid-pass is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter Presenter = mPresenter;
        AcAuthResultBindingImpl.GoMainClickListener goMainListenerOnClickAndroidViewViewOnClickListenerImpl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null, so the button below loses its click
                // handler.
                if (Presenter != null) {
                    // read presenter::goMain
                    goMainListenerOnClickAndroidViewViewOnClickListenerImpl = (goMainListener == null) ? (goMainListener = new AcAuthResultBindingImpl.GoMainClickListener()) : goMainListener;
                    goMainListenerOnClickAndroidViewViewOnClickListenerImpl = goMainListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backToMainButton.setOnClickListener(goMainListenerOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class GoMainClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter value;
        public GoMainClickListener setValue(com.zenvonor.niuji.ui.mine.AuthResultActivity.AuthResultPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can feed setOnClickListener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goMain(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
