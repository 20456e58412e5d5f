/*
 * Concrete binding for the layout behind AcSimilarFundsBinding, which wires three click handlers
 * to a FilterPresenter. setPresenter stores the presenter, sets dirty bit 0x1 and schedules a
 * pass. executeBindings then loads that presenter into one reusable listener object per action and
 * installs the listeners on tvTitle, btnSecondary and btnPrimary. Ten view slots are filled from
 * the inflated tree: the root LinearLayout, three views that carry binding expressions, and six
 * views found by id. Bit 0x2 stands for invalidateAll, and a pass rewires the listeners when
 * either bit is set.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcSimilarFundsBindingImpl extends AcSimilarFundsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 4 to 9 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_similar_funds, 6);
        sViewsWithIds.put(R.id.layout_container, 7);
        sViewsWithIds.put(R.id.rv_related_funds, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AcSimilarFundsBindingImpl.ToggleFilterListener mPresenterToggleFilterListener;
    /**
     * Like the toggle-filter holder above, these start null and are created on the first pass that
     * sees a non-null presenter. Later passes reuse the same object and only replace the presenter
     * it calls.
     */
    private AcSimilarFundsBindingImpl.OnCancelListener mPresenterOnCancelListener;
    private AcSimilarFundsBindingImpl.OnConfirmListener mPresenterOnConfirmListener;

    public AcSimilarFundsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, 1 to 3 are the views with click bindings, and 4 to 9
        // come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AcSimilarFundsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are passed out of
        // sequence: 3 and 2 first, and 1 second to last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.zenvonor.niuji.widget.TopBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 3 are not in the id map, so mapBindings locates them by their view tags.
        // Those tags are cleared here, once the views are held.
        this.tvTitle.setTag(null);
        this.btnSecondary.setTag(null);
        this.btnPrimary.setTag(null);
        setRootTag(root);
        // Schedules the first pass. If no presenter has been set by the time it runs, each of the
        // three views gets a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. The 0x3 mask in executeBindings still matches it, so a full
                // pass runs.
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
        // Id 6 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows the value was not taken.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter Presenter) {
        // The presenter is stored first. Bit 0x1 is then set, observers of property 6 are
        // notified, and a pass that rewires the three listeners is scheduled.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // This only schedules the pass; the listeners change when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No field is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A setPresenter call that lands during
            // the pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so all three listeners in one pass target the
        // same object.
        com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterToggleFilterListener = null;
        android.view.View.OnClickListener presenterOnCancelListener = null;
        android.view.View.OnClickListener presenterOnConfirmListener = null;

        // 0x3 covers both the presenter bit and the invalidate-all bit. When neither is set,
        // nothing below runs and the installed listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter, the three locals stay null and the holders are not
                // touched, so each view receives a null listener below.
                if (presenter != null) {
                    // read presenter::toggleFilter
                    presenterToggleFilterListener = (((mPresenterToggleFilterListener == null) ? (mPresenterToggleFilterListener = new ToggleFilterListener()) : mPresenterToggleFilterListener).setValue(presenter));
                    // read presenter::onCancel
                    presenterOnCancelListener = (((mPresenterOnCancelListener == null) ? (mPresenterOnCancelListener = new OnCancelListener()) : mPresenterOnCancelListener).setValue(presenter));
                    // read presenter::onConfirm
                    presenterOnConfirmListener = (((mPresenterOnConfirmListener == null) ? (mPresenterOnConfirmListener = new OnConfirmListener()) : mPresenterOnConfirmListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPresenter(p), bit 0x1 is set, so each view gets its holder with p
            // loaded. Clicking tvTitle then calls p.toggleFilter. After setPresenter(null), all
            // three views get null.
            this.tvTitle.setOnClickListener(presenterToggleFilterListener);
            this.btnSecondary.setOnClickListener(presenterOnCancelListener);
            this.btnPrimary.setOnClickListener(presenterOnConfirmListener);
        }
    }
    // Listener Stub Implementations
    public static class ToggleFilterListener implements android.view.View.OnClickListener{
        /**
         * Target presenter. It is replaced on every pass that sees a non-null presenter.
         */
        private com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value;
        public ToggleFilterListener setValue(com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value) {
            this.value = value;
            // Returns this same instance for a non-null presenter and null otherwise. The caller
            // installs whatever comes back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This instance is only installed after setValue received a non-null presenter, so
            // value is set whenever a click reaches it.
            this.value.toggleFilter(arg0);
        }
    }
    /**
     * Same pattern as ToggleFilterListener, but forwarding to onCancel. It is installed on
     * btnSecondary.
     */
    public static class OnCancelListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value;
        public OnCancelListener setValue(com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onConfirm. It is installed on btnPrimary.
     */
    public static class OnConfirmListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value;
        public OnConfirmListener setValue(com.zenvonor.niuji.ui.fund.SimilarFundsActivity.FilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
