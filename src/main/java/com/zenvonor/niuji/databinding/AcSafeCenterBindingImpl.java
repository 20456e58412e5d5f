/*
 * Connects the two text views of the safety center layout to a click handler object. The
 * constructor maps five view slots, stores them and starts a full bind; setPresenter sets bit 0 of
 * the shared dirty flags and asks for a rebind. executeBindings reads and clears the flags under
 * the lock, then builds or reuses one listener per handler method and installs them. A null
 * presenter removes both click handlers. The switch view is located but gets no binding here.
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

import com.github.iielse.switchbutton.SwitchView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.SafeCenterActivity;
import com.zenvonor.niuji.widget.TopBar;

public class AcSafeCenterBindingImpl extends AcSafeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 come from these ids; slots 0 to 2 are read as the root layout, the cancel
        // text and the permission text.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.sw_suggest, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private PermissionManageListener permissionListener;
    private CancellationListener cancellationListener;
    // dirty flags: bit 0 = presenter changed, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public AcSafeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcSafeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchView) bindings[4]
            , (TopBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two text views that get listeners have their binding tags cleared.
        this.cancelText.setTag(null);
        this.permissionText.setTag(null);
        setRootTag(root);
        // Starts with bit 1 so the first pass runs without a presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops bit 0, which bit 1 already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Includes the initial -1 before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable; anything else returns false.
        if (6 == variableId) {
            setPresenter((SafeCenterActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SafeCenterActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // For example, 0x2 becomes 0x3; executeBindings rebinds for either low bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked; the base was given a count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One locked read-and-reset, so a concurrent setPresenter leaves a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeCenterActivity.ClickHandler presenter = mPresenter;
        PermissionManageListener presenterPermissionManageAndroidViewViewOnClickListener = null;
        CancellationListener presenterCancellationAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Listeners are created on first use and kept; setValue points each at the current
            // presenter and returns it, since presenter is non-null here.
            if (presenter != null) {
                // read Presenter::permissionManage
                presenterPermissionManageAndroidViewViewOnClickListener = (((permissionListener == null) ? (permissionListener = new PermissionManageListener()) : permissionListener).setValue(presenter));
                // read Presenter::cancellation
                presenterCancellationAndroidViewViewOnClickListener = (((cancellationListener == null) ? (cancellationListener = new CancellationListener()) : cancellationListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cancelText gets the cancellation handler and permissionText the permission handler;
            // a null presenter clears both.
            this.cancelText.setOnClickListener(presenterCancellationAndroidViewViewOnClickListener);
            this.permissionText.setOnClickListener(presenterPermissionManageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PermissionManageListener implements View.OnClickListener{
        /**
         * Replaced on every rebind while the listener object stays installed.
         */
        private SafeCenterActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            // Forwards the click to permissionManage.
            this.value.permissionManage(arg0); 
        }


        public PermissionManageListener setValue(SafeCenterActivity.ClickHandler value) {
            this.value = value;
            // A null presenter yields null, so the view gets no listener.
            return value == null ? null : this;
        }
    }
    public static class CancellationListener implements View.OnClickListener{
        private SafeCenterActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            // Forwards the click to cancellation.
            this.value.cancellation(arg0); 
        }


        public CancellationListener setValue(SafeCenterActivity.ClickHandler value) {
            this.value = value;
            // Null in, null out, matching the permission listener.
            return value == null ? null : this;
        }
    }
}
