/*
 * Connects the reply detail layout to a ClickPresenter. The inflated view tree is mapped into an
 * indexed array, each entry is handed to the base constructor, and nine views get click listeners
 * that forward to the presenter. Two dirty bits carry the state: 0x1 marks a presenter change and
 * 0x2 marks a full invalidation. setPresenter and invalidateAll set these bits and request a
 * rebind, and executeBindings clears them under the lock and rebuilds the listeners when either is
 * set. A null presenter produces null listeners, which removes click handling from all nine views.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleReplyDetailActivity;
import com.zenvonor.niuji.widget.TopBar;

public class AcCircleReplyDetailBindingImpl extends AcCircleReplyDetailBinding  {

    /**
     * Null because no include table is supplied; the share layout is instead located by its id in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 10 through 28 are filled by id lookup.
     * Slots 0 through 9 hold the root and the nine views that get click listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is the share layout's root view; the constructor wraps it with
        // LayoutCirclePostBitmapShareBinding.bind.
        sViewsWithIds.put(R.id.layoutShare, 10);
        sViewsWithIds.put(R.id.topbar, 11);
        sViewsWithIds.put(R.id.sv_container, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.fl_header, 14);
        sViewsWithIds.put(R.id.iv_auth, 15);
        sViewsWithIds.put(R.id.tv_tag_manager, 16);
        sViewsWithIds.put(R.id.tv_community_time, 17);
        sViewsWithIds.put(R.id.tv_ask_content, 18);
        sViewsWithIds.put(R.id.fl_ask_photo, 19);
        sViewsWithIds.put(R.id.rv_ask_photos, 20);
        sViewsWithIds.put(R.id.tv_add_time, 21);
        sViewsWithIds.put(R.id.ll_voice, 22);
        sViewsWithIds.put(R.id.skb_voice, 23);
        sViewsWithIds.put(R.id.tv_second, 24);
        sViewsWithIds.put(R.id.tv_dynamic_content, 25);
        sViewsWithIds.put(R.id.fl_photos, 26);
        sViewsWithIds.put(R.id.rv_photos, 27);
        sViewsWithIds.put(R.id.tv_like, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterStartPlayAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time a non-null presenter is bound, and is reused
     * on every later rebind; setValue only swaps the presenter it forwards to.
     */
    private OnClickListenerImpl1 mPresenterOnHeaderClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterLikeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterTransFormAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterCopyLinkAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnScreenshotAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterShare2CircleAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterShare2WechatAndroidViewViewOnClickListener;

    public AcCircleReplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, giving slots 0 to 28, which covers the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AcCircleReplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries are cast in the base constructor's parameter order. A local field count of
        // 0 means no observable fields are watched. layoutShare is bound only if slot 10 was found
        // and is otherwise passed as null.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[26]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , bindings[10] != null ? LayoutCirclePostBitmapShareBinding.bind((View) bindings[10]) : null
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[27]
            , (SeekBar) bindings[23]
            , (ScrollView) bindings[12]
            , (TopBar) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            );
        // Each view mapped through its binding tag has that tag cleared after mapping, which
        // leaves getTag free for other code.
        this.layoutLike.setTag(null);
        this.ivHeader.setTag(null);
        this.ivCopyLink.setTag(null);
        this.ivPlay.setTag(null);
        this.ivShareCircle.setTag(null);
        this.ivScreenshot.setTag(null);
        this.ivShareWechat.setTag(null);
        // The root ConstraintLayout has no public field and is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.tvForward.setTag(null);
        // Stores this binding on the root, so that later lookups of the same view return this
        // instance.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass runs the listener block; with no
        // presenter yet, all nine views get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit. Bit 0x2 alone still
                // passes the 0x3 mask, so listeners are rebuilt either way.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it on the spot; hasPendingBindings reports
        // true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id under which the presenter variable is registered, and notifyPropertyChanged
        // uses the same id. Any other id returns false, telling the caller that this layout has no
        // such variable.
        if (6 == variableId) {
            setPresenter((CircleReplyDetailActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CircleReplyDetailActivity.ClickPresenter Presenter) {
        // The field is stored before bit 0x1 is set under the lock, so a pass that sees the bit
        // reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 6.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them inside the lock. A setPresenter arriving mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that all listeners in one pass wrap the same presenter.
        CircleReplyDetailActivity.ClickPresenter presenter = mPresenter;
        // All eight start as null, so a null presenter leaves every view with no click listener.
        View.OnClickListener presenterStartPlayAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterOnHeaderClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterLikeClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterTransFormAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterCopyLinkAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterOnScreenshotAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterShare2CircleAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterShare2WechatAndroidViewViewOnClickListener = null;

        // 0x3 matches a presenter change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter, the whole block is skipped and the cached listeners keep
                // their previous presenter; they are simply not attached.
                if (presenter != null) {
                    // read presenter::startPlay
                    OnClickListenerImpl startPlayCallback4 = mPresenterStartPlayAndroidViewViewOnClickListener;
                    if (startPlayCallback4 == null) {
                        startPlayCallback4 = new OnClickListenerImpl();
                        mPresenterStartPlayAndroidViewViewOnClickListener = startPlayCallback4;
                    }
                    // setValue returns the listener itself for a non-null presenter. For example,
                    // after setPresenter(p), ivPlay gets the cached OnClickListenerImpl whose
                    // value is p.
                    presenterStartPlayAndroidViewViewOnClickListener = startPlayCallback4.setValue(presenter);
                    // read presenter::onHeaderClick
                    OnClickListenerImpl1 onHeaderClickCallback5 = mPresenterOnHeaderClickAndroidViewViewOnClickListener;
                    if (onHeaderClickCallback5 == null) {
                        onHeaderClickCallback5 = new OnClickListenerImpl1();
                        mPresenterOnHeaderClickAndroidViewViewOnClickListener = onHeaderClickCallback5;
                    }
                    // This one listener is attached to both ivHeader and tvUserName below.
                    presenterOnHeaderClickAndroidViewViewOnClickListener = onHeaderClickCallback5.setValue(presenter);
                    // read presenter::likeClick
                    OnClickListenerImpl2 likeClickCallback6 = mPresenterLikeClickAndroidViewViewOnClickListener;
                    if (likeClickCallback6 == null) {
                        likeClickCallback6 = new OnClickListenerImpl2();
                        mPresenterLikeClickAndroidViewViewOnClickListener = likeClickCallback6;
                    }
                    presenterLikeClickAndroidViewViewOnClickListener = likeClickCallback6.setValue(presenter);
                    // read presenter::transForm
                    OnClickListenerImpl3 transFormCallback7 = mPresenterTransFormAndroidViewViewOnClickListener;
                    if (transFormCallback7 == null) {
                        transFormCallback7 = new OnClickListenerImpl3();
                        mPresenterTransFormAndroidViewViewOnClickListener = transFormCallback7;
                    }
                    presenterTransFormAndroidViewViewOnClickListener = transFormCallback7.setValue(presenter);
                    // read presenter::copyLink
                    OnClickListenerImpl4 copyLinkCallback8 = mPresenterCopyLinkAndroidViewViewOnClickListener;
                    if (copyLinkCallback8 == null) {
                        copyLinkCallback8 = new OnClickListenerImpl4();
                        mPresenterCopyLinkAndroidViewViewOnClickListener = copyLinkCallback8;
                    }
                    presenterCopyLinkAndroidViewViewOnClickListener = copyLinkCallback8.setValue(presenter);
                    // read presenter::onScreenshot
                    OnClickListenerImpl5 onScreenshotCallback9 = mPresenterOnScreenshotAndroidViewViewOnClickListener;
                    if (onScreenshotCallback9 == null) {
                        onScreenshotCallback9 = new OnClickListenerImpl5();
                        mPresenterOnScreenshotAndroidViewViewOnClickListener = onScreenshotCallback9;
                    }
                    presenterOnScreenshotAndroidViewViewOnClickListener = onScreenshotCallback9.setValue(presenter);
                    // read presenter::share2Circle
                    OnClickListenerImpl6 share2CircleCallback10 = mPresenterShare2CircleAndroidViewViewOnClickListener;
                    if (share2CircleCallback10 == null) {
                        share2CircleCallback10 = new OnClickListenerImpl6();
                        mPresenterShare2CircleAndroidViewViewOnClickListener = share2CircleCallback10;
                    }
                    presenterShare2CircleAndroidViewViewOnClickListener = share2CircleCallback10.setValue(presenter);
                    // read presenter::share2Wechat
                    OnClickListenerImpl7 share2WechatCallback11 = mPresenterShare2WechatAndroidViewViewOnClickListener;
                    if (share2WechatCallback11 == null) {
                        share2WechatCallback11 = new OnClickListenerImpl7();
                        mPresenterShare2WechatAndroidViewViewOnClickListener = share2WechatCallback11;
                    }
                    presenterShare2WechatAndroidViewViewOnClickListener = share2WechatCallback11.setValue(presenter);
                }
        }
        // Uses the same mask, so listeners are applied exactly when they were recomputed above,
        // and are set to null when the presenter is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutLike.setOnClickListener(presenterLikeClickAndroidViewViewOnClickListener);
            this.ivHeader.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
            this.ivCopyLink.setOnClickListener(presenterCopyLinkAndroidViewViewOnClickListener);
            this.ivPlay.setOnClickListener(presenterStartPlayAndroidViewViewOnClickListener);
            this.ivShareCircle.setOnClickListener(presenterShare2CircleAndroidViewViewOnClickListener);
            this.ivScreenshot.setOnClickListener(presenterOnScreenshotAndroidViewViewOnClickListener);
            this.ivShareWechat.setOnClickListener(presenterShare2WechatAndroidViewViewOnClickListener);
            // The user name shares the header listener, so tapping either one calls onHeaderClick.
            this.tvUserName.setOnClickListener(presenterOnHeaderClickAndroidViewViewOnClickListener);
            // The forward text calls transForm.
            this.tvForward.setOnClickListener(presenterTransFormAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The presenter that onClick forwards to; replaced on every rebind with a non-null
         * presenter.
         */
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only installed when setValue received a non-null presenter, so value is set whenever
            // this listener can fire.
            value.startPlay(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onHeaderClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl1 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onHeaderClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to likeClick; attached to layoutLike.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl2 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.likeClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to transForm; attached to tvForward.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl3 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.transForm(arg0);
        }
    }
    /**
     * Same pattern, forwarding to copyLink; attached to ivCopyLink.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl4 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.copyLink(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onScreenshot; attached to ivScreenshot.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl5 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onScreenshot(arg0);
        }
    }
    /**
     * Same pattern, forwarding to share2Circle; attached to ivShareCircle.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl6 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.share2Circle(arg0);
        }
    }
    /**
     * Same pattern, forwarding to share2Wechat; attached to ivShareWechat.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private CircleReplyDetailActivity.ClickPresenter value;
        public OnClickListenerImpl7 setValue(CircleReplyDetailActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.share2Wechat(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
