/*
 * Binds a customer-analysis layout to two variables, a presenter and a user record. Setting either
 * one records a dirty bit and schedules a rebind, and executeBindings later reads the bits to
 * decide what to refresh. A presenter change installs four reusable click-listener objects, each
 * forwarding clicks to one presenter method. A user change enables the chat view only when the
 * user has a user item with a non-empty chat name. Dirty flags are read and written only inside
 * synchronized blocks on this instance, while the view updates run outside the lock on a snapshot
 * of the flags.
 */
package com.zenvonor.niuji.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity;

public class AcCustomerAnalyseBindingImpl extends AcCustomerAnalyseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 1 to 6 are
        // absent here and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.cl_container, 8);
        sViewsWithIds.put(R.id.vp_course_analyse, 9);
        sViewsWithIds.put(R.id.appBar_course_detail, 10);
        sViewsWithIds.put(R.id.iv_community_avatar, 11);
        sViewsWithIds.put(R.id.tv_community_name, 12);
        sViewsWithIds.put(R.id.tv_community_time, 13);
        sViewsWithIds.put(R.id.ll_tag, 14);
        sViewsWithIds.put(R.id.tab_course_analyse, 15);
        sViewsWithIds.put(R.id.view_shadow, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // OnClickListeners for views
    private CallClickListener callListener;
    private AddLabelClickListener addLabelListener;
    private ForwardClickListener forwardListener;
    private StartChatClickListener startChatListener;
    /**
     * Bit 0x1 marks a presenter change, 0x2 a user change and 0x4 a full invalidation; 0x8 and
     * 0x10 are only set on the local copy inside executeBindings to record which branch of the
     * user-item check was taken.
     */
    private long mDirtyFlags = -1L;

    public AcCustomerAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 through 17 that the constructor
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcCustomerAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[15]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the tags that identified these views during mapBindings, then setRootTag tags the
        // root with this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // The first real bind happens through this scheduled rebind, so the views have no
        // listeners or enabled state until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in; 0x4 lies inside both the 0x5 presenter mask
                // and the 0x6 user mask, so the next pass refreshes everything.
                mDirtyFlags = 0x4L;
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
        // Any id other than 6 or 8 leaves all state untouched and returns false; a matching id
        // with an object of the wrong type throws ClassCastException from the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity.Presenter) variable);
        }
        else if (8 == variableId) {
            setUser((com.zenvonor.niuji.bean.response.NewCustomerListResp.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CustomerAnalyseActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to observers of this binding, then only schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable NewCustomerListResp.DataBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerAnalyseActivity.Presenter presenter = mPresenter;
        NewCustomerListResp.DataBean user = mUser;
        CluesResp.UserItemBean userItem = null;
        boolean haveUserItem = false;
        boolean chatNameNotEmpty = false;
        boolean tvPositionEnabled = false;
        CallClickListener presenterCallListener = null;
        AddLabelClickListener presenterAddLabelListener = null;
        ForwardClickListener presenterForwardListener = null;
        StartChatClickListener presenterStartChatListener = null;

        // 0x5 matches a presenter change (0x1) or a full invalidation (0x4); with a null presenter
        // all four listener locals stay null, which removes the click listeners below.
        if ((dirtyFlags & 0x5L) != 0) {
                // Each listener object is created once and cached in its field; later passes only
                // change which presenter it forwards to.
                if (presenter != null) {
                    // read presenter::call
                    presenterCallListener = ((callListener == null) ? (callListener = new CallClickListener()) : callListener).setValue(presenter);
                    // read presenter::addLabel
                    presenterAddLabelListener = ((addLabelListener == null) ? (addLabelListener = new AddLabelClickListener()) : addLabelListener).setValue(presenter);
                    // read presenter::forward
                    presenterForwardListener = ((forwardListener == null) ? (forwardListener = new ForwardClickListener()) : forwardListener).setValue(presenter);
                    // read presenter::startChat
                    presenterStartChatListener = ((startChatListener == null) ? (startChatListener = new StartChatClickListener()) : startChatListener).setValue(presenter);
                }
        }

        // 0x6 matches a user change (0x2) or a full invalidation (0x4); a null user leaves
        // userItem null, so haveUserItem is false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (user != null) {
                    // read user.userItem
                    userItem = user.userItem;
                }
                // read user.userItem != null
                haveUserItem = (userItem) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x10 means a user item exists and 0x8 means it does not; only 0x10 leads to the
                // chatName read, so a missing item is never dereferenced.
                if(haveUserItem)
                    dirtyFlags |= 0x10L;
                else
                    dirtyFlags |= 0x8L;
            }
        }

        // Example: setUser with an item whose chatName is "abc" gives flags 0x2, raised to 0x12
        // above, so this yields true and the chat view is enabled; a null or empty chatName yields
        // false.
        if ((dirtyFlags & 0x10L) != 0) {
                // read !empty(user.userItem.chatName)
                chatNameNotEmpty = !TextUtils.isEmpty(userItem != null ? userItem.chatName : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // chatting is only possible with a user item that has a chat name
                tvPositionEnabled = haveUserItem ? (chatNameNotEmpty) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBack.setOnClickListener(presenterAddLabelListener);
            this.tvName.setOnClickListener(presenterCallListener);
            this.tvPosition.setOnClickListener(presenterStartChatListener);
            this.tvTitle.setOnClickListener(presenterForwardListener);
            this.tvDesc.setOnClickListener(presenterAddLabelListener);
            this.tvTag.setOnClickListener(presenterAddLabelListener);
        }
        // Runs only for a user change or a full invalidation, so a presenter-only change keeps the
        // current enabled state.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvPosition.setEnabled(tvPositionEnabled);
        }
    }
    // Listener Stub Implementations
    public static class CallClickListener implements android.view.View.OnClickListener{
        private CustomerAnalyseActivity.Presenter value;
        /**
         * Returns null for a null presenter so no listener is installed; otherwise it returns this
         * so the result goes straight into setOnClickListener.
         */
        public CallClickListener setValue(CustomerAnalyseActivity.Presenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a non-null presenter, which holds because the binding installs this object
            // only after a non-null setValue.
            this.value.call(arg0); 
        }
    }
    /**
     * One cached instance of this listener is shared by every view given the addLabel action.
     */
    public static class AddLabelClickListener implements android.view.View.OnClickListener{
        private CustomerAnalyseActivity.Presenter value;
        public AddLabelClickListener setValue(CustomerAnalyseActivity.Presenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addLabel(arg0); 
        }
    }
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        private CustomerAnalyseActivity.Presenter value;
        public ForwardClickListener setValue(CustomerAnalyseActivity.Presenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.forward(arg0); 
        }
    }
    public static class StartChatClickListener implements android.view.View.OnClickListener{
        private CustomerAnalyseActivity.Presenter value;
        public StartChatClickListener setValue(CustomerAnalyseActivity.Presenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startChat(arg0); 
        }
    }
}
