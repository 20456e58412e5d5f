/*
 * Concrete binding for ac_fund_manager_detail that maps the inflated views into the typed fields
 * and attaches four click listeners forwarding to the ActionPresenter. setPresenter sets dirty bit
 * 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings consumes the bits
 * and, when either is set, rebuilds the listeners from the current presenter. Each listener stub
 * is allocated once, reused across passes, and holds the presenter it forwards to.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcFundManagerDetailBindingImpl extends AcFundManagerDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 12 come from view ids. Slots 0 to 4 are the root and the four buttons the
        // layout marks for binding, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.srl_common, 6);
        sViewsWithIds.put(R.id.rv_common, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.sp_studio, 10);
        sViewsWithIds.put(R.id.tb_manager, 11);
        sViewsWithIds.put(R.id.gp_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.ChatClickListener mPresenterOnChatClickAndroidViewViewOnClickListener;
    /**
     * Like the chat stub field above, these are created on the first pass with a non-null
     * presenter and afterwards only re-pointed through setValue.
     */
    private com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.FollowClickListener mPresenterAddFollowAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.StudioClickListener mPresenterOnStudioClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.CompareClickListener mPresenterAddCompareAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcFundManagerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcFundManagerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots are compare 1, follow 2, studio 3 and chat 4. The local field count of 0
        // matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[11]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chatButton.setTag(null);
        this.followButton.setTag(null);
        this.studioButton.setTag(null);
        this.compareButton.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Queues the first pass, and the buttons have no listeners until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so an invalidate rebuilds the
                // listeners too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setPresenter passes to notifyPropertyChanged. Other ids return false
        // and change nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable presenter, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setPresenter during this pass sets a
        // new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter presenter = mPresenter;
        // These locals share names with the cached stub fields, so the fields are reached through
        // this below.
        com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.ChatClickListener mPresenterOnChatClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.FollowClickListener mPresenterAddFollowAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.StudioClickListener mPresenterOnStudioClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl.CompareClickListener mPresenterAddCompareAndroidViewViewOnClickListener = null;

        // Either bit rebuilds the stubs. With a null presenter every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::onChatClick
                    mPresenterOnChatClickAndroidViewViewOnClickListener = (((this.mPresenterOnChatClickAndroidViewViewOnClickListener == null) ? (this.mPresenterOnChatClickAndroidViewViewOnClickListener = new ChatClickListener()) : this.mPresenterOnChatClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::addFollow
                    mPresenterAddFollowAndroidViewViewOnClickListener = (((this.mPresenterAddFollowAndroidViewViewOnClickListener == null) ? (this.mPresenterAddFollowAndroidViewViewOnClickListener = new FollowClickListener()) : this.mPresenterAddFollowAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onStudioClick
                    mPresenterOnStudioClickAndroidViewViewOnClickListener = (((this.mPresenterOnStudioClickAndroidViewViewOnClickListener == null) ? (this.mPresenterOnStudioClickAndroidViewViewOnClickListener = new StudioClickListener()) : this.mPresenterOnStudioClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::addCompare
                    mPresenterAddCompareAndroidViewViewOnClickListener = (((this.mPresenterAddCompareAndroidViewViewOnClickListener == null) ? (this.mPresenterAddCompareAndroidViewViewOnClickListener = new CompareClickListener()) : this.mPresenterAddCompareAndroidViewViewOnClickListener).setValue(presenter));
                }

        }
        // Null locals remove the listeners, so after setPresenter(null) the four buttons ignore
        // clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            this.chatButton.setOnClickListener(mPresenterOnChatClickAndroidViewViewOnClickListener);
            this.followButton.setOnClickListener(mPresenterAddFollowAndroidViewViewOnClickListener);
            this.studioButton.setOnClickListener(mPresenterOnStudioClickAndroidViewViewOnClickListener);
            this.compareButton.setOnClickListener(mPresenterAddCompareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ChatClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value;
        /**
         * Returns null for a null presenter so no listener is installed; otherwise it returns this
         * for reuse.
         */
        public ChatClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                // The stub is attached only after setValue accepted a non-null presenter, so value
                // is set whenever a click arrives.
                this.value.onChatClick(arg0); 
        }
    }
    /**
     * Same pattern as ChatClickListener, forwarding to addFollow.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value;
        public FollowClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.addFollow(arg0); 
        }
    }
    /**
     * Same pattern as ChatClickListener, forwarding to onStudioClick.
     */
    public static class StudioClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value;
        public StudioClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onStudioClick(arg0); 
        }
    }
    /**
     * Same pattern as ChatClickListener, forwarding to addCompare.
     */
    public static class CompareClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value;
        public CompareClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerDetailActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.addCompare(arg0); 
        }
    }
}
