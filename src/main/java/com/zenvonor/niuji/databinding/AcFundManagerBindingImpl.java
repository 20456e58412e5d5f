/*
 * Concrete binding for ac_fund_manager that maps the inflated views into the typed fields and then
 * wires click listeners from the presenter. Pending work is tracked in mDirtyFlags: setPresenter
 * sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind. executeBindings later
 * consumes the bits and reattaches listeners. The search, filter and pk buttons get reusable stub
 * listeners that hold the presenter, while the five time-filter buttons get fixed callbacks that
 * read mPresenter only when clicked.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.generated.callback.OnClickListener;

import com.zenvonor.niuji.R;

/**
 * Implements OnClickListener.Listener so the five time-filter buttons share one handler,
 * _internalCallbackOnClick. The handler tells them apart by the id given to each
 * OnClickListener.
 */
public class AcFundManagerBindingImpl extends AcFundManagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 9 to 27 come from here,
        // and slots 0 to 8 are the root and the buttons the layout marks for binding, which the
        // constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 9);
        sViewsWithIds.put(R.id.srl_common, 10);
        sViewsWithIds.put(R.id.cl_container, 11);
        sViewsWithIds.put(R.id.appBar_kwai, 12);
        sViewsWithIds.put(R.id.tl_kwai, 13);
        sViewsWithIds.put(R.id.ll_container, 14);
        sViewsWithIds.put(R.id.fl_banner, 15);
        sViewsWithIds.put(R.id.view_base_bg, 16);
        sViewsWithIds.put(R.id.view_gradient, 17);
        sViewsWithIds.put(R.id.banner_manager, 18);
        sViewsWithIds.put(R.id.indicator_banner, 19);
        sViewsWithIds.put(R.id.tb_rank, 20);
        sViewsWithIds.put(R.id.vp_empty, 21);
        sViewsWithIds.put(R.id.rv_rank, 22);
        sViewsWithIds.put(R.id.fl_tab, 23);
        sViewsWithIds.put(R.id.hor_scrollview, 24);
        sViewsWithIds.put(R.id.view_bg, 25);
        sViewsWithIds.put(R.id.view_bg2, 26);
        sViewsWithIds.put(R.id.rv_common, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback keeps the id it was built with in the constructor (mCallbackN has id N), and
     * that id picks the time value in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Stubs are created on the first binding pass that has a presenter and reused afterwards;
     * later passes only swap the presenter they hold.
     */
    private PkClickListener mPresenterOnPKAndroidViewViewOnClickListener;
    private FilterClickListener mPresenterOnFilterAndroidViewViewOnClickListener;
    private SearchClickListener mPresenterOnSearchAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcFundManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot for each index 0 through 27 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AcFundManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given by sViewsWithIds or by the layout's binding marks; for
        // example, appBar comes from slot 12 (R.id.appBar_kwai). The 0 local field count matches
        // onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (com.zenvonor.niuji.widget.CustomHorizontalScrollView) bindings[24]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (com.zenvonor.niuji.widget.TopBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Clearing the tags that mapping read leaves the tag free on these views.
        this.searchButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeFilter2Button.setTag(null);
        this.timeFilter3Button.setTag(null);
        this.timeFilter6Button.setTag(null);
        this.filterButton.setTag(null);
        this.pkButton.setTag(null);
        this.timeFilter5Button.setTag(null);
        this.timeFilter4Button.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Queues the first binding pass, and no button has a click listener until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone passes the 0x3 test in executeBindings,
                // so a full invalidate also rebuilds the presenter listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial -1, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setPresenter also passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter Presenter) {
        // The field is written before the flag is set, and executeBindings reads mPresenter only
        // after consuming the flags, so that pass sees the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable presenter that it changed, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setPresenter that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass works from this one presenter reference even if the field changes
        // meanwhile.
        com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter presenter = mPresenter;
        PkClickListener presenterOnPKAndroidViewViewOnClickListener = null;
        FilterClickListener presenterOnFilterAndroidViewViewOnClickListener = null;
        SearchClickListener presenterOnSearchAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (presenter set) or bit 0x2 (full invalidate) rebuilds the stubs. With a
        // null presenter the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter.onPK
                presenterOnPKAndroidViewViewOnClickListener = (((mPresenterOnPKAndroidViewViewOnClickListener == null) ? (mPresenterOnPKAndroidViewViewOnClickListener = new PkClickListener()) : mPresenterOnPKAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter.onFilter
                presenterOnFilterAndroidViewViewOnClickListener = (((mPresenterOnFilterAndroidViewViewOnClickListener == null) ? (mPresenterOnFilterAndroidViewViewOnClickListener = new FilterClickListener()) : mPresenterOnFilterAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter.onSearch
                presenterOnSearchAndroidViewViewOnClickListener = (((mPresenterOnSearchAndroidViewViewOnClickListener == null) ? (mPresenterOnSearchAndroidViewViewOnClickListener = new SearchClickListener()) : mPresenterOnSearchAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // Null locals clear these listeners, so after setPresenter(null) the search, filter and pk
        // buttons ignore clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchButton.setOnClickListener(presenterOnSearchAndroidViewViewOnClickListener);
            this.filterButton.setOnClickListener(presenterOnFilterAndroidViewViewOnClickListener);
            this.pkButton.setOnClickListener(presenterOnPKAndroidViewViewOnClickListener);
        }
        // Only a full invalidate reattaches these callbacks. They never change and look up
        // mPresenter on each click, so setPresenter alone needs no work here.
        if ((dirtyFlags & 0x2L) != 0) {
            // Callback ids do not follow the button names, but the values do. timeFilter2Button
            // gets mCallback4, and id 4 calls onFilterTimeClick(view, 2). Likewise id 3 gives 3,
            // id 5 gives 6, id 1 gives 5 and id 2 gives 4, so each button passes the number in its
            // own name.
            this.timeFilter2Button.setOnClickListener(mCallback4);
            this.timeFilter3Button.setOnClickListener(mCallback3);
            this.timeFilter6Button.setOnClickListener(mCallback5);
            this.timeFilter5Button.setOnClickListener(mCallback1);
            this.timeFilter4Button.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value;
        /**
         * Returns null for a null presenter so the caller installs no listener; otherwise it
         * returns this, keeping one instance per button across rebinds.
         */
        public SearchClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                // The stub is attached only when setValue returned it for a non-null presenter, so
                // value is set whenever a click arrives.
                this.value.onSearch(arg0); 
        }
    }
    /**
     * Same pattern as SearchClickListener, forwarding to onFilter.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value;
        public FilterClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onFilter(arg0); 
        }
    }
    /**
     * Same pattern as SearchClickListener, forwarding to onPK.
     */
    public static class PkClickListener implements android.view.View.OnClickListener {
        private com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value;
        public PkClickListener setValue(com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onPK(arg0); 
        }
    }

    /**
     * Every OnClickListener built with this as its listener arrives here, with sourceId being the
     * id given at construction. A null presenter turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.zenvonor.niuji.ui.fund.FundManagerActivity.FundManagerPresenter presenter = mPresenter;
        // each callback id stands for one time filter value
        switch (sourceId) {
            // Only ids 1 to 5 are created in the constructor; any other id matches no case and is
            // ignored.
            case 1:
                if (presenter != null) {
                    presenter.onFilterTimeClick(view, 5);
                }
                break;
            case 2:
                if (presenter != null) {
                    presenter.onFilterTimeClick(view, 4);
                }
                break;
            case 3:
                if (presenter != null) {
                    presenter.onFilterTimeClick(view, 3);
                }
                break;
            case 4:
                if (presenter != null) {
                    presenter.onFilterTimeClick(view, 2);
                }
                break;
            case 5:
                if (presenter != null) {
                    presenter.onFilterTimeClick(view, 6);
                }
                break;
        }
    }
}
