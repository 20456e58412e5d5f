/*
 * Binds the studio screen's views to a NewStudioFtDefault.ClickPresenter. Eight of the presenter's
 * handler methods become click listeners on ten views, and the presenter is also passed to the
 * included switch-studio binding. The constructor maps the inflated hierarchy into a 41-slot
 * array, hands the views to the superclass and calls invalidateAll, so the first executeBindings
 * wires everything. setPresenter and changes reported by the included binding set bits in
 * mDirtyFlags under the instance lock. executeBindings snapshots and clears those bits and
 * reassigns listeners only when the presenter or invalidate bit is set, while the included binding
 * and an inflated view stub's binding are executed on every pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault;

/**
 * Concrete binding for the studio layout; it owns the dirty flags and the listener adapters, and
 * the superclass holds the view references and the presenter field.
 */
public class FtNewStudioDefaultBindingImpl extends FtNewStudioDefaultBinding {

    /**
     * Describes the one included layout: the view in slot 1 hosts layout_switch_studio, and that
     * layout's binding is stored in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; they take slots 12 to 40.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 41 must equal the slot count passed to mapBindings in the public constructor,
        // because slots run from 0 to 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"layout_switch_studio"},
            new int[] {11},
            new int[] { com.zenvonor.niuji.R.layout.layout_switch_studio});
        // Slots 0 to 10 belong to tagged views and the include, so the id table starts at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvonor.niuji.R.id.srl_studio, 12);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.header, 13);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.second_floor, 14);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.material_header, 15);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.cl_container, 16);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.appBar_studio, 17);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.main_collapsing, 18);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.cl_child, 19);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.view_bg, 20);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.view_tab, 21);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.iv_vip, 22);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_studio_name, 23);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_desc, 24);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.iv_arrow, 25);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.ll_diagnose, 26);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_dynamic_num, 27);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_ask_num, 28);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_video_num, 29);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.st_default, 30);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.vp_studio, 31);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.iv_add, 32);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.sdv_chat, 33);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.fl_top, 34);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.view_top, 35);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.ll_top, 36);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_name, 37);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.sp_studio, 38);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.tv_msg_num, 39);
        sViewsWithIds.put(com.zenvonor.niuji.R.id.vs_share, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Slot 4 view; clicks on it are sent to the presenter's showStudioDesc once a presenter is
     * bound.
     */
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    // listeners
    private StudioDescClickListener studioDescListener;
    /**
     * The eight listener fields start null. Each is created on the first executeBindings that sees
     * a non-null presenter and is reused afterwards, so a new presenter updates the same object
     * rather than allocating one.
     */
    private BackClickListener backListener;
    private SearchClickListener searchListener;
    private VisitingCardClickListener visitingCardListener;
    private HeaderClickListener headerListener;
    private ChatClickListener chatListener;
    private AddClickListener addListener;
    private ShareClickListener shareListener;

