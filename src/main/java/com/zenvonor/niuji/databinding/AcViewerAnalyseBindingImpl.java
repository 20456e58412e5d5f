/*
 * Concrete holder for the AcViewerAnalyseBinding layout: it maps fourteen views, shows the user's
 * name and phone number in two text views, and wires two buttons to presenter methods.
 * setPresenter and setUser store a value, set a dirty bit, report a property change and request a
 * rebind. executeBindings later snapshots and clears the bits under a lock and recomputes only the
 * groups whose bits are set, then applies them. In the mapping, 0x1 is presenter, 0x2 user and 0x4
 * full invalidate, and the masks 0x5 and 0x6 each pair one variable with the full-invalidate bit.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcViewerAnalyseBindingImpl extends AcViewerAnalyseBinding {

    /**
     * No included layouts; every slot comes from this root's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 5 to 13 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are absent from this map; mapBindings fills them from the tags on views
        // that carry binding expressions, which is why those four views have their tags cleared
        // below.
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.avatar_view, 9);
        sViewsWithIds.put(R.id.company_view, 10);
        sViewsWithIds.put(R.id.email_view, 11);
        sViewsWithIds.put(R.id.divider_view, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button at slot 3, whose click goes to presenter.addCustomer; it is kept here because
     * only this class sets its listener.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * The button at slot 4, whose click goes to presenter.startChat.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    private AcViewerAnalyseBindingImpl.AddCustomerListener mPresenterAddCustomerListener;
    private AcViewerAnalyseBindingImpl.StartChatListener mPresenterStartChatListener;

    public AcViewerAnalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13; the count must exceed the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AcViewerAnalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the app bar
        // at slot 7 comes first and the top bar at slot 5 comes fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameView and phoneView are parent fields filled from slots 1 and 2; clearing their
        // binding tags leaves plain views.
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the texts and listeners are applied even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies in both masks, so the next pass
                // recomputes everything: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, both nonzero.
                mDirtyFlags = 0x4L;
        }
        // Runs after the lock is released and schedules the pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due, including the all-ones starting value.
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
        // 6 and 8 are the ids the two setters report through notifyPropertyChanged; any other id
        // returns false, telling the caller this binding has no such variable.
        if (6 == variableId) {
            // The cast throws ClassCastException when the value has another type.
            setPresenter((com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter) variable);
        }
        else if (8 == variableId) {
            setUser((com.zenvonor.niuji.bean.response.CluesResp.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter Presenter) {
        // Stored before the bit is set under the lock, so a pass that sees bit 0x1 also reads this
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 6 to change listeners, then asks for a pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setUser(@Nullable com.zenvonor.niuji.bean.response.CluesResp.DataBean User) {
        this.mUser = User;
        synchronized(this) {
            // Only bit 0x2 is set, so a user change leaves the button listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        // Reports property id 8 before the rebind request.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so this returns false and
        // requests nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets fresh bits
            // and requests another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        // Local copies keep one value per variable for both the compute and the apply steps.
        com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter presenter = mPresenter;
        com.zenvonor.niuji.bean.response.CluesResp.DataBean user = mUser;
        android.view.View.OnClickListener presenterAddCustomerListener = null;
        android.view.View.OnClickListener presenterStartChatListener = null;
        java.lang.String userUserName = null;
        java.lang.String userUserPhoneNumber = null;

        // 0x5 is the presenter bit 0x1 plus 0x4; for example, after only setUser the flags are 0x2
        // and 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null presenter both listeners stay null, and null is then set on both
                // buttons.
                if (presenter != null) {
                    // read presenter::addCustomer
                    presenterAddCustomerListener = (((mPresenterAddCustomerListener == null) ? (mPresenterAddCustomerListener = new AddCustomerListener()) : mPresenterAddCustomerListener).setValue(presenter));
                    // read presenter::startChat
                    presenterStartChatListener = (((mPresenterStartChatListener == null) ? (mPresenterStartChatListener = new StartChatListener()) : mPresenterStartChatListener).setValue(presenter));
                }
        }

        // 0x6 is the user bit 0x2 plus 0x4; a presenter-only change gives 0x1 & 0x6 = 0 and leaves
        // the texts alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null user or a null user.user leaves both strings null, and null is what
                // reaches the text adapter.
                if (user != null) {
                    if (user.user != null) {
                        userUserName = user.user.name;
                    }
                    if (user.user != null) {
                        userUserPhoneNumber = user.user.phoneNumber;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same mask as the compute step, so a button's listener changes only on a
            // presenter change or a full invalidate.
            this.mboundView3.setOnClickListener(presenterAddCustomerListener);
            this.mboundView4.setOnClickListener(presenterStartChatListener);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, userUserPhoneNumber);
        }
    }
    // Listener Stub Implementations
    public static class AddCustomerListener implements android.view.View.OnClickListener{
        /**
         * The presenter that the latest setValue stored; onClick forwards to it.
         */
        private com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter value;
        public AddCustomerListener setValue(com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter value) {
            this.value = value;
            // Returns this only for a non-null presenter; executeBindings checks for null first,
            // so it always gets the listener back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the presenter.
            this.value.addCustomer(arg0);
        }
    }
    public static class StartChatListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter value;
        public StartChatListener setValue(com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity.Presenter value) {
            this.value = value;
            // Same rule as AddCustomerListener.setValue: null in, null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's startChat.
            this.value.startChat(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
