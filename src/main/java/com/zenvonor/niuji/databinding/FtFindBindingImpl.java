/*
 * Connects the ft_find layout to a FindFt.FindPresenter by making four views click triggers for
 * the presenter's onSearch, goMsg, showFilter and hideHobbySetting methods. mapBindings fills a
 * thirteen-slot array: the id map places slots 5 to 12, and slots 1 to 4 hold the search text, the
 * two image views and the hobby anchor. setPresenter, or setVariable with id 6, stores the
 * presenter and raises dirty bit 0x1, while invalidateAll sets bit 0x2. On either bit,
 * executeBindings retargets one reusable listener per method and installs it, or installs null
 * when there is no presenter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtFindBindingImpl extends FtFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 5 to 12 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.msg_badge, 9);
        sViewsWithIds.put(R.id.tab_container, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private FtFindBindingImpl.OnSearchListener mPresenterOnSearchListener;
    private FtFindBindingImpl.GoMsgListener mPresenterGoMsgListener;
    private FtFindBindingImpl.ShowFilterListener mPresenterShowFilterListener;
    private FtFindBindingImpl.HideHobbySettingListener mPresenterHideHobbySettingListener;

    public FtFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root at 0, four views at 1 to 4 that are not in the id map, and
        // eight ids at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FtFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[4] becomes hobbyAnchor and bindings[9] becomes msgBadge. A layout
        // whose view types differ from these casts fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // hobbyAnchor is tag-cleared like the private views because executeBindings also gives it
        // a click listener.
        this.hobbyAnchor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full pass. It satisfies the 0x3 test, so the first pass
                // installs listeners even with no presenter; they are null then, which leaves the
                // four views without click handlers.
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
        // Only id 6 is accepted, matching the id used by notifyPropertyChanged in setPresenter.
        // Any other id returns false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a requested full pass is not lost
            // when the presenter changes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new presenter before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four listeners in this pass target the same presenter even if
        // setPresenter runs again meanwhile.
        com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnSearchListener = null;
        android.view.View.OnClickListener presenterGoMsgListener = null;
        android.view.View.OnClickListener presenterShowFilterListener = null;
        android.view.View.OnClickListener presenterHideHobbySettingListener = null;

        // 0x3 covers both flags: flags of 0x1 after setPresenter, or 0x2 after invalidateAll,
        // enter; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter all four locals stay null, and the block below removes any
                // earlier click handlers.
                if (presenter != null) {
                    // read presenter::onSearch
                    presenterOnSearchListener = (((mPresenterOnSearchListener == null) ? (mPresenterOnSearchListener = new OnSearchListener()) : mPresenterOnSearchListener).setValue(presenter));
                    // read presenter::goMsg
                    presenterGoMsgListener = (((mPresenterGoMsgListener == null) ? (mPresenterGoMsgListener = new GoMsgListener()) : mPresenterGoMsgListener).setValue(presenter));
                    // read presenter::showFilter
                    presenterShowFilterListener = (((mPresenterShowFilterListener == null) ? (mPresenterShowFilterListener = new ShowFilterListener()) : mPresenterShowFilterListener).setValue(presenter));
                    // read presenter::hideHobbySetting
                    presenterHideHobbySettingListener = (((mPresenterHideHobbySettingListener == null) ? (mPresenterHideHobbySettingListener = new HideHobbySettingListener()) : mPresenterHideHobbySettingListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each listener object is created at most once per binding and then reused; only its
            // target presenter changes between passes.
            this.mboundView1.setOnClickListener(presenterOnSearchListener);
            this.mboundView2.setOnClickListener(presenterGoMsgListener);
            this.mboundView3.setOnClickListener(presenterShowFilterListener);
            this.hobbyAnchor.setOnClickListener(presenterHideHobbySettingListener);
        }
    }
    // Listener Stub Implementations
    public static class OnSearchListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value;
        public OnSearchListener setValue(com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so no handler is installed; otherwise it returns
            // itself, already retargeted.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter held since the last retargeting.
            this.value.onSearch(arg0);
        }
    }
    /**
     * Works like OnSearchListener, but forwards to goMsg for the first image view.
     */
    public static class GoMsgListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value;
        public GoMsgListener setValue(com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goMsg(arg0);
        }
    }
    /**
     * Works the same way, forwarding clicks on the second image view to showFilter.
     */
    public static class ShowFilterListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value;
        public ShowFilterListener setValue(com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFilter(arg0);
        }
    }
    /**
     * Works the same way, forwarding clicks on hobbyAnchor to hideHobbySetting.
     */
    public static class HideHobbySettingListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value;
        public HideHobbySettingListener setValue(com.zenvonor.niuji.ui.main.fragment.FindFt.FindPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideHobbySetting(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
