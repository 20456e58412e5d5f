/*
 * Connects the enlarged fund detail screen's layout to a presenter that handles clicks. The
 * constructor collects the layout's views into slots (by id for slots 3–17), hands them to the
 * parent binding, and requests a first bind. setPresenter or invalidateAll sets a bit in the
 * shared mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits under
 * the object's lock. If either bit was set, it points two reusable listener holders at the current
 * presenter and installs them on the close image and the fund-type text.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcPrivateFundDetailAmplifiedBindingImpl extends AcPrivateFundDetailAmplifiedBinding {

    /**
     * Null means this layout has no included sub-layouts, so mapping creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its index in the bindings array; slots 0–2 are left
        // out here, and those are the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fund_name, 3);
        sViewsWithIds.put(R.id.tv_fund_code, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.view_bg_tab_total_income, 10);
        sViewsWithIds.put(R.id.tv_fund_desc, 11);
        sViewsWithIds.put(R.id.iv_type, 12);
        sViewsWithIds.put(R.id.tv_type_desc, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.tv_fund, 15);
        sViewsWithIds.put(R.id.chart_fund, 16);
        sViewsWithIds.put(R.id.tl_time, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcPrivateFundDetailAmplifiedBindingImpl.CloseClickListener mCloseListener;
    /**
     * Both listener holders are created lazily on the first bind that has a presenter and then
     * reused, so later rebinds only swap the presenter they call into.
     */
    private AcPrivateFundDetailAmplifiedBindingImpl.FundTypeClickListener mFundTypeListener;

    public AcPrivateFundDetailAmplifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 through 17, the highest id-mapped slot being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcPrivateFundDetailAmplifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast out of their slots in the order the parent constructor expects; a local
        // field count of 0 means no observable fields are watched, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.zenvonor.niuji.ui.fund.chart.CustomLineChart) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.flyco.tablayout.CommonTabLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            );
        // The image view (slot 1), root (slot 0) and tvItem6 (slot 2) get their tags reset to null
        // after mapping has placed them.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItem6.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and schedules the first pass of executeBindings, so listeners get
        // installed even if setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a presenter change; plain
                // assignment here replaces any pending bits with just 0x2.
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
        // Only variable id 6 is accepted and routed to setPresenter; any other id leaves the
        // binding unchanged and returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, before the rebind request,
            // so the next pass is sure to see the change; notifyPropertyChanged uses the same id 6
            // as setVariable.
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
            // The flags are copied and zeroed in one locked step, so a setPresenter arriving
            // mid-pass marks a fresh bit for the next pass; for example 0x2 from the constructor
            // ORed with 0x1 from setPresenter gives 0x3, and afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnCloseListener = null;
        android.view.View.OnClickListener presenterOnFundTypeClickListener = null;

        // Either bit (mask 0x3) triggers the work; with a null presenter both listeners stay null,
        // so the assignments below remove any earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter::onClose
                    presenterOnCloseListener = (((mCloseListener == null) ? (mCloseListener = new AcPrivateFundDetailAmplifiedBindingImpl.CloseClickListener()) : mCloseListener).setValue(presenter));
                    // read presenter::onFundTypeClick
                    presenterOnFundTypeClickListener = (((mFundTypeListener == null) ? (mFundTypeListener = new AcPrivateFundDetailAmplifiedBindingImpl.FundTypeClickListener()) : mFundTypeListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(presenterOnCloseListener);
            this.tvItem6.setOnClickListener(presenterOnFundTypeClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter value;
        public CloseClickListener setValue(com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the view receives no listener rather than one
            // whose onClick would call through a null value; otherwise returns this same holder.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    public static class FundTypeClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter value;
        public FundTypeClickListener setValue(com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFundTypeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
