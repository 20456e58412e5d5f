/*
 * Binds the new-studio fragment layout to a presenter by turning presenter methods into click
 * listeners on its views. The constructor takes the view array from mapBindings and hands the
 * views to the superclass. It then registers the included switch layout and the view stub, and
 * calls invalidateAll. Setters and nested-binding changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, and re-installs the listeners only
 * when the presenter bit or the full-invalidate bit is set. The nested layoutSwitch binding and
 * any inflated stub binding are always executed at the end of each pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvonor.niuji.R;

/**
 * Concrete binding for the layout. It owns the dirty-flag state, one cached listener object per
 * presenter method, and the forwarding of presenter and lifecycle owner to the nested layoutSwitch
 * binding.
 */
public class FtNewStudioBindingImpl extends FtNewStudioBinding  {

    /**
     * Describes the one included layout, so that mapBindings creates its binding and stores it in
     * the slot array instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that are found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 54 is the total slot count. It must equal the size passed to mapBindings, since the
        // constructor reads indexes 0 to 53.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The include sits under the view in slot 1 (frameHeader), and its binding goes into slot
        // 18, which the constructor casts to LayoutSwitchStudioNewBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_switch_studio_new"},
            new int[] {18},
            new int[] {R.layout.layout_switch_studio_new});
        // Slots 19 to 53 hold views that are reached only by id. Slots 0 to 18 are the tagged
        // views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_studio, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.second_floor, 21);
        sViewsWithIds.put(R.id.material_header, 22);
        sViewsWithIds.put(R.id.cl_container, 23);
        sViewsWithIds.put(R.id.appBar_studio, 24);
        sViewsWithIds.put(R.id.main_collapsing, 25);
        sViewsWithIds.put(R.id.cl_child, 26);
        sViewsWithIds.put(R.id.view_bg, 27);
        sViewsWithIds.put(R.id.view_tab, 28);
        sViewsWithIds.put(R.id.rl_card, 29);
        sViewsWithIds.put(R.id.ll_info, 30);
        sViewsWithIds.put(R.id.tv_mobile_desc, 31);
        sViewsWithIds.put(R.id.tv_mobile, 32);
        sViewsWithIds.put(R.id.tv_email_desc, 33);
        sViewsWithIds.put(R.id.tv_email, 34);
        sViewsWithIds.put(R.id.tv_position_desc, 35);
        sViewsWithIds.put(R.id.tv_position, 36);
        sViewsWithIds.put(R.id.tv_address_desc, 37);
        sViewsWithIds.put(R.id.tv_address, 38);
        sViewsWithIds.put(R.id.fl_card_container, 39);
        sViewsWithIds.put(R.id.st_default, 40);
        sViewsWithIds.put(R.id.vp_studio, 41);
        sViewsWithIds.put(R.id.iv_add, 42);
        sViewsWithIds.put(R.id.sdv_chat, 43);
        sViewsWithIds.put(R.id.fl_top, 44);
        sViewsWithIds.put(R.id.view_top, 45);
        sViewsWithIds.put(R.id.ll_top, 46);
        sViewsWithIds.put(R.id.iv_vip, 47);
        sViewsWithIds.put(R.id.tv_name, 48);
        sViewsWithIds.put(R.id.tv_msg_num, 49);
        sViewsWithIds.put(R.id.iv_avatar2, 50);
        sViewsWithIds.put(R.id.space_chat, 51);
        sViewsWithIds.put(R.id.rv_skeleton, 52);
        sViewsWithIds.put(R.id.vs_share, 53);
    }
    /**
     * Each listener is created lazily once and reused on every rebind. Only the presenter it
     * points to changes, through setValue.
     */
    private EmptyClickListener emptyListener;
    private CallClickListener callListener;
    private AddClickListener addListener;
    private ShareClickListener shareListener;
    private EmailCopyListener emailCopyListener;
    private ChatClickListener chatListener;
    private HeaderClickListener headerListener;
    private FollowClickListener followListener;
    private StartChatListener startChatListener;
    private PositionCopyListener positionCopyListener;
    private DiagnoseClickListener diagnoseListener;
    private ToggleCardListener toggleCardListener;
    private SearchClickListener searchListener;
    private AddressCopyListener addressCopyListener;
    private BackClickListener backListener;

