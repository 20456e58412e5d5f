/*
 * Maps the inflated open-class edit view tree into the typed fields and attaches one click
 * listener to the confirm button. setPresenter stores the presenter, sets a dirty bit and asks for
 * a rebind. executeBindings later snapshots and clears the dirty bits. If the presenter bit or the
 * full-rebind bit is set, it installs a reused listener that forwards clicks to the presenter's
 * onConfirm. The dirty flags are read and written only under the object lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity;

public class AcOpenClassEditBindingImpl extends AcOpenClassEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, and slot 1,
        // the confirm button, is located through its binding tag and so has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.tb_edit, 3);
        sViewsWithIds.put(R.id.rv_edit, 4);
        sViewsWithIds.put(R.id.view_shadow, 5);
        sViewsWithIds.put(R.id.view_bottom, 6);
        sViewsWithIds.put(R.id.gp_bottom, 7);
    }
    // listeners
    private AcOpenClassEditBindingImpl.ConfirmClickListener confirmClickPresenterOnConfirmAndroidViewViewOnClickListener;
    // bit 0: presenter changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcOpenClassEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: the root, the tagged confirm button and the six ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcOpenClassEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find the button.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set, so the first pass gives the button its listener state
        // even before any presenter is set.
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
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity.ConfirmClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable OpenClassEditActivity.ConfirmClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0. For example, if no pass has run since construction, the flags go from
            // 0x2 to 0x3 until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame collapse into one pass.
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
            // The snapshot and the reset happen together under the lock. A setPresenter racing
            // with this pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter.onConfirm(v)
        AcOpenClassEditBindingImpl.ConfirmClickListener presenterOnConfirmAndroidViewViewOnClickListener = null;
        // presenter
        com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity.ConfirmClickPresenter presenter = mPresenter;

        // The 0x3 mask passes for either bit. The cached listener is created once and reused, and
        // setValue points it at the current presenter.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // read presenter.onConfirm(v)
            presenterOnConfirmAndroidViewViewOnClickListener = (((confirmClickPresenterOnConfirmAndroidViewViewOnClickListener == null) ? (confirmClickPresenterOnConfirmAndroidViewViewOnClickListener = new AcOpenClassEditBindingImpl.ConfirmClickListener()) : confirmClickPresenterOnConfirmAndroidViewViewOnClickListener).setValue(presenter));
        }
        // This also runs when the presenter is null. After setPresenter(null) the flags are 0x1,
        // the local listener stays null, and the button's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(presenterOnConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private OpenClassEditActivity.ConfirmClickPresenter value;
        public ConfirmClickListener setValue(OpenClassEditActivity.ConfirmClickPresenter value) {
            this.value = value;
            // Returning null for a null presenter yields no listener rather than one with nothing
            // to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0); 
        }
    }
}
