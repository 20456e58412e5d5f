/*
 * Wires the enlarged fund-detail layout to a click-handler presenter. mapBindings fills a 50-slot
 * array from the root view, using the static table for slots 3 to 49, and the constructor passes
 * those views to the superclass before scheduling the first bind. setPresenter stores the handler,
 * sets dirty flag 0 and requests a rebind. executeBindings later snapshots the flags and, when
 * either flag is set, attaches reusable listener objects to the close image and the index-name
 * text, or detaches them when no presenter is set. Each listener forwards a click to one presenter
 * method.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcFundDetailAmplifiedBindingImpl extends AcFundDetailAmplifiedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table slots begin at 3. Slot 0 is the root ConstraintLayout, and slots 1 and 2 (the
        // close image and the index-name text) have no entry here because mapBindings finds those
        // bound views through their layout tags.
        sViewsWithIds.put(R.id.tv_fund_name, 3);
        sViewsWithIds.put(R.id.tv_fund_code, 4);
        sViewsWithIds.put(R.id.ll_tab, 5);
        sViewsWithIds.put(R.id.tb_chart, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.guideline4, 10);
        sViewsWithIds.put(R.id.guideline5, 11);
        sViewsWithIds.put(R.id.view_bg_tab_total_income, 12);
        sViewsWithIds.put(R.id.tv_fund_desc, 13);
        sViewsWithIds.put(R.id.tv_similar_ave_desc, 14);
        sViewsWithIds.put(R.id.iv_type, 15);
        sViewsWithIds.put(R.id.tv_type_desc, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.tv_fund, 18);
        sViewsWithIds.put(R.id.tv_fund_similar_ave, 19);
        sViewsWithIds.put(R.id.gp_total_income, 20);
        sViewsWithIds.put(R.id.view_bg_tab_single_net_value, 21);
        sViewsWithIds.put(R.id.tv_single_net_date_desc, 22);
        sViewsWithIds.put(R.id.tv_single_net_rate_desc, 23);
        sViewsWithIds.put(R.id.tv_single_net_desc, 24);
        sViewsWithIds.put(R.id.tv_single_net_date, 25);
        sViewsWithIds.put(R.id.tv_single_net, 26);
        sViewsWithIds.put(R.id.tv_single_rate, 27);
        sViewsWithIds.put(R.id.gp_single_net, 28);
        sViewsWithIds.put(R.id.view_bg_tab_total_net_value, 29);
        sViewsWithIds.put(R.id.tv_total_net_date_desc, 30);
        sViewsWithIds.put(R.id.tv_total_net_desc, 31);
        sViewsWithIds.put(R.id.tv_total_net_date, 32);
        sViewsWithIds.put(R.id.tv_total_net, 33);
        sViewsWithIds.put(R.id.gp_total_net, 34);
        sViewsWithIds.put(R.id.view_bg_tab_annualize, 35);
        sViewsWithIds.put(R.id.tv_annualize_desc, 36);
        sViewsWithIds.put(R.id.tv_annualize_certificate_desc, 37);
        sViewsWithIds.put(R.id.tv_annualize, 38);
        sViewsWithIds.put(R.id.tv_annualize_certificate, 39);
        sViewsWithIds.put(R.id.tv_annualize_date, 40);
        sViewsWithIds.put(R.id.gp_annualize, 41);
        sViewsWithIds.put(R.id.view_bg_tab_10_thousand_income, 42);
        sViewsWithIds.put(R.id.tv_10_thousand_income_date_desc, 43);
        sViewsWithIds.put(R.id.tv_10_thousand_income_desc, 44);
        sViewsWithIds.put(R.id.tv_10_thousand_income, 45);
        sViewsWithIds.put(R.id.tv_10_thousand_income_date, 46);
        sViewsWithIds.put(R.id.gp_10_thousand_income, 47);
        sViewsWithIds.put(R.id.chart_fund, 48);
        sViewsWithIds.put(R.id.tl_time, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcFundDetailAmplifiedBindingImpl.CloseClickListener mPresenterOnCloseAndroidViewViewOnClickListener;
    /**
     * Listener objects are kept in fields so that every rebind reuses them and only swaps the
     * presenter they call.
     */
    private AcFundDetailAmplifiedBindingImpl.FundTypeClickListener mPresenterOnFundTypeClickAndroidViewViewOnClickListener;

    public AcFundDetailAmplifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 50 slots holds indices 0 to 49, and 49 is the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private AcFundDetailAmplifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not slot order, and the slot
        // index picks the view. For example, bindings[48] is the chart_fund view and bindings[1]
        // is the close image.
        super(bindingComponent, root, 0
            , (com.zenvonor.niuji.ui.fund.chart.CustomLineChart) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.flyco.tablayout.CommonTabLayout) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[29]
            );
        // Once mapped, the tags on the three bound views are cleared, and the root is kept in
        // mboundView0.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndexName.setTag(null);
        setRootTag(root);
        // Invalidation sets flag 1, so the first executeBindings runs the listener block, which
        // leaves both views without listeners while no presenter has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L) is set, and the executeBindings mask 0x3L includes it, so an
                // invalidation alone rewires the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, whether it belongs to the presenter or to a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the presenter variable, the same id setPresenter passes to
        // notifyPropertyChanged. A value of another type fails the cast with a ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler) variable);
        }
        else {
            // Ids other than 6 are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler Presenter) {
        // The field is written first so that the rebind the flag schedules sees the new presenter.
        // Null is accepted and later removes both listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told of the change before the rebind is requested. Listeners
        // change only when executeBindings runs, not here.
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
        // Copying and zeroing the flags under the lock means a setPresenter call after this point
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once so both listeners are built from the same value.
        com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler presenter = mPresenter;
        // Mask 0x3L covers flag 0 (presenter) and flag 1 (refresh). For example, 0x2L after
        // construction and 0x1L after setPresenter both enter the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both listeners start as null so that a null presenter detaches them from the views.
            android.view.View.OnClickListener presenterOnCloseAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener presenterOnFundTypeClickAndroidViewViewOnClickListener = null;

            // Each listener object is created on first need and reused afterward. setValue points
            // it at the current presenter and returns it, which is non-null here because presenter
            // is non-null.
            if (presenter != null) {
                // read presenter::onClose
                presenterOnCloseAndroidViewViewOnClickListener = (((mPresenterOnCloseAndroidViewViewOnClickListener == null) ? (mPresenterOnCloseAndroidViewViewOnClickListener = new AcFundDetailAmplifiedBindingImpl.CloseClickListener()) : mPresenterOnCloseAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onFundTypeClick
                presenterOnFundTypeClickAndroidViewViewOnClickListener = (((mPresenterOnFundTypeClickAndroidViewViewOnClickListener == null) ? (mPresenterOnFundTypeClickAndroidViewViewOnClickListener = new AcFundDetailAmplifiedBindingImpl.FundTypeClickListener()) : mPresenterOnFundTypeClickAndroidViewViewOnClickListener).setValue(presenter));
            }

            // presenter::onFundTypeClick
            // presenter::onClose
            this.ivClose.setOnClickListener(presenterOnCloseAndroidViewViewOnClickListener);
            // Both views are updated on every pass through this block, whether or not the
            // presenter changed.
            this.tvIndexName.setOnClickListener(presenterOnFundTypeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FundTypeClickListener implements android.view.View.OnClickListener{
        /**
         * This is the presenter the listener calls, and it is replaced on each bind instead of
         * creating a new listener.
         */
        private com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler value;
        public AcFundDetailAmplifiedBindingImpl.FundTypeClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null value makes the caller set no listener at all, rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the presenter's onFundTypeClick. value is
            // non-null whenever executeBindings has attached this listener.
            this.value.onFundTypeClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as the fund-type listener but routes clicks on the close image to
     * the presenter's onClose.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler value;
        public AcFundDetailAmplifiedBindingImpl.CloseClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings assigns value only from a non-null presenter before this listener is
            // attached to ivClose.
            this.value.onClose(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