    /**
     * Public entry point: mapBindings walks the view tree under root and fills a 54-slot array
     * using sIncludes and sViewsWithIds.
     */
    public FtNewStudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. Each cast index must match the slot numbering in the static block,
     * or a ClassCastException results.
     */
    private FtNewStudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field id 0 is layoutSwitch, which
        // onFieldChange depends on.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (com.zenvonor.niuji.widget.DragFrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[39]
            , (com.zenvonor.niuji.widget.DragFrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[44]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[20]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[47]
            , (com.zenvonor.niuji.databinding.LayoutSwitchStudioNewBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[46]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[25]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[43]
            , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[51]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (com.zenvonor.niuji.widget.StudioTab) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[45]
            , (androidx.viewpager.widget.ViewPager) bindings[41]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[53])
            );
        // Clearing the tags on the tagged slot views removes the markers that mapBindings used to
        // locate them, leaving each tag free for app code.
        this.dragFrameTop.setTag(null);
        this.dragFrameBottom.setTag(null);
        this.iconSetting.setTag(null);
        this.iconMessage.setTag(null);
        this.iconFollow.setTag(null);
        // Registers the nested binding as local field 0, so its change notifications arrive in
        // onFieldChange.
        setContainedBinding(this.layoutSwitch);
        this.layoutTabs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarLeft.setTag(null);
        this.frameHeader.setTag(null);
        this.textFollowers.setTag(null);
        this.textFans.setTag(null);
        this.textWorks.setTag(null);
        this.textLikes.setTag(null);
        this.textIncome.setTag(null);
        this.textBalance.setTag(null);
        this.imageBadge.setTag(null);
        this.textTab3.setTag(null);
        this.textName.setTag(null);
        // Lets a binding that appears when the stub is inflated be attached to this one, so
        // executeBindings can run it.
        this.stubSwitch.setContainingBinding(this);

        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings installs the listeners. It also
        // replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the nested layoutSwitch binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is assigned rather than OR-ed, which drops
                // any pending 0x1 or 0x2 bits, but 0x4 alone already passes the 0x6 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        layoutSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the nested layoutSwitch
     * binding has pending work. The flag read happens under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the presenter's, so the caller can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null presenter is accepted. The next executeBindings then installs null click listeners on
     * every bound view and passes null to layoutSwitch.
     */
    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed. Setting it under the lock keeps it from
            // racing with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change observers of this binding that property 6 (the presenter) changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the nested binding so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 (layoutSwitch) is observed. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutSwitchChanged((com.zenvonor.niuji.databinding.LayoutSwitchStudioNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true. Changes to single
     * properties of the nested binding are ignored here.
     */
    private boolean onLayoutSwitchChanged(com.zenvonor.niuji.databinding.LayoutSwitchStudioNewBinding LayoutSwitchStudioNew, int fieldId) {
        if (fieldId == com.zenvonor.niuji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. The nested and stub bindings run on every pass, but the listeners
     * are re-installed only for presenter or full-invalidate changes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // during the rest of this method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the presenter once, so every listener in this pass is built from the same
        // instance.
        com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter presenter = mPresenter;
        // All listener locals start as null. If the presenter is null they stay null and are
        // installed as null, which clears the views' click listeners.
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.EmptyClickListener callPresenterOnEmptyClickEmptyListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.CallClickListener callPresenterOnCallCallListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.HeaderClickListener callPresenterOnHeaderClickHeaderListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.AddClickListener callPresenterOnAddClickAddListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.ShareClickListener callPresenterOnShareClickShareListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.EmailCopyListener callPresenterCopyEmailEmailCopyListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.ChatClickListener callPresenterOnChatChatListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.FollowClickListener callPresenterFollowStudioFollowListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.StartChatListener callPresenterStartChatStartChatListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.PositionCopyListener callPresenterCopyPositionPositionCopyListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.DiagnoseClickListener callPresenterStartDiagnosePresenterOnDiagnoseClickAndroidViewViewNull = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.ToggleCardListener callPresenterToggleCardToggleCardListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.SearchClickListener callPresenterOnSearchClickSearchListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.AddressCopyListener callPresenterCopyAddressAddressCopyListener = null;
        com.zenvonor.niuji.databinding.FtNewStudioBindingImpl.BackClickListener callPresenterOnBackBackListener = null;

        // 0x6 covers presenter (0x2) and invalidateAll (0x4). For example, flags 0x1 from a
        // layoutSwitch change give 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter, none of the cached listeners is touched or created.
                if (presenter != null) {
                    // read presenter::onBack
                    if (this.backListener == null) {
                        // Lazy creation, so listeners are built on the first pass that has a
                        // presenter and reused afterwards.
                        this.backListener = new BackClickListener();
                    }
                    // setValue points the cached listener at the current presenter and returns the
                    // listener itself, because the presenter is non-null here.
                    callPresenterOnBackBackListener = this.backListener.setValue(presenter);
                    // read presenter::followStudio
                    if (this.followListener == null) {
                        this.followListener = new FollowClickListener();
                    }
                    callPresenterFollowStudioFollowListener = this.followListener.setValue(presenter);
                    // read presenter::copyPosition
                    if (this.positionCopyListener == null) {
                        this.positionCopyListener = new PositionCopyListener();
                    }
                    callPresenterCopyPositionPositionCopyListener = this.positionCopyListener.setValue(presenter);
                    // read presenter::startDiagnose(android.view.View)
                    if (this.diagnoseListener == null) {
                        this.diagnoseListener = new DiagnoseClickListener();
                    }
                    callPresenterStartDiagnosePresenterOnDiagnoseClickAndroidViewViewNull = this.diagnoseListener.setValue(presenter);
                    // read presenter::toggleCard
                    if (this.toggleCardListener == null) {
                        this.toggleCardListener = new ToggleCardListener();
                    }
                    callPresenterToggleCardToggleCardListener = this.toggleCardListener.setValue(presenter);
                    // read presenter::onSearchClick
                    if (this.searchListener == null) {
                        this.searchListener = new SearchClickListener();
                    }
                    callPresenterOnSearchClickSearchListener = this.searchListener.setValue(presenter);
                    // read presenter::copyAddress
                    if (this.addressCopyListener == null) {
                        this.addressCopyListener = new AddressCopyListener();
                    }
                    callPresenterCopyAddressAddressCopyListener = this.addressCopyListener.setValue(presenter);
                    // read presenter::startChat
                    if (this.startChatListener == null) {
                        this.startChatListener = new StartChatListener();
                    }
                    callPresenterStartChatStartChatListener = this.startChatListener.setValue(presenter);
                    // read presenter::onEmptyClick
                    if (this.emptyListener == null) {
                        this.emptyListener = new EmptyClickListener();
                    }
                    callPresenterOnEmptyClickEmptyListener = this.emptyListener.setValue(presenter);
                    // read presenter::onCall
                    if (this.callListener == null) {
                        this.callListener = new CallClickListener();
                    }
                    callPresenterOnCallCallListener = this.callListener.setValue(presenter);
                    // read presenter::onHeaderClick
                    if (this.headerListener == null) {
                        this.headerListener = new HeaderClickListener();
                    }
                    callPresenterOnHeaderClickHeaderListener = this.headerListener.setValue(presenter);
                    // read presenter::copyEmail
                    if (this.emailCopyListener == null) {
                        this.emailCopyListener = new EmailCopyListener();
                    }
                    callPresenterCopyEmailEmailCopyListener = this.emailCopyListener.setValue(presenter);
                    // read presenter::onChat
                    if (this.chatListener == null) {
                        this.chatListener = new ChatClickListener();
                    }
                    callPresenterOnChatChatListener = this.chatListener.setValue(presenter);
                    // read presenter::onAddClick
                    if (this.addListener == null) {
                        this.addListener = new AddClickListener();
                    }
                    callPresenterOnAddClickAddListener = this.addListener.setValue(presenter);
                    // read presenter::onShareClick
                    if (this.shareListener == null) {
                        this.shareListener = new ShareClickListener();
                    }
                    callPresenterOnShareClickShareListener = this.shareListener.setValue(presenter);
                }
        }
        // Same mask as above: views get new listeners, or nulls, only when the presenter or
        // full-invalidate bit was set.
        if ((dirtyFlags & 0x6L) != 0) {

            // setOnClickListener replaces any earlier listener on the view, so repeated passes
            // never stack handlers.
            this.dragFrameTop.setOnClickListener(callPresenterOnAddClickAddListener);
            this.dragFrameBottom.setOnClickListener(callPresenterOnChatChatListener);
            this.iconSetting.setOnClickListener(callPresenterOnShareClickShareListener);
            this.iconMessage.setOnClickListener(callPresenterOnSearchClickSearchListener);
            this.iconFollow.setOnClickListener(callPresenterOnBackBackListener);
            // Passes the presenter on to the included layout's binding, which handles its own
            // views when it executes below.
            this.layoutSwitch.setPresenter(presenter);
            this.layoutTabs.setOnClickListener(callPresenterOnEmptyClickEmptyListener);
            this.avatarLeft.setOnClickListener(callPresenterOnHeaderClickHeaderListener);
            // textFollowers and textFans share one CallClickListener instance, so a click on
            // either calls presenter onCall with the clicked view.
            this.textFollowers.setOnClickListener(callPresenterOnCallCallListener);
            this.textFans.setOnClickListener(callPresenterOnCallCallListener);
            this.textWorks.setOnClickListener(callPresenterStartChatStartChatListener);
            this.textLikes.setOnClickListener(callPresenterCopyAddressAddressCopyListener);
            this.textIncome.setOnClickListener(callPresenterCopyEmailEmailCopyListener);
            this.textBalance.setOnClickListener(callPresenterCopyPositionPositionCopyListener);
            this.imageBadge.setOnClickListener(callPresenterStartDiagnosePresenterOnDiagnoseClickAndroidViewViewNull);
            this.textTab3.setOnClickListener(callPresenterFollowStudioFollowListener);
            this.textName.setOnClickListener(callPresenterToggleCardToggleCardListener);
        }
        // Runs the nested binding on every pass, even when this binding's own bits were zero, so
        // its pending changes are applied.
        executeBindingsOn(layoutSwitch);
        // The stub has a binding only after it has been inflated. Before that, getBinding returns
        // null and nothing runs.
        if (this.stubSwitch.getBinding() != null) {
            executeBindingsOn(stubSwitch.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class EmptyClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter this listener forwards to. Set only through setValue, and not cleared when the
         * presenter becomes null.
         */
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        /**
         * Installed on layoutTabs. It passes the clicked view to presenter onEmptyClick.
         */
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onEmptyClick(arg0); 
        }

        /**
         * Returns null for a null presenter and otherwise returns itself, so the caller can pass
         * the result straight to setOnClickListener.
         */
        public EmptyClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class CallClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on both textFollowers and textFans. It forwards the clicked view to
            // presenter onCall.
            this.value.onCall(arg0); 
        }

        public CallClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class AddClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on dragFrameTop. It forwards to presenter onAddClick.
            this.value.onAddClick(arg0); 
        }

