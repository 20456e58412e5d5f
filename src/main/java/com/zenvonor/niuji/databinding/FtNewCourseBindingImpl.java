/*
 * Connects the new-course screen's click handler to six click targets: the toggle icon, the price,
 * sort and type labels, and two private views in slots 5 and 6 that clear input and start a
 * search. setPresenter marks flag 0x1 and schedules a rebind. executeBindings then points one
 * reused listener stub per target at the handler and installs them all, or clears all six when the
 * handler is null. The dirty-flag long is shared by the setters, invalidateAll, hasPendingBindings
 * and executeBindings under this object's monitor.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtNewCourseBindingImpl extends FtNewCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 7 to 12 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are missing here; those six click targets are not found by id, and the
        // constructor clears their tags once it has read them.
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.fl_content, 8);
        sViewsWithIds.put(R.id.rv_category, 9);
        sViewsWithIds.put(R.id.rv_sub_category, 10);
        sViewsWithIds.put(R.id.srl_course, 11);
        sViewsWithIds.put(R.id.rv_course, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 5 and 6 views exist only in this class, not on the public binding, so only
     * executeBindings sets their clear and search listeners.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private FtNewCourseBindingImpl.ToggleMenuListener mPresenterToggleMenuListener;
    private FtNewCourseBindingImpl.ShowPriceListener mPresenterShowPriceListener;
    private FtNewCourseBindingImpl.ShowSortListener mPresenterShowSortListener;
    private FtNewCourseBindingImpl.ShowTypeListener mPresenterShowTypeListener;
    private FtNewCourseBindingImpl.ClearInputListener mPresenterClearInputListener;
    /**
     * Each stub is made on first use and then reused; a new handler only replaces the value the
     * stub stores.
     */
    private FtNewCourseBindingImpl.GoSearchListener mPresenterGoSearchListener;

    public FtNewCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root 0, click targets 1 to 6, id-mapped views 7 to 12; the count must
        // stay above the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FtNewCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so slot 12 (rvCourse) comes
        // before slot 10 (rvSubCategory); a swapped index among the three RecyclerView casts would
        // not be caught.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivToggle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSort.setTag(null);
        this.tvType.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last, so every field, including mboundView5 and mboundView6, is set before the
        // first pass can use it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assignment rather than OR replaces the all-ones
                // starting value, so after construction the flags are exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the time any flag is set until the next pass begins and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setPresenter, where a non-null value of another type throws
        // ClassCastException at the cast; any other id returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending full rebind: 0x2 | 0x1 = 0x3, and either bit passes the 0x3 mask
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks fire now; the listeners change only when the scheduled pass runs.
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
            // Flags are copied and zeroed together under the lock, so a setPresenter during the
            // pass sets a fresh bit that a later pass picks up.
            mDirtyFlags = 0;
        }
        // Read once, so all six listeners in this pass wrap the same handler.
        com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterToggleMenuListener = null;
        android.view.View.OnClickListener presenterShowPriceListener = null;
        android.view.View.OnClickListener presenterShowSortListener = null;
        android.view.View.OnClickListener presenterShowTypeListener = null;
        android.view.View.OnClickListener presenterClearInputListener = null;
        android.view.View.OnClickListener presenterGoSearchListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler skips this block, leaving all six locals null so the calls below
                // remove the existing click listeners.
                if (presenter != null) {
                    // read presenter::toggleMenu
                    presenterToggleMenuListener = (((mPresenterToggleMenuListener == null) ? (mPresenterToggleMenuListener = new ToggleMenuListener()) : mPresenterToggleMenuListener).setValue(presenter));
                    // read presenter::showPrice
                    presenterShowPriceListener = (((mPresenterShowPriceListener == null) ? (mPresenterShowPriceListener = new ShowPriceListener()) : mPresenterShowPriceListener).setValue(presenter));
                    // read presenter::showSort
                    presenterShowSortListener = (((mPresenterShowSortListener == null) ? (mPresenterShowSortListener = new ShowSortListener()) : mPresenterShowSortListener).setValue(presenter));
                    // read presenter::showType
                    presenterShowTypeListener = (((mPresenterShowTypeListener == null) ? (mPresenterShowTypeListener = new ShowTypeListener()) : mPresenterShowTypeListener).setValue(presenter));
                    // read presenter::clearInput
                    presenterClearInputListener = (((mPresenterClearInputListener == null) ? (mPresenterClearInputListener = new ClearInputListener()) : mPresenterClearInputListener).setValue(presenter));
                    // read presenter::goSearch
                    presenterGoSearchListener = (((mPresenterGoSearchListener == null) ? (mPresenterGoSearchListener = new GoSearchListener()) : mPresenterGoSearchListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both a handler change (0x1) and a full rebind (0x2): the first pass after
            // construction sees 0x2, and 0x2 & 0x3 = 0x2, so setOnClickListener runs even with
            // null listeners if no handler was ever given.
            this.ivToggle.setOnClickListener(presenterToggleMenuListener);
            this.tvPrice.setOnClickListener(presenterShowPriceListener);
            this.tvSort.setOnClickListener(presenterShowSortListener);
            this.tvType.setOnClickListener(presenterShowTypeListener);
            this.mboundView5.setOnClickListener(presenterClearInputListener);
            this.mboundView6.setOnClickListener(presenterGoSearchListener);
        }
    }
    // Listener Stub Implementations
    public static class ToggleMenuListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public ToggleMenuListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            // Returns null for a null value, though executeBindings reaches this only with a
            // non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler stored at the last pass; the stub is
            // installed only while value is non-null.
            this.value.toggleMenu(arg0);
        }
    }
    public static class ShowPriceListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public ShowPriceListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showPrice on the handler from the last pass, passing the clicked view.
            this.value.showPrice(arg0);
        }
    }
    public static class ShowSortListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public ShowSortListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showSort on the handler from the last pass, passing the clicked view.
            this.value.showSort(arg0);
        }
    }
    public static class ShowTypeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public ShowTypeListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showType on the handler from the last pass, passing the clicked view.
            this.value.showType(arg0);
        }
    }
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public ClearInputListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls clearInput on the handler from the last pass; the stub is attached to the
            // private slot 5 image.
            this.value.clearInput(arg0);
        }
    }
    public static class GoSearchListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value;
        public GoSearchListener setValue(com.zenvonor.niuji.ui.main.fragment.NewCourseFt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls goSearch on the handler from the last pass; the stub is attached to the
            // private slot 6 text.
            this.value.goSearch(arg0);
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
