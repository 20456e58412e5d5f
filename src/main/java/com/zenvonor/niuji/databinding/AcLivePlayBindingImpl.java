/*
 * Binds the live-play layout's views to a LivePlayActivity.LivePlayHandler presenter, whose only
 * use here is to route clicks on six views to six of its methods. setPresenter stores the
 * presenter, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock. When either bit is set,
 * it points one cached listener per handler method at the presenter and installs the listeners on
 * their views. A null presenter yields null listeners, so the same pass removes click handling
 * from all six views.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcLivePlayBindingImpl extends AcLivePlayBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is looked up only by id to its slot in the array mapBindings fills; the
     * private constructor reads the views back from these slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are not listed because they hold the root and the six views whose tags the
        // constructor clears; the library finds those through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 7);
        sViewsWithIds.put(R.id.pusher_tx_cloud_view, 8);
        sViewsWithIds.put(R.id.sdv_cover, 9);
        sViewsWithIds.put(R.id.view_click, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.rv_live, 12);
        sViewsWithIds.put(R.id.view_bg_avatar, 13);
        sViewsWithIds.put(R.id.sdv_avatar, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.view_guide, 18);
        sViewsWithIds.put(R.id.rv_viewer, 19);
        sViewsWithIds.put(R.id.tv_viewer_num, 20);
        sViewsWithIds.put(R.id.view_cover, 21);
        sViewsWithIds.put(R.id.topbar, 22);
        sViewsWithIds.put(R.id.btn_start, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.gp_cover, 26);
    }
    /**
     * Layout root from slot 0; in this class it is only used to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * One cached listener per presenter method. Each is created on the first pass that sees a
     * non-null presenter and reused afterwards, with setValue swapping the presenter it calls.
     */
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.FollowClickListener mHandlerFollowAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CommentClickListener mHandlerCommentAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.GiftClickListener mHandlerGiftAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.MoreClickListener mHandlerMoreAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CartClickListener mHandlerCartAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CloseClickListener mHandlerCloseAndroidViewViewOnClickListener;

    public AcLivePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot array length, one past the highest slot index, 26, used for gp_cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AcLivePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 ahead of the views tells the base class that this binding observes no local
        // fields, which is why onFieldChange can always return false. The views follow in the
        // order the superclass constructor declares.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[8]
            , (com.zenvonor.niuji.widget.ShadowRecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.zenvonor.niuji.widget.TopBar) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the layout root, cast to FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags on the root and on the six views that get listeners, now that
        // mapBindings has located them.
        this.mboundView0.setTag(null);
        this.btnStartOnComputer.setTag(null);
        this.tvEndTitle.setTag(null);
        this.ivMore.setTag(null);
        this.ivClose.setTag(null);
        this.ivLike.setTag(null);
        this.ivEndTop.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view through
        // DataBindingUtil.
        setRootTag(root);
        // Guarantees a first executeBindings pass even if setPresenter is never called; that pass
        // installs null listeners on the six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits. This does no harm because
                // executeBindings treats 0x1 and 0x2 alike under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, and after any setPresenter, until executeBindings has taken and
        // zeroed the flags.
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
        // 6 is the variable id this binding uses for its presenter, the same id setPresenter
        // passes to notifyPropertyChanged. Any other id leaves the binding unchanged and returns
        // false. The cast throws ClassCastException if id 6 arrives with an object of another
        // type.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then sets every listener to null.
     */
    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler Presenter) {
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 6 as changed to anyone observing this binding.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one synchronized block means a setPresenter arriving during the
        // pass sets its bit afresh and gets a pass of its own rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read presenter
        com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler presenter = mPresenter;

        // Each listener starts null and stays null when the presenter is null, which is how a null
        // presenter detaches all six handlers.
        android.view.View.OnClickListener presenterFollowAndroidViewViewOnClickListener = null;

        com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CartClickListener presenterCartAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CloseClickListener presenterCloseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.GiftClickListener presenterGiftAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.MoreClickListener presenterMoreAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CommentClickListener presenterCommentAndroidViewViewOnClickListener = null;

        // Only bits 0x1 and 0x2 are ever set, so any pending state enters here. For example, the
        // constructor leaves 0x2, and 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // For each method, the cached listener is created if absent, then setValue points
                // it at this presenter and returns it. The six steps are independent of each
                // other.
                if (presenter != null) {
                    // read presenter::follow
                    presenterFollowAndroidViewViewOnClickListener = (((mHandlerFollowAndroidViewViewOnClickListener == null) ? (mHandlerFollowAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.FollowClickListener()) : mHandlerFollowAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onCartClick
                    presenterCartAndroidViewViewOnClickListener = (((mHandlerCartAndroidViewViewOnClickListener == null) ? (mHandlerCartAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CartClickListener()) : mHandlerCartAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::close
                    presenterCloseAndroidViewViewOnClickListener = (((mHandlerCloseAndroidViewViewOnClickListener == null) ? (mHandlerCloseAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CloseClickListener()) : mHandlerCloseAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onGiftClick
                    presenterGiftAndroidViewViewOnClickListener = (((mHandlerGiftAndroidViewViewOnClickListener == null) ? (mHandlerGiftAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.GiftClickListener()) : mHandlerGiftAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onMoreClick
                    presenterMoreAndroidViewViewOnClickListener = (((mHandlerMoreAndroidViewViewOnClickListener == null) ? (mHandlerMoreAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.MoreClickListener()) : mHandlerMoreAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onCommentClick
                    presenterCommentAndroidViewViewOnClickListener = (((mHandlerCommentAndroidViewViewOnClickListener == null) ? (mHandlerCommentAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLivePlayBindingImpl.CommentClickListener()) : mHandlerCommentAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Same mask as above, so listeners are computed and applied in the same pass or not at
        // all.
        if ((dirtyFlags & 0x3L) != 0) {

            // As written, tvEndTitle calls onCommentClick, ivEndTop calls onCartClick, ivClose
            // calls close, ivLike calls onGiftClick, ivMore calls onMoreClick and
            // btnStartOnComputer calls follow.
            this.tvEndTitle.setOnClickListener(presenterCommentAndroidViewViewOnClickListener);
            this.ivEndTop.setOnClickListener(presenterCartAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(presenterCloseAndroidViewViewOnClickListener);
            this.ivLike.setOnClickListener(presenterGiftAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(presenterMoreAndroidViewViewOnClickListener);
            this.btnStartOnComputer.setOnClickListener(presenterFollowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FollowClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that receives the clicks; overwritten on every pass that sees a non-null
         * presenter.
         */
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public FollowClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the presenter's follow method.
            this.value.follow(arg0); 
        }
    }
    /**
     * Same pattern as FollowClickListener, forwarding clicks to onGiftClick.
     */
    public static class GiftClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        public GiftClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGiftClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onCommentClick; bound to tvEndTitle.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        public CommentClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommentClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onMoreClick.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        public MoreClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to close.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        public CloseClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onCartClick; bound to ivEndTop.
     */
    public static class CartClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value;
        public CartClickListener setValue(com.zenvonor.niuji.ui.live.activity.LivePlayActivity.LivePlayHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCartClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
