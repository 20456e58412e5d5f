/*
 * Connects the trade layout's views to a TradeFt.TradePresenter through click listeners.
 * mapBindings fills nine slots: the root at 0, four views found by their layout tags at 1 to 4,
 * and four found by id at 5 to 8. setPresenter sets flag 0x1 and schedules a rebind, and
 * invalidateAll sets flag 0x2. executeBindings then takes and clears the flags and, when either is
 * set, points four views at listener objects that forward each click to one presenter method. The
 * listener objects are created once and reused, and only their presenter is swapped on each pass.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtTradeBindingImpl extends FtTradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 5 to 8 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed here; slots 1 to 4 are absent, and mapBindings finds
        // those through their layout tags instead.
        sViewsWithIds.put(R.id.ll_optional, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_msg_num, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private FtTradeBindingImpl.GoMsgListener mPresenterGoMsgListener;
    private FtTradeBindingImpl.EditOptionalListener mPresenterEditOptionalListener;
    private FtTradeBindingImpl.OnSearchListener mPresenterOnSearchListener;
    private FtTradeBindingImpl.AddFundListener mPresenterAddFundListener;

    public FtTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 for the root, 1 to 4 by tag, and 5 to 8 by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FtTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take slots in the base constructor's parameter order: flMsg 1, ivEdit 2,
        // llOptional 5, tabLayout 6, tvMsgNum 7, viewPager 8.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate slots 1 to 4 are cleared once the views are held.
        this.flMsg.setTag(null);
        this.ivEdit.setTag(null);
        // Slots 3 and 4 have no id and are held privately, only so they can receive click
        // listeners.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, because the pass it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the invalidate bit 0x2, dropping the initial all-ones
                // value; the 0x3 test in executeBindings still passes.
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
        // 6 is the presenter's variable id, the same one setPresenter reports; any other id
        // returns false, so the caller knows the value was not taken.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter Presenter) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 has changed.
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
            // Copy and clear under the lock: a setPresenter racing with this pass sets 0x1 afresh
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        // Read once, so all four listeners see the same presenter.
        com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterGoMsgListener = null;
        android.view.View.OnClickListener presenterEditOptionalListener = null;
        android.view.View.OnClickListener presenterOnSearchListener = null;
        android.view.View.OnClickListener presenterAddFundListener = null;

        // 0x3 covers the presenter bit (0x1) and the invalidate bit (0x2). For example, the
        // constructor leaves 0x2, and a setPresenter before the first pass makes it 0x3, so one
        // pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter, all four locals stay null, and the views below lose their
                // click handlers.
                if (presenter != null) {
                    // read presenter::goMsg
                    presenterGoMsgListener = (((mPresenterGoMsgListener == null) ? (mPresenterGoMsgListener = new GoMsgListener()) : mPresenterGoMsgListener).setValue(presenter));
                    // read presenter::editOptional
                    presenterEditOptionalListener = (((mPresenterEditOptionalListener == null) ? (mPresenterEditOptionalListener = new EditOptionalListener()) : mPresenterEditOptionalListener).setValue(presenter));
                    // read presenter::onSearch
                    presenterOnSearchListener = (((mPresenterOnSearchListener == null) ? (mPresenterOnSearchListener = new OnSearchListener()) : mPresenterOnSearchListener).setValue(presenter));
                    // read presenter::addFund
                    presenterAddFundListener = (((mPresenterAddFundListener == null) ? (mPresenterAddFundListener = new AddFundListener()) : mPresenterAddFundListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: flMsg goes to goMsg, ivEdit to editOptional, slot 3 to onSearch, and slot 4
            // to addFund.
            this.flMsg.setOnClickListener(presenterGoMsgListener);
            this.ivEdit.setOnClickListener(presenterEditOptionalListener);
            this.mboundView3.setOnClickListener(presenterOnSearchListener);
            this.mboundView4.setOnClickListener(presenterAddFundListener);
        }
    }
    // Listener Stub Implementations
    public static class GoMsgListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to; it is set by setValue on each binding pass.
         */
        private com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value;
        public GoMsgListener setValue(com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; executeBindings installs this object only after
            // setValue returned it, which needs a non-null value.
            this.value.goMsg(arg0);
        }
    }
    public static class EditOptionalListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value;
        public EditOptionalListener setValue(com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as GoMsgListener, but to editOptional.
            this.value.editOptional(arg0);
        }
    }
    public static class OnSearchListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value;
        public OnSearchListener setValue(com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onSearch.
            this.value.onSearch(arg0);
        }
    }
    public static class AddFundListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value;
        public AddFundListener setValue(com.zenvonor.niuji.ui.main.fragment.TradeFt.TradePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to addFund.
            this.value.addFund(arg0);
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
