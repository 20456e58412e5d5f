/*
 * Connects the fund-detail layout's buy, follow, discuss and compare controls to an
 * ActionPresenter. mapBindings fills a 12-slot array from the root, with slots 5 to 11 coming from
 * the static table. The share slot is wrapped into its own binding by
 * LayoutFundBitmapShareBinding.bind. setPresenter records the presenter, sets flag 0 and requests
 * a rebind. executeBindings then reuses one stored listener per control, attaching all four when a
 * presenter is set and removing all four when it is null.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcFundDetailBindingImpl extends AcFundDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are absent because the discuss, follow and compare texts and the buy button
        // are bound views found through their layout tags. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.layoutShare, 5);
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.srl_common, 7);
        sViewsWithIds.put(R.id.rv_common, 8);
        sViewsWithIds.put(R.id.view_shadow, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tb_fund, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcFundDetailBindingImpl.BuyClickListener mPresenterBuyAndroidViewViewOnClickListener;
    /**
     * One stored listener per control lets each rebind reuse the object and change only the
     * presenter it calls.
     */
    private AcFundDetailBindingImpl.FollowClickListener mPresenterAddFollowAndroidViewViewOnClickListener;
    private AcFundDetailBindingImpl.DiscussClickListener mPresenterGoDiscussAndroidViewViewOnClickListener;
    private AcFundDetailBindingImpl.CompareClickListener mPresenterAddCompareAndroidViewViewOnClickListener;

    public AcFundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 slots holds indices 0 to 11, and the highest, 11, is tb_fund.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcFundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slot numbers jump around: btnBuy
        // is slot 4, tvDiscuss 1, tvFollow 2 and tvCompare 3. The share layout becomes a child
        // binding only when its view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (bindings[5] != null) ? com.zenvonor.niuji.databinding.LayoutFundBitmapShareBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.flyco.tablayout.CommonTabLayout) bindings[11]
            , (com.zenvonor.niuji.widget.TopBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // The four bound controls and the root have their layout tags cleared after mapping.
        this.btnBuy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompare.setTag(null);
        this.tvDiscuss.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // Invalidation sets flag 1, so the first pass runs the listener block and leaves all four
        // controls without listeners until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which the 0x3L mask in executeBindings includes.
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
        // Id 6 is the presenter variable. Any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter Presenter) {
        // The presenter is stored before the flag is raised so that the scheduled pass reads it.
        // Null is accepted and clears the listeners on that pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 6 observers are notified before a rebind is requested, and listeners change
        // only in executeBindings.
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
        // Copying and zeroing the flags under the lock keeps a later setPresenter from being lost,
        // because it sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter presenter = mPresenter;
        // Either flag 0 (0x1L, presenter changed) or flag 1 (0x2L, invalidated) enters the block,
        // so the 0x2L present right after construction qualifies.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four listeners default to null so that a missing presenter removes them.
            android.view.View.OnClickListener presenterBuyAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener presenterAddFollowAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener presenterGoDiscussAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener presenterAddCompareAndroidViewViewOnClickListener = null;

            // Each listener is made on first use and reused afterward. setValue binds it to this
            // non-null presenter and returns it.
            if (presenter != null) {
                // read presenter::buy
                presenterBuyAndroidViewViewOnClickListener = (((mPresenterBuyAndroidViewViewOnClickListener == null) ? (mPresenterBuyAndroidViewViewOnClickListener = new AcFundDetailBindingImpl.BuyClickListener()) : mPresenterBuyAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::addFollow
                presenterAddFollowAndroidViewViewOnClickListener = (((mPresenterAddFollowAndroidViewViewOnClickListener == null) ? (mPresenterAddFollowAndroidViewViewOnClickListener = new AcFundDetailBindingImpl.FollowClickListener()) : mPresenterAddFollowAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::goDiscuss
                presenterGoDiscussAndroidViewViewOnClickListener = (((mPresenterGoDiscussAndroidViewViewOnClickListener == null) ? (mPresenterGoDiscussAndroidViewViewOnClickListener = new AcFundDetailBindingImpl.DiscussClickListener()) : mPresenterGoDiscussAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::addCompare
                presenterAddCompareAndroidViewViewOnClickListener = (((mPresenterAddCompareAndroidViewViewOnClickListener == null) ? (mPresenterAddCompareAndroidViewViewOnClickListener = new AcFundDetailBindingImpl.CompareClickListener()) : mPresenterAddCompareAndroidViewViewOnClickListener).setValue(presenter));
            }

            // presenter::goDiscuss
            // presenter::buy
            // presenter::addCompare
            // presenter::addFollow
            this.btnBuy.setOnClickListener(presenterBuyAndroidViewViewOnClickListener);
            this.tvCompare.setOnClickListener(presenterAddCompareAndroidViewViewOnClickListener);
            this.tvDiscuss.setOnClickListener(presenterGoDiscussAndroidViewViewOnClickListener);
            // All four controls are set on every pass through this block, whichever flag caused
            // it.
            this.tvFollow.setOnClickListener(presenterAddFollowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FollowClickListener implements android.view.View.OnClickListener{
        /**
         * This is the presenter the follow listener calls, and it is replaced on each bind.
         */
        private com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value;
        public AcFundDetailBindingImpl.FollowClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value) {
            this.value = value;
            // A null value yields a null listener, so a control is never left with a listener that
            // has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click and the clicked view to addFollow. value is non-null whenever
            // executeBindings has attached this listener.
            this.value.addFollow(arg0); 
        }
    }
    /**
     * Routes clicks on the discuss text to the presenter's goDiscuss, following the same setValue
     * rule as the follow listener.
     */
    public static class DiscussClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value;
        public AcFundDetailBindingImpl.DiscussClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goDiscuss(arg0); 
        }
    }
    /**
     * Routes clicks on the buy button to the presenter's buy.
     */
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value;
        public AcFundDetailBindingImpl.BuyClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buy(arg0); 
        }
    }
    /**
     * Routes clicks on the compare text to addCompare. Like the others, it is only attached after
     * setValue received a non-null presenter.
     */
    public static class CompareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value;
        public AcFundDetailBindingImpl.CompareClickListener setValue(com.zenvonor.niuji.ui.fund.FundDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addCompare(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
