/*
 * Connects the circle detail screen's views to a CircleDetailActivity.CirclePresenter. The views
 * are found once, at construction. After that, each presenter change causes executeBindings to
 * attach five reusable click listeners that forward taps to presenter methods. A two-bit dirty
 * mask links setPresenter, invalidateAll and executeBindings, and is only read or written under
 * the object's lock. A presenter set through setPresenter or setVariable takes effect only when
 * requestRebind runs the deferred binding pass, so clicks reach the new presenter after that pass.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;

public class AcCircleDetailBindingImpl extends AcCircleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps the ids of views that have no click wiring to fixed slots 7 to 25 of the bindings
        // array. Slots 0 to 6 hold the root and the six click targets, which are found through
        // their binding tags instead.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_more, 7);
        viewIdMap.put(R.id.tv_title, 8);
        viewIdMap.put(R.id.view_more_divider, 9);
        viewIdMap.put(R.id.appBar_circle, 10);
        viewIdMap.put(R.id.main_collapsing, 11);
        viewIdMap.put(R.id.sdv_cover, 12);
        viewIdMap.put(R.id.tv_circle_name, 13);
        viewIdMap.put(R.id.ll_user, 14);
        viewIdMap.put(R.id.iv_avatar, 15);
        viewIdMap.put(R.id.tv_name, 16);
        viewIdMap.put(R.id.rg_tab, 17);
        viewIdMap.put(R.id.rb_new, 18);
        viewIdMap.put(R.id.rb_wait_for_reply, 19);
        viewIdMap.put(R.id.rb_cream, 20);
        viewIdMap.put(R.id.rb_only, 21);
        viewIdMap.put(R.id.rb_ask, 22);
        viewIdMap.put(R.id.rb_mine, 23);
        viewIdMap.put(R.id.srl_common, 24);
        viewIdMap.put(R.id.rv_common, 25);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private PostClickListenerImpl postClickListener;
    private InfoClickListenerImpl infoClickListener;
    private CloseClickListenerImpl closeClickListener;
    private GoAskClickListenerImpl goAskClickListener;
    private ShareClickListenerImpl shareClickListener;

    public AcCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one more than the highest slot used (25).
        // mapBindings walks the tree under root once and fills each slot either by tag or through
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    private AcCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the base constructor's parameter order,
        // so slot numbers here must stay in step with viewIdMap and the layout's tags. A local
        // field count of 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioGroup) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
        );
        // Clears the binding tags that mapBindings used to locate these seven views, so the tags
        // carry no binding data afterwards.
        this.chatButton.setTag(null);
        this.closeButton.setTag(null);
        this.infoButton.setTag(null);
        this.postButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottom.setTag(null);
        this.tvWriteDesc.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // binding pass, so listeners are attached, or set to null when no presenter exists yet,
        // even if setPresenter is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) means rebind everything. Plain assignment drops any other bits, which is
            // harmless because 0x2 alone passes the 0x3 test in executeBindings. When called from
            // the constructor, this replaces the all-ones starting value of the field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed. The lock lets this check see bits
            // set by setPresenter on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the same variable id that setPresenter reports through notifyPropertyChanged. Any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setPresenter((CircleDetailActivity.CirclePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CircleDetailActivity.CirclePresenter Presenter) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // presenter. Passing null still sets bit 0, and the next pass then removes all six click
        // listeners.
        this.mPresenter = Presenter;
        synchronized (this) {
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
        // Copying and clearing the bits in one locked step means a setPresenter call that arrives
        // during this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleDetailActivity.CirclePresenter presenter = mPresenter;
        InfoClickListenerImpl presenterInfoClickListener = null;
        GoAskClickListenerImpl presenterGoAskClickListener = null;
        CloseClickListenerImpl presenterCloseClickListener = null;
        PostClickListenerImpl presenterPostClickListener = null;
        ShareClickListenerImpl presenterShareClickListener = null;

        // Example: after setPresenter the mask is 0x1, and 0x1 & 0x3 is non-zero, so listeners are
        // rebuilt. After a pass with no change in between, the mask is 0 and both blocks are
        // skipped. Both bits are tested together because a presenter change and a full invalidate
        // need the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the five local variables stay null, so the views below lose
            // their listeners. The cached listener objects keep their old presenter but are no
            // longer attached to any view.
            if (presenter != null) {
                // listener objects are created once and rebound to the current presenter
                presenterGoAskClickListener = ((goAskClickListener == null) ? (goAskClickListener = new GoAskClickListenerImpl()) : goAskClickListener).setValue(presenter);
                presenterCloseClickListener = ((closeClickListener == null) ? (closeClickListener = new CloseClickListenerImpl()) : closeClickListener).setValue(presenter);
                presenterInfoClickListener = ((infoClickListener == null) ? (infoClickListener = new InfoClickListenerImpl()) : infoClickListener).setValue(presenter);
                presenterPostClickListener = ((postClickListener == null) ? (postClickListener = new PostClickListenerImpl()) : postClickListener).setValue(presenter);
                presenterShareClickListener = ((shareClickListener == null) ? (shareClickListener = new ShareClickListenerImpl()) : shareClickListener).setValue(presenter);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // chatButton gets the info listener and infoButton gets the share listener. tvBottom
            // and tvWriteDesc share a single goAsk listener instance.
            this.chatButton.setOnClickListener(presenterInfoClickListener);
            this.closeButton.setOnClickListener(presenterCloseClickListener);
            this.infoButton.setOnClickListener(presenterShareClickListener);
            this.postButton.setOnClickListener(presenterPostClickListener);
            this.tvBottom.setOnClickListener(presenterGoAskClickListener);
            this.tvWriteDesc.setOnClickListener(presenterGoAskClickListener);
        }
    }

    // Listener Stub Implementations
    public static class PostClickListenerImpl implements android.view.View.OnClickListener {
        private CircleDetailActivity.CirclePresenter value;

        /**
         * Points this listener at the presenter and returns itself, or returns null for a null
         * presenter. The caller can therefore pass the result straight to setOnClickListener, and
         * a missing presenter removes the handler.
         */
        public PostClickListenerImpl setValue(CircleDetailActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null presenter before attaching this
            // listener, so value is set whenever a view can fire this.
            this.value.onPostClick(arg0);
        }

    }

    public static class GoAskClickListenerImpl implements android.view.View.OnClickListener {
        private CircleDetailActivity.CirclePresenter value;

        public GoAskClickListenerImpl setValue(CircleDetailActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // One instance of this listener handles clicks from both tvBottom and tvWriteDesc.
            this.value.goAsk(arg0);
        }

    }

    public static class InfoClickListenerImpl implements android.view.View.OnClickListener {
        private CircleDetailActivity.CirclePresenter value;

        public InfoClickListenerImpl setValue(CircleDetailActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoClick(arg0);
        }

    }

    public static class CloseClickListenerImpl implements android.view.View.OnClickListener {
        private CircleDetailActivity.CirclePresenter value;

        public CloseClickListenerImpl setValue(CircleDetailActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0);
        }

    }

    public static class ShareClickListenerImpl implements android.view.View.OnClickListener {
        private CircleDetailActivity.CirclePresenter value;

        public ShareClickListenerImpl setValue(CircleDetailActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to infoButton by executeBindings, despite the share name.
            this.value.onShareClick(arg0);
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
