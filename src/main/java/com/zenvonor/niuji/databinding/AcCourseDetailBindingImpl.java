/*
 * Finds the 27 views of the course detail layout, passes them to the parent, and turns the stored
 * click handler into five click listeners: on the buy button, the chat area, the close icon, the
 * open-account text and the buy-VIP view. setPresenter and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the instance lock and
 * reattaches the listeners when either bit was set. Listener objects are kept in fields and reused
 * across passes; only the handler they forward to is replaced.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCourseDetailBindingImpl extends AcCourseDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 have no entry here; they hold the five clickable views, for example slot 4
        // is cast to the buy button. The 27-slot array covers the root at 0 and ids up to slot 26.
        sViewsWithIds.put(R.id.layoutShare, 6);
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.vp_course_detail, 8);
        sViewsWithIds.put(R.id.appBar_course_detail, 9);
        sViewsWithIds.put(R.id.fl_video, 10);
        sViewsWithIds.put(R.id.jz_video, 11);
        sViewsWithIds.put(R.id.fl_label, 12);
        sViewsWithIds.put(R.id.tfl_course, 13);
        sViewsWithIds.put(R.id.fl_link, 14);
        sViewsWithIds.put(R.id.tv_position, 15);
        sViewsWithIds.put(R.id.tab_course_detail, 16);
        sViewsWithIds.put(R.id.iv_vip, 17);
        sViewsWithIds.put(R.id.iv_vip_desc, 18);
        sViewsWithIds.put(R.id.gp_vip, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.ll_pay, 21);
        sViewsWithIds.put(R.id.tv_unit, 22);
        sViewsWithIds.put(R.id.tv_price, 23);
        sViewsWithIds.put(R.id.tv_original_price, 24);
        sViewsWithIds.put(R.id.tv_original_price_2, 25);
        sViewsWithIds.put(R.id.sdv_chat, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterBuyVipClickAndroidViewViewOnClickListener;
    /**
     * These fields and the one above start null. Each is created on the first pass that has a
     * non-null handler and is reused on later passes.
     */
    private OnClickListenerImpl1 mPresenterOnBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterCloseVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOpenAccountAndroidViewViewOnClickListener;

    public AcCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the root takes slot 0 and the highest id slot is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AcCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: appBarLayout comes from slot 9
        // (R.id.appBar_course_detail) while buyButton comes from slot 4. A change of index in
        // either place must be mirrored in the other.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.zenvonor.niuji.widget.CustomJzvdStd) bindings[11]
             , (bindings[6] != null) ? LayoutBitmapShareBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[16]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags of the five views from slots 1 to 5 and of the root once mapBindings has
        // located them.
        this.buyButton.setTag(null);
        this.chatLayout.setTag(null);
        this.closeVipIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openAccountText.setTag(null);
        this.buyVipView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first pass. That pass runs the listener branch
        // even when no handler is set, and then attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is separate from the presenter bit 0x1;
                // executeBindings tests both together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setPresenter and executeBindings hold when
            // they change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the variable id that setPresenter also reports to notifyPropertyChanged.
        // Any other id returns false, telling the caller this layout has no such variable. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler Presenter) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new handler.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts, then requests the
        // rebind that applies the handler to the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setPresenter call during the rest
        // of this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so all five listeners in this pass target the
        // same handler.
        com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler presenter = mPresenter;
        // These locals stay null unless a handler is present, and a null local later removes that
        // view's click listener.
        android.view.View.OnClickListener presenterBuyVipClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnBuyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnChatAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCloseVipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOpenAccountAndroidViewViewOnClickListener = null;

        // Worked case: after construction the flags are 0x2, and after setPresenter they include
        // 0x1. Either value gives a non-zero result with 0x3 and enters the branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, for example after setPresenter(null), this block is skipped
                // and all five views receive a null listener.
                if (presenter != null) {
                    // read presenter::buyVipClick
                    presenterBuyVipClickAndroidViewViewOnClickListener = (((mPresenterBuyVipClickAndroidViewViewOnClickListener == null) ? (mPresenterBuyVipClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBuyVipClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onBuy
                    presenterOnBuyAndroidViewViewOnClickListener = (((mPresenterOnBuyAndroidViewViewOnClickListener == null) ? (mPresenterOnBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnBuyAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onChat
                    presenterOnChatAndroidViewViewOnClickListener = (((mPresenterOnChatAndroidViewViewOnClickListener == null) ? (mPresenterOnChatAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnChatAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::closeVip
                    presenterCloseVipAndroidViewViewOnClickListener = (((mPresenterCloseVipAndroidViewViewOnClickListener == null) ? (mPresenterCloseVipAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterCloseVipAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::openAccount
                    presenterOpenAccountAndroidViewViewOnClickListener = (((mPresenterOpenAccountAndroidViewViewOnClickListener == null) ? (mPresenterOpenAccountAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOpenAccountAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Uses the same mask as the branch above, so the views are updated exactly when the
        // listeners were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buyButton.setOnClickListener(presenterOnBuyAndroidViewViewOnClickListener);
            this.chatLayout.setOnClickListener(presenterOnChatAndroidViewViewOnClickListener);
            this.closeVipIcon.setOnClickListener(presenterCloseVipAndroidViewViewOnClickListener);
            this.openAccountText.setOnClickListener(presenterOpenAccountAndroidViewViewOnClickListener);
            this.buyVipView.setOnClickListener(presenterBuyVipClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler the click is forwarded to; each pass replaces it instead of creating a
         * new listener.
         */
        private com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener is attached that would fail on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's buyVipClick; this listener is attached to
            // buyVipView.
            this.value.buyVipClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as the listener above, forwarding to onBuy; it is attached to
     * buyButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuy(arg0); 
        }
    }
    /**
     * Forwards to onChat and is attached to chatLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChat(arg0); 
        }
    }
    /**
     * Forwards to closeVip and is attached to closeVipIcon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeVip(arg0); 
        }
    }
    /**
     * Forwards to openAccount and is attached to openAccountText.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAccount(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