        public AddClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on iconSetting. It forwards to presenter onShareClick.
            this.value.onShareClick(arg0); 
        }

        public ShareClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class EmailCopyListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textIncome. It forwards to presenter copyEmail.
            this.value.copyEmail(arg0); 
        }

        public EmailCopyListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on dragFrameBottom. It forwards to presenter onChat.
            this.value.onChat(arg0); 
        }

        public ChatClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on avatarLeft. It forwards to presenter onHeaderClick.
            this.value.onHeaderClick(arg0); 
        }

        public HeaderClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textTab3. It forwards to presenter followStudio.
            this.value.followStudio(arg0); 
        }

        public FollowClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class StartChatListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textWorks. It forwards to presenter startChat.
            this.value.startChat(arg0); 
        }

        public StartChatListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class PositionCopyListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textBalance. It forwards to presenter copyPosition.
            this.value.copyPosition(arg0); 
        }

        public PositionCopyListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class DiagnoseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on imageBadge. It forwards to presenter startDiagnose.
            this.value.startDiagnose(arg0); 
        }

        public DiagnoseClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class ToggleCardListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textName. It forwards to presenter toggleCard.
            this.value.toggleCard(arg0); 
        }

        public ToggleCardListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on iconMessage. It forwards to presenter onSearchClick.
            this.value.onSearchClick(arg0); 
        }

        public SearchClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class AddressCopyListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on textLikes. It forwards to presenter copyAddress.
            this.value.copyAddress(arg0); 
        }

        public AddressCopyListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on iconFollow. It forwards to presenter onBack.
            this.value.onBack(arg0); 
        }

        /**
         * Same contract as the other listeners: it stores the presenter and returns itself for a
         * non-null presenter, or null otherwise.
         */
        public BackClickListener setValue(com.zenvonor.niuji.ui.studio.fragment.NewStudioFt.NewStudioPresenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSwitch
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
