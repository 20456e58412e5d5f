/*
 * Concrete binding for header_add_account_insure: it locates the layout's views once, then turns
 * the presenter into click listeners on six of them. Construction runs mapBindings over 13 slots,
 * hands the slots to the base constructor, clears the binding tags and calls invalidateAll, so a
 * first pass is scheduled before any presenter exists. setPresenter and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then builds or reuses one listener object per handler and assigns it. Each listener
 * forwards its click to one presenter method; two of them call onChooseTime with opposite flags.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class HeaderAddAccountInsureBindingImpl extends HeaderAddAccountInsureBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Views absent from this table but carrying
     * binding expressions take slots 1 to 6, which mapBindings fills from their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 7 to 12 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_hold, 7);
        sViewsWithIds.put(R.id.edt_amount, 8);
        sViewsWithIds.put(R.id.edt_cost, 9);
        sViewsWithIds.put(R.id.layout_date, 10);
        sViewsWithIds.put(R.id.layout_style, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private HeaderAddAccountInsureBindingImpl.OnAddClickListener mPresenterOnAddClickListener;
    /**
     * Each cached listener, this one and its neighbours, is created on the first bind with a
     * non-null presenter and reused afterwards. setValue swaps in the current presenter.
     */
    private HeaderAddAccountInsureBindingImpl.OnChooseTimeTrueListener mPresenterOnChooseTimeTrueListener;
    private HeaderAddAccountInsureBindingImpl.OnChooseShareListener mPresenterOnChooseShareListener;
    private HeaderAddAccountInsureBindingImpl.OnChoosePlatformListener mPresenterOnChoosePlatformListener;
    private HeaderAddAccountInsureBindingImpl.OnChooseTimeFalseListener mPresenterOnChooseTimeFalseListener;
    private HeaderAddAccountInsureBindingImpl.OnChooseStyleListener mPresenterOnChooseStyleListener;

    public HeaderAddAccountInsureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array: the root at 0 plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HeaderAddAccountInsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable fields are tracked. The casts pick slots by
        // index: btnAdd gets slot 1, cbHold gets slot 7 (R.id.cb_hold) and viewDivider gets slot
        // 12.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[8]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the six views found by tag now that their slots are
        // filled. Views found by id are not touched.
        this.mboundView0.setTag(null);
        this.btnAdd.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvInsureName.setTag(null);
        this.tvPlatformName.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvStyle.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the root view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules executeBindings, which
        // reads the view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit
                // alone makes it reassign all six listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. Both the all-ones initial value
            // and invalidateAll make this true until a pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same variable id that setPresenter passes to notifyPropertyChanged. Any other
        // id is reported as not set.
        if (6 == variableId) {
            // The cast throws ClassCastException for an object of another type.
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty. It is ORed in, so a pending invalidate-all bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setPresenter that arrives during
            // this pass therefore sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter presenter = mPresenter;
        // All six listeners start as null, so a null presenter clears the click handler on each
        // view instead of leaving an old one in place.
        android.view.View.OnClickListener presenterOnAddClickListener = null;
        android.view.View.OnClickListener presenterOnChooseTimeTrueListener = null;
        android.view.View.OnClickListener presenterOnChooseShareListener = null;
        android.view.View.OnClickListener presenterOnChoosePlatformListener = null;
        android.view.View.OnClickListener presenterOnChooseTimeFalseListener = null;
        android.view.View.OnClickListener presenterOnChooseStyleListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a presenter, each cached listener is created once and re-pointed at it.
                // setValue returns the listener itself here because the value is non-null.
                if (presenter != null) {
                    // read presenter::onAddClick
                    presenterOnAddClickListener = (((mPresenterOnAddClickListener == null) ? (mPresenterOnAddClickListener = new OnAddClickListener()) : mPresenterOnAddClickListener).setValue(presenter));
                    // read presenter::onChooseTime
                    presenterOnChooseTimeTrueListener = (((mPresenterOnChooseTimeTrueListener == null) ? (mPresenterOnChooseTimeTrueListener = new OnChooseTimeTrueListener()) : mPresenterOnChooseTimeTrueListener).setValue(presenter));
                    // read presenter::onChooseShare
                    presenterOnChooseShareListener = (((mPresenterOnChooseShareListener == null) ? (mPresenterOnChooseShareListener = new OnChooseShareListener()) : mPresenterOnChooseShareListener).setValue(presenter));
                    // read presenter::onChoosePlatform
                    presenterOnChoosePlatformListener = (((mPresenterOnChoosePlatformListener == null) ? (mPresenterOnChoosePlatformListener = new OnChoosePlatformListener()) : mPresenterOnChoosePlatformListener).setValue(presenter));
                    // read presenter::onChooseTime
                    presenterOnChooseTimeFalseListener = (((mPresenterOnChooseTimeFalseListener == null) ? (mPresenterOnChooseTimeFalseListener = new OnChooseTimeFalseListener()) : mPresenterOnChooseTimeFalseListener).setValue(presenter));
                    // read presenter::onChooseStyle
                    presenterOnChooseStyleListener = (((mPresenterOnChooseStyleListener == null) ? (mPresenterOnChooseStyleListener = new OnChooseStyleListener()) : mPresenterOnChooseStyleListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is non-zero. btnAdd
            // then receives a listener whose clicks call p.onAddClick.
            this.btnAdd.setOnClickListener(presenterOnAddClickListener);
            this.tvEndTime.setOnClickListener(presenterOnChooseTimeTrueListener);
            this.tvInsureName.setOnClickListener(presenterOnChooseShareListener);
            this.tvPlatformName.setOnClickListener(presenterOnChoosePlatformListener);
            this.tvStartTime.setOnClickListener(presenterOnChooseTimeFalseListener);
            this.tvStyle.setOnClickListener(presenterOnChooseStyleListener);
        }
    }
    // Listener Stub Implementations
    public static class OnAddClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public OnAddClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the presenter from the latest setValue at click time, so a rebind changes the
            // target without replacing the listener.
            this.value.onAddClick(arg0);
        }
    }
    public static class OnChooseTimeTrueListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        public OnChooseTimeTrueListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used on the end-time view and passes true, while the start-time listener passes
            // false to the same method.
            this.value.onChooseTime(arg0, true);
        }
    }
    public static class OnChooseShareListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        public OnChooseShareListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseShare(arg0);
        }
    }
    public static class OnChoosePlatformListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        public OnChoosePlatformListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChoosePlatform(arg0);
        }
    }
    public static class OnChooseTimeFalseListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        public OnChooseTimeFalseListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used on the start-time view: same presenter method as the end-time listener, but
            // with false.
            this.value.onChooseTime(arg0, false);
        }
    }
    public static class OnChooseStyleListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value;
        public OnChooseStyleListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt.AddInsurePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseStyle(arg0);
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
