/*
 * Connects the lesson-detail screen's four clickable views to a
 * LessonDetailActivity.LessonDetailPresenter. Construction maps the view tree into an 18-slot
 * array, passes the typed views to AcLessonDetailBinding and schedules a first bind. setPresenter
 * raises dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the object's lock and, if either was set, gives each clickable view a cached listener that
 * forwards to one presenter method, or removes its listener when the presenter is null. No
 * observable fields are registered, so state changes inside the presenter never trigger a rebind.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcLessonDetailBindingImpl extends AcLessonDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 17 are found by view id; slots 0 to 4 hold the root and the four clickable
        // views, located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.rv_common, 6);
        sViewsWithIds.put(R.id.tb_lesson, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.iv_vip_desc, 10);
        sViewsWithIds.put(R.id.gp_vip, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_original_price, 15);
        sViewsWithIds.put(R.id.tv_original_price_2, 16);
        sViewsWithIds.put(R.id.gp_bottom, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private BuyListener buyListener;
    /**
     * This and the neighbouring listener fields start null, are created on the first bind that
     * sees a non-null presenter, and are reused afterwards so rebinding allocates nothing new.
     */
    private CloseVipListener closeVipListener;
    private BuyVipListener buyVipListener;
    private EnterLiveListener enterLiveListener;

    public AcLessonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17; the largest mapped slot is gp_bottom at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcLessonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the AcLessonDetailBinding constructor: slot 4 becomes buyButton, slot 3
        // enterLiveButton, slot 2 closeVipButton and slot 1 buyVipButton; the 0 local field count
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags on the tagged views now that each is held in a field.
        this.buyButton.setTag(null);
        this.enterLiveButton.setTag(null);
        this.closeVipButton.setTag(null);
        // Slot 0 is the root ConstraintLayout; in this file it is used only to clear its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyVipButton.setTag(null);
        // Tags the root with this binding so a later lookup from that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even if no presenter is ever
        // set, leaving all four views without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; both bits lead to the same full rebind, and
                // executeBindings rereads mPresenter, so a dropped 0x1 bit loses nothing.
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
        // Only variable id 6 is routed to setPresenter; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter Presenter) {
        // Written before the dirty bit is raised, so the rebind scheduled below reads the new
        // value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 6 changed before scheduling the rebind.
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
            // Taking and zeroing the flags together under the lock means a setPresenter racing
            // this pass raises a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter presenter = mPresenter;
        com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter presenterEnterLivePresenter = null;
        com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter presenterCloseVipPresenter = null;
        com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter presenterBuyVipClickPresenter = null;
        com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter presenterOnBuyPresenter = null;
        EnterLiveListener presenterEnterLiveListener = null;
        CloseVipListener presenterCloseVipListener = null;
        BuyVipListener presenterBuyVipClickListener = null;
        BuyListener presenterOnBuyListener = null;

        // Example: setPresenter(p) leaves dirtyFlags at 0x1; 0x1 & 0x3 is 1, so all four listeners
        // are recomputed, as there is no bit per listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves all four locals null, so every setOnClickListener below
                // receives null and earlier handlers are removed.
                if (presenter != null) {
                    // read presenter::enterLive
                    presenterEnterLivePresenter = presenter;
                    // read presenter::closeVip
                    presenterCloseVipPresenter = presenter;
                    // read presenter::buyVipClick
                    presenterBuyVipClickPresenter = presenter;
                    // read presenter::onBuy
                    presenterOnBuyPresenter = presenter;
                }
                if (presenterEnterLivePresenter != null) {
                    // read presenter::enterLive::null
                    if (enterLiveListener == null) {
                        enterLiveListener = new EnterLiveListener();
                    }
                    // setValue returns the cached listener itself when the presenter is non-null,
                    // so the same instance is reattached each time.
                    presenterEnterLiveListener = enterLiveListener.setValue(presenterEnterLivePresenter);
                }

                if (presenterCloseVipPresenter != null) {
                    // read presenter::closeVip::null
                    if (closeVipListener == null) {
                        closeVipListener = new CloseVipListener();
                    }
                    presenterCloseVipListener = closeVipListener.setValue(presenterCloseVipPresenter);
                }

                if (presenterBuyVipClickPresenter != null) {
                    // read presenter::buyVipClick::null
                    if (buyVipListener == null) {
                        buyVipListener = new BuyVipListener();
                    }
                    presenterBuyVipClickListener = buyVipListener.setValue(presenterBuyVipClickPresenter);
                }

                if (presenterOnBuyPresenter != null) {
                    // read presenter::onBuy::null
                    if (buyListener == null) {
                        buyListener = new BuyListener();
                    }
                    presenterOnBuyListener = buyListener.setValue(presenterOnBuyPresenter);
                }

            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its listener or null; buyVipButton is a plain View, and setting a
            // non-null listener also makes it clickable.
            this.buyButton.setOnClickListener(presenterOnBuyListener);
            this.enterLiveButton.setOnClickListener(presenterEnterLiveListener);
            this.closeVipButton.setOnClickListener(presenterCloseVipListener);
            this.buyVipButton.setOnClickListener(presenterBuyVipClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BuyListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value;
        public BuyListener setValue(com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has attached this listener; the clicked
            // view is passed on to the presenter unchanged.
            this.value.onBuy(arg0); 
        }
    }
    public static class CloseVipListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value;
        public CloseVipListener setValue(com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeVip(arg0); 
        }
    }
    public static class BuyVipListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value;
        public BuyVipListener setValue(com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buyVipClick(arg0); 
        }
    }
    public static class EnterLiveListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value;
        public EnterLiveListener setValue(com.zenvonor.niuji.ui.live.activity.LessonDetailActivity.LessonDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.enterLive(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