    /**
     * Builds the 41-slot view array from root with mapBindings and the include and id tables
     * above, then delegates to the private constructor.
     */
    public FtNewStudioDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount 1 reserves one observed slot, local field 0, for the included layoutSwitch
     * binding that onFieldChange routes on. Each cast must match the slot numbers given by the
     * static tables and the layout's tags, or construction throws ClassCastException.
     */
    private FtNewStudioDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (com.zenvonor.niuji.widget.DragFrameLayout) bindings[5]
            , (com.zenvonor.niuji.widget.DragFrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[34]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (com.zenvonor.niuji.databinding.LayoutSwitchStudioBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[33]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[38]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (com.zenvonor.niuji.widget.StudioTab) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[40])
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.dragFrameLayout.setTag(null);
        this.dragFrameLayoutSecond.setTag(null);
        this.ivBack.setTag(null);
        this.ivSearch.setTag(null);
        this.ivMore.setTag(null);
        this.ivShare.setTag(null);
        // Registers layoutSwitch as a child binding so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutSwitch);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[4];
        this.linearRoot.setTag(null);
        this.sdvCover.setTag(null);
        this.sdvFirst.setTag(null);
        this.flTopOverlay.setTag(null);
        // Ties the stub's future binding to this one so executeBindings can run it once the stub
        // is inflated.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the invalidate bit so the first pass wires every listener; if no presenter is set
        // yet, that pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, so any other pending bits are replaced by
                // the invalidate bit, which already covers the presenter work.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so it also rebinds fully on the next pass.
        layoutSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that setPresenter and onChangeLayoutSwitch use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (layoutSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the same id setPresenter reports through notifyPropertyChanged.
     * Any other id returns false so the caller knows it was not handled, and an object of the
     * wrong type for id 6 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((NewStudioFtDefault.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable NewStudioFtDefault.ClickPresenter Presenter) {
        // Null is accepted; the next pass then detaches every click listener and passes null to
        // the included binding.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed for the 0x6 mask checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        layoutSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included layoutSwitch; any other id is not observed here and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSwitch((com.zenvonor.niuji.databinding.LayoutSwitchStudioBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSwitch(com.zenvonor.niuji.databinding.LayoutSwitchStudioBinding LayoutSwitch, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and returning true tells the base
        // class to schedule a rebind; other field ids are ignored.
        if (fieldId == com.zenvonor.niuji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made while the pass runs set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once, so the whole pass uses one value.
        com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter presenter = mPresenter;
        StudioDescClickListener studioDescClick = null;
        BackClickListener backClick = null;
        SearchClickListener searchClick = null;
        VisitingCardClickListener visitingCardClick = null;
        HeaderClickListener headerClick = null;
        ChatClickListener chatClick = null;
        AddClickListener addClick = null;
        ShareClickListener shareClick = null;
        // The 0x6 mask covers the presenter bit 0x2 and the invalidate bit 0x4. After setPresenter
        // the snapshot is 0x2, and 0x2 & 0x6 = 0x2, so listeners are rebuilt. A pass caused only
        // by the included binding has snapshot 0x1, and 0x1 & 0x6 = 0, so listeners stay as they
        // are.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter all eight locals stay null, so the block below removes
                // every click listener; the adapter objects keep their last presenter but are no
                // longer attached.
                if (presenter != null) {
                    // read presenter::showStudioDesc
                            if (studioDescListener == null) {
                                studioDescListener = new StudioDescClickListener();
                            }
                            // setValue returns the same adapter each time, so the view keeps one
                            // listener instance that now forwards to the new presenter.
                            studioDescClick = studioDescListener.setValue(presenter);
                    // read presenter::onBack
                            if (backListener == null) {
                                backListener = new BackClickListener();
                            }
                            backClick = backListener.setValue(presenter);
                    // read presenter::onSearchClick
                            if (searchListener == null) {
                                searchListener = new SearchClickListener();
                            }
                            searchClick = searchListener.setValue(presenter);
                    // read presenter::visitingCardClick
                            if (visitingCardListener == null) {
                                visitingCardListener = new VisitingCardClickListener();
                            }
                            visitingCardClick = visitingCardListener.setValue(presenter);
                    // read presenter::onHeaderClick
                            if (headerListener == null) {
                                headerListener = new HeaderClickListener();
                            }
                            headerClick = headerListener.setValue(presenter);
                    // read presenter::onChat
                            if (chatListener == null) {
                                chatListener = new ChatClickListener();
                            }
                            chatClick = chatListener.setValue(presenter);
                    // read presenter::onAddClick
                            if (addListener == null) {
                                addListener = new AddClickListener();
                            }
                            addClick = addListener.setValue(presenter);
                    // read presenter::onShareClick
                            if (shareListener == null) {
                                shareListener = new ShareClickListener();
                            }
                            shareClick = shareListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each value is either a live adapter or null, and passing null detaches the handler
            // from that view.
            this.dragFrameLayout.setOnClickListener(addClick);
            this.dragFrameLayoutSecond.setOnClickListener(chatClick);
            this.ivBack.setOnClickListener(visitingCardClick);
            this.ivSearch.setOnClickListener(shareClick);
            this.ivMore.setOnClickListener(searchClick);
            this.ivShare.setOnClickListener(backClick);
            // The included binding receives the same presenter, null included.
            this.layoutSwitch.setPresenter(presenter);
            this.linearRoot.setOnClickListener(studioDescClick);
            // Both cover views share one header adapter, so a click on either reaches
            // onHeaderClick.
            this.sdvCover.setOnClickListener(headerClick);
            this.sdvFirst.setOnClickListener(headerClick);
        }
        // Runs the included layout's pending bindings on every pass, whatever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutSwitch);
        // The stub has a binding only after it is inflated, and until then there is nothing to
        // execute.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; executeBindings calls setValue only with a
         * non-null presenter before attaching the adapter.
         */
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }

        /**
         * Stores the presenter and returns this adapter, or null when the presenter is null, so
         * the result can go straight to setOnClickListener.
         */
        public BackClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as BackClickListener, forwarding to onChat; executeBindings attaches it to the
     * second drag frame.
     */
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChat(arg0); 
        }

        public ChatClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onAddClick; executeBindings attaches it to the first drag frame.
     */
    public static class AddClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClick(arg0); 
        }

        public AddClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to the presenter's onSearchClick.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }

        public SearchClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to the presenter's visitingCardClick.
     */
    public static class VisitingCardClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.visitingCardClick(arg0); 
        }

        public VisitingCardClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onHeaderClick; a single instance serves both cover views.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeaderClick(arg0); 
        }

        public HeaderClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to showStudioDesc; executeBindings attaches it to the slot 4 linear
     * layout.
     */
    public static class StudioDescClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showStudioDesc(arg0); 
        }

        public StudioDescClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to the presenter's onShareClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }

        public ShareClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioFtDefault.ClickPresenter value) {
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
