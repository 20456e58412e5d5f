/*
 * Concrete binding for ft_new_main: it locates eight views, gives five to the parent's fields,
 * keeps the root and two ImageViews, and wires the two images' clicks to the presenter.
 * setPresenter sets dirty bit 0x1 and requests a rebind. When executeBindings runs with bit 0x1 or
 * 0x2 set, it reuses one OnSearchListener and one GoMsgListener, points both at the current
 * presenter and attaches them. A null presenter leaves both listeners null, which clears the
 * images' click handlers; mDirtyFlags is guarded by the instance lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtNewMainBindingImpl extends FtNewMainBinding {

    /**
     * The layout has no include tags, so nothing is resolved from included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 7 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this table, so mapBindings finds the two images through
        // their tags instead.
        sViewsWithIds.put(R.id.rg_tab, 3);
        sViewsWithIds.put(R.id.rb_follow, 4);
        sViewsWithIds.put(R.id.rb_studio, 5);
        sViewsWithIds.put(R.id.tv_msg_num, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the onSearch click listener during executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives the goMsg click listener during executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private FtNewMainBindingImpl.OnSearchListener mPresenterOnSearchListener;
    /**
     * Both listener fields are created lazily on the first pass that has a presenter and are then
     * reused, so a rebind only swaps their target.
     */
    private FtNewMainBindingImpl.GoMsgListener mPresenterGoMsgListener;

    public FtNewMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the images, and 3 to 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FtNewMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must line up with the id table: 4 and 5 are the radio buttons, 3 the group,
        // 6 the message count text and 7 the pager.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clears the tags on the root and both images once mapping has found them.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs the listener block even before any presenter is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough, because executeBindings tests the bits 0x3
                // together.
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
        // Id 6 is the only id this binding accepts, and setPresenter reports the same id through
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable was
        // not taken.
        if (6 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setPresenter((com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks first; requestRebind then schedules
        // executeBindings.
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
        // The presenter is read once, so a value set during this pass is picked up by the next
        // one.
        com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterOnSearchListener = null;
        android.view.View.OnClickListener presenterGoMsgListener = null;

        // Either flag triggers a rebuild of the listeners; for example, after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter, both local listeners stay null.
                if (presenter != null) {
                    // read presenter::onSearch
                    presenterOnSearchListener = (((mPresenterOnSearchListener == null) ? (mPresenterOnSearchListener = new OnSearchListener()) : mPresenterOnSearchListener).setValue(presenter));
                    // read presenter::goMsg
                    presenterGoMsgListener = (((mPresenterGoMsgListener == null) ? (mPresenterGoMsgListener = new GoMsgListener()) : mPresenterGoMsgListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener that an earlier pass attached.
            this.mboundView1.setOnClickListener(presenterOnSearchListener);
            this.mboundView2.setOnClickListener(presenterGoMsgListener);
        }
    }
    // Listener Stub Implementations
    public static class OnSearchListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler value;
        /**
         * Returns null for a null value, so the caller attaches no listener rather than one that
         * would fail on click.
         */
        public OnSearchListener setValue(com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is only called with a non-null presenter, so value is set
            // whenever this listener is attached.
            this.value.onSearch(arg0);
        }
    }
    public static class GoMsgListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler value;
        public GoMsgListener setValue(com.zenvonor.niuji.ui.main.fragment.NewMainFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's goMsg.
            this.value.goMsg(arg0);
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
