/*
 * Connects the studio news screen's layout to a StudioNewsActivity.StudioNewsPresenter, so that
 * each of seven tappable views calls one presenter method. The constructor takes the views from
 * the inflated tree through mapBindings, clears their tags and marks the binding dirty.
 * setPresenter stores the presenter, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * later reads and clears the dirty bits under the object lock; if bit 0x1 or 0x2 was set, it
 * rebuilds the seven click listeners and attaches them. Each listener is a small static class,
 * cached in a field, reused across passes and pointed at the current presenter through setValue.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcStudioNewsBindingImpl extends AcStudioNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression get the fixed slots 8 to 10 in the
        // bindings array. Slots 0 to 7 hold the root and the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.srl_news, 9);
        sViewsWithIds.put(R.id.rv_news, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ChatClickListener mPresenterStartChatAndroidViewViewOnClickListener;
    /**
     * Each of these listener fields starts null. It is created the first time executeBindings sees
     * a non-null presenter and is reused after that, with setValue repointing it at whichever
     * presenter is current.
     */
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CloseClickListener mPresenterOnCloseAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.StudioClickListener mPresenterGoStudioAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ShareClickListener mPresenterOnShareClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.FollowClickListener mPresenterFollowStudioAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CallClickListener mPresenterOnCallAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.HeaderClickListener mPresenterOnHeaderClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills an 11-slot array, indexes 0 to 10, which the
     * private constructor below casts into the typed fields.
     */
    public AcStudioNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The cast indexes must match sViewsWithIds and the layout: slots 1 to 7 are the bound views,
     * 8 to 10 the id-only views, and 0 the root LinearLayout kept in mboundView0. Passing 0 to
     * super means no observable local fields are tracked, which matches onFieldChange always
     * returning false.
     */
    private AcStudioNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.imgLeftRight.setTag(null);
        this.imgStudioHeader.setTag(null);
        this.imgTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvStudioHeader.setTag(null);
        this.tv1.setTag(null);
        this.tvStudioName.setTag(null);
        this.tvStudioStatus.setTag(null);
        // setRootTag ties this binding to the root view, so a later lookup of the binding for that
        // view can find it. invalidateAll then schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {
                // read (presenter == null) ? null : presenter::startChat
                android.view.View.OnClickListener presenterStartChatAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ChatClickListener)null : (((mPresenterStartChatAndroidViewViewOnClickListener == null) ? (mPresenterStartChatAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ChatClickListener()) : mPresenterStartChatAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::onClose
                android.view.View.OnClickListener presenterOnCloseAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CloseClickListener)null : (((mPresenterOnCloseAndroidViewViewOnClickListener == null) ? (mPresenterOnCloseAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CloseClickListener()) : mPresenterOnCloseAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::goStudio
                android.view.View.OnClickListener presenterGoStudioAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.StudioClickListener)null : (((mPresenterGoStudioAndroidViewViewOnClickListener == null) ? (mPresenterGoStudioAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.StudioClickListener()) : mPresenterGoStudioAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::onShareClick
                android.view.View.OnClickListener presenterOnShareClickAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ShareClickListener)null : (((mPresenterOnShareClickAndroidViewViewOnClickListener == null) ? (mPresenterOnShareClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.ShareClickListener()) : mPresenterOnShareClickAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::followStudio
                android.view.View.OnClickListener presenterFollowStudioAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.FollowClickListener)null : (((mPresenterFollowStudioAndroidViewViewOnClickListener == null) ? (mPresenterFollowStudioAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.FollowClickListener()) : mPresenterFollowStudioAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::onCall
                android.view.View.OnClickListener presenterOnCallAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CallClickListener)null : (((mPresenterOnCallAndroidViewViewOnClickListener == null) ? (mPresenterOnCallAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.CallClickListener()) : mPresenterOnCallAndroidViewViewOnClickListener).setValue(presenter)));
                // read (presenter == null) ? null : presenter::onHeaderClick
                android.view.View.OnClickListener presenterOnHeaderClickAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.HeaderClickListener)null : (((mPresenterOnHeaderClickAndroidViewViewOnClickListener == null) ? (mPresenterOnHeaderClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl.HeaderClickListener()) : mPresenterOnHeaderClickAndroidViewViewOnClickListener).setValue(presenter)));
            // Each of the seven views gets exactly one listener here. A null listener clears
            // whatever click handling that view had before.
            if ((dirtyFlags & 0x3L) != 0) {

                this.imgLeftRight.setOnClickListener(presenterGoStudioAndroidViewViewOnClickListener);
                this.imgStudioHeader.setOnClickListener(presenterOnCloseAndroidViewViewOnClickListener);
                this.imgTop.setOnClickListener(presenterOnShareClickAndroidViewViewOnClickListener);
                this.sdvStudioHeader.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
                this.tv1.setOnClickListener(presenterOnCallAndroidViewViewOnClickListener);
                this.tvStudioName.setOnClickListener(presenterStartChatAndroidViewViewOnClickListener);
                this.tvStudioStatus.setOnClickListener(presenterFollowStudioAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        /**
         * Returns this only for a non-null presenter, so the caller's expression gives null when
         * there is no presenter. The field is still overwritten with null in that case.
         */
        public HeaderClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value without a check. executeBindings only hands out this listener
            // after setValue with a non-null presenter.
            this.value.onHeaderClick(arg0);
        }
    }
    /**
     * Same pattern as HeaderClickListener. It forwards to onCall and is attached to tv1.
     */
    public static class CallClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public CallClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCall(arg0);
        }
    }
    /**
     * Same pattern, forwarding to followStudio. It is attached to tvStudioStatus.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public FollowClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.followStudio(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onShareClick. It is attached to imgTop.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goStudio. It is attached to imgLeftRight.
     */
    public static class StudioClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public StudioClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goStudio(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onClose. It is attached to imgStudioHeader.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public CloseClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0);
        }
    }
    /**
     * Same pattern, forwarding to startChat. It is attached to tvStudioName.
     */
    public static class ChatClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value;
        public ChatClickListener setValue(com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity.StudioNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startChat(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
