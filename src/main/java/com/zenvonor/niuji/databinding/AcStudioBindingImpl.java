/*
 * Connects the studio screen's clickable views to the presenter and keeps the included share-card
 * binding in step. Construction maps the inflated view tree into a 55-slot array, passes the slots
 * to the parent constructor and marks everything dirty. setPresenter and changes in the included
 * binding set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock. When the presenter changed or a full invalidation is pending,
 * it points the 14 clickable views at cached listener objects, each forwarding a click to one
 * presenter method. The included binding is invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvonor.niuji.R;

public class AcStudioBindingImpl extends AcStudioBinding {

    /**
     * Describes the single include: slot 0, the root, contains layout_visiting_card_share, whose
     * binding goes into slot 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 54. These are views that have ids but no binding expressions,
     * so mapBindings can still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener field is created on the first binding pass that has a non-null presenter, then
     * reused. Later passes only call setValue to repoint it, instead of allocating a new object.
     */
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.NewsClickListener mPresenterOnNewsClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.FollowListener mPresenterFollowStudioAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyPositionListener mPresenterCopyPositionAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.DiagnoseListener mPresenterStartDiagnoseAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.ToggleCardListener mPresenterToggleCardAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyAddressListener mPresenterCopyAddressAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.ChatListener mPresenterStartChatAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.CallListener mPresenterOnCallAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.HeaderClickListener mPresenterOnHeaderClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.CloseListener mPresenterOnCloseAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyEmailListener mPresenterCopyEmailAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.MoreFundClickListener mPresenterOnMoreFundClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioBindingImpl.ShareClickListener mPresenterOnShareClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the included binding changed, bit 2 that the presenter changed, and bit 4 a full
     * invalidation. The starting value of -1 has every bit set, but the constructor's
     * invalidateAll replaces it with 4 before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 55 slots are: index 0 for the root, 1 to 14 for the clickable views, 15 for the
        // include, and 16 to 54 for the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The layout-name, slot and layout-id arrays line up by position; each holds one entry
        // here.
        sIncludes.setIncludes(0, new String[]{"layout_visiting_card_share"}, new int[]{15}, new int[]{R.layout.layout_visiting_card_share});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_studio, 16);
        sViewsWithIds.put(R.id.cl_container, 17);
        sViewsWithIds.put(R.id.appBar_studio, 18);
        sViewsWithIds.put(R.id.main_collapsing, 19);
        sViewsWithIds.put(R.id.cl_child, 20);
        sViewsWithIds.put(R.id.view_bg, 21);
        sViewsWithIds.put(R.id.rl_card, 22);
        sViewsWithIds.put(R.id.ll_info, 23);
        sViewsWithIds.put(R.id.tv_mobile_desc, 24);
        sViewsWithIds.put(R.id.tv_mobile, 25);
        sViewsWithIds.put(R.id.tv_email_desc, 26);
        sViewsWithIds.put(R.id.tv_email, 27);
        sViewsWithIds.put(R.id.tv_position_desc, 28);
        sViewsWithIds.put(R.id.tv_position, 29);
        sViewsWithIds.put(R.id.tv_address_desc, 30);
        sViewsWithIds.put(R.id.tv_address, 31);
        sViewsWithIds.put(R.id.fl_card_container, 32);
        sViewsWithIds.put(R.id.tv_daily, 33);
        sViewsWithIds.put(R.id.ll_fund_tools, 34);
        sViewsWithIds.put(R.id.tv_tools_title, 35);
        sViewsWithIds.put(R.id.rv_tools, 36);
        sViewsWithIds.put(R.id.indicator, 37);
        sViewsWithIds.put(R.id.fl_banner, 38);
        sViewsWithIds.put(R.id.banner_studio, 39);
        sViewsWithIds.put(R.id.indicator_banner, 40);
        sViewsWithIds.put(R.id.fl_fund, 41);
        sViewsWithIds.put(R.id.tv_title_fund, 42);
        sViewsWithIds.put(R.id.rv_funds, 43);
        sViewsWithIds.put(R.id.fl_tab, 44);
        sViewsWithIds.put(R.id.tab_course, 45);
        sViewsWithIds.put(R.id.vp_studio, 46);
        sViewsWithIds.put(R.id.view_top, 47);
        sViewsWithIds.put(R.id.ll_top, 48);
        sViewsWithIds.put(R.id.tv_name, 49);
        sViewsWithIds.put(R.id.gp_bottom, 50);
        sViewsWithIds.put(R.id.view_shadow, 51);
        sViewsWithIds.put(R.id.ll_bottom, 52);
        sViewsWithIds.put(R.id.iv_avatar2, 53);
        sViewsWithIds.put(R.id.space_chat, 54);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no field in the parent class, so it is kept
     * here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 55 entries indexed by
        // the slots above, with the nested binding at slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private AcStudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, as field 0. Each
        // slot must line up with the parent constructor's parameter order; for example, slot 8
        // becomes ivAvatar and slot 53 becomes ivAvatar2.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[18]
                , (com.youth.banner.Banner) bindings[39]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[38]
                , (android.widget.FrameLayout) bindings[32]
                , (android.widget.FrameLayout) bindings[41]
                , (android.widget.FrameLayout) bindings[44]
                , (androidx.constraintlayout.widget.Group) bindings[50]
                , (com.zenvonor.niuji.widget.RecyclerViewIndicator) bindings[37]
                , (com.youth.banner.indicator.RectangleIndicator) bindings[40]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (com.zenvonor.niuji.databinding.LayoutVisitingCardShareBinding) bindings[15]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[48]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.legacy.widget.Space) bindings[54]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[45]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[47]
                , (androidx.viewpager.widget.ViewPager) bindings[46]
        );
        // Clears the layout tags that mapBindings used to find the bound views and the root.
        this.ivAvatar.setTag(null);
        this.ivClose.setTag(null);
        this.ivShare.setTag(null);
        // Links the included binding to this one as its container. Its bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutCardShare);
        this.llNews.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBtnCall.setTag(null);
        this.tvCall.setTag(null);
        this.tvChat.setTag(null);
        this.tvCopyAddress.setTag(null);
        this.tvCopyEmail.setTag(null);
        this.tvCopyPosition.setTag(null);
        this.tvDiagnose.setTag(null);
        this.tvFollow.setTag(null);
        this.tvMoreFund.setTag(null);
        this.tvToggleCard.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first binding pass with bit 4 set, which passes the 0x6 mask in
        // executeBindings, so the listeners are set even before any setPresenter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 already passes the only mask executeBindings checks,
            // so any earlier pending bits would add nothing.
            mDirtyFlags = 4L;
        }
        // The nested binding is invalidated too, so a full rebind refreshes the card layout as
        // well.
        layoutCardShare.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // can end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is due for this binding. The included binding is
            // checked next because it keeps its own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCardShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the presenter variable, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id is ignored and reported as false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter Presenter) {
        // The field write, dirty bit, property notification and rebind request happen in that
        // order, so the scheduled pass reads the new presenter.
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 2 lies inside the 0x6 mask, so the next pass rebuilds every listener.
            mDirtyFlags |= 2L;
        }
        // Tells observers of this binding's bindable properties that the presenter, id 6, changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout's observers follow the same lifecycle as this
        // one.
        layoutCardShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutCardShare. Other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCardShare((com.zenvonor.niuji.databinding.LayoutVisitingCardShareBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCardShare(LayoutVisitingCardShareBinding LayoutCardShare, int fieldId) {
        // fieldId 0 means the whole included object changed. This sets bit 1, which lies outside
        // the 0x6 mask, so the next pass leaves the listeners alone and only the included binding
        // is run. Returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setPresenter that lands during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so one pass never mixes two presenters if the field is swapped while
        // listeners are being built.
        com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter presenter = mPresenter;
        // Every listener starts null. If the presenter is null they stay null, and the 0x6 block
        // below then removes the click listeners from all 14 views.
        AcStudioBindingImpl.CopyPositionListener presenterCopyPositionAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.DiagnoseListener presenterStartDiagnoseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyAddressListener presenterCopyAddressAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.ChatListener presenterStartChatAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.CallListener presenterOnCallAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.HeaderClickListener presenterOnHeaderClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.CloseListener presenterOnCloseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyEmailListener presenterCopyEmailAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.MoreFundClickListener presenterOnMoreFundClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.NewsClickListener presenterOnNewsClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.ShareClickListener presenterOnShareClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.ToggleCardListener presenterToggleCardAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcStudioBindingImpl.FollowListener presenterFollowStudioAndroidViewViewOnClickListener = null;

        // 0x6 combines bit 2 (presenter changed) and bit 4 (invalidate all). For example, with
        // dirtyFlags 1 from a card change, 1 & 6 is 0 and this block is skipped; with 2 or 4 it
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    // read presenter::onNewsClick
                    presenterOnNewsClickAndroidViewViewOnClickListener = (mPresenterOnNewsClickAndroidViewViewOnClickListener == null) ? (mPresenterOnNewsClickAndroidViewViewOnClickListener = new NewsClickListener()) : mPresenterOnNewsClickAndroidViewViewOnClickListener;
                    presenterOnNewsClickAndroidViewViewOnClickListener = presenterOnNewsClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::followStudio
                    presenterFollowStudioAndroidViewViewOnClickListener = (mPresenterFollowStudioAndroidViewViewOnClickListener == null) ? (mPresenterFollowStudioAndroidViewViewOnClickListener = new FollowListener()) : mPresenterFollowStudioAndroidViewViewOnClickListener;
                    presenterFollowStudioAndroidViewViewOnClickListener = presenterFollowStudioAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::copyPosition
                    presenterCopyPositionAndroidViewViewOnClickListener = (mPresenterCopyPositionAndroidViewViewOnClickListener == null) ? (mPresenterCopyPositionAndroidViewViewOnClickListener = new CopyPositionListener()) : mPresenterCopyPositionAndroidViewViewOnClickListener;
                    presenterCopyPositionAndroidViewViewOnClickListener = presenterCopyPositionAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::startDiagnose
                    presenterStartDiagnoseAndroidViewViewOnClickListener = (mPresenterStartDiagnoseAndroidViewViewOnClickListener == null) ? (mPresenterStartDiagnoseAndroidViewViewOnClickListener = new DiagnoseListener()) : mPresenterStartDiagnoseAndroidViewViewOnClickListener;
                    presenterStartDiagnoseAndroidViewViewOnClickListener = presenterStartDiagnoseAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::toggleCard
                    presenterToggleCardAndroidViewViewOnClickListener = (mPresenterToggleCardAndroidViewViewOnClickListener == null) ? (mPresenterToggleCardAndroidViewViewOnClickListener = new ToggleCardListener()) : mPresenterToggleCardAndroidViewViewOnClickListener;
                    presenterToggleCardAndroidViewViewOnClickListener = presenterToggleCardAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::copyAddress
                    presenterCopyAddressAndroidViewViewOnClickListener = (mPresenterCopyAddressAndroidViewViewOnClickListener == null) ? (mPresenterCopyAddressAndroidViewViewOnClickListener = new CopyAddressListener()) : mPresenterCopyAddressAndroidViewViewOnClickListener;
                    presenterCopyAddressAndroidViewViewOnClickListener = presenterCopyAddressAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::startChat
                    presenterStartChatAndroidViewViewOnClickListener = (mPresenterStartChatAndroidViewViewOnClickListener == null) ? (mPresenterStartChatAndroidViewViewOnClickListener = new ChatListener()) : mPresenterStartChatAndroidViewViewOnClickListener;
                    presenterStartChatAndroidViewViewOnClickListener = presenterStartChatAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onCall
                    presenterOnCallAndroidViewViewOnClickListener = (mPresenterOnCallAndroidViewViewOnClickListener == null) ? (mPresenterOnCallAndroidViewViewOnClickListener = new CallListener()) : mPresenterOnCallAndroidViewViewOnClickListener;
                    presenterOnCallAndroidViewViewOnClickListener = presenterOnCallAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onHeaderClick
                    presenterOnHeaderClickAndroidViewViewOnClickListener = (mPresenterOnHeaderClickAndroidViewViewOnClickListener == null) ? (mPresenterOnHeaderClickAndroidViewViewOnClickListener = new HeaderClickListener()) : mPresenterOnHeaderClickAndroidViewViewOnClickListener;
                    presenterOnHeaderClickAndroidViewViewOnClickListener = presenterOnHeaderClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClose
                    presenterOnCloseAndroidViewViewOnClickListener = (mPresenterOnCloseAndroidViewViewOnClickListener == null) ? (mPresenterOnCloseAndroidViewViewOnClickListener = new CloseListener()) : mPresenterOnCloseAndroidViewViewOnClickListener;
                    presenterOnCloseAndroidViewViewOnClickListener = presenterOnCloseAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::copyEmail
                    presenterCopyEmailAndroidViewViewOnClickListener = (mPresenterCopyEmailAndroidViewViewOnClickListener == null) ? (mPresenterCopyEmailAndroidViewViewOnClickListener = new CopyEmailListener()) : mPresenterCopyEmailAndroidViewViewOnClickListener;
                    presenterCopyEmailAndroidViewViewOnClickListener = presenterCopyEmailAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onMoreFundClick
                    presenterOnMoreFundClickAndroidViewViewOnClickListener = (mPresenterOnMoreFundClickAndroidViewViewOnClickListener == null) ? (mPresenterOnMoreFundClickAndroidViewViewOnClickListener = new MoreFundClickListener()) : mPresenterOnMoreFundClickAndroidViewViewOnClickListener;
                    presenterOnMoreFundClickAndroidViewViewOnClickListener = presenterOnMoreFundClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onShareClick
                    presenterOnShareClickAndroidViewViewOnClickListener = (mPresenterOnShareClickAndroidViewViewOnClickListener == null) ? (mPresenterOnShareClickAndroidViewViewOnClickListener = new ShareClickListener()) : mPresenterOnShareClickAndroidViewViewOnClickListener;
                    presenterOnShareClickAndroidViewViewOnClickListener = presenterOnShareClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // Same mask as above, checked again outside the null test, so that a null presenter still
        // reaches the setters and clears the listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivAvatar.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(presenterOnCloseAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(presenterOnShareClickAndroidViewViewOnClickListener);
            this.llNews.setOnClickListener(presenterOnNewsClickAndroidViewViewOnClickListener);
            // tvBtnCall and tvCall share one CallListener, so both end up in presenter.onCall.
            this.tvBtnCall.setOnClickListener(presenterOnCallAndroidViewViewOnClickListener);
            this.tvCall.setOnClickListener(presenterOnCallAndroidViewViewOnClickListener);
            this.tvChat.setOnClickListener(presenterStartChatAndroidViewViewOnClickListener);
            this.tvCopyAddress.setOnClickListener(presenterCopyAddressAndroidViewViewOnClickListener);
            this.tvCopyEmail.setOnClickListener(presenterCopyEmailAndroidViewViewOnClickListener);
            this.tvCopyPosition.setOnClickListener(presenterCopyPositionAndroidViewViewOnClickListener);
            this.tvDiagnose.setOnClickListener(presenterStartDiagnoseAndroidViewViewOnClickListener);
            this.tvFollow.setOnClickListener(presenterFollowStudioAndroidViewViewOnClickListener);
            this.tvMoreFund.setOnClickListener(presenterOnMoreFundClickAndroidViewViewOnClickListener);
            this.tvToggleCard.setOnClickListener(presenterToggleCardAndroidViewViewOnClickListener);
        }
        // Called on every pass, whether or not the 0x6 mask matched, so changes in the included
        // layout are applied even when only bit 1 was set.
        executeBindingsOn(layoutCardShare);
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to. Each setValue call replaces it, for every view sharing
         * this listener instance.
         */
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }

        /**
         * Returns null for a null presenter, so the view gets no listener. Otherwise it returns
         * this, so executeBindings can assign the result directly.
         */
        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.ShareClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvMoreFund; forwards clicks to onMoreFundClick.
     */
    public static class MoreFundClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreFundClick(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.MoreFundClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvCopyEmail; forwards clicks to copyEmail.
     */
    public static class CopyEmailListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyEmail(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyEmailListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on ivClose; forwards clicks to onClose.
     */
    public static class CloseListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.CloseListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on ivAvatar, not ivAvatar2; forwards clicks to onHeaderClick.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeaderClick(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.HeaderClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on both tvBtnCall and tvCall; forwards clicks to onCall.
     */
    public static class CallListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCall(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.CallListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvChat; forwards clicks to startChat.
     */
    public static class ChatListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startChat(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.ChatListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvCopyAddress; forwards clicks to copyAddress.
     */
    public static class CopyAddressListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyAddress(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyAddressListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvToggleCard; forwards clicks to toggleCard.
     */
    public static class ToggleCardListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleCard(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.ToggleCardListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvDiagnose, which is an ImageView; forwards clicks to startDiagnose.
     */
    public static class DiagnoseListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startDiagnose(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.DiagnoseListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvCopyPosition; forwards clicks to copyPosition.
     */
    public static class CopyPositionListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyPosition(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.CopyPositionListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on tvFollow; forwards clicks to followStudio.
     */
    public static class FollowListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.followStudio(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.FollowListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Set on the llNews LinearLayout, so a click anywhere in that row goes to onNewsClick.
     */
    public static class NewsClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNewsClick(arg0); 
        }

        public com.zenvonor.niuji.databinding.AcStudioBindingImpl.NewsClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
