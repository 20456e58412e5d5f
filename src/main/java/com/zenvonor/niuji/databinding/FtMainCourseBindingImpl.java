/*
 * Connects the course screen's presenter to two click targets, the share image and the search
 * text. Setting a presenter marks flag 0x1 and schedules a rebind. executeBindings then wraps the
 * presenter in one reused listener stub per target and installs them, or installs null listeners
 * when the presenter is null. The dirty flags live in one long, guarded by this object's monitor
 * and shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtMainCourseBindingImpl extends FtMainCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 8 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 (share image, search text) are absent here; they are not found by id, and
        // the constructor clears their tags once it has read them.
        sViewsWithIds.put(R.id.banner_course, 3);
        sViewsWithIds.put(R.id.fl_banner, 4);
        sViewsWithIds.put(R.id.indicator_banner, 5);
        sViewsWithIds.put(R.id.srl_course, 6);
        sViewsWithIds.put(R.id.stl_course, 7);
        sViewsWithIds.put(R.id.vp_course, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FtMainCourseBindingImpl.OnShareListener mPresenterOnShareListener;
    /**
     * One stub per target, created on first need and reused on later passes, so rebinding with a
     * new presenter swaps the stub's stored target instead of allocating a new listener.
     */
    private FtMainCourseBindingImpl.OnSearchListener mPresenterOnSearchListener;

    public FtMainCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FtMainCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: ivShare is slot 1
        // and tvSearch is slot 2, and they sit among the id-mapped slots 3 to 8.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivShare.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, distinct from the presenter bit 0x1; either bit
                // passes the 0x3 mask in executeBindings.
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
        // 6 is the id that setPresenter also reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending full rebind: if invalidateAll set 0x2 and no pass has run yet,
            // the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks hear of the change before the views do; the listeners themselves are swapped
        // only when the scheduled pass runs.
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
        // The presenter is read once, so both listeners in this pass wrap the same value.
        com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnShareListener = null;
        android.view.View.OnClickListener presenterOnSearchListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter both locals stay null, and the setOnClickListener calls
                // below remove the old listeners.
                if (presenter != null) {
                    // read presenter::onShare
                    presenterOnShareListener = (((mPresenterOnShareListener == null) ? (mPresenterOnShareListener = new OnShareListener()) : mPresenterOnShareListener).setValue(presenter));
                    // read presenter::onSearch
                    presenterOnSearchListener = (((mPresenterOnSearchListener == null) ? (mPresenterOnSearchListener = new OnSearchListener()) : mPresenterOnSearchListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivShare.setOnClickListener(presenterOnShareListener);
            this.tvSearch.setOnClickListener(presenterOnSearchListener);
        }
    }
    // Listener Stub Implementations
    public static class OnShareListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter value;
        public OnShareListener setValue(com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter value) {
            this.value = value;
            // Returns null for a null value, though executeBindings calls this only with a
            // non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter stored at the last pass; the stub is installed
            // only while value is non-null.
            this.value.onShare(arg0);
        }
    }
    public static class OnSearchListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter value;
        public OnSearchListener setValue(com.zenvonor.niuji.ui.main.fragment.MainCourseFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearch(arg0);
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
