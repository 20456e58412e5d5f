/*
 * Implements AcMyLessonBinding so that a tap on actionButton calls TipPresenter.showTip. The
 * constructor maps five view slots, clears the clickable view's binding tag and calls
 * invalidateAll. setPresenter sets dirty bit 0x1 and requests a rebind. executeBindings clears the
 * flags under the object lock and installs a cached LessonTipClickListener, or null when there is
 * no presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcMyLessonBindingImpl extends AcMyLessonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is actionButton, found by its binding tag. The three ids
        // here take slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.srl_common, 3);
        sViewsWithIds.put(R.id.rv_common, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null presenter and reused afterwards; setValue
     * repoints it to each new presenter.
     */
    private LessonTipClickListener mPresenterShowTipAndroidViewViewOnClickListener;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public AcMyLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root, actionButton and the three ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a concurrent
            // setPresenter leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.live.activity.MyLessonActivity.TipPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterShowTipAndroidViewViewOnClickListener = null;
        // The 0x3 mask tests both bits. For example, the initial 0x2 and a later 0x1 each rebuild
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, and setOnClickListener(null) then
                // clears the button's handler.
                if (presenter != null) {
                    // read presenter::showTip
                    presenterShowTipAndroidViewViewOnClickListener = (((mPresenterShowTipAndroidViewViewOnClickListener == null) ? (mPresenterShowTipAndroidViewViewOnClickListener = new LessonTipClickListener()) : mPresenterShowTipAndroidViewViewOnClickListener)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(presenterShowTipAndroidViewViewOnClickListener);
        }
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is recognised, the same id setPresenter reports. Other ids return false and
        // change nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.MyLessonActivity.TipPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private AcMyLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order: the button from slot 1,
        // then the views from slots 4, 3 and 2.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TopBar) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the button's listener state is set even if setPresenter is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. executeBindings treats this the same as a
                // presenter change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.zenvonor.niuji.ui.live.activity.MyLessonActivity.TipPresenter Presenter) {
        // The field is written before the dirty bit is set, so the bind that sees the bit reads
        // this presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property callbacks of id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static class LessonTipClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.MyLessonActivity.TipPresenter value;
        public LessonTipClickListener setValue(com.zenvonor.niuji.ui.live.activity.MyLessonActivity.TipPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can clear the button's handler with
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while attached, because a null presenter never leaves this
            // listener installed.
            value.showTip(arg0);
        }
    }
}
