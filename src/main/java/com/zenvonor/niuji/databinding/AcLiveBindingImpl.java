/*
 * Wires nine click listeners from a LiveActivity.LiveClickHandler presenter onto the views of a
 * layout. The constructor maps 33 view slots, casts them into the parent's fields, and calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. setPresenter stores the
 * handler, sets its own dirty bit, and also asks for a rebind. executeBindings then takes and
 * clears the dirty bits under the lock. If either bit was set, it builds or reuses one listener
 * object per handler method and attaches it to its view. mDirtyFlags is the state all these
 * methods share, guarded by synchronized(this).
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcLiveBindingImpl extends AcLiveBinding {

    /**
     * No included layouts are passed to mapBindings, so each view slot is filled either from the
     * id map below or from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 10 to 32 are taken here,
        // leaving 0 to 9 for the root and the views read by index without an id entry. For
        // example, R.id.rv_live lands in bindings[14], which the constructor casts to
        // ShadowRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 10);
        sViewsWithIds.put(R.id.pusher_tx_cloud_view, 11);
        sViewsWithIds.put(R.id.view_click, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.rv_live, 14);
        sViewsWithIds.put(R.id.view_bg_avatar, 15);
        sViewsWithIds.put(R.id.sdv_avatar, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_like, 18);
        sViewsWithIds.put(R.id.rv_viewer, 19);
        sViewsWithIds.put(R.id.tv_viewer_num, 20);
        sViewsWithIds.put(R.id.view_cover, 21);
        sViewsWithIds.put(R.id.topbar, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.view_bg_end, 25);
        sViewsWithIds.put(R.id.iv_end_top, 26);
        sViewsWithIds.put(R.id.view_end_bottom, 27);
        sViewsWithIds.put(R.id.tv_end_time, 28);
        sViewsWithIds.put(R.id.tv_end_title, 29);
        sViewsWithIds.put(R.id.gp_cover, 30);
        sViewsWithIds.put(R.id.gp_live, 31);
        sViewsWithIds.put(R.id.gp_end, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout4;
    // listeners
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartClickListener startListener;
    /**
     * Listener objects are created lazily in executeBindings and kept in these fields. Later
     * rebinds reuse the same instance and only swap the handler it forwards to.
     */
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.EndClickListener endListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.CommentClickListener commentListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartOnComputerClickListener startOnComputerListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.ShareClickListener shareListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.MoreClickListener moreListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.CartClickListener cartListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.EditClickListener editListener;
    private com.zenvonor.niuji.databinding.AcLiveBindingImpl.CloseClickListener closeListener;

    /**
     * 33 is the size of the bindings array: the highest mapped slot is 32, and counting from slot
     * 0 that gives 33 entries.
     */
    public AcLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked. The cast order
     * must match the parent constructor's parameters. A slot swapped between views of different
     * types fails with ClassCastException when the layout is bound.
     */
    private AcLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[11]
            , (com.zenvonor.niuji.widget.ShadowRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (com.zenvonor.niuji.widget.TopBar) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[27]
            );
        // Clears the tag of each view that later gets a click listener, and of the root, so the
        // binding markers used to find them during mapping are not left on the views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.fifthImage.setTag(null);
        this.rootLayout4 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.firstText.setTag(null);
        this.fifthText.setTag(null);
        this.seventhText.setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later.
        // invalidateAll must run after all fields are assigned, because it schedules
        // executeBindings, which reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x2 alone still passes the 0x3 test in
                // executeBindings, so the listeners are rebuilt from the current presenter even if
                // setPresenter was never called. In that case all nine are set to null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones initial value. The read takes the
     * same lock that executeBindings uses to clear the bits.
     */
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
        // 6 is the id of the "presenter" variable
        if (6 == variableId) {
            // A variable of another type throws ClassCastException here instead of returning
            // false.
            setPresenter((com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler presenter) {
        // The field is written outside the lock; only the dirty bit is guarded. ORing in 0x1 keeps
        // any pending 0x2 from invalidateAll.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 before scheduling the rebind that re-wires the
        // listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false because, with a local field count of 0, there are no observed fields whose
     * changes could dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setPresenter arriving after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so every listener built in one pass forwards to
        // the same handler.
        com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler presenter = this.mPresenter;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.EndClickListener presenterEndAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.CommentClickListener presenterOnCommentClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartOnComputerClickListener presenterStartOnComputerAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.ShareClickListener presenterOnShareAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.MoreClickListener presenterOnMoreClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.CartClickListener presenterOnCartClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.EditClickListener presenterOnEditAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.CloseClickListener presenterCloseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartClickListener presenterStartAndroidViewViewOnClickListener = null;

        // With 0x1 or 0x2 set, each expression yields null when presenter is null. Otherwise it
        // creates the cached listener on first use, stores presenter in it, and returns it. For
        // example, after setPresenter(h) on a clean binding the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and startListener ends up forwarding to h.
        if ((dirtyFlags & 0x3L) != 0) {

                // read presenter != null ? presenter::start : null
                presenterStartAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (startListener == null ? startListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartClickListener() : startListener).setValue(presenter));
                // read presenter != null ? presenter::end : null
                presenterEndAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (endListener == null ? endListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.EndClickListener() : endListener).setValue(presenter));
                // read presenter != null ? presenter::onCommentClick : null
                presenterOnCommentClickAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (commentListener == null ? commentListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.CommentClickListener() : commentListener).setValue(presenter));
                // read presenter != null ? presenter::startOnComputer : null
                presenterStartOnComputerAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (startOnComputerListener == null ? startOnComputerListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.StartOnComputerClickListener() : startOnComputerListener).setValue(presenter));
                // read presenter != null ? presenter::onShare : null
                presenterOnShareAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (shareListener == null ? shareListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.ShareClickListener() : shareListener).setValue(presenter));
                // read presenter != null ? presenter::onMoreClick : null
                presenterOnMoreClickAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (moreListener == null ? moreListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.MoreClickListener() : moreListener).setValue(presenter));
                // read presenter != null ? presenter::onCartClick : null
                presenterOnCartClickAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (cartListener == null ? cartListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.CartClickListener() : cartListener).setValue(presenter));
                // read presenter != null ? presenter::onEdit : null
                presenterOnEditAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (editListener == null ? editListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.EditClickListener() : editListener).setValue(presenter));
                // read presenter != null ? presenter::close : null
                presenterCloseAndroidViewViewOnClickListener = (((presenter) == (null)) ? null : (closeListener == null ? closeListener = new com.zenvonor.niuji.databinding.AcLiveBindingImpl.CloseClickListener() : closeListener).setValue(presenter));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter, each view's earlier listener is replaced by null. The
            // pairings are: firstButton to startOnComputer, secondButton to end, thirdButton to
            // start, firstImage to onCartClick, secondImage to close, fifthImage to onMoreClick,
            // firstText to onEdit, fifthText to onCommentClick, and seventhText to onShare.
            this.firstButton.setOnClickListener(presenterStartOnComputerAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(presenterEndAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(presenterStartAndroidViewViewOnClickListener);
            this.firstImage.setOnClickListener(presenterOnCartClickAndroidViewViewOnClickListener);
            this.secondImage.setOnClickListener(presenterCloseAndroidViewViewOnClickListener);
            this.fifthImage.setOnClickListener(presenterOnMoreClickAndroidViewViewOnClickListener);
            this.firstText.setOnClickListener(presenterOnEditAndroidViewViewOnClickListener);
            this.fifthText.setOnClickListener(presenterOnCommentClickAndroidViewViewOnClickListener);
            this.seventhText.setOnClickListener(presenterOnShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class StartClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is overwritten on each rebind that has a
         * non-null presenter, and keeps its last value when the presenter becomes null, since
         * setValue is then not called.
         */
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        /**
         * Returns this listener for a non-null handler and null otherwise, so the result can be
         * passed straight to setOnClickListener.
         */
        public StartClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because the listener is only
            // attached after setValue received a non-null handler.
            this.value.start(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to the handler's end method.
     */
    public static class EndClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public EndClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.end(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to onCommentClick.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public CommentClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommentClick(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to startOnComputer.
     */
    public static class StartOnComputerClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public StartOnComputerClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startOnComputer(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to onShare.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to onMoreClick.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public MoreClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreClick(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to onCartClick.
     */
    public static class CartClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public CartClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCartClick(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to onEdit.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public EditClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEdit(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener, forwarding clicks to close.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value;
        public CloseClickListener setValue(com.zenvonor.niuji.ui.live.activity.LiveActivity.LiveClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
