/*
 * Binds the studio content layout's views to typed fields and wires seven click handlers to a
 * StudioActivity.StudioPresenter. The constructor has mapBindings collect 32 views into a slot
 * array, passes them to the superclass, clears the binding tags and marks everything dirty.
 * setPresenter stores the presenter, sets a dirty bit and schedules a rebind. executeBindings then
 * reads and clears the dirty bits under the object lock and attaches the listeners, or removes
 * them. Each listener object is cached per binding and re-pointed at the current presenter instead
 * of being recreated.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class LayoutStudioContentNormalBindingImpl extends LayoutStudioContentNormalBinding  {

    /**
     * Stays null, so mapBindings is told this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 31 of the bindings array. Slots 0 to 7 (the root and the
        // seven clickable views) are found through their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_child, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.rl_card, 10);
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(R.id.tv_mobile_desc, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        sViewsWithIds.put(R.id.tv_email_desc, 14);
        sViewsWithIds.put(R.id.tv_email, 15);
        sViewsWithIds.put(R.id.tv_position_desc, 16);
        sViewsWithIds.put(R.id.tv_position, 17);
        sViewsWithIds.put(R.id.tv_address_desc, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.fl_card_container, 20);
        sViewsWithIds.put(R.id.tv_daily, 21);
        sViewsWithIds.put(R.id.ll_fund_tools, 22);
        sViewsWithIds.put(R.id.tv_tools_title, 23);
        sViewsWithIds.put(R.id.rv_tools, 24);
        sViewsWithIds.put(R.id.indicator, 25);
        sViewsWithIds.put(R.id.fl_banner, 26);
        sViewsWithIds.put(R.id.banner_studio, 27);
        sViewsWithIds.put(R.id.indicator_banner, 28);
        sViewsWithIds.put(R.id.fl_fund, 29);
        sViewsWithIds.put(R.id.tv_title_fund, 30);
        sViewsWithIds.put(R.id.rv_funds, 31);
    }
    // listeners
    private OnClickListenerImpl5 mPresenterCopyEmailListener;
    /**
     * Cached listener instances. Each is created on the first bind with a non-null presenter, then
     * reused with the presenter replaced through setValue.
     */
    private OnClickListenerImpl mPresenterOnNewsClickListener;
    private OnClickListenerImpl1 mPresenterOnCallListener;
    private OnClickListenerImpl2 mPresenterCopyPositionListener;
    private OnClickListenerImpl3 mPresenterToggleCardListener;
    private OnClickListenerImpl4 mPresenterCopyAddressListener;
    private OnClickListenerImpl6 mPresenterOnMoreFundClickListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full rebind. The starting value -1
     * has every bit set, so a binding is pending even before invalidateAll runs. Every method here
     * reads or writes it inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LayoutStudioContentNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the total slot count: the 8 tagged views in slots 0 to 7 plus the 24 ids from
        // sViewsWithIds in slots 8 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutStudioContentNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and each cast fixes the view type
        // expected at that slot: slot 0 is the NestedScrollView root and slot 27 the Banner. The 0
        // is the number of observable local fields; there are none, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[27]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[29]
            , (com.zenvonor.niuji.widget.RecyclerViewIndicator) bindings[25]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[9]
            );
        // Only the views that carried binding tags (slots 0 to 7) are cleared; the root then gets
        // the binding itself through setRootTag.
        this.scrollView.setTag(null);
        this.newsLayout.setTag(null);
        this.tvCall.setTag(null);
        this.tvCopyAddress.setTag(null);
        this.tvCopyEmail.setTag(null);
        this.tvCopyPosition.setTag(null);
        this.tvMoreFund.setTag(null);
        this.toggleCardButton.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the listener block even if no presenter was ever
        // set, so all listeners start out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing. Replacing pending bits with 0x2 loses nothing, because both
        // blocks in executeBindings test the combined mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this layout uses for the presenter; setPresenter passes the same id
        // to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter Presenter) {
        // The field is written before the dirty bit is set, so the rebind scheduled below sees the
        // new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 6 and then schedules executeBindings; the views
        // themselves are only updated there.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setPresenter that arrives while binding is in
            // progress sets fresh bits that survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks below work with the same presenter.
        com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter presenter = mPresenter;
        OnClickListenerImpl5 presenterCopyEmailListener = null;
        OnClickListenerImpl presenterOnNewsClickListener = null;
        OnClickListenerImpl1 presenterOnCallListener = null;
        OnClickListenerImpl2 presenterCopyPositionListener = null;
        OnClickListenerImpl3 presenterToggleCardListener = null;
        OnClickListenerImpl4 presenterCopyAddressListener = null;
        OnClickListenerImpl6 presenterOnMoreFundClickListener = null;

        // 0x3 covers both the presenter bit and the full-rebind bit. After setPresenter(p) the
        // flags are 0x1 and after invalidateAll they are 0x2; either value enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all seven locals stay null, so the next block clears every
                // click listener.
                if (presenter != null) {
                    // read presenter::onNewsClick
                    presenterOnNewsClickListener = (((mPresenterOnNewsClickListener == null) ? (mPresenterOnNewsClickListener = new OnClickListenerImpl()) : mPresenterOnNewsClickListener).setValue(presenter));
                    // read presenter::onCall
                    presenterOnCallListener = (((mPresenterOnCallListener == null) ? (mPresenterOnCallListener = new OnClickListenerImpl1()) : mPresenterOnCallListener).setValue(presenter));
                    // read presenter::copyPosition
                    presenterCopyPositionListener = (((mPresenterCopyPositionListener == null) ? (mPresenterCopyPositionListener = new OnClickListenerImpl2()) : mPresenterCopyPositionListener).setValue(presenter));
                    // read presenter::toggleCard
                    presenterToggleCardListener = (((mPresenterToggleCardListener == null) ? (mPresenterToggleCardListener = new OnClickListenerImpl3()) : mPresenterToggleCardListener).setValue(presenter));
                    // read presenter::copyAddress
                    presenterCopyAddressListener = (((mPresenterCopyAddressListener == null) ? (mPresenterCopyAddressListener = new OnClickListenerImpl4()) : mPresenterCopyAddressListener).setValue(presenter));
                    // read presenter::copyEmail
                    presenterCopyEmailListener = (((mPresenterCopyEmailListener == null) ? (mPresenterCopyEmailListener = new OnClickListenerImpl5()) : mPresenterCopyEmailListener).setValue(presenter));
                    // read presenter::onMoreFundClick
                    presenterOnMoreFundClickListener = (((mPresenterOnMoreFundClickListener == null) ? (mPresenterOnMoreFundClickListener = new OnClickListenerImpl6()) : mPresenterOnMoreFundClickListener).setValue(presenter));
                }


        }
        // A null argument removes the view's previous listener, so clicks no longer reach an
        // earlier presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.newsLayout.setOnClickListener(presenterOnNewsClickListener);
            this.tvCall.setOnClickListener(presenterOnCallListener);
            this.tvCopyAddress.setOnClickListener(presenterCopyAddressListener);
            this.tvCopyEmail.setOnClickListener(presenterCopyEmailListener);
            this.tvCopyPosition.setOnClickListener(presenterCopyPositionListener);
            this.tvMoreFund.setOnClickListener(presenterOnMoreFundClickListener);
            this.toggleCardButton.setOnClickListener(presenterToggleCardListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on newsLayout to onNewsClick. There is one class per handler because
         * each one calls a different presenter method.
         */
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed: an attached instance always holds a non-null presenter,
            // because executeBindings only calls setValue when the presenter is non-null.
            this.value.onNewsClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; attached to tvCall and forwards to onCall.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCall(arg0); 
        }
    }
    /**
     * Same pattern; attached to tvCopyPosition and forwards to copyPosition.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyPosition(arg0); 
        }
    }
    /**
     * Same pattern; attached to toggleCardButton and forwards to toggleCard.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleCard(arg0); 
        }
    }
    /**
     * Same pattern; attached to tvCopyAddress and forwards to copyAddress.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyAddress(arg0); 
        }
    }
    /**
     * Same pattern; attached to tvCopyEmail and forwards to copyEmail.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyEmail(arg0); 
        }
    }
    /**
     * Same pattern; attached to tvMoreFund and forwards to onMoreFundClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreFundClick(arg0); 
        }
    }
}
